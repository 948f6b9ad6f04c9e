/*
 * Adds the logged-in user's token to each outgoing request and passes responses through unchanged.
 */
package com.welbetia.badminton.config

import com.welbetia.badminton.helper.UserHelper

import me.telvovex.network.GlobalHttpHandler

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpHandlerImpl : GlobalHttpHandler {

    override fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request {
        val builder =
            chain.request().newBuilder()
        // 添加token
        val user = UserHelper.getLogin()
        // The header is added only when a user is stored and has a non-null token, and the token
        // is sent as it is, with no scheme prefix.
        user?.token?.let { builder.addHeader("Authorization", it) }
        return builder.build()
    }

    /**
     * Returning the response unchanged means the body reaches the converter exactly as the server
     * sent it.
     */
    override fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain?, response: Response): Response {
        // 请求的响应会经过该方法拦截，可在此修改结果
        return response
    }

}

/*
 * Turns a throwable from an Rx request into a short message and shows it as a toast. The
 * companion's convertStatusCode maps HTTP statuses to text and is also used by
 * HttpCoroutineErrorImpl, so both paths word status errors the same way.
 */
package com.welbetia.badminton.config

import android.content.Context
import android.net.ParseException
import android.widget.Toast

import com.google.gson.JsonParseException

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import me.telvovex.network.error.ResponseErrorListener
import me.telvovex.utils.NetworkUtils

import org.json.JSONException

import retrofit2.HttpException

/**
 *
 * 类功能:异常处理改造为自己本地常用的错误提示格式
 */
class HttpErrorListenerImpl: ResponseErrorListener {

    override fun handleResponseError(context: Context?, t: Throwable) {
        val errorMsg = when {
            // This branch is checked first, so when the device is offline this message wins
            // whatever the throwable is.
            t is UnknownHostException || !NetworkUtils.isConnected() -> "网络不可用"
            t is SocketTimeoutException || t is TimeoutException -> "请求网络超时"
            t is HttpException -> convertStatusCode(t)
            t is JsonParseException || t is ParseException || t is JSONException -> "数据解析错误"
            else -> if (t is Exception) {
                t.message.toString()
            } else {
                "未知错误"
            }
        }
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Statuses 500, 404, 403 and 307 get fixed texts; any other status, for example 502, falls
         * back to whatever the response's message() holds.
         */
        fun convertStatusCode(httpException: HttpException): String {
            return if (httpException.code() == 500) {
                "服务器发生错误"
            } else if (httpException.code() == 404) {
                "请求地址不存在"
            } else if (httpException.code() == 403) {
                "请求被服务器拒绝"
            } else if (httpException.code() == 307) {
                "请求被重定向到其他页面"
            } else {
                httpException.message()
            }
        }
    }

}

/*
 * Declares the account endpoints as Retrofit suspend calls. Each is a POST that sends a
 * caller-built RequestBody and gets its reply wrapped in BaseResponse. Calls that end in a
 * signed-in state return Login: phone login, password setting, the third-party callbacks and phone
 * binding. Calls that only acknowledge return JsonElement, which is left unparsed for the caller.
 */
package com.welbetia.badminton.http.api

import com.google.gson.JsonElement
import com.welbetia.badminton.http.bean.BaseResponse
import com.welbetia.badminton.http.bean.BindInfo
import com.welbetia.badminton.http.bean.Login
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountApiService {

    @POST("user/authPass/register/code/send")
    suspend fun getRegisterSmsCode(@Body body: RequestBody): BaseResponse<JsonElement>

    @POST("user/authPass/reset/code/send")
    suspend fun getRestPasswordSmsCode(@Body body: RequestBody): BaseResponse<JsonElement>

    /**
     * Unlike its neighbours, this check returns a bare String payload rather than a JsonElement or
     * Login.
     */
    @POST("user/authPass/code/check")
    suspend fun restCheckPassword(@Body body: RequestBody): BaseResponse<String>

    @POST("user/authPass/pwd/reset")
    suspend fun restPassword(@Body body: RequestBody): BaseResponse<JsonElement>

    @POST("user/authPass/pwd/setting")
    suspend fun settingPassword(@Body body: RequestBody): BaseResponse<Login>

    @POST("user/authPass/login/phone")
    suspend fun login(@Body body: RequestBody): BaseResponse<Login>

    @POST("user/pwd/update")
    suspend fun updatePassword(@Body body: RequestBody): BaseResponse<JsonElement>

    @POST("user/logout")
    suspend fun logout(@Body body: RequestBody): BaseResponse<JsonElement>

    @POST("user/bind")
    suspend fun bindLogin(@Body body: RequestBody): BaseResponse<JsonElement>

    /**
     * Only bindInfo returns a list, with one BindInfo per entry.
     */
    @POST("user/bindInfo")
    suspend fun getBindInfo(@Body body: RequestBody): BaseResponse<List<BindInfo>>

    @POST("user/unbind")
    suspend fun unBindLogin(@Body body: RequestBody): BaseResponse<JsonElement>

    @POST("user/authPass/login/qq/bindPhone")
    suspend fun qqBindPhone(@Body body: RequestBody): BaseResponse<Login>

    @POST("user/authPass/login/weChat/bindPhone")
    suspend fun weChatBindPhone(@Body body: RequestBody): BaseResponse<Login>

    /**
     * The callback pair mirrors the bindPhone pair above, one call per platform, and both pairs
     * return Login.
     */
    @POST("user/authPass/login/qq/callback")
    suspend fun checkQQBindPhone(@Body body: RequestBody): BaseResponse<Login>

    @POST("user/authPass/login/weChat/callback")
    suspend fun checkWeChatBindPhone(@Body body: RequestBody): BaseResponse<Login>

    @POST("user/authPass/bindPhone/code/send")
    suspend fun getBindSmsCode(@Body body: RequestBody): BaseResponse<JsonElement>

    @POST("user/authPass/bind/code/check")
    suspend fun checkBindPhoneCode(@Body body: RequestBody): BaseResponse<Login>
}

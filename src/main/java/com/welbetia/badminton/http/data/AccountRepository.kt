/*
 * Wraps the account HTTP endpoints as suspending calls, and every method runs its work inside
 * withContext on the dispatcher from DispatchersHelper.ioDispatchers(). Most methods build a Gson
 * JsonObject of request fields and turn it into a request body with HttpRequestHelper.getBody.
 * Each method then gets an AccountApiService from the inherited mManager, calls one endpoint and
 * passes the reply through transformResponse to yield the declared return type. Only the methods
 * that return Login add the device registration ID from AppHelper. The class keeps no state of its
 * own between calls.
 */
package com.welbetia.badminton.http.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.welbetia.badminton.helper.AppHelper
import com.welbetia.badminton.helper.DispatchersHelper
import com.welbetia.badminton.helper.HttpRequestHelper
import com.welbetia.badminton.helper.address.CountryHelper
import com.welbetia.badminton.http.api.AccountApiService
import com.welbetia.badminton.http.bean.BindInfo
import com.welbetia.badminton.http.bean.Login
import com.welbetia.library_common.base.BaseRepository
import kotlinx.coroutines.withContext

/**
 * Describe: 用户账号仓库
 */

class AccountRepository : BaseRepository() {

    /**
     * 获取注册短信验证码
     */
    suspend fun getRegisterSmsCode(countryCode: String, phone: String): JsonElement = withContext(DispatchersHelper.ioDispatchers()) {
        // A fresh JsonObject is built on each call, so concurrent requests never share a payload.
        val jsonObject = JsonObject()
        // The caller's country value goes through CountryHelper.getCountryCode in every method
        // that sends countryCode, so a change to the expected format belongs in that helper rather
        // than here.
        jsonObject.addProperty("countryCode", CountryHelper.getCountryCode(countryCode))
        jsonObject.addProperty("phone", phone)
        // The Retrofit service is created anew on each call from the inherited mManager, and the
        // repository holds no service reference between calls.
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        // The endpoint methods take the body built by HttpRequestHelper.getBody, not the
        // JsonObject itself.
        val body = HttpRequestHelper.getBody(jsonObject)
        // transformResponse converts the reply into the declared return type, here a JsonElement,
        // and its value is what withContext hands back to the caller.
        request.getRegisterSmsCode(body).transformResponse()
    }

    /**
     * 短信登录
     */
    suspend fun smsCodeLogin(countryCode: String, phone: String, verifyCode: String): Login = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("countryCode", CountryHelper.getCountryCode(countryCode))
        jsonObject.addProperty("phone", phone)
        jsonObject.addProperty("verifyCode", verifyCode)
        // The registration ID goes with every request whose reply is a Login; methods that return
        // other types leave it out.
        jsonObject.addProperty("registrationId", AppHelper.getRegistrationID())
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        // SMS login and password login use the same login endpoint; their payloads differ only in
        // carrying verifyCode here or password in passwordLogin.
        request.login(body).transformResponse()
    }

    /**
     * 密码登录
     */
    suspend fun passwordLogin(countryCode: String, phone: String, password: String): Login = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("countryCode", CountryHelper.getCountryCode(countryCode))
        jsonObject.addProperty("phone", phone)
        // This payload matches smsCodeLogin's field for field, except that password takes the
        // place of verifyCode.
        jsonObject.addProperty("password", password)
        jsonObject.addProperty("registrationId", AppHelper.getRegistrationID())
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        request.login(body).transformResponse()
    }

    /**
     * 设置密码
     */
    suspend fun settingPassword(countryCode: String, phone: String, password: String): Login = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("countryCode", CountryHelper.getCountryCode(countryCode))
        jsonObject.addProperty("phone", phone)
        jsonObject.addProperty("password", password)
        jsonObject.addProperty("registrationId", AppHelper.getRegistrationID())
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        // The fields are the same as passwordLogin's, but they go to the settingPassword endpoint,
        // which also yields a Login.
        request.settingPassword(body).transformResponse()
    }

    /**
     * 获取绑定手机短信验证码
     */
    suspend fun getBindSmsCode(countryCode: String, phone: String): JsonElement = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("countryCode", CountryHelper.getCountryCode(countryCode))
        jsonObject.addProperty("phone", phone)
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        request.getBindSmsCode(body).transformResponse()
    }

    /**
     * 验证QQ，微信绑定手机验证码
     */
    suspend fun checkBindPhoneCode(
        phone: String,
        verifyCode: String,
        oauthType: Int,
        unionId: String?
    ): Login = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        // Unlike the SMS-code requests, this payload carries no countryCode, only the phone as
        // given.
        jsonObject.addProperty("phone", phone)
        jsonObject.addProperty("verifyCode", verifyCode)
        // oauthType is an Int, so it is sent as a JSON number rather than a string.
        jsonObject.addProperty("oauthType", oauthType)
        // A null unionId is still sent, because Gson's addProperty stores JsonNull for a null
        // String; the key appears with a null value instead of being left out.
        jsonObject.addProperty("unionId", unionId)
        jsonObject.addProperty("registrationId", AppHelper.getRegistrationID())
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        request.checkBindPhoneCode(body).transformResponse()
    }

    /**
     * QQ绑定手机
     */
    suspend fun qqBindPhone(
        countryCode: String,
        avatar: String,
        nickName: String,
        password: String,
        phone: String,
        unionId: String
    ): Login = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("countryCode", CountryHelper.getCountryCode(countryCode))
        jsonObject.addProperty("registrationId", AppHelper.getRegistrationID())
        jsonObject.addProperty("avatar", avatar)
        jsonObject.addProperty("nickName", nickName)
        jsonObject.addProperty("password", password)
        jsonObject.addProperty("phone", phone)
        // qqBindPhone sends avatar and nickName where weChatBindPhone sends accessToken and
        // openId; the two payloads otherwise share countryCode, registrationId, password, phone
        // and unionId.
        jsonObject.addProperty("unionId", unionId)
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        request.qqBindPhone(body).transformResponse()
    }

    /**
     * 检测QQ绑定状态
     */
    suspend fun checkQQBindPhone(unionId: String): Login = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        // The QQ check is keyed by unionId, while checkWeChatBindPhone is keyed by a code instead.
        jsonObject.addProperty("unionId", unionId)
        jsonObject.addProperty("registrationId", AppHelper.getRegistrationID())
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        request.checkQQBindPhone(body).transformResponse()
    }

    /**
     * 微信绑定手机
     */
    suspend fun weChatBindPhone(
        countryCode: String,
        accessToken: String,
        openId: String,
        password: String,
        phone: String,
        unionId: String
    ): Login = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("countryCode", CountryHelper.getCountryCode(countryCode))
        jsonObject.addProperty("registrationId", AppHelper.getRegistrationID())
        jsonObject.addProperty("accessToken", accessToken)
        jsonObject.addProperty("openId", openId)
        jsonObject.addProperty("password", password)
        jsonObject.addProperty("phone", phone)
        jsonObject.addProperty("unionId", unionId)
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        request.weChatBindPhone(body).transformResponse()
    }

    /**
     * 检测微信绑定状态
     */
    suspend fun checkWeChatBindPhone(code: String): Login = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        // Only the code and the registration ID are sent; no phone or country value takes part in
        // this check.
        jsonObject.addProperty("code", code)
        jsonObject.addProperty("registrationId", AppHelper.getRegistrationID())
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        request.checkWeChatBindPhone(body).transformResponse()
    }

    /**
     * 获取重置密码短信验证码
     */
    suspend fun getRestPasswordSmsCode(countryCode: String, phone: String?): JsonElement = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("countryCode", CountryHelper.getCountryCode(countryCode))
        // phone is nullable here, and a null phone is sent as JSON null rather than being dropped.
        jsonObject.addProperty("phone", phone)
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        request.getRestPasswordSmsCode(body).transformResponse()
    }

    /**
     * 验证短信验证码
     */
    suspend fun restCheckPassword(phone: String, verifyCode: String): String = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("phone", phone)
        jsonObject.addProperty("verifyCode", verifyCode)
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        // This reply is converted into a String rather than a JsonElement or a Login.
        request.restCheckPassword(body).transformResponse()
    }

    /**
     * 重置密码
     */
    suspend fun restPassword(cPassword: String, password: String, phone: String, resetToken: String): JsonElement =
        withContext(DispatchersHelper.ioDispatchers()) {
            val jsonObject = JsonObject()
            // cPassword and password are both forwarded exactly as given; nothing in this method
            // compares them.
            jsonObject.addProperty("cPassword", cPassword)
            jsonObject.addProperty("password", password)
            jsonObject.addProperty("phone", phone)
            jsonObject.addProperty("resetToken", resetToken)
            val request = mManager.createRetrofitService(AccountApiService::class.java)
            val body = HttpRequestHelper.getBody(jsonObject)
            request.restPassword(body).transformResponse()
        }

    /**
     * 修改密码
     */
    suspend fun updatePassword(oldPwd: String, pwd: String, cPwd: String): JsonElement = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("oldPwd", oldPwd)
        // The password change sends only the three password fields, with no phone or countryCode.
        jsonObject.addProperty("pwd", pwd)
        jsonObject.addProperty("cPwd", cPwd)
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        request.updatePassword(body).transformResponse()
    }

    /**
     * 退出登录
     */
    suspend fun logout(): JsonElement = withContext(DispatchersHelper.ioDispatchers()) {
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        // With no fields to send, the lambda form of getBody is called with an empty block.
        val body = HttpRequestHelper.getBody {}
        request.logout(body).transformResponse()
    }

    /**
     * 获取绑定信息
     */
    suspend fun getBindInfo(): List<BindInfo> = withContext(DispatchersHelper.ioDispatchers()) {
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody {}
        // The body is built the same empty way as in logout, and the reply is converted into a
        // list of BindInfo.
        request.getBindInfo(body).transformResponse()
    }

    /**
     * 绑定登录
     */
    suspend fun bindLogin(
        code: String?,
        oauthType: Int,
        unionId: String?
    ): JsonElement = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        // code and unionId may both be null, and each then goes out as JSON null beside the
        // numeric oauthType, so the request always has all three keys.
        jsonObject.addProperty("code", code)
        jsonObject.addProperty("oauthType", oauthType)
        jsonObject.addProperty("unionId", unionId)
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        request.bindLogin(body).transformResponse()
    }

    /**
     * 解除绑定登录
     */
    suspend fun unBindLogin(
        oauthType: Int
    ): JsonElement = withContext(DispatchersHelper.ioDispatchers()) {
        val jsonObject = JsonObject()
        // Unbinding sends only the numeric oauthType, with no registration ID or credentials.
        jsonObject.addProperty("oauthType", oauthType)
        val request = mManager.createRetrofitService(AccountApiService::class.java)
        val body = HttpRequestHelper.getBody(jsonObject)
        request.unBindLogin(body).transformResponse()
    }
}

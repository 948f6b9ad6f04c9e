package com.welbetia.badminton

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welbetia.badminton.http.bean.Login
import com.welbetia.badminton.login.LoginKit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

/** The API stand-in called straight over HTTP, as other people's apps would call it. */
object Api {
    /**
     * One client serves every call, so its connection pool and threads are shared across tests.
     */
    private val http = OkHttpClient()

    /** The data of a successful answer; fails on any other code. */
    fun call(method: String, path: String, body: Any? = null, token: String? = null): JsonObject =
        send(method, path, token, body?.let { Gson().toJson(it).toRequestBody("application/json".toMediaType()) })

    /** Publishes a post as [login] (with a picture, or a video URL) as the app's form does; returns its id. */
    fun release(login: Login, content: String, picture: ByteArray? = null, videoUrl: String = ""): Int {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            // OkHttp refuses to build a multipart body with no parts, so a post without a picture
            // sends one empty part.
            if (picture == null) addFormDataPart("", "")
            else addFormDataPart("files", "picture.png", picture.toRequestBody("image/png".toMediaType()))
        }.build()
        // Content and video URL travel in the query string, not the form, each URL-encoded as
        // UTF-8 (a space becomes "+").
        val path = "user/post/release?logsType=1&content=" + URLEncoder.encode(content, "UTF-8") +
            "&videoUrl=" + URLEncoder.encode(videoUrl, "UTF-8")
        // The answer's data must carry a numeric "id"; any other shape fails here.
        return send("POST", path, login.token, form)["id"].asInt
    }

    private fun send(method: String, path: String, token: String?, body: RequestBody?): JsonObject {
        // The path is appended to the base URL as given.
        val request = Request.Builder().url(TestServer.server.baseUrl() + path)
            .method(method, body ?: if (method == "GET") null else ByteArray(0).toRequestBody())
            .apply { if (token != null) header("Authorization", token) }.build()
        // use() closes the response; a body that is not a JSON object fails the parse.
        val answer = http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // Any code but 200 fails the test with the path and the whole answer.
        check(answer["code"].asInt == 200) { "$path: $answer" }
        // Data that is not an object (a list, a number, JSON null) comes back as an empty object.
        return answer["data"].let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    }
}

/** Another person, with an account of their own, using the API stand-in over HTTP. */
class Person(val login: Login) {
    val userId: String get() = login.userId

    fun call(method: String, path: String, body: Any? = null): JsonObject = Api.call(method, path, body, login.token)

    companion object {
        /** A new account (signed up by SMS code), with [nickName] if given. */
        fun fresh(nickName: String? = null): Person = Person(LoginKit.newUser()).also { p ->
            if (nickName != null) p.call("POST", "user/home/updateUserInfo", mapOf("nickName" to nickName))
        }
    }
}

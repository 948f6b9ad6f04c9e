package com.welbetia.badminton.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.Login
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Runs the main looper (and its frame clock) until [cond] holds; fails after 10 s. */
fun waitUntil(what: String, detail: () -> Any? = { "" }, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (cond()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for: $what ${detail()}")
        Thread.sleep(10)
    }
}

/** The texts of the shown TextViews under [v], in layout order. */
fun texts(v: View?): List<String> = when {
    v == null || !v.isShown -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Every view with [id] under [v]. */
fun viewsWithId(v: View, id: Int): List<View> =
    (if (v.id == id) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { viewsWithId(v.getChildAt(it), id) } else emptyList())

/** Another person using the API stand-in over HTTP, as their own app would. */
class Person(val login: JsonObject) {
    val token: String = login["token"].asString
    val userId: String = login["userId"].asString

    fun call(method: String, path: String, body: Any? = null): JsonObject = Api.call(method, path, body, token)

    /** Signs this person in on the app under test, as LoginActivity keeps a login. */
    fun useInApp() = UserHelper.saveLogin(Gson().fromJson(login, Login::class.java))

    companion object {
        private val next = AtomicInteger(1)

        /** A new account: SMS code login with a phone number no one has used yet. */
        fun fresh(nickName: String? = null): Person {
            val phone = "139770" + String.format("%05d", next.getAndIncrement())
            Api.call("POST", "user/authPass/register/code/send", mapOf("phone" to phone))
            val code = TestServer.server.lastSmsCode(phone)
            val p = Person(Api.call("POST", "user/authPass/login/phone", mapOf("phone" to phone, "verifyCode" to code)))
            if (nickName != null) p.call("POST", "user/home/updateUserInfo", mapOf("nickName" to nickName))
            return p
        }
    }
}

object Api {
    /** The data of a successful answer; fails on any other code. */
    fun call(method: String, path: String, body: Any? = null, token: String? = null): JsonObject {
        val c = URL(TestServer.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", it) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        val answer = c.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
        check(answer["code"].asInt == 200) { "$path: $answer" }
        return answer["data"].let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    }
}

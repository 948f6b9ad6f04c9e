package com.welbetia.badminton.forum

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.Login
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the forum tests share: a signed-in seed user, waiting on the main looper, reading screens. */
object Forum {
    private val http = OkHttpClient()

    /** Signs in through the API stand-in and keeps the login where the app keeps it. */
    fun login(phone: String, password: String): Login {
        TestServer.start()
        val body = JsonObject().apply {
            addProperty("phone", phone); addProperty("password", password); addProperty("countryCode", "86")
        }.toString().toRequestBody("application/json".toMediaType())
        val text = http.newCall(Request.Builder().url(TestServer.server.baseUrl() + "user/authPass/login/phone")
            .post(body).build()).execute().use { it.body!!.string() }
        val login = Gson().fromJson(Gson().fromJson(text, JsonObject::class.java).get("data"), Login::class.java)
        UserHelper.saveLogin(login)
        return login
    }

    /** Runs what is due on the main thread, letting the clock move on a frame. */
    /** Publishes a post as this user straight through the API (a picture, or a video URL); returns its id. */
    fun release(login: Login, content: String, picture: ByteArray? = null, videoUrl: String = ""): Int {
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).apply {
            if (picture == null) addFormDataPart("", "")
            else addFormDataPart("files", "picture.png", picture.toRequestBody("image/png".toMediaType()))
        }.build()
        val url = TestServer.server.baseUrl() + "user/post/release?logsType=1&content=" + java.net.URLEncoder.encode(content, "UTF-8") +
            "&videoUrl=" + java.net.URLEncoder.encode(videoUrl, "UTF-8")
        val text = http.newCall(Request.Builder().url(url).header("Authorization", login.token).post(body).build())
            .execute().use { it.body!!.string() }
        return Gson().fromJson(text, JsonObject::class.java).getAsJsonObject("data").get("id").asInt
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))

    fun waitUntil(what: String, seconds: Int = 10, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for: $what")
            Thread.sleep(20)
        }
    }

    /** The visible texts under a view. */
    fun texts(v: View?): List<String> = when (v) {
        null -> emptyList()
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view showing exactly this text under the root, or null. */
    fun find(v: View?, text: String): View? = when (v) {
        null -> null
        is TextView -> if (v.isShown && v.text.toString() == text) v else null
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Taps the view showing this text (or the nearest parent that handles taps). */
    fun click(root: View, text: String) {
        var v: View? = find(root, text) ?: error("nothing shows '$text'")
        while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** The window of the dialog fragment of this type shown by the activity. */
    fun dialog(activity: FragmentActivity, type: Class<*>): View {
        waitUntil("${type.simpleName} shown") { activity.supportFragmentManager.fragments.any { type.isInstance(it) } }
        return (activity.supportFragmentManager.fragments.first { type.isInstance(it) } as DialogFragment)
            .dialog!!.window!!.decorView
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).also { controllers += it }.setup().get()

    /** Starts the activity the given one asked for, as the system would. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from.application).nextStartedActivity ?: error("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()
    }

    /** After each test: the screens are closed and the user signed out, as the next test expects. */
    fun close() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        UserHelper.clear()
    }
}

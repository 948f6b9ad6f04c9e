package com.welbetia.badminton.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.data.AccountRepository
import com.welbetia.library_common.app.AppManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Small driving helpers shared by the home-area tests. */
object Screens {
    /** Idles the main looper until [cond] holds or 10 s pass; fails with [what] otherwise. */
    fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            frame()
            if (runCatching(cond).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: " +
                AppManager.getAppManager().currentActivity?.let { it.javaClass.simpleName + texts(it.window.decorView) })
            Thread.sleep(20)
        }
    }

    private var frameBitmap: Bitmap? = null

    /** Draws the top screen as a frame would, so scrolls that run while drawing (a ViewPager's page change) go on. */
    private fun frame() {
        val d = AppManager.getAppManager().currentActivity?.window?.decorView ?: return
        if (d.width == 0 || d.height == 0) return
        val b = frameBitmap?.takeIf { it.width == d.width && it.height == d.height }
            ?: Bitmap.createBitmap(d.width, d.height, Bitmap.Config.ARGB_8888).also { frameBitmap = it }
        d.draw(Canvas(b))
    }

    /** Texts of the views under [v] that are on screen (pages a ViewPager keeps aside are not). */
    fun texts(v: View?): List<String> = when {
        v == null || !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    fun findText(v: View?, text: String): TextView? = when {
        v == null || !v.isShown || !v.getGlobalVisibleRect(Rect()) -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findText(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    fun click(a: Activity, text: String) {
        waitFor("'$text' on ${a.javaClass.simpleName}") { findText(a.window.decorView, text) != null }
        var v: View? = findText(a.window.decorView, text)
        while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
        assertTrue("'$text' is clickable", v?.performClick() == true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first view under [v] (itself included) that has a click listener. */
    fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g ->
        (0 until g.childCount).asSequence().mapNotNull { clickable(g.getChildAt(it)) }.firstOrNull()
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun login(phone: String = "13800000001", pwd: String = "badminton01") {
        UserHelper.saveLogin(runBlocking { AccountRepository().passwordLogin("86", phone, pwd) })
    }
}

package com.welbetia.badminton.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.data.AccountRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Small test helpers for the mine / city PK / club / share / shop tests. */
object Ui {
    val server: ApiServer get() = TestServer.server

    /**
     * What a fresh app process starts with: the app keeps some singletons (preferences, database)
     * that would otherwise carry an earlier test's login and data into the next test.
     */
    fun freshProcess() {
        UserHelper.clear()
        com.welbetia.badminton.db.AppDatabase.destroyInstance()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [cond] holds (10 s at most). */
    fun waitFor(what: String, shown: View? = null, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Let the app's own delays (refresh animations, posted work) run as time goes by.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (runCatching(cond).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; last toast: " +
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "; shown: " + texts(shown))
            Thread.sleep(20)
        }
    }

    /** Signs in through the app's own account repository and keeps the login as the app does. */
    fun login(phone: String, password: String) = runBlocking {
        AccountRepository().passwordLogin("86", phone, password).also { UserHelper.saveLogin(it) }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** Starts the activity the app last asked for and checks its class. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(cls: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("no activity was started, expected ${cls.simpleName}")
        assertTrue("started ${intent.component?.className}", intent.component?.className == cls.name)
        return start(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun texts(v: View?): List<String> = when (v) {
        null -> emptyList()
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun screen(a: Activity) = texts(a.window.decorView)

    /** Texts of the dialogs shown so far in this test that are still showing. */
    fun dialogTexts() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { texts(it.window?.decorView) }

    fun <T : DialogFragment> dialog(a: FragmentActivity, cls: Class<T>): T? =
        a.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull()

    /** Lays the list out and returns the item view at [pos]. */
    fun RecyclerView.item(pos: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun RecyclerView.count() = adapter?.itemCount ?: 0

    fun View.find(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }
}

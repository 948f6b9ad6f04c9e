package com.welbetia.badminton

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welbetia.library_common.app.AppManager
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Test-side driving of the running app: idle, wait for the server, follow started screens, look. */
object Screens {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (its clock kept in step) until [cond] holds; fails after [ms] milliseconds. */
    fun waitFor(what: String, ms: Long = 10_000, cond: () -> Boolean) {
        val end = System.nanoTime() / 1_000_000 + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            if (System.nanoTime() / 1_000_000 > end) throw AssertionError("timed out waiting for $what; on screen: " +
                AppManager.getAppManager().currentActivity?.let { texts(it) })
            Thread.sleep(20)
        }
    }

    /** Lets the app run for [ms] milliseconds (images arriving, animations ending). */
    fun settle(ms: Long) {
        val end = System.nanoTime() / 1_000_000 + ms
        waitFor("settling", ms + 1_000) { System.nanoTime() / 1_000_000 >= end }
    }

    /** Creates the activity the app last asked to start (by its own intent), once it has asked. */
    fun <T : Activity> next(type: Class<T>, ms: Long = 10_000): T {
        var intent: Intent? = null
        waitFor("start of ${type.simpleName}", ms) {
            val i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (i != null && i.component?.className == type.name) intent = i
            intent != null
        }
        return launch(type, intent)
    }

    /** Starts the activity the manifest names as the launcher, as the home screen does. */
    fun launcher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    /** Starts an activity the way the system would for [intent]; closeAll() ends it after the test. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** Destroys the activities launch() started, so their observers of app-wide events go too. */
    fun closeAll() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }

    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Visible texts of the activity and of the dialogs shown over it. */
    fun texts(activity: Activity): List<String> =
        (listOf(activity.window.decorView) + dialogs().mapNotNull { it.window?.decorView })
            .flatMap { texts(it) }

    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    fun shows(activity: Activity, text: String) = texts(activity).any { it.contains(text) }

    /** Draws the activity and the dialogs over it into [file]. */
    fun png(activity: Activity, file: File) {
        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        dialogs().mapNotNull { it.window?.decorView }.forEach { d ->
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.save()
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

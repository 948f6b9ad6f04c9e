package com.welbetia.badminton

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welbetia.library_common.app.AppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Test-side driving of the running app: idle, wait for the server, follow started screens, look, tap. */
object Screens {

    /**
     * Runs only what is already due on the main looper; the clock does not move.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper with its clock moving, drawing the top screen each step as a frame would
     * (so scrolls that run while drawing, like a ViewPager's page change, go on), until [cond] holds.
     * A [cond] that throws counts as not yet; after [ms] milliseconds it fails with what was on screen.
     */
    fun waitFor(what: String, ms: Long = 10_000, cond: () -> Boolean) {
        // Deadlines use nanoTime in milliseconds, so wall-clock changes cannot shorten or stretch
        // a wait.
        val end = System.nanoTime() / 1_000_000 + ms
        while (true) {
            // Moves the paused looper clock 50 ms a step, so delayed posts and animations run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            frame()
            // A throwing cond counts as false; its last exception becomes the cause of the
            // timeout.
            val result = runCatching(cond)
            if (result.getOrDefault(false)) return
            // The timeout counts real time, not looper time, since answers come over real HTTP.
            if (System.nanoTime() / 1_000_000 > end) {
                val top = AppManager.getAppManager().currentActivity
                throw AssertionError("timed out waiting for $what; on screen: ${top?.javaClass?.simpleName} " +
                    "${top?.let { texts(it) }}; last toast: ${toast()}", result.exceptionOrNull())
            }
            // Gives background threads, such as network callbacks, real time to post their
            // results.
            Thread.sleep(20)
        }
    }

    /**
     * One bitmap is reused across frames while the window size stays the same.
     */
    private var frameBitmap: Bitmap? = null

    private fun frame() {
        val d = AppManager.getAppManager().currentActivity?.window?.decorView ?: return
        // Before the first layout there is nothing to draw, and a zero-sized bitmap cannot be
        // made.
        if (d.width == 0 || d.height == 0) return
        val b = frameBitmap?.takeIf { it.width == d.width && it.height == d.height }
            ?: Bitmap.createBitmap(d.width, d.height, Bitmap.Config.ARGB_8888).also { frameBitmap = it }
        d.draw(Canvas(b))
    }

    /** Lets the app run for [ms] milliseconds (images arriving, animations ending). */
    fun settle(ms: Long) {
        val end = System.nanoTime() / 1_000_000 + ms
        // The extra second keeps the wait from timing out just before the end time is reached.
        waitFor("settling", ms + 1_000) { System.nanoTime() / 1_000_000 >= end }
    }

    /** The intent of the next screen the app asked to start, if any (taken off the list). */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits for the app to start a screen, checks that it is a [type], and creates it from that intent. */
    fun <T : Activity> next(type: Class<T>, ms: Long = 10_000): T {
        var intent: Intent? = null
        // nextStarted() takes the intent off the list, so it is kept here for the check and the
        // launch.
        waitFor("start of ${type.simpleName}", ms) { intent = nextStarted(); intent != null }
        // Only the class name is compared; the intent's extras go on to the new screen unchanged.
        assertEquals("the screen started", type.name, intent!!.component?.className)
        return launch(type, intent)
    }

    /** Starts the activity the manifest names as the launcher, as the home screen does. */
    fun launcher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Fails here if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * Controllers are kept in start order; recreate(), comeBack() and closeAll() look activities
     * up here.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /** Starts an activity the way the system would for [intent]; closeAll() ends it after the test. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get().also { idle() }

    /** The system destroys [activity] and makes it again from its saved state, as on a configuration change. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T =
        (controllers.first { it.get() === activity } as ActivityController<T>).recreate().get().also { idle() }

    /** The user leaves [activity] for a moment and comes back to it. */
    fun comeBack(activity: Activity) {
        // Throws if the activity was not started through launch().
        controllers.first { it.get() === activity }.pause().resume()
        idle()
    }

    /** Destroys the activities launch() started, so their observers of app-wide events go too. */
    fun closeAll() {
        // Newest first; runCatching keeps one controller that fails, such as an activity already
        // destroyed, from stopping the rest.
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }

    /**
     * The shadow keeps every dialog ever shown, so only those still showing are kept.
     */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    fun dialogTexts(): List<String> = dialogs().flatMap { texts(it.window?.decorView) }

    /** The dialog fragment of type [T] the activity holds now, or null. */
    inline fun <reified T : DialogFragment> dialogOf(a: FragmentActivity): T? =
        a.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /**
     * True only when the fragment exists, has built its dialog, and that dialog shows.
     */
    inline fun <reified T : DialogFragment> showing(a: FragmentActivity) = dialogOf<T>(a)?.dialog?.isShowing == true

    /** Waits for a dialog fragment of type [T] to show over the activity, and returns it. */
    inline fun <reified T : DialogFragment> dialog(a: FragmentActivity): T {
        waitFor("${T::class.java.simpleName} shown") { showing<T>(a) }
        // Taken again after the wait; it is the last fragment of that type.
        return dialogOf<T>(a)!!
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** [v] and every view under it, in layout order. */
    fun views(v: View?): Sequence<View> = when (v) {
        // A missing root gives no views rather than failing.
        null -> emptySequence()
        is ViewGroup -> sequenceOf<View>(v) + (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) }
        else -> sequenceOf(v)
    }

    /** Shown text views under [v]; [onScreen]: only those inside the window's visible part. */
    private fun textViews(v: View?, onScreen: Boolean) = views(v).filterIsInstance<TextView>()
        .filter { it.isShown && it.text.isNotBlank() && (!onScreen || it.getGlobalVisibleRect(Rect())) }

    /** Texts of the shown views under [v] (a page a ViewPager keeps aside counts as shown). */
    fun texts(v: View?): List<String> = textViews(v, false).map { it.text.toString() }.toList()

    /** Texts of the views under [v] that are on screen: not those of pages a ViewPager keeps aside. */
    fun textsOnScreen(v: View?): List<String> = textViews(v, true).map { it.text.toString() }.toList()

    /** Texts of the activity and of the dialogs shown over it. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView) + dialogTexts()

    fun shows(activity: Activity, text: String) = texts(activity).any { it.contains(text) }

    /** Whether the activity itself has [text] on screen (dialogs and pages kept aside do not count). */
    fun showsOnScreen(activity: Activity, text: String) = textsOnScreen(activity.window.decorView).any { it.contains(text) }

    /** The shown text view under [root] that reads exactly [text] ([onScreen]: and is on screen), or null. */
    fun find(root: View?, text: String, onScreen: Boolean = false): TextView? =
        textViews(root, onScreen).firstOrNull { it.text.toString() == text }

    /** The first view under [v] (itself included) that has a click listener. */
    fun clickable(v: View): View? = views(v).firstOrNull { it.hasOnClickListeners() }

    /** Taps the view reading [text] under [root] (or its nearest parent that takes taps), once it shows. */
    fun click(root: View, text: String) {
        waitFor("'$text' shown") { find(root, text) != null }
        var v: View? = find(root, text)
        // Climbs from the text to the nearest ancestor that takes taps; if none does, v ends null
        // and the assert fails.
        while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
        assertTrue("'$text' takes the tap", v?.performClick() == true)
        idle()
    }

    fun click(a: Activity, text: String) = click(a.window.decorView, text)

    fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle()
    }

    fun type(root: View, id: Int, text: String) {
        root.findViewById<EditText>(id).setText(text)
        idle()
    }

    fun type(a: Activity, id: Int, text: String) = type(a.window.decorView, id, text)

    fun enabled(a: Activity, id: Int) = a.findViewById<View>(id).isEnabled

    fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** The item view at [pos] of the list, scrolled into view and laid out. */
    fun item(list: RecyclerView, pos: Int): View {
        // Scrolls only when the holder is not bound; the scroll lays the item out on a later
        // looper pass, hence the wait.
        if (list.findViewHolderForAdapterPosition(pos) == null) {
            list.scrollToPosition(pos)
            waitFor("item $pos of the list") { list.findViewHolderForAdapterPosition(pos) != null }
        }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The first item view of the list that reads [text], once the list has items. */
    fun item(list: RecyclerView, text: String): View {
        waitFor("items of the list") { count(list) > 0 }
        // Items are scrolled to one by one and the search stops at the first match.
        return (0 until count(list)).asSequence().map { item(list, it) }.firstOrNull { find(it, text) != null }
            ?: throw AssertionError("no item reads '$text'")
    }

    /** Draws the activity and the dialogs over it into [file]. */
    fun png(activity: Activity, file: File) {
        val root = activity.window.decorView.rootView
        // At least 1×1, because a screen not laid out yet is zero-sized and createBitmap rejects
        // that.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        dialogs().mapNotNull { it.window?.decorView }.forEach { d ->
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.save()
            // Dialogs are drawn centred over the activity; e.g. a 600-px dialog on a 720-px screen
            // starts at x = 60.
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        // Creates target/screens/ on first use.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

package com.welbetia.badminton

import android.app.Activity
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welbetia.badminton.Screens.dialogs
import com.welbetia.badminton.Screens.next
import com.welbetia.badminton.Screens.shows
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.ui.common.GuideActivity
import com.welbetia.badminton.ui.common.MainActivity
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app from its launcher against the API stand-in and goes the way a first-time user
 * does: privacy consent, guide, then MainActivity's home, forum and user tabs. Each screen it
 * passes through is written to target/screens/ as a PNG and its visible texts are printed.
 * Not a test (surefire's default includes skip it); run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {
    /**
     * Files are numbered in the order taken, e.g. the third shot is "03-home.png".
     */
    private val dir = File("target/screens")
    private var count = 0

    private fun screen(name: String, activity: Activity) {
        // Gives images and animations 1.5 s to finish, so the PNG shows the settled screen.
        Screens.settle(1_500)
        val file = File(dir, "%02d-%s.png".format(++count, name))
        Screens.png(activity, file)
        println("== ${activity.javaClass.simpleName}: $name  ->  $file")
        Screens.texts(activity).forEach { println("   $it") }
    }

    @Test
    fun run() {
        dir.mkdirs()
        // Old shots are removed so a shorter run leaves none from an earlier one.
        dir.listFiles()?.forEach { it.delete() }
        println("API stand-in at ${TestServer.server.baseUrl()}")
        val splash = Screens.launcher()
        waitFor("privacy dialog") { dialogs().isNotEmpty() }
        screen("launcher-privacy", splash)
        // single() fails if anything other than the privacy dialog shows.
        dialogs().single().findViewById<View>(R.id.tv_agree).performClick()

        val guide = next(GuideActivity::class.java)
        screen("guide", guide)
        guide.findViewById<View>(R.id.btnNext).performClick()

        val main = next(MainActivity::class.java)
        waitFor("home recommendation from ${TestServer.server.baseUrl()}") { shows(main, "林晓峰") }
        screen("home", main)
        val nav = main.findViewById<BottomNavigationView>(R.id.mNavigation)
        nav.selectedItemId = R.id.navigation_dynamic
        // The forum posts may not arrive in time; the screen is captured either way.
        runCatching { waitFor("forum posts", 5_000) { shows(main, "周六上午在南山体育馆约球") } }
        screen("forum", main)
        nav.selectedItemId = R.id.navigation_user
        screen("user", main)
    }
}

package com.welbetia.badminton

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.welbetia.badminton.db.AppDatabase
import com.welbetia.badminton.helper.UserHelper
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tests that run the app: under Robolectric, with the API stand-in started and the app pointed
 * at it; starting a screen that neither the manifest nor the device's own apps declare fails, as on
 * a device. Each test starts as a new app process would (signed out, no database open) and its
 * screens are closed after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    @Before
    fun device() {
        // The permission prompt and the package installer are registered as device screens, so the
        // app's hand-offs to them resolve.
        val app = RuntimeEnvironment.getApplication()
        val prompt = app.packageManager.buildRequestPermissionsIntent(arrayOf(Manifest.permission.CAMERA))
        // If the prompt intent names no package, "android" is used instead.
        systemScreen(ComponentName(prompt.`package` ?: "android", "GrantPermissionsActivity"), IntentFilter(prompt.action))
        systemScreen(ComponentName("com.android.packageinstaller", "InstallStart"),
            IntentFilter(Intent.ACTION_VIEW, "application/vnd.android.package-archive"))
        // From here on, starting an activity that nothing declares throws, as it would on a
        // device.
        shadowOf(app).checkActivities(true)
    }

    /**
     * Clearing the stored user and closing the database makes each test start signed out with no
     * database open.
     */
    @Before
    fun freshProcess() {
        UserHelper.clear()
        AppDatabase.destroyInstance()
    }

    @After
    fun closeScreens() = Screens.closeAll()

    /** A screen of the device's own apps (permission prompt, package installer) that the app hands off to. */
    private fun systemScreen(component: ComponentName, filter: IntentFilter) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.addActivityIfNotPresent(component)
        // An implicit start only matches filters with the DEFAULT category.
        pm.addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }
}

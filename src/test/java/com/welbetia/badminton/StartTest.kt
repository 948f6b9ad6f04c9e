package com.welbetia.badminton

import android.app.AlertDialog as FrameworkAlertDialog
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welbetia.badminton.Screens.dialogs
import com.welbetia.badminton.Screens.next
import com.welbetia.badminton.Screens.shows
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.Login
import com.welbetia.badminton.ui.common.GuideActivity
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.common.SplashActivity
import com.welbetia.badminton.ui.dynamic.DynamicFragment
import com.welbetia.badminton.ui.home.HomeFragment
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.badminton.ui.mine.UserFragment
import me.telvovex.utils.AppUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class StartTest : AppTest() {
    /** Launcher -> privacy consent -> guide (first run) -> home tab with the served recommendation. */
    @Test
    fun launcherToHome() {
        // Back to a first run: no privacy consent, splash not seen, nobody signed in.
        UserHelper.removePrivacyAgree()
        UserHelper.saveSplash(false, 0)
        UserHelper.clear()
        val splash = Screens.launcher()
        assertTrue(splash is SplashActivity)
        waitFor("privacy dialog") { dialogs().isNotEmpty() }
        dialogs().single().findViewById<View>(R.id.tv_agree).performClick()
        val guide = next(GuideActivity::class.java)
        // The splash closes itself once it hands over to the guide.
        assertTrue(splash.isFinishing)
        guide.findViewById<View>(R.id.btnNext).performClick()
        val first = next(MainActivity::class.java)
        waitFor("home recommendation") { shows(first, "林晓峰") && shows(first, "男单主力，擅长网前技术") }
        // Made again from its saved state while only the home tab was ever shown.
        val main = Screens.recreate(first)
        // The tab restored from saved state must be the home fragment, visible again.
        waitFor("home tab again") { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible } }

        // Logged out, the centre button asks for login, and its OK opens the login screen.
        main.findViewById<View>(R.id.mBtnShow).performClick()
        waitFor("login prompt") { shows(main, "检测到您未登录哦") }
        (dialogs().last() as AlertDialog).getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()
        // The login screen must be the app's next start request; it fails if something else
        // starts.
        next(LoginActivity::class.java)

        // The forum and user tabs open.
        val nav = main.findViewById<BottomNavigationView>(R.id.mNavigation)
        // Tabs switch through the navigation view, as a tap would.
        nav.selectedItemId = R.id.navigation_dynamic
        waitFor("forum tab") { main.supportFragmentManager.fragments.any { it is DynamicFragment && it.isVisible } }
        nav.selectedItemId = R.id.navigation_user
        waitFor("user tab") { main.supportFragmentManager.fragments.any { it is UserFragment && it.isVisible } }
    }

    /**
     * A second start skips privacy and guide; a login whose token the server no longer knows
     * leads to the "login expired" prompt and to login; back twice exits.
     */
    @Test
    fun secondStartExpiredLoginAndExit() {
        // Consent given and the splash already seen for this version code, so the launch skips
        // both.
        UserHelper.savePrivacy(true)
        UserHelper.saveSplash(true, AppUtils.getAppVersionCode())
        UserHelper.saveLogin(Login(false, "", 0, "old", "13800000001", 0, "expired-token", "10001", true, "", "", ""))
        assertTrue(Screens.launcher() is SplashActivity)
        // No privacy dialog on this start.
        assertTrue(dialogs().isEmpty())
        val main = next(MainActivity::class.java)
        waitFor("login expired prompt") { shows(main, "您的登录已失效") }
        // The app drops the stored login when the server reports it expired.
        assertFalse(UserHelper.checkLogin())
        (dialogs().last() as AlertDialog).getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()
        next(LoginActivity::class.java)

        // The first back only warns with a toast and keeps the screen; the second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(ShadowToast.showedToast("再按一次退出程序"))
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }
}

/*
 * Drives the login screens end to end. Each test starts logged out at MainActivity and opens
 * LoginActivity through the home screen's login prompt. It then types, clicks and waits through
 * the Screens helpers until the screen finishes or an expected message appears. Success is read
 * back from UserHelper's stored login, and one test also counts "login.success" events on
 * LiveEventBus. Codes come from LoginKit.sms and the WeChat grant from LoginKit.weChatGrants. New
 * accounts use 1391111000x phones, while existing-user logins use 1380000000x ones.
 */
package com.welbetia.badminton.login

import android.app.AlertDialog as FrameworkAlertDialog
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens
import com.welbetia.badminton.Screens.dialogs
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.next
import com.welbetia.badminton.Screens.shows
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.dialog
import com.welbetia.badminton.Screens.enabled
import com.welbetia.badminton.login.LoginKit.enter
import com.welbetia.badminton.Screens.showing
import com.welbetia.badminton.login.LoginKit.sms
import com.welbetia.badminton.Screens.toast
import com.welbetia.badminton.Screens.type
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.common.country.SelectCountryActivity
import com.welbetia.badminton.ui.dialog.InputPasswordDialog
import com.welbetia.badminton.ui.dialog.InputVerificationCodeDialog
import com.welbetia.badminton.ui.login.BindPhoneActivity
import com.welbetia.badminton.ui.login.ForGetPwdActivity
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTest() {
    /** From the home screen's login prompt, the way a logged-out user gets to LoginActivity. */
    private fun openLogin(): Pair<MainActivity, LoginActivity> {
        // Clearing the stored login first is what makes the home screen offer the login prompt;
        // without it a login already saved would leave no dialog and waitFor would time out.
        UserHelper.clear()
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.mBtnShow).performClick()
        // The prompt is an appcompat AlertDialog. The last open dialog is taken as that prompt,
        // and its positive button starts LoginActivity, which next then returns.
        waitFor("login prompt") { dialogs().any { it is AlertDialog } }
        (dialogs().last() as AlertDialog).getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()
        return main to next(LoginActivity::class.java)
    }

    /** A new phone logs in by SMS code, sets its password, and the app hears "login.success". */
    @Test
    fun smsCodeFirstLoginSetsPassword() {
        val (main, login) = openLogin()
        // Counts login.success events with main as the lifecycle owner; the count must end at
        // exactly 1, so a duplicate post would fail the test.
        var loggedIn = 0
        LiveEventBus.get("login.success", Boolean::class.java).observe(main) { loggedIn++ }
        val phone = "13911110001"
        type(login, R.id.inputPhone, phone)
        // btnSelect ticks the user agreement; loginRules shows that without it no code dialog
        // opens.
        click(login, R.id.btnSelect)
        click(login, R.id.btnGetSmsCode)
        val codeDialog = dialog<InputVerificationCodeDialog>(login)
        // The code dialog must name the phone the code was sent to.
        assertTrue(Screens.texts(codeDialog.requireView()).contains(phone))
        codeDialog.enter(sms(phone))
        val pwd = dialog<InputPasswordDialog>(login)
        // A first login is not stored while the password dialog is open; it is saved only after
        // btnRegister.
        assertNull(UserHelper.getLogin())
        type(pwd.requireView(), R.id.input_password, "firstpass1")
        pwd.requireView().findViewById<View>(R.id.btnRegister).performClick()
        waitFor("login saved and screen closed") { login.isFinishing }
        assertEquals(phone, UserHelper.getLogin()!!.phone)
        assertEquals(1, loggedIn)
    }

    /** A wrong code is refused with the server's message; the right one logs a known user in at once. */
    @Test
    fun wrongSmsCodeRefused() {
        val (_, login) = openLogin()
        val phone = "13800000002"
        type(login, R.id.inputPhone, phone)
        click(login, R.id.btnSelect)
        click(login, R.id.btnGetSmsCode)
        val codeDialog = dialog<InputVerificationCodeDialog>(login)
        val right = sms(phone)
        // Picks a code sure to differ from the right one: 111111 when the right code is 000000,
        // otherwise 000000.
        codeDialog.enter(if (right == "000000") "111111" else "000000")
        waitFor("refusal") { toast() == "验证码错误或已过期" }
        // After the refusal the same dialog stays open, so the right code is entered into it below
        // without requesting another.
        assertTrue(showing<InputVerificationCodeDialog>(login))
        assertFalse(UserHelper.checkLogin())

        codeDialog.enter(right)
        waitFor("login") { login.isFinishing }
        assertEquals("13800000002", UserHelper.getLogin()!!.phone)
        // A known user is logged in at once, so the password dialog never appears.
        assertFalse(showing<InputPasswordDialog>(login))
    }

    /** Password login of a seed user. */
    @Test
    fun passwordLogin() {
        val (_, login) = openLogin()
        // Switches the form to phone and password before the fields are filled.
        click(login, R.id.viewSwitchPasswordLogin)
        type(login, R.id.inputPhone, "13800000003")
        type(login, R.id.inputPassword, "badminton03")
        click(login, R.id.btnSelect)
        click(login, R.id.btnLogin)
        waitFor("login") { login.isFinishing }
        assertEquals("13800000003", UserHelper.getLogin()!!.phone)
    }

    /**
     * Buttons follow LoginActivity's length rules (mainland 11 digits, elsewhere 7 or more,
     * password 8 or more); nothing is sent without the agreement ticked; a wrong password shows
     * the server's message.
     */
    @Test
    fun loginRules() {
        val (_, login) = openLogin()
        // Ten digits under the default mainland code leave the code button disabled; the eleventh
        // digit enables it.
        type(login, R.id.inputPhone, "1380000000")
        assertFalse(enabled(login, R.id.btnGetSmsCode))
        type(login, R.id.inputPhone, "13800000003")
        assertTrue(enabled(login, R.id.btnGetSmsCode))
        // With the agreement unticked, pressing the button only shows the reminder text and opens
        // no code dialog.
        click(login, R.id.btnGetSmsCode)
        assertTrue(shows(login, "请选择用户协议与隐私政策"))
        assertFalse(showing<InputVerificationCodeDialog>(login))

        click(login, R.id.viewSwitchPasswordLogin)
        // Seven characters are one short of the password minimum of eight; the nine characters of
        // wrongpass are enough.
        type(login, R.id.inputPassword, "1234567")
        assertFalse(enabled(login, R.id.btnLogin))
        type(login, R.id.inputPassword, "wrongpass")
        assertTrue(enabled(login, R.id.btnLogin))
        click(login, R.id.btnSelect)
        click(login, R.id.btnLogin)
        // The phone exists but the password does not match, so the server's message appears and
        // the screen stays open.
        waitFor("refusal") { toast() == "手机号或密码错误" }
        assertFalse(login.isFinishing)

        // Posting 1 on select.country moves the form off mainland, where seven digits are enough.
        // The password still holds wrongpass, so only the phone length decides the button: 7
        // digits enable it and 6 disable it.
        LiveEventBus.get("select.country", String::class.java).post("1")
        type(login, R.id.inputPhone, "2025550")
        assertTrue(enabled(login, R.id.btnLogin))
        type(login, R.id.inputPhone, "202555")
        assertFalse(enabled(login, R.id.btnLogin))
    }

    /** Picking a country code (list, side-bar letter) shows it on the login and forgot-password screens. */
    @Test
    fun selectCountry() {
        val (_, login) = openLogin()
        // The country picker is reached from the forgot-password screen, and the result is checked
        // on both screens afterwards.
        click(login, R.id.viewForGetPassword)
        val forget = next(ForGetPwdActivity::class.java)
        click(forget, R.id.countryCode)
        val select = next(SelectCountryActivity::class.java)
        waitFor("countries") { shows(select, "丹麦    +45") }
        assertTrue(shows(select, "中国大陆    +86"))
        // Rows under later letters are not laid out yet, so this one is absent until the side bar
        // scrolls the list.
        assertFalse(shows(select, "日本    +81"))
        // Touch "R" on the side bar ("#", "A".."Z"): the list moves to the countries under R.
        val bar = (select.findViewById<ViewGroup>(R.id.mHintSideBar)).getChildAt(0)
        // The bar's inner height is split into 27 equal slots, and R is slot 18 when # is counted
        // as 0; 18.5 puts the touch in the middle of that slot. With 540 px of inner height each
        // slot is 20 px, so y = paddingTop + 370.
        val y = bar.paddingTop + (bar.height - bar.paddingTop - bar.paddingBottom) / 27f * 18.5f
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width / 2f, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.width / 2f, y, 0))
        waitFor("R countries") { shows(select, "日本    +81") }
        val list = select.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Only rows currently attached to the RecyclerView are searched, which is why the list had
        // to scroll first; first throws if the row is missing.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { Screens.texts(it).contains("日本    +81") }
        row.findViewById<View>(R.id.name).performClick()
        waitFor("code shown") { forget.findViewById<TextView>(R.id.countryCode).text.toString() == "+81" }
        // The login screen shows the same code, although it was picked from the forgot-password
        // screen.
        assertEquals("+81", login.findViewById<TextView>(R.id.countryCode).text.toString())
        assertTrue(select.isFinishing)
    }

    /** QQ login of an account without a phone: bind a new phone (with a password), then logged in. */
    @Test
    fun qqLoginBindsPhone() {
        val (_, login) = openLogin()
        click(login, R.id.viewQQ)
        val bind = next(BindPhoneActivity::class.java)
        val phone = "13911110002"
        type(bind, R.id.inputPhone, phone)
        click(bind, R.id.btnGetSmsCode)
        // A new phone gets the password dialog after the code, as in the SMS first login.
        dialog<InputVerificationCodeDialog>(bind).enter(sms(phone))
        val pwd = dialog<InputPasswordDialog>(bind)
        type(pwd.requireView(), R.id.input_password, "qqpass001")
        pwd.requireView().findViewById<View>(R.id.btnRegister).performClick()
        waitFor("bound and logged in") { bind.isFinishing && login.isFinishing }
        assertEquals(phone, UserHelper.getLogin()!!.phone)
        // The bound account's nickname begins with the QQ prefix.
        assertTrue(UserHelper.getLogin()!!.nickName.startsWith("QQ用户"))

        // The same QQ account now logs straight in.
        val (_, again) = openLogin()
        // openLogin cleared the stored login again, yet this time QQ opens no bind screen and the
        // login screen simply finishes.
        click(again, R.id.viewQQ)
        waitFor("logged in") { again.isFinishing }
        assertEquals(phone, UserHelper.getLogin()!!.phone)
    }

    /** WeChat hands its grant to WXEntryActivity; an unbound account binds an existing phone. */
    @Test
    fun weChatLoginBindsExistingPhone() {
        val (_, login) = openLogin()
        click(login, R.id.viewWeChat)
        // Delivers the grant as WeChat's answer, after which the app opens the bind screen.
        LoginKit.weChatGrants("wx-grant-1")
        val bind = next(BindPhoneActivity::class.java)
        val phone = "13911110003"
        // The phone is registered only after the bind screen has opened, so binding finds an
        // existing account and asks for no password.
        LoginKit.newUser(phone, "wxpass001")
        type(bind, R.id.inputPhone, phone)
        click(bind, R.id.btnGetSmsCode)
        dialog<InputVerificationCodeDialog>(bind).enter(sms(phone))
        waitFor("logged in") { bind.isFinishing && login.isFinishing }
        assertEquals(phone, UserHelper.getLogin()!!.phone)
        assertFalse(showing<InputPasswordDialog>(bind))
    }
}

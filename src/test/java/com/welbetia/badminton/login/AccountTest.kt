/*
 * Tests the account screens: forgot password, change password, QQ and WeChat binding, and the
 * pay-password page. Each test that changes an account makes its own with LoginKit.newUser on a
 * fixed phone number. SMS codes are read back from the test server. Outcomes are checked through
 * toasts, which screens are finishing, and passwordWorks, which tries a fresh login.
 */
package com.welbetia.badminton.login

import android.app.AlertDialog as FrameworkAlertDialog
import androidx.appcompat.app.AlertDialog
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens
import com.welbetia.badminton.Screens.dialogs
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.next
import com.welbetia.badminton.Screens.shows
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.dialog
import com.welbetia.badminton.Screens.enabled
import com.welbetia.badminton.login.LoginKit.enter
import com.welbetia.badminton.login.LoginKit.sms
import com.welbetia.badminton.Screens.toast
import com.welbetia.badminton.Screens.type
import com.welbetia.badminton.ui.dialog.InputVerificationCodeDialog
import com.welbetia.badminton.ui.login.ChangePayPwdActivity
import com.welbetia.badminton.ui.login.ForGetPwdActivity
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.badminton.ui.login.ResetPasswordActivity
import com.welbetia.badminton.ui.login.UpdatePasswordActivity
import com.welbetia.badminton.ui.mine.AccountInfoActivity
import com.welbetia.badminton.ui.mine.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTest : AppTest() {
    /**
     * True only when LoginKit.logIn returns without throwing, so a refused password or any other
     * failure gives false; a success also saves that login.
     */
    private fun passwordWorks(phone: String, pwd: String) = runCatching { LoginKit.logIn(phone, pwd) }.isSuccess

    /** Settings, signed in to a new account of its own. */
    private fun settingsOf(phone: String, pwd: String): SettingActivity {
        // newUser signs up and sets pwd, then logIn stores the login, so SettingActivity opens
        // signed in.
        LoginKit.newUser(phone, pwd)
        LoginKit.logIn(phone, pwd)
        return launch(SettingActivity::class.java)
    }

    /**
     * Presses the positive button of the last dialog shown, which must be an appcompat
     * AlertDialog.
     */
    private fun confirm() =
        (dialogs().last() as AlertDialog).getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()

    /** Forgot password: code to the phone, then a new password; mismatched copies are refused. */
    @Test
    fun forgotPasswordReset() {
        val phone = "13922220001"
        LoginKit.newUser(phone, "oldpass001")
        val login = launch(LoginActivity::class.java)
        click(login, R.id.viewForGetPassword)
        val forget = next(ForGetPwdActivity::class.java)
        type(forget, R.id.inputPhone, phone)
        assertTrue(enabled(forget, R.id.btnGetSmsCode))
        click(forget, R.id.btnGetSmsCode)
        // enter types the texted code one digit per box, as the dialog expects.
        dialog<InputVerificationCodeDialog>(forget).enter(sms(phone))
        val reset = next(ResetPasswordActivity::class.java)
        type(reset, R.id.inputNewPassword, "newpass001")
        type(reset, R.id.inputCopyPassword, "newpass")
        // With "newpass" as the copy, the complete button stays disabled.
        assertFalse(enabled(reset, R.id.btnComplete))
        type(reset, R.id.inputCopyPassword, "newpass002")
        // "newpass002" enables the button, but it differs from the new password, so the mismatch
        // toast is expected.
        click(reset, R.id.btnComplete)
        waitFor("refusal") { toast() == "两次输入的密码不一致" }

        type(reset, R.id.inputCopyPassword, "newpass001")
        click(reset, R.id.btnComplete)
        waitFor("reset") { toast() == "重置成功" }
        // A reset finishes both the reset and forgot screens, leaving the login screen open.
        assertTrue(reset.isFinishing && forget.isFinishing)
        assertFalse(login.isFinishing)
        assertTrue(passwordWorks(phone, "newpass001"))
        // The old password must no longer log in.
        assertFalse(passwordWorks(phone, "oldpass001"))
    }

    /** Change password from settings: a wrong old password is refused; then a fresh login is asked for. */
    @Test
    fun changePassword() {
        val phone = "13922220002"
        val settings = settingsOf(phone, "oldpass001")
        click(settings, R.id.viewUpdatePwd)
        val update = next(UpdatePasswordActivity::class.java)
        type(update, R.id.inputLastPwd, "notmypass1")
        type(update, R.id.inputNewPwd, "newpass001")
        type(update, R.id.inputNewCopyPwd, "newpass001")
        click(update, R.id.btnComplete)
        waitFor("refusal") { toast() == "原密码错误" }

        // Only the old password is retyped; the new copies typed above are kept.
        type(update, R.id.inputLastPwd, "oldpass001")
        click(update, R.id.btnComplete)
        waitFor("changed") { toast() == "密码修改成功,请重新登录" }
        next(LoginActivity::class.java)
        // After the change, both the update and settings screens finish and LoginActivity is next.
        assertTrue(update.isFinishing && settings.isFinishing)
        assertTrue(passwordWorks(phone, "newpass001"))
    }

    /** Bind QQ and WeChat in account info, then unbind QQ after confirming. */
    @Test
    fun bindAndUnbindQQWeChat() {
        val settings = settingsOf("13922220003", "bindpass01")
        click(settings, R.id.viewAccountInfo)
        val info = next(AccountInfoActivity::class.java)
        // The new account starts with both QQ and WeChat unbound, so there are two "未绑定" texts.
        waitFor("bind state") { Screens.texts(info).count { it == "未绑定" } == 2 }

        click(info, R.id.viewQQ)
        waitFor("QQ bound") { Screens.texts(info).count { it == "已绑定" } == 1 }
        click(info, R.id.viewWeChat)
        // WeChat binding completes only once a grant reaches WXEntryActivity, which weChatGrants
        // launches with code "wx-grant-bind"; the QQ tap above needs no such step.
        LoginKit.weChatGrants("wx-grant-bind")
        waitFor("WeChat bound") { Screens.texts(info).count { it == "已绑定" } == 2 }

        click(info, R.id.viewQQ)
        // Tapping a bound QQ asks for confirmation before unbinding.
        assertTrue(shows(info, "确定解绑QQ？"))
        confirm()
        waitFor("QQ unbound") { Screens.texts(info).count { it == "未绑定" } == 1 }
        // What the server keeps is what a new visit shows.
        val again = launch(AccountInfoActivity::class.java)
        waitFor("reloaded") { Screens.texts(again).count { it == "已绑定" } == 1 }
    }

    /** The pay-password screen is the React Native "ChangePayPassword" page; back leaves it. */
    @Test
    fun changePayPassword() {
        val pay = launch(ChangePayPwdActivity::class.java)
        // The page shows its name, "ChangePayPassword"; back must finish it with no dialog left
        // open.
        assertTrue(shows(pay, "ChangePayPassword"))
        pay.onBackPressed()
        assertTrue(pay.isFinishing)
        assertEquals(0, dialogs().size)
    }
}

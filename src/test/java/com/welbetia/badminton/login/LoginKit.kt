package com.welbetia.badminton.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.data.AccountRepository
import com.welbetia.badminton.ui.dialog.InputVerificationCodeDialog
import com.welbetia.badminton.wxapi.WXEntryActivity
import kotlinx.coroutines.runBlocking

/** Driving helpers for the login and account tests. */
object LoginKit {
    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).type(text)
    fun View.type(id: Int, text: String) = findViewById<EditText>(id).type(text)
    private fun EditText.type(text: String) {
        setText(text)
        Screens.idle()
    }

    fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        Screens.idle()
    }

    fun Activity.enabled(id: Int) = findViewById<View>(id).isEnabled

    inline fun <reified T : DialogFragment> dialog(a: FragmentActivity): T {
        var d: T? = null
        Screens.waitFor(T::class.java.simpleName) {
            d = a.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.view != null }
            d != null
        }
        return d!!
    }

    inline fun <reified T : DialogFragment> showing(a: FragmentActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<T>().any { it.dialog?.isShowing == true }

    /** Types [code] into the dialog's boxes, one digit each, as a user does. */
    fun InputVerificationCodeDialog.enter(code: String) {
        val boxes = requireView().findViewById<ViewGroup>(R.id.verificationCodeInput)
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
        Screens.idle()
    }

    /** The code the stand-in last texted to [phone], as its owner reads it. */
    fun sms(phone: String) = TestServer.server.lastSmsCode(phone)!!

    fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

    /** An account of its own for a test: signed up by SMS code, with a password. */
    fun newUser(phone: String, pwd: String) = runBlocking {
        val r = AccountRepository()
        r.getRegisterSmsCode("+86", phone)
        r.smsCodeLogin("+86", phone, sms(phone))
        r.settingPassword("+86", phone, pwd)
    }

    fun logIn(phone: String, pwd: String) =
        UserHelper.saveLogin(runBlocking { AccountRepository().passwordLogin("+86", phone, pwd) })

    /** WeChat hands a granted login back to the app's WXEntryActivity (the SDK's intent). */
    fun weChatGrants(code: String): WXEntryActivity {
        val content = "weixin://sendresp"
        val sdk = 0x27000D00
        val extras = Bundle().also { SendAuth.Resp().apply { errCode = 0; this.code = code; state = "demoapp" }.toBundle(it) }
        val intent = Intent().putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", 1)
        return Screens.launch(WXEntryActivity::class.java, intent)
    }
}

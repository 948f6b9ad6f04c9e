package com.welbetia.badminton.login

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.Login
import com.welbetia.badminton.http.data.AccountRepository
import com.welbetia.badminton.ui.dialog.InputVerificationCodeDialog
import com.welbetia.badminton.wxapi.WXEntryActivity
import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicInteger

/** Signing in for the tests, through the app's own account code, and the stand-in's SMS codes. */
object LoginKit {
    /**
     * The counter starts at 1, so the first number is 13977000001. getAndIncrement never hands out
     * a value twice, even across threads. After 99999 the format widens to six digits and the
     * number grows past 11 digits.
     */
    private val phones = AtomicInteger(1)

    /** A phone number no account has used yet. */
    fun newPhone() = "139770" + "%05d".format(phones.getAndIncrement())

    /** The code the stand-in last texted to [phone], as its owner reads it. */
    fun sms(phone: String) = TestServer.server.lastSmsCode(phone)!!

    /** An account of its own for a test: signed up by SMS code, with [pwd] set if given. The app stays as it was. */
    fun newUser(phone: String = newPhone(), pwd: String? = null): Login = runBlocking {
        val r = AccountRepository()
        // The code must be requested before sms() can read it. sms throws NullPointerException if
        // no code was sent.
        r.getRegisterSmsCode("+86", phone)
        // The password is set after the SMS login. The Login returned is the one from
        // smsCodeLogin, and it is not saved to UserHelper.
        r.smsCodeLogin("+86", phone, sms(phone)).also { if (pwd != null) r.settingPassword("+86", phone, pwd) }
    }

    /** Password login through the app's account repository, kept where the app keeps a login. */
    fun logIn(phone: String, pwd: String): Login =
        runBlocking { AccountRepository().passwordLogin("+86", phone, pwd) }.also { UserHelper.saveLogin(it) }

    /** Types [code] into the dialog's boxes, one digit each, as a user does. */
    fun InputVerificationCodeDialog.enter(code: String) {
        val boxes = requireView().findViewById<ViewGroup>(R.id.verificationCodeInput)
        // Box i takes digit i. A code longer than the row of boxes fails the cast on a null child.
        code.forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
        Screens.idle()
    }

    /** WeChat hands a granted login back to the app's WXEntryActivity (the SDK's intent). */
    fun weChatGrants(code: String): WXEntryActivity {
        val content = "weixin://sendresp"
        val sdk = 0x27000D00
        // errCode 0 is the SDK's success code.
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

/*
 * Lets a user who signed in through a third-party account attach a phone number to it, using the
 * Login and oauthType that the companion starters put in the intent extras. The length of the
 * phone text enables the SMS button. Tapping the button requests a bind code, and each response
 * opens a verification-code dialog. The completed code goes to checkBindPhoneCode. If the returned
 * Login has phoneBindFlag set, sign-in finishes. Otherwise a password dialog collects a password
 * and sends it through weChatBindPhone or qqBindPhone, chosen by oauthType. The country-code label
 * is rewritten from "select.country" events and is read by every request.
 */
package com.welbetia.badminton.ui.login

import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.google.gson.JsonElement
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.helper.address.CountryHelper
import com.welbetia.badminton.http.bean.Login
import com.welbetia.badminton.http.vm.AccountViewModel
import com.welbetia.badminton.ui.common.country.SelectCountryActivity
import com.welbetia.badminton.ui.dialog.InputPasswordDialog
import com.welbetia.badminton.ui.dialog.InputVerificationCodeDialog
import com.welbetia.badminton.utils.AppTextWatcher
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.toolbar.TitleConfig
import kotlinx.android.synthetic.main.activity_bind_phone.*

class BindPhoneActivity : BaseVMActivity<AccountViewModel>() {
    // Lazily read from the extras, so it is null only when the intent has no extras bundle at all,
    // while a bundle without the key yields 0; a null value makes checkBindPhoneCode return
    // without any request.
    private val oauthType: Int? by lazy { intent.extras?.getInt("oauthType") }
    // The safe cast gives null when the extra is missing or is not a Login, so a null unionId is
    // sent and the password step sends nothing.
    private val login: Login? by lazy { intent.extras?.getSerializable("login") as? Login }
    // Both dialogs are held in fields so that their listeners can dismiss the same instance that
    // was shown.
    private var mInputPasswordDialog: InputPasswordDialog? = null
    private var mInputVerificationCodeDialog: InputVerificationCodeDialog? = null

    companion object {
        /**
         * oauthType 2 is the value that showSettingPwdDialog checks to choose weChatBindPhone.
         */
        fun startWeChatActivity(login: Login) {
            UiUtils.startActivity(
                AppManager.getAppManager().currentActivity,
                BindPhoneActivity::class.java,
                Bundle().apply {
                    putSerializable("login", login)
                    putInt("oauthType", 2)
                }
            )
        }

        /**
         * Any oauthType other than 2, here 1, makes showSettingPwdDialog call qqBindPhone.
         */
        fun startQQActivity(login: Login) {
            UiUtils.startActivity(
                AppManager.getAppManager().currentActivity,
                BindPhoneActivity::class.java,
                Bundle().apply {
                    putSerializable("login", login)
                    putInt("oauthType", 1)
                }
            )
        }
    }

    override fun createViewModel(): AccountViewModel {
        return getProviders(AccountViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)

        // The toolbar is disabled, so btnBack below is the screen's only on-screen back control.
        TitleConfig.Builder(mToolbar).setEnabled(false).build()

        btnBack.setOnClickListener { onBackPressed() }
        inputPhone.addTextChangedListener(object : AppTextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The label is read only when the phone text changes, so picking another country
                // after typing leaves the button state as it was until the next edit. For example,
                // 11 digits under a mainland code enable the button, and switching to another code
                // keeps it enabled.
                val countryCode = countryCode.text.toString()
                // 大陆号码需满11位，其他地区至少7位才可获取验证码
                if (CountryHelper.isChineseMainlandCode(countryCode)) {
                    // This is an exact match, so 12 digits disable the button again, while other
                    // codes accept any length from 7 upward.
                    if (s.length == 11) {
                        btnGetSmsCode.isEnabled = true
                        btnGetSmsCode.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                        btnGetSmsCode.setFillColor(ContextCompat.getColor(mActivity, R.color.colorAccent))
                    } else {
                        btnGetSmsCode.isEnabled = false
                        btnGetSmsCode.setTextColor(ContextCompat.getColor(mActivity, R.color.enabled_click_text_color))
                        btnGetSmsCode.setFillColor(ContextCompat.getColor(mActivity, R.color.enabled_click_bg))
                    }
                } else {
                    if (s.length >= 7) {
                        btnGetSmsCode.isEnabled = true
                        btnGetSmsCode.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                        btnGetSmsCode.setFillColor(ContextCompat.getColor(mActivity, R.color.colorAccent))
                    } else {
                        btnGetSmsCode.isEnabled = false
                        btnGetSmsCode.setTextColor(ContextCompat.getColor(mActivity, R.color.enabled_click_text_color))
                        btnGetSmsCode.setFillColor(ContextCompat.getColor(mActivity, R.color.enabled_click_bg))
                    }
                }
                btnGetSmsCode.requestLayout()
            }
        })

        btnGetSmsCode.setOnClickListener {
            getSmsCode()
        }

        // The picker posts the bare code and the label stores it with a "+" prefix; that prefixed
        // text is what isChineseMainlandCode and both bind requests receive.
        LiveEventBus.get("select.country", String::class.java)
            .observe(this, Observer<String> { countryCode ->
                this.countryCode.text = "+" + countryCode
            })
        this.countryCode.setOnClickListener {
            SelectCountryActivity.startActivity()
        }
    }

    // Each call adds a new observer on the returned LiveData, and each emission builds a fresh
    // dialog that replaces mInputVerificationCodeDialog. The dialog's click listener calls this
    // method again.
    internal fun getSmsCode() {
        mViewModel.getBindSmsCode(countryCode.text.toString(), inputPhone.text.toString())
            .observe(this, Observer<JsonElement> {
                mInputVerificationCodeDialog = InputVerificationCodeDialog()
                    .setPhone(inputPhone.text.toString())
                    .setOnCompleteListener(object : InputVerificationCodeDialog.Listener {
                        override fun onComplete(content: String) {
                            // The dialog is dismissed before the check, so it is not left open
                            // while the result is pending.
                            mInputVerificationCodeDialog?.dismiss()
                            checkBindPhoneCode(content)
                        }

                    })
                    .setOnClickListener(View.OnClickListener { getSmsCode() })
                mInputVerificationCodeDialog?.show(supportFragmentManager)
            })
    }

    internal fun checkBindPhoneCode(code: String) {
        val oauthType = oauthType ?: return
        mViewModel.checkBindPhoneCode(inputPhone.text.toString(), code, oauthType, login?.unionId)
            .observe(this, Observer<Login> { login ->
                if (login.phoneBindFlag) {
                    LiveEventBus.get("login.success", Boolean::class.java).post(true)
                    UserHelper.saveLogin(login)
                    AppManager.getAppManager().killActivity(BindPhoneActivity::class.java)
                    AppManager.getAppManager().killActivity(LoginActivity::class.java)
                } else {
                    showSettingPwdDialog()
                }
            })
    }

    private fun showSettingPwdDialog() {
        mInputPasswordDialog = InputPasswordDialog().setType(1).setOnClickListener(object : InputPasswordDialog.Listener {
            override fun onComplete(content: String) {
                mInputPasswordDialog?.dismiss()
                // A null or non-2 oauthType takes the QQ branch, which sends avatar and nickName,
                // while the WeChat branch sends accessToken and openId; both also send the entered
                // password, phone, country label and unionId.
                if (oauthType == 2) {
                    login?.let {
                        mViewModel.weChatBindPhone(countryCode.text.toString(), it.accessToken, it.openId, content, inputPhone.text.toString(), it.unionId)
                    }
                } else {
                    login?.let {
                        mViewModel.qqBindPhone(countryCode.text.toString(), it.avatar, it.nickName, content, inputPhone.text.toString(), it.unionId)
                    }
                }
            }
        })
        mInputPasswordDialog?.show(supportFragmentManager)
    }
}

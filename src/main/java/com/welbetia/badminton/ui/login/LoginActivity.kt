/*
 * Runs the login screen: a phone number with either an SMS code or a password, plus WeChat and QQ
 * sign-in. Text watchers check the phone and password lengths against the chosen country code to
 * enable the active button, and both submit buttons first require the agreement checkbox. The SMS
 * path runs getSmsCode, then a code dialog, then smsCodeLogin and, when that result is true, a
 * password dialog that feeds settingPassword. WeChat and QQ results arrive as LiveEventBus events,
 * set ifWeChatLogin, and all end in the one bind-check observer, which either saves the login or
 * opens the matching phone binding screen.
 */
package com.welbetia.badminton.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.google.gson.JsonElement
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.helper.address.CountryHelper
import com.welbetia.badminton.helper.qq.BaseUiListener
import com.welbetia.badminton.helper.qq.QQHelper
import com.welbetia.badminton.helper.wechat.WeChatHelper
import com.welbetia.badminton.http.bean.Login
import com.welbetia.badminton.http.bean.event.EventBean
import com.welbetia.badminton.http.vm.AccountViewModel
import com.welbetia.badminton.ui.common.country.SelectCountryActivity
import com.welbetia.badminton.ui.dialog.InputPasswordDialog
import com.welbetia.badminton.ui.dialog.InputVerificationCodeDialog
import com.welbetia.badminton.utils.AppTextWatcher
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.base.WebActivity
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.toolbar.TitleConfig
import com.tencent.connect.UnionInfo
import com.tencent.connect.auth.QQToken
import com.tencent.connect.common.Constants
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import kotlinx.android.synthetic.main.activity_login.*
import org.json.JSONObject

class LoginActivity : BaseVMActivity<AccountViewModel>() {

    /**
     * Flipped by the eye icon. When true the password shows as plain text, and when false it is
     * masked.
     */
    private var isPasswordHide = false
    /**
     * Mirrors the agreement checkbox. Both submit buttons check it before sending anything, and
     * the login calls also pass it to the view model.
     */
    private var isSelectSecret = false
    /**
     * Picks which check the phone watcher runs and which submit button is visible. True means
     * SMS-code mode, and only the two switch links change it.
     */
    private var isSmsCodeLogin = true
    /**
     * Kept as a field so the smsCodeLogin observer can dismiss it once the login result arrives.
     */
    var mInputVerificationCodeDialog: InputVerificationCodeDialog? = null
    var mInputPasswordDialog: InputPasswordDialog? = null
    /**
     * Set just before each bind check so the shared bind-check observer knows which binding screen
     * to open. The WeChat path sets it to true and the QQ path sets it to false.
     */
    var ifWeChatLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        TitleConfig.Builder(mToolbar).setEnabled(false).build()
        btnBack.setOnClickListener { onBackPressed() }
        // In SMS mode only the code button depends on the phone number. In password mode the login
        // button depends on both fields, so a phone edit reruns whichever check matches the
        // current mode.
        inputPhone.addTextChangedListener(object : AppTextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (isSmsCodeLogin) {
                    changeSmsCodeView(s)
                } else {
                    changePasswordView()
                }
            }
        })
        inputPassword.addTextChangedListener(object : AppTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changePasswordView()
            }
        })
        // Swapping the transformation method resets the cursor, so afterwards the selection is
        // moved back to the end of the text.
        mIvPassword.setOnClickListener {
            isPasswordHide = !isPasswordHide
            if (isPasswordHide) {
                mIvPassword.setImageResource(R.mipmap.icon_password_false)
                inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else {
                mIvPassword.setImageResource(R.mipmap.icon_password_true)
                inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            inputPassword.setSelection(inputPassword.text!!.length)
        }
        viewWeChat.setOnClickListener { WeChatHelper.wxLogin(mActivity) }
        viewQQ.setOnClickListener { qqLogin() }
        // If the agreement box is unchecked, this shows an alert with a single dismiss button and
        // sends no request. The login button below uses the same gate.
        btnGetSmsCode.setOnClickListener {
            if (isSelectSecret) {
                getSmsCode()
            } else {
                val builder =
                    android.app.AlertDialog.Builder(this).setTitle("提示").setMessage("请选择用户协议与隐私政策")
                builder.setPositiveButton("确定", null).show()
            }

        }
        btnLogin.setOnClickListener {
            if (isSelectSecret) {
                passwordLogin()
            } else {
                val builder =
                    android.app.AlertDialog.Builder(this).setTitle("提示").setMessage("请选择用户协议与隐私政策")
                builder.setPositiveButton("确定", null).show()
            }

        }

        // Switches to password mode by showing the password row and login button and hiding the
        // code button and this link. It does not recompute the login button's enabled state.
        viewSwitchPasswordLogin.setOnClickListener {
            isSmsCodeLogin = false
            viewPassword.setVisibility(View.VISIBLE)
            viewPasswordLayout.setVisibility(View.VISIBLE)
            btnLogin.setVisibility(View.VISIBLE)
            btnGetSmsCode.setVisibility(View.GONE)
            viewSwitchPasswordLogin.setVisibility(View.GONE)
        }
        viewSwitchSmsCodeLogin.setOnClickListener {
            isSmsCodeLogin = true
            viewPassword.setVisibility(View.GONE)
            viewPasswordLayout.setVisibility(View.GONE)
            btnLogin.setVisibility(View.GONE)
            btnGetSmsCode.setVisibility(View.VISIBLE)
            viewSwitchPasswordLogin.setVisibility(View.VISIBLE)
        }
        viewForGetPassword.setOnClickListener {
            startActivity(
                mActivity,
                ForGetPwdActivity::class.java
            )
        }
        btnPact.setOnClickListener {
            WebActivity.startActivity(
                mActivity as Activity?,
                "http://www.app-site.example/agreement.html"
            )
        }
        btnPact2.setOnClickListener {
            WebActivity.startActivity(
                mActivity as Activity?,
                "http://www.app-site.example/privacypolicy.html"
            )
        }

        btnSelect.setOnClickListener {
            isSelectSecret = !(isSelectSecret)
            if (isSelectSecret) {
                btnSelect.setImageResource(R.mipmap.icon_check_box_select)
            } else {
                btnSelect.setImageResource(R.mipmap.icon_check_box_un_select)
            }
        }
        // A chosen country arrives as the bare code on "select.country", and this observer adds a
        // plus sign in front. For example, a posted value of 44 shows as +44, and both validators
        // read that label text.
        LiveEventBus
            .get("select.country", String::class.java)
            .observe(this,
                Observer { t ->
                    countryCode.text = "+" + t
                })
        countryCode.setOnClickListener {
            SelectCountryActivity.startActivity()
        }

        initEvent()
    }

    /**
     * Enables login only when the phone length fits the country rule and the password has at least
     * 8 characters. Mainland numbers must be exactly 11 characters long and other numbers at least
     * 7. For example, a 10-character phone with a 9-character password stays disabled under the
     * mainland code but is enabled under any other code.
     */
    private fun changePasswordView() {
        val countryCode = countryCode.text.toString()
        val mobile = inputPhone.text.toString()
        val password = inputPassword.text.toString()
        if (CountryHelper.isChineseMainlandCode(countryCode)) {
            //中国大陆
            if (mobile.length == 11 && password.length >= 8) {
                btnLogin.isEnabled = true
                btnLogin.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                btnLogin.setFillColor(ContextCompat.getColor(mActivity, R.color.colorAccent))
            } else {
                btnLogin.isEnabled = false
                btnLogin.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.enabled_click_text_color
                    )
                )
                btnLogin.setFillColor(ContextCompat.getColor(mActivity, R.color.enabled_click_bg))
            }
        } else {
            //其它国家
            if (mobile.length >= 7 && password.length >= 8) {
                btnLogin.isEnabled = true
                btnLogin.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                btnLogin.setFillColor(ContextCompat.getColor(mActivity, R.color.colorAccent))
            } else {
                btnLogin.isEnabled = false
                btnLogin.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.enabled_click_text_color
                    )
                )
                btnLogin.setFillColor(ContextCompat.getColor(mActivity, R.color.enabled_click_bg))
            }
        }
        btnLogin.requestLayout()
    }

    /**
     * Applies the same phone-length rule as changePasswordView, but to the code button. It reads
     * the length from the edited text passed in, and there is no password condition.
     */
    private fun changeSmsCodeView(s: Editable) {
        val countryCode = countryCode.text.toString()
        if (CountryHelper.isChineseMainlandCode(countryCode)) {
            //中国大陆
            if (s.length == 11) {
                btnGetSmsCode.isEnabled = true
                btnGetSmsCode.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        android.R.color.white
                    )
                )
                btnGetSmsCode.setFillColor(ContextCompat.getColor(mActivity, R.color.colorAccent))
            } else {
                btnGetSmsCode.isEnabled = false
                btnGetSmsCode.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.enabled_click_text_color
                    )
                )
                btnGetSmsCode.setFillColor(ContextCompat.getColor(mActivity, R.color.enabled_click_bg))
            }
        } else {
            //其它国家
            if (s.length >= 7) {
                btnGetSmsCode.isEnabled = true
                btnGetSmsCode.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                btnGetSmsCode.setFillColor(ContextCompat.getColor(mActivity, R.color.colorAccent))
            } else {
                btnGetSmsCode.isEnabled = false
                btnGetSmsCode.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.enabled_click_text_color
                    )
                )
                btnGetSmsCode.setFillColor(ContextCompat.getColor(mActivity, R.color.enabled_click_bg))
            }
        }
        btnGetSmsCode.requestLayout()
    }

    /**
     * Called once from onCreate. It registers the WeChat and QQ event observers and the single
     * observer of the view model's bind-check result.
     */
    private fun initEvent() {
        LiveEventBus.get("weChat.login", EventBean::class.java).observe(this,
            Observer<EventBean> { t ->
                val resp = t.obj as SendAuth.Resp
                ifWeChatLogin = true
                // The event payload is cast to SendAuth.Resp, and only its authorization code is
                // sent to the WeChat bind check.
                mViewModel.checkWeChatBindPhone((t.obj as SendAuth.Resp).code)
            })
        LiveEventBus.get("qq.login", QQToken::class.java).observe(this,
            Observer<QQToken> { tokon ->
                UnionInfo(mActivity, tokon).getUnionId(object : IUiListener, BaseUiListener() {
                    override fun doComplete(`object`: JSONObject?) {
                        `object`?.optString("unionid", null)?.let {
                            ifWeChatLogin = false
                            mViewModel.checkQQBindPhone(it, tokon)
                        }
                    }
                })
            })
        // Shared result for both third-party checks. When phoneBindFlag is true, the login is
        // saved, true is posted on "login.success", and the screen closes. Otherwise ifWeChatLogin
        // decides which binding screen receives the result.
        mViewModel.getCheckBindLiveData().observe(this,
            Observer<Login> { t ->
                if (t.phoneBindFlag) {
                    UserHelper.saveLogin(t)
                    LiveEventBus.get("login.success", Boolean::class.java).post(true)
                    onBackPressed()
                } else {
                    if (ifWeChatLogin) {
                        BindPhoneActivity.startWeChatActivity(t)
                    } else {
                        BindPhoneActivity.startQQActivity(t)
                    }
                }
            })
    }

    /**
     * Each tap observes a fresh LiveData from the view model. Any Login it emits closes the
     * screen, and the Login fields are not read here.
     */
    private fun passwordLogin() {
        val countryCode = countryCode.text.toString()
        val mobile = inputPhone.text.toString()
        val password = inputPassword.text.toString()
        mViewModel.passwordLogin(countryCode, mobile, password, isSelectSecret)
            .observe(this,
                Observer<Login> { t ->
                    onBackPressed()
                })

    }

    /**
     * Each time a result is emitted, this builds the code dialog for the current phone. Completing
     * it passes the entered code to smsCodeLogin, and the dialog's click listener calls getSmsCode
     * again to request a new code.
     */
    fun getSmsCode() {
        val countryCode = countryCode.text.toString()
        val mobile = inputPhone.text.toString()
        mViewModel.getRegisterSmsCode(countryCode, mobile)
            .observe(this,
                Observer<JsonElement> { t ->
                    mInputVerificationCodeDialog =
                        InputVerificationCodeDialog().setPhone(inputPhone.text.toString())
                            .setOnCompleteListener(object : InputVerificationCodeDialog.Listener {
                                override fun onComplete(content: String) {
                                    smsCodeLogin(content)
                                }
                            }).setOnClickListener(View.OnClickListener {
                                getSmsCode()
                            })
                    mInputVerificationCodeDialog?.show(supportFragmentManager)
                })
    }

    /**
     * Dismisses the code dialog as soon as a result arrives. True opens the password dialog so
     * settingPassword can follow, and false simply closes the screen.
     */
    fun smsCodeLogin(verifyCode: String) {
        val countryCode = countryCode.text.toString()
        val mobile = inputPhone.text.toString()
        mViewModel.smsCodeLogin(countryCode, mobile, verifyCode, isSelectSecret)
            .observe(this,
                Observer<Boolean> { t ->
                    mInputVerificationCodeDialog?.dismiss()
                    if (t) {
                        mInputPasswordDialog =
                            InputPasswordDialog().setOnClickListener(object :
                                InputPasswordDialog.Listener {
                                override fun onComplete(content: String) {
                                    settingPassword(content)
                                }
                            })
                        mInputPasswordDialog?.show(supportFragmentManager)
                    } else {
                        onBackPressed()
                    }
                })
    }

    /**
     * Sends the new password with the same country code and phone number still in the fields. Any
     * Login emitted dismisses the password dialog and closes the screen.
     */
    fun settingPassword(password: String) {
        val countryCode = countryCode.text.toString()
        val mobile = inputPhone.text.toString()
        mViewModel.settingPassword(countryCode, mobile, password)
            .observe(this,
                Observer<Login> { t ->
                    mInputPasswordDialog?.dismiss()
                    onBackPressed()
                })
    }

    /**
     * Lazy, so the helper is first created by a QQ tap or a matching activity result. Because it
     * is lazy, the same instance handles both the login call and the forwarded result.
     */
    private val mQQHelper by lazy { QQHelper() }
    private fun qqLogin() {
        mQQHelper.login(mActivity)
    }

    override fun createViewModel(): AccountViewModel {
        return getProviders(AccountViewModel::class.java)
    }


    /**
     * Only the QQ SDK request codes are forwarded to the helper, and the superclass still receives
     * every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Constants.REQUEST_LOGIN ||
            requestCode == Constants.REQUEST_APPBAR
        ) {
            mQQHelper.onActivityResultData(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}

/*
 * Lets the user enter and confirm a new password for a phone number and token taken from the
 * launching intent, then submits them through the view model. Text watchers on both fields re-run
 * one check, which enables the complete button once each field holds at least eight characters.
 * The eye icon switches only the confirmation field between masked and plain text. The companion
 * starter launches this screen from the current activity and passes phone and token under the keys
 * the lazy properties read back. On a result, it shows a message and calls AppManager.killAll with
 * the login and main activity classes.
 */
package com.welbetia.badminton.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import androidx.core.content.ContextCompat

import com.welbetia.badminton.R
import com.welbetia.badminton.http.vm.ForGetPasswordViewModel
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.utils.AppTextWatcher
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.widget.toolbar.TitleConfig

import kotlinx.android.synthetic.main.activity_reset_password.*

class ResetPasswordActivity : BaseVMActivity<ForGetPasswordViewModel>() {

    private var isPasswordHide = false //为 true 时明文显示确认密码

    /**
     * 重置密码时用到的手机号
     */
    private val phone by lazy { this.intent.extras?.getString("phone") }

    /**
     * 重置密码时用到的token
     */
    private val token by lazy { this.intent.extras?.getString("token") }

    override fun createViewModel(): ForGetPasswordViewModel {
        return getProviders(ForGetPasswordViewModel::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        TitleConfig.Builder(mToolbar).setEnabled(false).build()


        this.btnBack.setOnClickListener { onBackPressed() }

        // Both fields share one watcher body, so editing either one re-evaluates the button state
        // from the current text of both.
        this.inputNewPassword.addTextChangedListener(object : AppTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changePasswordView()
            }
        })
        this.mIvPassword.setOnClickListener {
            this.isPasswordHide = !this.isPasswordHide
            if(this.isPasswordHide){
                mIvPassword.setImageResource(R.mipmap.icon_password_false)
                this.inputCopyPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                mIvPassword.setImageResource(R.mipmap.icon_password_true)
                this.inputCopyPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end after the transformation changes; the `!!` throws if the
            // field's text is null.
            inputCopyPassword.setSelection(this.inputCopyPassword.text!!.length)
        }
        this.inputCopyPassword.addTextChangedListener(object : AppTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changePasswordView()
            }
        })
        this.btnComplete.setOnClickListener {
            val copyPassword = this.inputCopyPassword.text.toString()
            val password = this.inputNewPassword.text.toString()
            // The confirmation text is passed before the new password; the observer runs for each
            // value the returned LiveData emits.
            mViewModel.restPassword(copyPassword, password, phone.toString(),token.toString()).observe(
                    this, {
                showMessage("重置成功")
                AppManager.getAppManager().killAll(LoginActivity::class.java, MainActivity::class.java)
            }
            )
        }


    }

    private fun changePasswordView() {
        val password = this.inputNewPassword.text.toString()
        val copyPassword = this.inputCopyPassword.text.toString()

        // For example, 7 and 12 characters keep the button disabled, while 8 and 8 enable it; this
        // check does not compare the two texts.
        if (copyPassword.length < 8 || password.length < 8) {
            this.btnComplete.isEnabled = false
            this.btnComplete.setTextColor(ContextCompat.getColor(mActivity, R.color.enabled_click_text_color))
            this.btnComplete.setFillColor(ContextCompat.getColor(mActivity, R.color.enabled_click_bg))
        } else {
            this.btnComplete.isEnabled = true

            this.btnComplete.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
            this.btnComplete.setFillColor(ContextCompat.getColor(mActivity, R.color.colorAccent))
        }
        this.btnComplete.requestLayout()
    }

    companion object {
        /**
         * The keys "phone" and "token" must match the ones read by the lazy properties, or they
         * resolve to null.
         */
        fun startActivity(phone: String, token: String) {
            val activity = AppManager.getAppManager().currentActivity
            val bundle = Bundle()
            bundle.putString("phone", phone)
            bundle.putString("token", token)
            UiUtils.startActivity(activity, ResetPasswordActivity::class.java, bundle)
        }
    }
}

/*
 * Runs a password-reset screen that goes from phone entry to an SMS code check and then on to
 * ResetPasswordActivity. A text watcher turns the SMS button on or off by phone length and by the
 * country code shown in countryCode. The selected country comes back through a LiveEventBus
 * observer rather than an activity result. Clicking the button asks the view model for a code.
 * Each emitted result opens a verification dialog, whose completed input is checked through the
 * view model before the next screen starts. The dialog reference is the only state kept between
 * these steps.
 */
package com.welbetia.badminton.ui.login

import android.os.Bundle
import android.text.Editable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.address.CountryHelper
import com.welbetia.badminton.http.vm.ForGetPasswordViewModel
import com.welbetia.badminton.ui.common.country.SelectCountryActivity
import com.welbetia.badminton.ui.dialog.InputVerificationCodeDialog
import com.welbetia.badminton.utils.AppTextWatcher
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.toolbar.TitleConfig
import kotlinx.android.synthetic.main.activity_for_get_pwd.*

class ForGetPwdActivity : BaseVMActivity<ForGetPasswordViewModel>() {

    // Holds the most recently shown dialog so that a successful code check can dismiss it; each
    // new SMS request replaces it.
    private var mInputVerificationCodeDialog: InputVerificationCodeDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_for_get_pwd)
        TitleConfig.Builder(mToolbar).setEnabled(false).build()
        btnBack.setOnClickListener { onBackPressed() }
        inputPhone.addTextChangedListener(object : AppTextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The code includes the leading plus sign added by the event bus observer, so it
                // reads like "+86". The button state is worked out again only when the phone text
                // changes, not when the country changes.
                val code = countryCode.text.toString()
                // Mainland numbers need exactly 11 digits, other regions at least 7
                if (CountryHelper.isChineseMainlandCode(code)) {
                    if (s.length == 11) {
                        btnGetSmsCode.isEnabled = true
                        btnGetSmsCode.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                        btnGetSmsCode.setFillColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.colorAccent
                            )
                        )
                    } else {
                        btnGetSmsCode.isEnabled = false
                        btnGetSmsCode.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.enabled_click_text_color
                            )
                        )
                        btnGetSmsCode.setFillColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.enabled_click_bg
                            )
                        )
                    }
                } else {
                    // For a region outside the mainland, 7 digits enables the button and 6 digits
                    // disables it.
                    if (s.length >= 7) {
                        btnGetSmsCode.isEnabled = true
                        btnGetSmsCode.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                        btnGetSmsCode.setFillColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.colorAccent
                            )
                        )
                    } else {
                        btnGetSmsCode.isEnabled = false
                        btnGetSmsCode.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.enabled_click_text_color
                            )
                        )
                        btnGetSmsCode.setFillColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.enabled_click_bg
                            )
                        )
                    }
                }
                btnGetSmsCode.requestLayout()
            }
        })
        btnGetSmsCode.setOnClickListener {
            getSmsCode()
        }
        // The observer is bound to this activity's lifecycle, and a value of "86" is shown as
        // "+86".
        LiveEventBus.get("select.country", String::class.java).observe(this, Observer {
            countryCode.text = "+$it"
        })
        countryCode.setOnClickListener {
            // The chosen country reaches this screen through the "select.country" observer above.
            SelectCountryActivity.startActivity()
        }
    }

    private fun getSmsCode() {
        // Each call returns its own LiveData and adds a new observer, so a repeated request opens
        // a fresh dialog when it emits.
        mViewModel.getRestPasswordSmsCode(countryCode.text.toString(), "${inputPhone.text}")
            .observe(this,
                Observer {
                    // The dialog is built only after the view model emits, so no dialog appears
                    // until the SMS request produces a value.
                    mInputVerificationCodeDialog = InputVerificationCodeDialog()
                        .setPhone("${inputPhone.text}")
                        .setOnCompleteListener(object : InputVerificationCodeDialog.Listener {
                            override fun onComplete(content: String) {
                                restCheckPassword(content)
                            }
                        }).setOnClickListener {
                            // Resending calls getSmsCode again, which builds a new dialog and
                            // overwrites the stored reference.
                            getSmsCode()
                        }
                    mInputVerificationCodeDialog?.show(supportFragmentManager)
                }
            )
    }

    private fun restCheckPassword(verifyCode: String) {
        // Unlike the SMS request, this call sends the phone number without the country code.
        mViewModel.restCheckPassword("${inputPhone.text}", verifyCode)
            .observe(this,
                Observer {
                    mInputVerificationCodeDialog?.dismiss()
                    // The value emitted by the check is passed to the next screen together with
                    // the phone number.
                    ResetPasswordActivity.startActivity("${inputPhone.text}", it)
                }
            )
    }

    // Supplies the ForGetPasswordViewModel, obtained by class through getProviders, that the calls
    // above use as mViewModel.
    override fun createViewModel(): ForGetPasswordViewModel {
        return getProviders(ForGetPasswordViewModel::class.java)
    }
}

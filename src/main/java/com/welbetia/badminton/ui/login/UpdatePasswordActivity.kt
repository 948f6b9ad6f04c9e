/*
 * Lets a user change their password by typing the old password, a new one and the new one
 * repeated. Each of the three fields has a text watcher that calls changePasswordView, which
 * enables the complete button only once all three reach eight characters. Each field also has an
 * eye icon that flips a per-field flag to show or mask its text. Pressing the button passes the
 * three raw strings to the view model's updatePassword. When its result emits, the screen reports
 * success, opens the login screen and calls AppManager's killAll.
 */
package com.welbetia.badminton.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.welbetia.badminton.R
import com.welbetia.badminton.http.vm.AccountViewModel
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.utils.AppTextWatcher
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.widget.toolbar.TitleConfig
import kotlinx.android.synthetic.main.activity_update_password.*

class UpdatePasswordActivity : BaseVMActivity<AccountViewModel>() {

    // Each flag is true while its field shows plain text and false while it is masked; all start
    // false, so the first icon tap reveals the text.
    private var isLastPwdHide = false
    private var isNewPwdHide = false
    private var isNewCopyPwdHide = false

    // mViewModel, used by the complete button below, refers to the view model obtained here.
    override fun createViewModel(): AccountViewModel {
        return getProviders(AccountViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_password)

        TitleConfig.Builder(mToolbar).setEnabled(false).build()

        btnBack.setOnClickListener { onBackPressed() }

        // Each of the three watchers recomputes the button state from all three fields, so editing
        // any one field can enable or disable the button.
        inputLastPwd.addTextChangedListener(object : AppTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changePasswordView()
            }
        })
        //显示或隐藏上一次的密码
        mIvLastPwd.setOnClickListener {
            // HideReturnsTransformationMethod shows the characters as typed, while
            // PasswordTransformationMethod masks them; the icon is swapped to match each state.
            isLastPwdHide = !isLastPwdHide
            if (isLastPwdHide) {
                mIvLastPwd.setImageResource(R.mipmap.icon_password_false)
                inputLastPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mIvLastPwd.setImageResource(R.mipmap.icon_password_true)
                inputLastPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // This puts the cursor after the last character once the transformation method is
            // replaced; text!! assumes the field's Editable is non-null.
            inputLastPwd.setSelection(inputLastPwd.text!!.length)
        }

        inputNewPwd.addTextChangedListener(object : AppTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changePasswordView()
            }
        })

        //显示或隐藏当前新密码
        mIvNewPwd.setOnClickListener {
            // This is the same toggle as for the old password, applied to the new-password field
            // with its own flag.
            isNewPwdHide = !isNewPwdHide
            if (isNewPwdHide) {
                mIvNewPwd.setImageResource(R.mipmap.icon_password_false)
                inputNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mIvNewPwd.setImageResource(R.mipmap.icon_password_true)
                inputNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            inputNewPwd.setSelection(inputNewPwd.text!!.length)
        }

        inputNewCopyPwd.addTextChangedListener(object : AppTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                changePasswordView()
            }
        })

        //显示或隐藏当前重复密码
        mIvNewCopyPwd.setOnClickListener {
            // This is the same toggle again, for the repeated new password.
            isNewCopyPwdHide = !isNewCopyPwdHide
            if (isNewCopyPwdHide) {
                mIvNewCopyPwd.setImageResource(R.mipmap.icon_password_false)
                inputNewCopyPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mIvNewCopyPwd.setImageResource(R.mipmap.icon_password_true)
                inputNewCopyPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            inputNewCopyPwd.setSelection(inputNewCopyPwd.text!!.length)
        }

        //点击完成按钮
        btnComplete.setOnClickListener {
            // Values are read exactly as typed, without trimming; the new and repeated passwords
            // are not compared here but passed on together.
            val lastPwd = inputLastPwd.text.toString()
            val newPwd = inputNewPwd.text.toString()
            val copyNewPwd = inputNewCopyPwd.text.toString()
            mViewModel.updatePassword(lastPwd, newPwd, copyNewPwd)
                .observe(this,
                    Observer {
                        // The observer ignores the emitted value, so any emission is handled as a
                        // successful change.
                        showMessage("密码修改成功,请重新登录")
                        startActivity(mActivity, LoginActivity::class.java)
                        AppManager.getAppManager().
                            killAll(MainActivity::class.java, LoginActivity::class.java)
                    })
        }
    }

    private fun changePasswordView() {
        val inputStr = inputLastPwd.text.toString()
        val inputStr2 = inputNewPwd.text.toString()
        val copyStr1 = inputNewCopyPwd.text.toString()

        // Only lengths are checked. With lengths 8, 12 and 7 the button stays disabled until the
        // third field reaches 8 characters.
        if (copyStr1.length >= 8 && inputStr.length >= 8 && inputStr2.length >= 8) {
            btnComplete.isEnabled = true
            // The enabled state uses white text on the accent color, and the else branch switches
            // to the disabled-state text and fill colors.
            btnComplete.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
            btnComplete.setFillColor(ContextCompat.getColor(mActivity, R.color.colorAccent))
        } else {
            btnComplete.isEnabled = false
            btnComplete.setTextColor(ContextCompat.getColor(mActivity, R.color.enabled_click_text_color))
            btnComplete.setFillColor(ContextCompat.getColor(mActivity, R.color.enabled_click_bg))
        }
        // This requests a new layout pass after the enabled state and colors have changed.
        btnComplete.requestLayout()
    }
}

/*
 * Collects a password and hands it to a Listener once it has at least 8 characters. setType picks
 * the button label before bindView runs. A text watcher enables and recolours the button as the
 * length crosses 8, and the click handler checks emptiness and length again before calling
 * onComplete. The dialog does not close itself after onComplete; only the close icon calls
 * dismiss.
 */
package com.welbetia.badminton.ui.dialog

import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.DialogInputPasswordBinding
import com.welbetia.badminton.utils.AppTextWatcher
import com.welbetia.library_common.dialog.BaseDialog
import me.telvovex.utils.ToastUtils

/**
 * 输入密码
 */
class InputPasswordDialog : BaseDialog() {
    interface Listener {
        fun onComplete(content: String)
    }

    private var onClickListener: Listener? = null
    /**
     * Defaults to REGISTER_TYPE; a value matching neither constant leaves the layout's own button
     * label.
     */
    private var passwordType = 0

    fun setOnClickListener(onClickListener: Listener): InputPasswordDialog {
        this.onClickListener = onClickListener
        return this
    }

    fun setType(type: Int): InputPasswordDialog {
        passwordType = type
        return this
    }

    override fun bindView(view: View) {
        val bind = DialogInputPasswordBinding.bind(view)
        when (passwordType) {
            REGISTER_TYPE -> {
                bind.btnRegister.text = "完成注册"
            }
            RESET_TYPE -> {
                bind.btnRegister.text = "确定"
            }
        }
        bind.inputPassword.addTextChangedListener(object : AppTextWatcher {
            override fun afterTextChanged(s: Editable) {
                val btnRegister = bind.btnRegister
                // Eight is the same minimum the click handler enforces: with 7 characters the
                // button stays disabled and grey, and the 8th enables it with accent fill and
                // white text.
                if (s.length >= 8) {
                    btnRegister.isEnabled = true
                    btnRegister.setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                    btnRegister.setFillColor(ContextCompat.getColor(mActivity, R.color.colorAccent))
                } else {
                    btnRegister.isEnabled = false
                    btnRegister.setTextColor(ContextCompat.getColor(mActivity, R.color.enabled_click_text_color))
                    btnRegister.setFillColor(ContextCompat.getColor(mActivity, R.color.enabled_click_bg))
                }
                btnRegister.requestLayout()
            }
        })
        bind.btnRegister.setOnClickListener {
            val string = bind.inputPassword.text.toString()
            if (TextUtils.isEmpty(string)) {
                ToastUtils.showShort("请输入密码")
                return@setOnClickListener
            }
            // Repeats the watcher's limit, so a click can never report a shorter password.
            if (string.length < 8) {
                ToastUtils.showShort("密码长度不得低于8位")
                return@setOnClickListener
            }
            onClickListener?.onComplete(string)
        }
        bind.mIvClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun getResLayout(): Int {
        return R.layout.dialog_input_password
    }

    override fun isCancel(): Boolean {
        return false
    }

    companion object {
        const val REGISTER_TYPE = 0

        /**
         * 重置密码
         */
        const val RESET_TYPE = 1
    }
}

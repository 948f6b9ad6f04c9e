/*
 * Shows a phone number, a code input and a get-code button that starts on a countdown. bindView
 * starts WaitTimeHelper at once, so the button takes the grey colours in doStart and returns to
 * the accent colour in doComplete. Finished code entry is forwarded to Listener and taps on the
 * button to the View.OnClickListener; the dialog stays open for both, and only the close icon
 * dismisses it.
 */
package com.welbetia.badminton.ui.dialog

import android.view.View
import androidx.core.content.ContextCompat
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.DialogInputVerificationBinding
import com.welbetia.library_common.dialog.BaseDialog
import com.welbetia.library_common.helper.WaitTimeHelper
import com.welbetia.library_common.widget.VerificationCodeInput

/**
 * 输入验证码
 */
class InputVerificationCodeDialog : BaseDialog() {
    interface Listener {
        fun onComplete(content: String)
    }

    private var listener: Listener? = null
    private var onClickListener: View.OnClickListener? = null
    /**
     * Set to an empty string in init; setPhone may later store null, which is passed to setText
     * unchanged.
     */
    private var phone: String?
    fun setOnCompleteListener(listener: Listener): InputVerificationCodeDialog {
        this.listener = listener
        return this
    }

    init {
        phone = ""
    }

    fun setPhone(phone: String?): InputVerificationCodeDialog {
        this.phone = phone
        return this
    }

    fun setOnClickListener(onClickListener: View.OnClickListener): InputVerificationCodeDialog {
        this.onClickListener = onClickListener
        return this
    }

    override fun bindView(view: View) {
        val bind = DialogInputVerificationBinding.bind(view)
        // Runs each time the view is bound, so the button takes the greyed colours from doStart as
        // soon as the dialog opens.
        WaitTimeHelper(mActivity, bind.tvGetSmsCode, "重试", object : WaitTimeHelper.OnCompleteListener {
            override fun doStart() {
                bind.tvGetSmsCode.run {
                    setFillColor(ContextCompat.getColor(mActivity, R.color.enabled_click_bg))
                    setTextColor(ContextCompat.getColor(mActivity, R.color.enabled_click_text_color))
                }
            }

            override fun doComplete() {
                bind.tvGetSmsCode.run {
                    setFillColor(ContextCompat.getColor(mActivity, R.color.colorAccent))
                    setTextColor(ContextCompat.getColor(mActivity, android.R.color.white))
                }
            }
        }).onStart()
        bind.phone.setText(phone)
        bind.verificationCodeInput.setOnCompleteListener(object : VerificationCodeInput.Listener {
            override fun onComplete(content: String) {
                // Fires when VerificationCodeInput reports the code complete; the dialog stays
                // open, so the caller dismisses it.
                listener?.onComplete(content)
            }
        })
        bind.tvGetSmsCode.setOnClickListener { v -> onClickListener?.onClick(v) }
        bind.mIvClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun getResLayout(): Int {
        return R.layout.dialog_input_verification
    }

    override fun isCancel(): Boolean {
        return false
    }
}

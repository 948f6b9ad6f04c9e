/*
 * Shows a second, non-cancelable prompt after the privacy agreement is refused. Both buttons
 * forward the tapped view to the caller's listener. Only agreeing stores consent through
 * UserHelper and closes the dialog.
 */
package com.welbetia.badminton.ui.dialog

import android.view.View

import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.DialogUserPrivacyConfirmBinding
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.library_common.dialog.BaseDialog

/**
 * 隐私协议拒绝二次弹窗
 */
class UserPrivacyConfirmDialog : BaseDialog() {
    private var onClickListener: View.OnClickListener? = null
    fun setOnClickListener(onClickListener: View.OnClickListener): UserPrivacyConfirmDialog {
        this.onClickListener = onClickListener
        return this
    }

    override fun getResLayout(): Int {
        return R.layout.dialog_user_privacy_confirm
    }

    override fun isCancel(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun bindView(view: View?) {
        val binding = DialogUserPrivacyConfirmBinding.bind(view!!)
        // Cancel does not dismiss. Since isCancel is false, the caller's listener must close or
        // replace this dialog.
        binding.tvCancelConfirm.setOnClickListener { onClickListener?.onClick(it) }

        binding.tvAgreeConfirm.setOnClickListener {
            onClickListener?.onClick(it)
            // Consent is saved after the listener runs and before the dialog closes.
            UserHelper.savePrivacy(true)
            dismiss()
        }
    }
}

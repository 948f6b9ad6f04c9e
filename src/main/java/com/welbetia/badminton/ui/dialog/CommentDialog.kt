/*
 * Collects a comment in a bottom dialog: on bind it focuses the input and toggles the soft
 * keyboard, and send passes non-empty text to the listener from setOnClickListener, then
 * dismisses.
 */
package com.welbetia.badminton.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.DialogCommentBinding
import com.welbetia.library_common.dialog.BaseBottomDialog
import me.telvovex.utils.ToastUtils

class CommentDialog : BaseBottomDialog() {

    private var onClickListener: OnClickListener? = null

    override fun isCancel(): Boolean = true

    override fun getDimAmount(): Float = 0.4f

    override fun getStyle(): Int = R.style.CommentDialog

    override fun getResLayout(): Int = R.layout.dialog_comment

    override fun bindView(view: View) {
        val binding = DialogCommentBinding.bind(view).apply {
            // Focus is requested first so the keyboard toggled next targets this field.
            inputComment.requestFocus()
            (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                1,
                2
            )
        }
        binding.btnSend.setOnClickListener {
            val comment = binding.inputComment.text.toString()
            // Only zero-length text is rejected; whitespace-only text passes.
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.showShort("评论信息不能为空")
                return@setOnClickListener
            }
            // With no listener set, send does nothing and the dialog stays open.
            onClickListener?.run {
                onClick(it, comment)
                dismiss()
            }
        }
    }

    /**
     * Returns this for chaining; set it before the user taps send.
     */
    fun setOnClickListener(onClickListener: OnClickListener): CommentDialog {
        this.onClickListener = onClickListener
        return this
    }

    interface OnClickListener {
        fun onClick(v: View, comment: String)
    }
}

/*
 * Shows a bottom sheet with one text field, a live character counter and a send button. Callers
 * chain setContent, setHint, setMaxLength and setOnClickListener before showing it, because
 * bindView reads those fields once when it builds the view. bindView fills and focuses the field,
 * caps its length, keeps the counter in step with each edit and toggles the keyboard; send hands
 * non-empty text to the listener and then closes the dialog.
 */
package com.welbetia.badminton.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.DialogCommonInputBinding
import com.welbetia.badminton.utils.AppTextWatcher
import com.welbetia.library_common.dialog.BaseBottomDialog
import me.telvovex.utils.ToastUtils

class CommonInputDialog : BaseBottomDialog() {
    interface OnClickListener {
        fun onClick(v: View, content: String)
    }

    private var content = ""
    private var mHint = ""
    /**
     * Upper bound for typed characters and the counter's denominator; defaults to 30.
     */
    private var mMaxLength = 30

    fun setContent(content: String): CommonInputDialog {
        this.content = content
        return this
    }

    fun setHint(hint: String): CommonInputDialog {
        mHint = hint
        return this
    }

    fun setMaxLength(mMaxLength: Int): CommonInputDialog {
        this.mMaxLength = mMaxLength
        return this
    }

    override fun bindView(view: View) {
        val binding = DialogCommonInputBinding.bind(view)
        binding.run {
            inputView.run {
                hint = mHint
                setText(content)
                // Puts the cursor after the prefilled text, e.g. index 5 for "hello", so typing
                // appends.
                setSelection(content.length)
                requestFocus()
                filters = arrayOf<InputFilter>(object : InputFilter.LengthFilter(this@CommonInputDialog.mMaxLength) {})
                addTextChangedListener(object : AppTextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Inside binding.run, mMaxLength is the counter view from the binding and
                        // shadows the field, which is reached through this@CommonInputDialog;
                        // typing a third character with the default cap shows 3/30.
                        mMaxLength.text = "${s?.length.toString()}/${this@CommonInputDialog.mMaxLength}"
                    }
                })
            }
            // Sets the counter for the prefilled text, because the watcher only runs after the
            // first edit.
            mMaxLength.text = "${content.length}/${this@CommonInputDialog.mMaxLength}"
            // 弹出软键盘
            val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS)
            btnSend.setOnClickListener { v ->
                val string: String = inputView.text.toString()
                if (TextUtils.isEmpty(string)) {
                    ToastUtils.showShort("内容不能为空哦")
                    return@setOnClickListener
                }
                // Without a listener the tap does nothing and the dialog stays open.
                if (::onClickListener.isInitialized) {
                    onClickListener.onClick(v, string)
                    dismiss()
                }
            }
        }
    }

    private lateinit var onClickListener: OnClickListener
    fun setOnClickListener(onClickListener: OnClickListener): CommonInputDialog {
        this.onClickListener = onClickListener
        return this
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun getResLayout(): Int {
        return R.layout.dialog_common_input
    }

    override fun getStyle(): Int {
        return R.style.CommentDialog
    }

    override fun isCancel(): Boolean {
        return true
    }
}

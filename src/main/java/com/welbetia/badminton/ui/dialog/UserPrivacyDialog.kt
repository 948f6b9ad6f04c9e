/*
 * Shows the non-cancelable privacy agreement dialog. In its body text, the two bracketed titles
 * become blue, underline-free links that open the agreement and privacy policy pages in
 * WebActivity. Cancel and agree both forward the tapped view to the caller's listener and close
 * the dialog. Only agree records consent through UserHelper.
 */
package com.welbetia.badminton.ui.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.DialogUserPrivacyBinding
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.library_common.base.WebActivity
import com.welbetia.library_common.dialog.BaseDialog

/**
 * 隐私协议
 */
class UserPrivacyDialog : BaseDialog() {
    private var onClickListener: View.OnClickListener? = null
    fun setOnClickListener(onClickListener: View.OnClickListener): UserPrivacyDialog {
        this.onClickListener = onClickListener
        return this
    }

    override fun getResLayout(): Int {
        return R.layout.dialog_user_privacy
    }

    override fun isCancel(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun bindView(view: View?) {
        val binding = DialogUserPrivacyBinding.bind(view!!)

        // Refusing closes the dialog without saving consent; the listener decides what follows,
        // such as showing the confirm dialog.
        binding.tvCancel.setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }

        binding.tvAgree.setOnClickListener {
            onClickListener?.onClick(it)
            UserHelper.savePrivacy(true)
            dismiss()
        }
        val builder = SpannableStringBuilder()
        //普通文字
        builder.append(binding.tv1.text)
        // Both markers must appear in tv1's text. indexOf returns -1 when a marker is missing, and
        // setSpan would then get an invalid range.
        val head = binding.tv1.text.indexOf("《用户协议》")
        val footer = binding.tv1.text.indexOf("《隐私政策》")
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startActivity(mActivity,"http://www.app-site.example/agreement.html")
            }

            // super applies the default link color and underline, and then the underline is
            // switched off.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //事件效果，去掉下划线
                ds.isUnderlineText = false
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startActivity(mActivity,"http://www.app-site.example/privacypolicy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //事件效果，去掉下划线
                ds.isUnderlineText = false
            }
        }
        // The +6 is each marker's length: two brackets plus four characters. If head is 10, the
        // span covers indices 10 to 15, with 16 as the exclusive end.
        builder.setSpan(clickableSpan1, head, head + 6, 0)
        builder.setSpan(clickableSpan2, footer, footer + 6, 0)
        // Separate span objects are needed, because setting the same span instance a second time
        // moves it instead of adding it.
        val span1 = ForegroundColorSpan(Color.parseColor("#03A9F4"))
        val span2 = ForegroundColorSpan(Color.parseColor("#03A9F4"))
        builder.setSpan(span1, head, head + 6, 0)
        builder.setSpan(span2, footer, footer + 6, 0)
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        binding.tv1.movementMethod = LinkMovementMethod.getInstance()
        binding.tv1.setText(builder)
    }
}

/*
 * Shows a bottom sheet with a close button and three actions: add a dynamic, add a photo, or add a
 * PK. Every action button forwards the tapped view to the single listener set through
 * setOnClickListener and then dismisses the sheet.
 */
package com.welbetia.badminton.ui.dialog

import android.view.View

import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.DialogBottomShowDynamicBinding
import com.welbetia.library_common.dialog.BaseBottomDialog

class ShowDynamicDialog : BaseBottomDialog() {
    private var onClickListener: View.OnClickListener? = null
    fun setOnClickListener(onClickListener: View.OnClickListener): ShowDynamicDialog {
        this.onClickListener = onClickListener
        return this
    }
    override fun getResLayout(): Int {
        return R.layout.dialog_bottom_show_dynamic
    }

    override fun getStyle(): Int {
        return R.style.DynamicAddDialog
    }

    override fun isCancel(): Boolean {
        return true
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun bindView(view: View?) {
        val binding = DialogBottomShowDynamicBinding.bind(view!!)
        binding.viewClose.setOnClickListener { dismiss() }
        // All three actions share one listener, which must tell them apart by the clicked view's
        // id. A null listener just closes the sheet.
        binding.viewAddDynamic.setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }
        binding.viewAddPhoto.setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }
        binding.viewAddPk.setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }
    }
}

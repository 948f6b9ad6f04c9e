/*
 * Dialog that asks to start a download and then shows its progress in place of the buttons.
 * Setters store the title, description, button labels and listeners before the dialog is shown.
 * bindView applies them and hides any button without a label. Pressing OK swaps the button row for
 * the progress button. The caller then reports progress through setProgress, which writes straight
 * to the view and so needs bindView to have run.
 */
package com.welbetia.library_common.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.welbetia.library_common.R;
import com.welbetia.library_common.widget.DownloadProgressButton;

public class DownloadDialog extends BaseDialog {

    /**
     * The button labels also act as switches: a null or empty label hides that button in bindView.
     */
    private String mTitle, mDes, mCancel, mOk;
    private int mProgress, mMaxProgress;
    private DownloadProgressButton mDownloadProgress;

    public DownloadDialog setTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public DownloadDialog setDes(String mDes) {
        this.mDes = mDes;
        return this;
    }

    public DownloadDialog setCancel(String mCancel, View.OnClickListener onClickListener) {
        this.mCancel = mCancel;
        // mCancelListener and mOkListener are inherited from BaseDialog. The click handlers set up
        // in bindView read them.
        this.mCancelListener = onClickListener;
        return this;
    }

    public DownloadDialog setOk(String mOk, View.OnClickListener onClickListener) {
        this.mOk = mOk;
        this.mOkListener = onClickListener;
        return this;
    }

    /**
     * Unlike the other setters, this returns nothing and updates the progress view at once. Call
     * it only after the dialog has been bound.
     */
    public void setProgress(int progress) {
        this.mProgress = progress;
        mDownloadProgress.setProgress(progress);
    }

    /**
     * Read only once, in bindView. Changing it later does not reach the progress button.
     */
    public DownloadDialog setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
        return this;
    }

    @Override
    public int getResLayout() {
        return R.layout.dialog_download_progress;
    }

    @Override
    public void bindView(View v) {
        mDownloadProgress = v.findViewById(R.id.mDownloadProgress);
        AppCompatTextView tvTitle = v.findViewById(R.id.tvTitle);
        AppCompatTextView tvDes = v.findViewById(R.id.tvDes);
        AppCompatTextView actionCancel = v.findViewById(R.id.actionCancel);
        AppCompatTextView actionOk = v.findViewById(R.id.actionOk);

        // Container for both buttons. It is hidden as a unit when the download starts.
        LinearLayout viewBtn = v.findViewById(R.id.viewBtn);
        tvTitle.setText(mTitle);
        tvDes.setText(mDes);
        // TextUtils.isEmpty is true for both null and the empty string, so a cancel label that was
        // never set hides the button.
        if (TextUtils.isEmpty(mCancel)) {
            actionCancel.setVisibility(View.GONE);
        } else {
            actionCancel.setText(mCancel);
        }
        if (TextUtils.isEmpty(mOk)) {
            actionOk.setVisibility(View.GONE);
        } else {
            actionOk.setText(mOk);
        }

        // OK does not dismiss. It hides the button row, shows the progress button, and then calls
        // the listener, so the listener can start the download and push progress into a visible
        // view.
        actionOk.setOnClickListener(v1 -> {
            viewBtn.setVisibility(View.GONE);
            mDownloadProgress.setVisibility(View.VISIBLE);
            if (null != mOkListener) mOkListener.onClick(v1);
        });

        // Cancel calls its listener before dismissing, so the listener runs while the dialog is
        // still open.
        actionCancel.setOnClickListener(v1 -> {
            if (null != mCancelListener) mCancelListener.onClick(v1);
            dismiss();
        });
        // Uses the value given to setMaxProgress, or 0 if it was never called.
        mDownloadProgress.setMaxProgress(mMaxProgress);
        mDownloadProgress.setOnDownLoadClickListener(new DownloadProgressButton.OnDownLoadClickListener() {
            @Override
            public void clickDownload() {

            }

            @Override
            public void clickPause() {

            }

            @Override
            public void clickResume() {

            }

            @Override
            public void clickFinish() {

            }
        });

    }

    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    @Override
    public boolean isCancel() {
        // Returns false, while both bottom dialogs return true. The value is passed to the base
        // dialog.
        return false;
    }
}

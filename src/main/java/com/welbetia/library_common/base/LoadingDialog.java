/*
 * Wraps one Dialog, built on the first show and reused, that centres a spinner on a transparent,
 * lightly dimmed window the user cannot dismiss. show and hide can each be called repeatedly: show
 * does nothing while already showing or once the activity is finishing or destroyed, and hide
 * dismisses only a showing dialog.
 */
package com.welbetia.library_common.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Small non-cancelable spinner shown while a request marked as loading runs.
 */
final class LoadingDialog {

    private final Activity mActivity;
    private Dialog mDialog;

    LoadingDialog(Activity activity) {
        this.mActivity = activity;
    }

    void show() {
        // A finishing or destroyed activity can no longer add a window, so the dialog is neither
        // built nor shown.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FrameLayout content = new FrameLayout(mActivity);
            ProgressBar progressBar = new ProgressBar(mActivity);
            content.addView(progressBar, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mDialog.setContentView(content);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // 0.2 dims the screen behind only slightly.
                window.setDimAmount(0.2f);
            }
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    void hide() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}

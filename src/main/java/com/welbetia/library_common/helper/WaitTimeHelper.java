/*
 * Runs a one-minute countdown on a verification-code TextView, disabling it and updating its text
 * once per second from the wait_time_label format. mWaitTimeRunnable decrements mCount and
 * re-posts itself through onStart until the count reaches zero. It then resets the count and calls
 * onStop, which puts back the original label and re-enables the view. onStop is also annotated for
 * ON_DESTROY, so it runs when the owner is destroyed if the caller registered this helper as an
 * observer, and it ends by unregistering itself. An optional OnCompleteListener gets doStart on
 * each intermediate tick and doComplete at zero.
 */
package com.welbetia.library_common.helper;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.welbetia.library_common.R;

import me.telvovex.utils.LifecycleHandler;

public class WaitTimeHelper implements LifecycleObserver {
    /**
     * Starting count in seconds, not milliseconds.
     */
    private static final int ONE_MINUTE = 60;
    /**
     * Delay between ticks in milliseconds.
     */
    private static final int WAIT_TIME = 1000;

    private LifecycleOwner lifecycleOwner;

    private int mCount = ONE_MINUTE;

    private LifecycleHandler mHandler;
    private String mWaitTimeFormat;

    private TextView mGetVerifyView;
    private String mGetVerifyViewText;
    private Drawable mVerifyViewDrawable;
    private int mVerifyViewTextColor;

    public interface OnCompleteListener {

        void doStart();

        void doComplete();

    }

    private OnCompleteListener onCompleteListener;

    /**
     * Without a listener the view immediately shows the formatted count for 60 in colorAccent. The
     * original background and text color are captured first so onStop can restore them.
     */
    public WaitTimeHelper(LifecycleOwner lifecycleOwner, TextView getVerifyView, String getVerifyViewText) {
        this.lifecycleOwner = lifecycleOwner;
        mHandler = new LifecycleHandler(lifecycleOwner);

        mGetVerifyView = getVerifyView;
        mGetVerifyViewText = getVerifyViewText;
        mVerifyViewDrawable = mGetVerifyView.getBackground();
        mVerifyViewTextColor = mGetVerifyView.getCurrentTextColor();


        mWaitTimeFormat = getVerifyView.getContext().getResources().getString(R.string.wait_time_label);
        mGetVerifyView.setText(String.format(mWaitTimeFormat, mCount));
        mGetVerifyView.setTextColor(ContextCompat.getColor(getVerifyView.getContext(), R.color.colorAccent));
    }

    /**
     * This variant leaves the view's text and color unchanged until the first tick. onStop will
     * not restore background or color while a listener is set.
     */
    public WaitTimeHelper(LifecycleOwner lifecycleOwner, TextView getVerifyView, String getVerifyViewText, OnCompleteListener onCompleteListener) {
        this.lifecycleOwner = lifecycleOwner;
        this.onCompleteListener = onCompleteListener;
        mHandler = new LifecycleHandler(lifecycleOwner);

        mGetVerifyView = getVerifyView;
        mGetVerifyViewText = getVerifyViewText;
        mVerifyViewDrawable = mGetVerifyView.getBackground();
        mVerifyViewTextColor = mGetVerifyView.getCurrentTextColor();

        mWaitTimeFormat = getVerifyView.getContext().getResources().getString(R.string.wait_time_label);
    }

    public void onStart() {
        //倒计时期间禁用点击
        mGetVerifyView.setEnabled(false);
        // The first decrement happens one second after the call, so the view shows 59 after one
        // second.
        mHandler.postDelayed(mWaitTimeRunnable, WAIT_TIME);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onStop() {
        mGetVerifyView.setText(mGetVerifyViewText);
        if (onCompleteListener == null) {
            mGetVerifyView.setBackground(mVerifyViewDrawable);
            mGetVerifyView.setTextColor(mVerifyViewTextColor);
        }
        //增加enable
        mGetVerifyView.setEnabled(true);

        // The null check lets onStop run twice, e.g. on completion and again on ON_DESTROY,
        // without touching a released handler. After this, onStart on the same instance cannot
        // post again; create a new helper.
        if (mHandler != null) {
            mHandler.removeCallbacks(mWaitTimeRunnable);
            mHandler.onDestroy();
            mHandler = null;
        }
        lifecycleOwner.getLifecycle().removeObserver(this);

    }

    private Runnable mWaitTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 60, the sixtieth tick brings the count to 0, which is displayed
            // briefly before onStop replaces the text with the label.
            mCount -= 1;
            mGetVerifyView.setText(String.format(mWaitTimeFormat, mCount));
            if (mCount == 0) {
                // Reset so the field holds 60 again once the countdown has ended.
                mCount = ONE_MINUTE;
                //倒计时结束
                if (onCompleteListener != null) {
                    onCompleteListener.doComplete();
                }
                onStop();
            } else {
                //倒计时尚未结束
                if (onCompleteListener != null) {
                    onCompleteListener.doStart();
                }
                // Re-posting from inside the runnable also re-disables the view on every tick.
                onStart();
            }

        }
    };
}

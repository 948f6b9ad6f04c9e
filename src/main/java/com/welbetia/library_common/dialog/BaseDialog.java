/*
 * Gives subclasses a centered dialog fragment whose width is 80% of the screen and whose height
 * wraps its content. It has the same lifecycle chain as the bottom dialog: onAttach stores the
 * activity, onCreate sets a title-less style and the back-key rule, onCreateView inflates
 * getResLayout() for bindView, and onStart sizes and dims the window. Unlike the bottom dialog,
 * there is no theme hook, and the decor padding is left as the theme sets it.
 */
package com.welbetia.library_common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Centered dialog built from getResLayout(); bindView gets the inflated view.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * Share of the screen width the dialog takes.
     */
    private static final float WIDTH_RATIO = 0.8f;

    protected FragmentActivity mActivity;

    /**
     * Click handlers of the dialog's confirm / cancel actions, for subclasses that offer them.
     */
    protected View.OnClickListener mOkListener;
    protected View.OnClickListener mCancelListener;

    public abstract int getResLayout();

    public abstract void bindView(View v);

    /**
     * Whether back and outside taps close the dialog.
     */
    public boolean isCancel() {
        return true;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireActivity cannot fail here because the fragment is being attached. No cast is
        // needed, since any FragmentActivity host works.
        mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is fixed to the default (0), so subclasses cannot change it here.
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(isCancel());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getResLayout(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // Outside taps follow isCancel(). The back key follows setCancelable in onCreate.
        getDialog().setCanceledOnTouchOutside(isCancel());
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(getDimAmount());
            window.setGravity(Gravity.CENTER);
            // The width comes from the current screen and is truncated to whole pixels. For
            // example, 1080 px × 0.8 gives 864 px.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show(FragmentManager manager) {
        // A second show of the same instance, or a show after the state is saved, is ignored
        // instead of throwing.
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        show(manager, getClass().getSimpleName());
    }
}

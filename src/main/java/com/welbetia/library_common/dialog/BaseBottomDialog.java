/*
 * Gives subclasses a dialog fragment that opens as a full-width sheet pinned to the bottom of the
 * screen, with a dimmed background. The lifecycle does the setup in order: onAttach caches the
 * host activity, onCreate applies the title-less style and the back-key rule, onCreateView
 * inflates getResLayout() and passes the view to bindView, and onStart shapes the window once the
 * dialog exists. Subclasses change the behaviour only by overriding the hook methods. getObserver
 * turns NetworkState updates into the host's loading dialog and a toast.
 */
package com.welbetia.library_common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.welbetia.library_common.base.BaseToolbarActivity;
import com.welbetia.library_common.model.NetworkState;

/**
 * Full-width dialog at the bottom of the screen built from getResLayout(); bindView gets the
 * inflated view. getStyle() may name a dialog theme (animations, soft input).
 */
public abstract class BaseBottomDialog extends DialogFragment {

    protected AppCompatActivity mActivity;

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

    /**
     * Dialog theme; 0 keeps the default dialog theme.
     */
    public int getStyle() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity: any other activity makes this cast throw
        // ClassCastException when the dialog attaches.
        mActivity = (AppCompatActivity) requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created. It removes the title bar,
        // and a getStyle() of 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, getStyle());
        // This only governs the back key. Taps outside the dialog are set separately in onStart,
        // where the dialog exists.
        setCancelable(isCancel());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment puts the returned view into the dialog
        // itself.
        View view = inflater.inflate(getResLayout(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is not shown as a dialog, so there is no window to
        // configure.
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(isCancel());
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background and zero decor padding let the layout's own
            // background reach the screen edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(getDimAmount());
            window.setGravity(Gravity.BOTTOM);
            // Full width and wrapped height combined with bottom gravity give the sheet its shape.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show(FragmentManager manager) {
        // Showing an instance that is already added, or committing after the state is saved (which
        // makes show throw IllegalStateException), is skipped silently.
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        // The simple class name is used as the fragment tag.
        show(manager, getClass().getSimpleName());
    }

    /**
     * Maps NetworkState: 0 the host's loading dialog, 1 hide it, 2 hide it and show the message.
     */
    protected Observer<NetworkState> getObserver() {
        return networkState -> {
            if (networkState == null) {
                return;
            }
            // Without a BaseToolbarActivity host, only the error toast can appear.
            BaseToolbarActivity host = mActivity instanceof BaseToolbarActivity
                    ? (BaseToolbarActivity) mActivity : null;
            switch (networkState.getState()) {
                case 0:
                    if (host != null) {
                        host.showDialogLoading();
                    }
                    break;
                case 1:
                    if (host != null) {
                        host.hideDialogLoading();
                    }
                    break;
                // Covers ERROR (2) and any other state value.
                default:
                    if (host != null) {
                        host.hideDialogLoading();
                    }
                    // A null or empty message shows no toast. The application context keeps the
                    // toast from holding the activity.
                    if (mActivity != null && !TextUtils.isEmpty(networkState.getMsg())) {
                        Toast.makeText(mActivity.getApplicationContext(), networkState.getMsg(),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        };
    }
}

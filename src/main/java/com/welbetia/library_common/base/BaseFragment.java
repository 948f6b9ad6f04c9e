/*
 * Fragment base that inflates the screen's layout, keeps the host as an AppCompatActivity, and
 * offers toasts, activity starts and a loading spinner. When the host is a BaseToolbarActivity,
 * showing and hiding the spinner go to the host's one dialog; otherwise the fragment builds its
 * own LoadingDialog on first use. showSuccess only hides the spinner and is the hook that
 * subclasses override for a finished request.
 */
package com.welbetia.library_common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welbetia.library_common.utils.UiUtils;

/**
 * Fragment inflating getResLayout(); initView() and initData() run once the view exists and the
 * subclass's own onViewCreated has finished.
 */
public abstract class BaseFragment extends Fragment {

    protected AppCompatActivity mActivity;

    /**
     * Root of the layout inflated from getResLayout().
     */
    protected View mRootView;

    private LoadingDialog mLoadingDialog;

    protected abstract int getResLayout();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other host makes this cast throw when the
        // fragment attaches.
        mActivity = (AppCompatActivity) requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching, since the fragment manager adds the
        // returned view itself.
        mRootView = inflater.inflate(getResLayout(), container, false);
        return mRootView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initData, so data loading can rely on views set up there.
        initView();
        initData();
    }

    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg) && getContext() != null) {
            // Empty or null messages are skipped, as are calls while detached with no context; the
            // application context keeps the toast from holding the activity.
            Toast.makeText(getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Activity activity, Class<?> clazz) {
        UiUtils.startActivity(activity, clazz);
    }

    /**
     * Uses the host's dialog when the host is a BaseToolbarActivity, so both share one spinner.
     */
    public void showDialogLoading() {
        if (mActivity instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) mActivity).showDialogLoading();
        } else if (mActivity != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(mActivity);
            }
            mLoadingDialog.show();
        }
    }

    public void hideDialogLoading() {
        // This hides the host's shared dialog whoever opened it, so a fragment can close a spinner
        // started by its host or by a sibling fragment.
        if (mActivity instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) mActivity).hideDialogLoading();
        } else if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
    }

    protected void showSuccess() {
        hideDialogLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the fragment's own dialog is closed here; the host's shared one is left as it is.
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
    }
}

/*
 * Builds the activity's whole view tree in code during onCreate and reroutes every setContentView
 * overload into rootView, so a subclass sets its layout as usual and it lands below the toolbar.
 * The layout must be set after super.onCreate, because rootView is created there and is null
 * before. Each setContentView replaces what rootView held. The activity also owns one lazily built
 * LoadingDialog, shown and hidden on request and dismissed when the activity is destroyed.
 */
package com.welbetia.library_common.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welbetia.library_common.R;
import com.welbetia.library_common.utils.UiUtils;
import com.welbetia.library_common.widget.toolbar.CommonToolbar;

/**
 * Activity with a CommonToolbar on top; setContentView puts the screen's own layout into rootView
 * below it.
 * <p>
 * Built views: margin_top_view (vertical, toolbar colour) holding fake_status_bar (0 high, sized
 * by the app's activity lifecycle callbacks) and the toolbar, then rootView filling the rest.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {

    protected AppCompatActivity mActivity = this;

    protected CommonToolbar mToolbar;

    /**
     * Container of the screen's own content, below the toolbar.
     */
    protected ViewGroup rootView;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is drawn by this class, so the theme's action bar is turned off.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs after the window feature request, since Android rejects a feature request once
        // content has been set.
        initBaseView();
    }

    private void initBaseView() {
        LinearLayout baseView = new LinearLayout(this);
        baseView.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleView = new LinearLayout(this);
        titleView.setId(R.id.margin_top_view);
        titleView.setOrientation(LinearLayout.VERTICAL);
        titleView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));

        View fakeStatusBar = new View(this);
        fakeStatusBar.setId(R.id.fake_status_bar);
        titleView.addView(fakeStatusBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mToolbar = new CommonToolbar(this);
        titleView.addView(mToolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        baseView.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView = new FrameLayout(this);
        // Height 0 with weight 1 gives rootView all the height left under the title bar.
        baseView.addView(rootView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The parent's method is called directly, because this class's overrides would try to put
        // baseView inside rootView.
        super.setContentView(baseView);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Clearing first makes each call replace the content instead of stacking layouts in the
        // FrameLayout.
        rootView.removeAllViews();
        // Attaching to rootView lets the layout root's own size attributes become FrameLayout
        // params.
        LayoutInflater.from(this).inflate(layoutResID, rootView, true);
    }

    /**
     * Keeps the view's own layout params when it was inflated against rootView.
     */
    @Override
    public void setContentView(View view) {
        rootView.removeAllViews();
        if (view.getLayoutParams() != null) {
            rootView.addView(view);
        } else {
            // A view built without params fills rootView.
            rootView.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        rootView.removeAllViews();
        rootView.addView(view, params);
    }

    public CommonToolbar getToolbar() {
        return mToolbar;
    }

    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void startActivity(Activity activity, Class<?> clazz) {
        UiUtils.startActivity(activity, clazz);
    }

    public void showDialogLoading() {
        // Created once and reused, so repeated calls show the same dialog rather than new ones.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    public void hideDialogLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, so its window is not left attached to a destroyed
        // activity.
        hideDialogLoading();
        super.onDestroy();
    }
}

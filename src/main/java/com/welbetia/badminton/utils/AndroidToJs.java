package com.welbetia.badminton.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.welbetia.badminton.databinding.FragmentDetailWebBinding;
import com.welbetia.badminton.helper.DownloadTaskHelper;
import com.welbetia.badminton.helper.UserHelper;
import com.welbetia.badminton.http.bean.Login;
import com.welbetia.badminton.ui.common.PhotoActivity;
import com.welbetia.badminton.ui.dialog.ShareDialog;

import java.util.ArrayList;

import me.telvovex.network.JsonUtils;
import me.telvovex.utils.AppUtils;

/**
 * Bridge that the detail pages (news, course, dynamic) call as window.JavascriptInterface. The
 * calls arrive on the WebView's JavaBridge thread, so anything touching views or screens is run
 * on the UI thread.
 */
public class AndroidToJs {

    private final Activity mActivity;
    private String title;
    private String des;
    private int intentType;
    private FragmentDetailWebBinding mBinding;

    public AndroidToJs(Activity activity) {
        this.mActivity = activity;
    }

    public AndroidToJs setTitle(String title) {
        this.title = title;
        return this;
    }

    public AndroidToJs setDes(String des) {
        this.des = des;
        return this;
    }

    /**
     * 1 dynamic, 2 news, 3 course (the type the hosting CommonFragment was made with).
     */
    public AndroidToJs setIntentType(int intentType) {
        this.intentType = intentType;
        return this;
    }

    /**
     * Set once the page's publisher is known, together with the native follow button's listener.
     */
    public AndroidToJs setFragmentDetailWebBinding(FragmentDetailWebBinding binding) {
        this.mBinding = binding;
        return this;
    }

    /**
     * Which kind of detail page hosts the script.
     */
    @JavascriptInterface
    public int getIntentType() {
        return intentType;
    }

    /**
     * Token of the logged-in user, or an empty string.
     */
    @JavascriptInterface
    public String getToken() {
        Login login = UserHelper.getLogin();
        // An empty string stands for both no login and no token, so the script always gets a
        // string.
        return login == null || login.getToken() == null ? "" : login.getToken();
    }

    /**
     * Opens the share sheet for url with the page's title and description.
     */
    @JavascriptInterface
    public void share(String url) {
        // The share dialog needs a FragmentActivity's fragment manager. Any other host, or an
        // empty url, shares nothing.
        if (!(mActivity instanceof FragmentActivity) || TextUtils.isEmpty(url)) {
            return;
        }
        // Without a title the app name is used; without a description the title is used.
        String shareTitle = TextUtils.isEmpty(title) ? AppUtils.getAppName() : title;
        String shareDes = TextUtils.isEmpty(des) ? shareTitle : des;
        mActivity.runOnUiThread(() -> {
            // The activity may be closing by the time the UI thread runs this, and then no dialog
            // is shown.
            if (mActivity.isFinishing()) {
                return;
            }
            new ShareDialog().setUrl(url).setTitle(shareTitle).setDes(shareDes)
                    .show(((FragmentActivity) mActivity).getSupportFragmentManager());
        });
    }

    /**
     * Follow or unfollow the publisher from the page: goes through the native follow button, so
     * the request, the button and the page's followStatus callback stay in step.
     */
    @JavascriptInterface
    public void follow() {
        mActivity.runOnUiThread(() -> {
            // mBinding stays null until the publisher is known, and a call before then is dropped.
            if (mBinding != null) {
                mBinding.mBtnFollow.performClick();
            }
        });
    }

    /**
     * Opens the login screen when nobody is logged in.
     */
    @JavascriptInterface
    public void toLogin() {
        mActivity.runOnUiThread(() -> UserHelper.INSTANCE.checkAndOpenLogin());
    }

    /**
     * Shows the page's images full screen, starting at position; urls is a JSON array of strings.
     */
    @JavascriptInterface
    public void showImages(int position, String urls) {
        Runnable open = photosOf(position, urls);
        if (open != null) {
            mActivity.runOnUiThread(open);
        }
    }

    /**
     * Opening PhotoActivity over a page's images (urls, a JSON array of strings) from position,
     * to run on the main thread; null when there are none.
     */
    public static Runnable photosOf(int position, String urls) {
        // An empty string also yields null, so the caller opens nothing.
        if (TextUtils.isEmpty(urls)) {
            return null;
        }
        ArrayList<String> list;
        try {
            list = JsonUtils.getListModel(urls, String.class);
        } catch (RuntimeException e) {
            // Not a JSON array of strings.
            return null;
        }
        if (list.isEmpty()) {
            return null;
        }
        // The position is clamped into the list: 7 with 3 urls opens index 2, and -1 opens index
        // 0.
        int index = Math.max(0, Math.min(position, list.size() - 1));
        // index and list are fixed now. The Runnable only starts the screen when it runs.
        return () -> PhotoActivity.start(index, list);
    }

    /**
     * Downloads a course video (the page's download button); it shows under My downloads.
     */
    @JavascriptInterface
    public void download(String url, String fileName) {
        DownloadTaskHelper.downAction(url, fileName);
    }

    @JavascriptInterface
    public void goBack() {
        // Works like the system back key, run on the UI thread.
        mActivity.runOnUiThread(mActivity::onBackPressed);
    }
}

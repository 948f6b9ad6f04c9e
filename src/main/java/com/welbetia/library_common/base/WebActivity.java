/*
 * Starts from a URL extra, builds a WebView with a thin horizontal progress bar over its top edge,
 * applies WebFragment's shared settings and loads the URL when one was given. The chrome client
 * drives the progress bar and the toolbar title, and the WebView is paused, resumed and destroyed
 * along with the activity.
 */
package com.welbetia.library_common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import me.telvovex.utils.DisplayUtil;

/**
 * Full-screen web page under the toolbar; the toolbar shows the page title and back steps through
 * the page history first.
 */
public class WebActivity extends BaseToolbarActivity {

    private static final String KEY_URL = "url";

    private WebView mWebView;
    private ProgressBar mProgressBar;

    public static void startActivity(Activity activity, String url) {
        // A null activity starts nothing; a null or empty url still opens the screen but loads no
        // page.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(KEY_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        mWebView = new WebView(this);
        content.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // Added after the WebView, so the FrameLayout draws the 2 dp bar on top of the page's
        // upper edge.
        content.addView(mProgressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(2)));
        setContentView(content);

        WebFragment.setupWebView(mWebView);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // At 100 the bar hides; a later load reporting, say, 30 shows it again.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are ignored, so the toolbar keeps the last real title.
                if (!TextUtils.isEmpty(title)) {
                    mToolbar.setCenterTitle(title);
                }
            }
        });
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own pause and resumed after its resume.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detached from its container before destroy, and the field cleared so the back handler's
        // null check sees it is gone.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}

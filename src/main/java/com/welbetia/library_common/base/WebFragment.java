/*
 * Creates a fragment whose arguments carry the URL, builds a fresh WebView inside a
 * NestedScrollView each time the view is created and loads the URL once the view exists. The
 * WebView follows the fragment's resume and pause and is destroyed with the view; mWebView is null
 * while no view exists, which the lifecycle methods check. setupWebView holds the settings and
 * link routing that WebActivity uses too.
 */
package com.welbetia.library_common.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

/**
 * Shows one web page. The WebView sits in a NestedScrollView so the page scrolls together with a
 * collapsing app bar around the pager that hosts it.
 */
public class WebFragment extends Fragment {

    private static final String KEY_URL = "url";

    protected WebView mWebView;

    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        // The URL travels in the arguments, which the fragment keeps when it is recreated.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NestedScrollView scrollView = new NestedScrollView(inflater.getContext());
        // Stretches the WebView to at least the viewport height when the page is shorter.
        scrollView.setFillViewport(true);
        mWebView = new WebView(inflater.getContext());
        setupWebView(mWebView);
        scrollView.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing URL leave the WebView blank.
        String url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Removed from the scroll view before destroy; a new WebView is built the next time
            // the view is created.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    /**
     * Settings shared with WebActivity: JavaScript and DOM storage on, http(s) links open in the
     * same WebView, other schemes are handed to the system.
     */
    @SuppressLint("SetJavaScriptEnabled")
    static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http, https and null URLs itself.
                if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                    // No app handles this scheme; the link is dropped.
                }
                // Returning true stops the WebView from loading the scheme, whether an app took
                // the link or not.
                return true;
            }
        });
    }
}

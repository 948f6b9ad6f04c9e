/*
 * Shows the shop web site in a WebView that runs JavaScript, keeps DOM storage and fits the page
 * to the screen width. Links with an http or https scheme load in the same WebView, and any other
 * scheme is handed to the system as a view intent, with a message when no app can take it. The
 * back key steps through the WebView's history before it leaves the screen. The activity passes
 * its resume and pause on to the WebView and takes the WebView down when it is destroyed.
 */
package com.welbetia.badminton.ui.common

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welbetia.badminton.databinding.ActivityShopBinding
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.widget.toolbar.TitleConfig

/**
 * 商城: the shop's H5 site in a WebView; back steps through the site's history first.
 */
class ShopH5Activity : BaseToolbarActivity() {

    /**
     * Inflated on first use against rootView without attaching to it; setContentView below puts it
     * on screen.
     */
    private val mBinding by lazy { ActivityShopBinding.inflate(layoutInflater, rootView, false) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        TitleConfig.Builder(mToolbar)
            .setEnabledNavigation(true)
            .setCenterTitle("商城")
            .build()

        mBinding.shopWebView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Together with loadWithOverviewMode, the page's viewport meta tag is honoured and the
            // page is zoomed out to fit the width.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    // Shop pages stay in this WebView; other schemes (payment apps, tel:) go to
                    // the system.
                    if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                        // Returning false lets the WebView load the url itself, and this includes
                        // a null url.
                        return false
                    }
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        showMessage("未安装可打开该链接的应用")
                    }
                    // True stops the WebView from loading the url, whether or not an app opened
                    // it.
                    return true
                }
            }
        }
        mBinding.shopWebView.loadUrl(ApiHost.SHOP_URL)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only while there is history, so after shop home and then a product
        // page, the first back returns home and the second closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.shopWebView.canGoBack()) {
            mBinding.shopWebView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        mBinding.shopWebView.onResume()
    }

    override fun onPause() {
        // The WebView is paused before super, mirroring onResume, where it resumes after super.
        mBinding.shopWebView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mBinding.shopWebView.apply {
            stopLoading()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        super.onDestroy()
    }
}

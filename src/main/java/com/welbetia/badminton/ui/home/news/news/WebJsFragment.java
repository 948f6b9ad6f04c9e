package com.welbetia.badminton.ui.home.news.news;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.badminton.http.api.ApiHost;
import com.welbetia.badminton.utils.AndroidToJs;
import com.welbetia.library_common.base.WebFragment;

/**
 * A ball star's photo album page. The page asks the app, through window.JavascriptInterface, to
 * open the album list or one album's pictures in the same WebView, and to show pictures full
 * screen.
 */
public class WebJsFragment extends WebFragment {

    public static WebJsFragment newInstance(String url) {
        WebJsFragment fragment = new WebJsFragment();
        Bundle args = new Bundle();
        // The page URL is kept in the arguments so it survives fragment recreation.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registered before the page loads (in super), so its scripts find the bridge at once.
        mWebView.addJavascriptInterface(new PhotoJs(), "JavascriptInterface");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Bridge calls arrive on the WebView's JavaBridge thread; the work is posted to the WebView.
     */
    private class PhotoJs {

        /** Shows the star's album list. */
        @JavascriptInterface
        public void openPhotoAlbums(String starId) {
            load(ApiHost.getBallStarPhotoListUrl(starId));
        }

        /** Shows the pictures of one album. */
        @JavascriptInterface
        public void openPhotoList(String photoId, String title) {
            load(ApiHost.getBallStarPhotoImageListUrl(photoId, title));
        }

        /** Shows pictures full screen from position; urls is a JSON array of strings. */
        @JavascriptInterface
        public void showImages(int position, String urls) {
            Runnable open = AndroidToJs.photosOf(position, urls);
            // mWebView is read once into a local, so the null check and the post use the same
            // instance.
            WebView webView = mWebView;
            if (open != null && webView != null) {
                // PhotoActivity is started from the WebView's thread, not the bridge thread.
                webView.post(open);
            }
        }

        private void load(String url) {
            WebView webView = mWebView;
            if (webView != null) {
                webView.post(() -> {
                    // Checked again on the UI thread, because the view may be gone by the time the
                    // post runs.
                    if (mWebView != null) {
                        mWebView.loadUrl(url);
                    }
                });
            }
        }
    }
}

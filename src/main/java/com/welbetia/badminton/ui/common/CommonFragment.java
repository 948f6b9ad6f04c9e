/*
 * Shows a web page in a WebView under its own header, which displays the page author, a follow
 * button and, for the owner, a delete button. newInstance packs the url, title, description, type,
 * user id and item id into arguments. onViewCreated binds the views and the view model; initView
 * then configures the WebView, attaches the JavaScript bridge and loads the url. After each
 * finished load, and in type 2 also after scrolling past a threshold, the page's dynamicper()
 * result fills the header through setModel. Follow state lives in followStatus, is set by
 * setBtnStatus from both page data and view model status, and is pushed back to the page through
 * its followStatus() and modifyFollowStatus() functions.
 */
package com.welbetia.badminton.ui.common;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welbetia.badminton.R;
import com.welbetia.badminton.databinding.FragmentDetailWebBinding;
import com.welbetia.badminton.helper.BarHelper;
import com.welbetia.badminton.helper.UserHelper;
import com.welbetia.badminton.http.bean.BallNews;
import com.welbetia.badminton.http.bean.Login;
import com.welbetia.badminton.http.vm.DynamicViewModel;
import com.welbetia.badminton.ui.dynamic.DynamicDetailWebActivity;
import com.welbetia.badminton.ui.home.course.BallStarCourseDetailActivity;
import com.welbetia.badminton.ui.home.news.BallStarNewsDetailActivity;
import com.welbetia.badminton.utils.AndroidToJs;
import com.welbetia.library_common.app.AppManager;
import com.welbetia.library_common.base.BaseFragment;
import com.welbetia.library_common.base.BaseToolbarActivity;
import com.welbetia.library_common.model.NetworkState;
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus;
import com.welbetia.library_common.widget.toolbar.TitleConfig;

import me.telvovex.network.JsonUtils;
import me.telvovex.network.imageloader.ImageLoaderUtils;
import me.telvovex.utils.DisplayUtil;
import me.telvovex.utils.StringUtils;

import timber.log.Timber;

public class CommonFragment extends BaseFragment {

    private AndroidToJs androidToJs;
    private FragmentDetailWebBinding mBinding;
    private String url;
    private DynamicViewModel mDynamicViewModel;
    /**
     * Drives the button label in setBtnStatus and the choice between follow and unFollow on click;
     * only 2 leads to follow.
     */
    private int followStatus = 0;//1:互相关注，2：未关注 0：已关注
    /**
     * Set by the scroll listener; stays false until the page has been scrolled past the threshold.
     */
    private boolean isTitle = false;
    WebView mWebView;

    /**
     * 需要显示title
     *
     * @param url
     * @param title
     * @param des
     * @param type  1 正常 2.需要显示小title
     * @return
     */
    public static CommonFragment newInstance(String url, String title, String des, int type, String userId, String id) {
        // All six keys are stored, empty strings included, because initView reads each of them.
        CommonFragment detailFragment = new CommonFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putString("des", des);
        args.putInt("type", type);
        args.putString("userId", userId);
        args.putString("id", id);
        detailFragment.setArguments(args);
        return detailFragment;
    }

    public static CommonFragment newInstance(String url, int type) {
        // Fills title, des, userId and id with empty strings; with an empty userId the delete
        // button is never shown.
        return CommonFragment.newInstance(url, "", "", type, "","");
    }

    public static CommonFragment newInstance(String url, String title, String des, int type) {
        // Same as the full overload but with empty userId and id, so no delete button appears.
        return CommonFragment.newInstance(url, title, des, type, "","");
    }

    @Override
    protected int getResLayout() {
        return R.layout.fragment_detail_web;
    }

    @Override
    protected void initView() {
        // mWebView, mBinding, androidToJs and mDynamicViewModel used below are assigned in
        // onViewCreated, so this method relies on running after it.
        intentType = getArguments().getInt("type");
        userId = getArguments().getString("userId");
        id = getArguments().getString("id");

        mBinding.viewTitle.setLayoutParams(BarHelper.getBarLayoutParams());
        new TitleConfig.Builder(((BaseToolbarActivity) mActivity).getToolbar())
                .setEnabled(false)
                .build();
        // The back view finishes any open news, course or dynamic detail activity through
        // AppManager rather than stepping back in WebView history.
        mBinding.viewBack.setOnClickListener(v -> {
            AppManager.getAppManager().killActivity(BallStarNewsDetailActivity.class);
            AppManager.getAppManager().killActivity(BallStarCourseDetailActivity.class);
            AppManager.getAppManager().killActivity(DynamicDetailWebActivity.class);
        });
        // isTitle is only true here if initView runs again on an instance already scrolled past
        // the threshold, so the compact header is restored.
        if (isTitle) {
            mBinding.mNeedTitle.setVisibility(View.VISIBLE);
            mBinding.mTvTitle.setVisibility(View.GONE);
        }
        // The dialog stays up until progress passes 90 in onProgressChanged.
        showDialogLoading();
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // With caching off, every load and every pull-to-refresh fetches the page from the
        // network.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);

        title = getArguments().getString("title");
        des = getArguments().getString("des");
        // The bridge starts with the launch title, description and type; setModel later overwrites
        // title and description with the page's own data.
        androidToJs.setTitle(title).setDes(des).setIntentType(intentType);
        // Page scripts reach androidToJs under the name JavascriptInterface.
        mWebView.addJavascriptInterface(androidToJs, "JavascriptInterface");

        // View.setOnScrollChangeListener needs API 23 (M); on older devices, or for type 1, the
        // header never switches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && intentType==2) {
            mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The threshold is 40dp in pixels, e.g. 120px on a 3x density screen. Past it,
                    // the compact header replaces the text title and page data is fetched again on
                    // every scroll event.
                    if (scrollY > DisplayUtil.dp2px(40)) {
                        isTitle = true;
                        mBinding.mNeedTitle.setVisibility(View.VISIBLE);
                        mBinding.mTvTitle.setVisibility(View.GONE);
                        // The JSON returned by dynamicper() is parsed into BallNews; setModel does
                        // nothing when the result is null.
                        mWebView.evaluateJavascript("javascript:dynamicper()", value -> {
                            Timber.d("回调===" + value);
                            BallNews ballNews = JsonUtils.getModel(value, BallNews.class);
                            setModel(ballNews);
                        });
                    } else {
                        isTitle = false;
                        mBinding.mNeedTitle.setVisibility(View.GONE);
                        mBinding.mTvTitle.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Delete is offered only for type 1, when a user id was passed and equals the logged-in
        // user's id; no login means no button.
        if (intentType == 1) {
            if (!StringUtils.isEmpty(userId)) {
                Login login = UserHelper.getLogin();
                if (login != null && !StringUtils.isEmpty(login.getUserId())) {
                    if (login.getUserId().equals(userId)) {
                        mBinding.mIvDelete.setVisibility(View.VISIBLE);
                        mBinding.mIvDelete.setOnClickListener(v -> {
                            // On a result, the id is posted on "del.dynamic" as an Integer, so it
                            // must be a decimal integer string or Integer.valueOf throws
                            // NumberFormatException; then the activity goes back.
                            mDynamicViewModel.delDynamic(id).observe(this, s -> {
                                LiveEventBus.get("del.dynamic", Integer.class).post(Integer.valueOf(id));
                                mActivity.onBackPressed();
                            });

                        });
                    }
                }
            }
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Timber.d("加载进度+++++++++++++++++" + newProgress);
                // Loading ends at the first progress value above 90, e.g. 91 or 100, which also
                // stops any pull-to-refresh animation.
                if (newProgress > 90) {
                    hideDialogLoading();
                    mBinding.mSmartRefresh.finishRefresh();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Timber.d("title====" + title);
                // The page's own title becomes the header text.
                mBinding.mTvTitle.setText(title);
            }

            @Override
            public View getVideoLoadingProgressView() {//   设置加载视频时的进度条
                // An empty full-size FrameLayout serves as the loading view while a video
                // prepares.
                FrameLayout frameLayout = new FrameLayout(mActivity);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {//   视频播放相关的方法
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {//   视频播放相关的方法
                hideCustomView();
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.d("url===========" + url);
                // Every finished load asks the page for its data through dynamicper() and
                // refreshes the header from it.
                mWebView.evaluateJavascript("javascript:dynamicper()", value -> {
                    Timber.d("回调===" + value);
                    BallNews ballNews = JsonUtils.getModel(value, BallNews.class);
                    setModel(ballNews);
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true with no other handling stops the WebView from following links
                // clicked in the page, so it stays on the loaded url.
                return true;
            }


        });
        // url is kept in a field because the login and refresh handlers reload it, possibly with a
        // token appended.
        url = getArguments().getString("url");
        mWebView.loadUrl(url);
        LiveEventBus.get("login.success", Boolean.class).observe(this, login -> {
            // The token is appended once: "page?id=5" becomes "page?id=5&authorization=<token>",
            // and later logins find "authorization" and only reload. UserHelper.getLogin() must be
            // non-null when this event fires.
            if (!url.contains("authorization")) {
                url += "&authorization=" + UserHelper.getLogin().getToken();
            }
            mWebView.loadUrl(url);
        });

        mBinding.mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            mWebView.loadUrl(url);
        });
        // Only pull-to-refresh is used; load-more is turned off.
        mBinding.mSmartRefresh.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding wraps mRootView; the WebView and bridge created here are what initView
        // configures.
        mBinding = FragmentDetailWebBinding.bind(mRootView);
        mWebView = mBinding.mWebView;
        androidToJs = new AndroidToJs(mActivity);

        // The view model is scoped to this fragment; its network state drives the loading dialog
        // and messages through getObserver.
        mDynamicViewModel = new ViewModelProvider(this).get(DynamicViewModel.class);
        mDynamicViewModel.getNetWorkLiveData().observe(getViewLifecycleOwner(), getObserver());
        mDynamicViewModel.getStatusLiveDataData().observe(getViewLifecycleOwner(), status -> {
            // A checked status is shown and sent to the page as is; otherwise both fall back to 2,
            // e.g. getIfCheck false with status 0 still sends followStatus(2).
            int ifCheck = status.getStatus();
            if (status.getIfCheck()) {
                setBtnStatus(status.getStatus());
            } else {
                setBtnStatus(2);
                ifCheck = 2;
            }
            int finalIfCheck = ifCheck;
            // The page learns the state through its followStatus(n) function, e.g.
            // "javascript:followStatus(1)".
            mWebView.evaluateJavascript("javascript:followStatus(" + finalIfCheck + ")", value -> {
                Timber.d("回调===" + value);
            });
        });
    }


    /**
     * Both delegate to WebView history, so they work only between onViewCreated and onDestroy,
     * while mWebView is set.
     */
    public boolean canGaoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Child views are removed before destroy, and mWebView is cleared whether or not
            // destroy throws.
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
                mWebView = null;
            }
            mWebView = null;
        }
    }

    private int intentType;
    private String userId;
    private String title;
    private String des;
    private String id;


    /**
     * Fills the header from page data; a null model or a null publisher leaves everything as it
     * was.
     */
    public void setModel(BallNews ballNews) {
        if (ballNews != null) {
            if (ballNews.getPublisher() != null) {
                title = ballNews.getTitle();
                // des also takes the title, so the bridge receives the same text for both.
                des = ballNews.getTitle();
                androidToJs.setDes(des).setTitle(title).setFragmentDetailWebBinding(mBinding);
                BallNews.Publisher publisher = ballNews.getPublisher();
                mBinding.mTvNickName.setText(publisher.getNickName());
                ImageLoaderUtils.getInstance().loadImage(mActivity, mBinding.mIvHeadImg, publisher.getAvatar());
                // Each call replaces the previous listener, so clicks use the latest publisher.
                // Any status other than 2 calls unFollow; 2 calls follow.
                mBinding.mBtnFollow.setOnClickListener(v -> {
                    if (2 != followStatus) {
                        mDynamicViewModel.unFollow(publisher.getUserId(), -1);
                    } else {
                        mDynamicViewModel.follow(publisher.getUserId(), -1);
                    }
                    if (intentType == 2) {
                        // For type 2 the page gets followStatus as held at click time, before any
                        // network reply changes it.
                        mWebView.evaluateJavascript("javascript:modifyFollowStatus(" + followStatus + ")", value -> {
                            Timber.d("回调===" + value);
                        });
                    }
                });
                // Sets followStatus and the button from the publisher's value, which the next
                // click reads.
                setBtnStatus(publisher.getFollowStatus());
            }
        }
    }

    private void setBtnStatus(int status) {
        followStatus = status;
        // 0 shows "已关注" and 1 shows "互相关注", both with the follow background; any other value, 2
        // included, shows "关注" with the accent colour and the un-follow background.
        switch (status) {
            case 0:
                mBinding.mBtnFollow.setText("已关注");
                mBinding.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg);
                mBinding.mBtnFollow.setTextColor(ContextCompat.getColor(mActivity, R.color.follow_color));
                break;
            case 1:
                mBinding.mBtnFollow.setText("互相关注");
                mBinding.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg);
                mBinding.mBtnFollow.setTextColor(ContextCompat.getColor(mActivity, R.color.follow_color));
                break;
            default:
                mBinding.mBtnFollow.setText("关注");
                mBinding.mBtnFollow.setBackgroundResource(R.drawable.btn_un_follow_bg);
                mBinding.mBtnFollow.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
                break;
        }
    }

    protected Observer<NetworkState> getObserver() {
        return networkState -> {
            // State 0 shows the dialog; 1 hides it and shows success; 2 hides it and shows the
            // message; any other state shows the message but leaves the dialog as it was.
            switch (networkState.getState()) {
                case 0:
                    showDialogLoading();
                    break;

                case 1:
                    hideDialogLoading();
                    showSuccess();
                    break;

                case 2:
                    hideDialogLoading();
                    showMessage(networkState.getMsg());
                    break;

                default:
                    showMessage(networkState.getMsg());
                    break;
            }
        };
    }


    /**
     * Shared match-parent params for the overlay and for the video view inside it.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        Window window = mActivity.getWindow(); // 当前Activity的Window对象
        // The overlay is stacked on the decor view so it covers the whole window, not just this
        // fragment's layout.
        FrameLayout decor = (FrameLayout) window.getDecorView();
        fullscreenContainer = new CommonFragment.FullscreenHolder(mWebView.getContext());
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        // customView marks full screen as active; both the guard above and hideCustomView test it.
        customView = view;
        setStatusBarVisibility(false);
        // Kept so hideCustomView can tell the WebView that the custom view is gone.
        customViewCallback = callback;
    }

    /**
     * 隐藏视频全屏
     */
    private void hideCustomView() {
        // Returns at once unless a custom view is showing, so an unmatched hide call changes
        // nothing.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        Window window = mActivity.getWindow(); // 当前Activity的Window对象
        FrameLayout decor = (FrameLayout) window.getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is told the view is hidden only after the overlay is removed and the fields
        // are cleared.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    //   全屏容器界面
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context context) {
            super(context);
            // The black background fills the screen around the video.
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch so none reach the page or the views under the overlay.
            return true;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags masks to FLAG_FULLSCREEN only: hiding sets that flag, showing writes 0 under
        // the mask to clear it, and other window flags stay untouched.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        mActivity.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

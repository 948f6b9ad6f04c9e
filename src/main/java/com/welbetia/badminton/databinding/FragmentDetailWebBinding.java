/*
 * Binds the web-detail fragment layout, exposing eleven children. They are one plain View, two
 * ImageViews, a CircleImageView, two LinearLayouts, two TextViews, a CommonShapeButton, a
 * SmartRefreshLayout and a WebView. inflate builds the tree and passes the root to bind, which
 * resolves each child in declaration order. A binding is returned only when all eleven are found;
 * otherwise a NullPointerException names the first missing one, and no partial binding escapes.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.CircleImageView;
import com.welbetia.library_common.widget.shape.CommonShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDetailWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so bind accepts any class carrying this id.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final CommonShapeButton mBtnFollow;

  @NonNull
  public final ImageView mIvDelete;

  /**
   * CircleImageView comes from the common widget library. bind casts to it, so a plain ImageView
   * with this id fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView mIvHeadImg;

  @NonNull
  public final LinearLayout mNeedTitle;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final TextView mTvNickName;

  @NonNull
  public final TextView mTvTitle;

  /**
   * The WebView is found inside the inflated tree; the binding only holds the reference and does
   * not configure or destroy it.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewTitle;

  /**
   * Takes the root plus all eleven children in the order bind resolves them; only bind calls it.
   */
  private FragmentDetailWebBinding(@NonNull LinearLayout rootView, @NonNull View fakeStatusBar,
      @NonNull CommonShapeButton mBtnFollow, @NonNull ImageView mIvDelete,
      @NonNull CircleImageView mIvHeadImg, @NonNull LinearLayout mNeedTitle,
      @NonNull SmartRefreshLayout mSmartRefresh, @NonNull TextView mTvNickName,
      @NonNull TextView mTvTitle, @NonNull WebView mWebView, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.mBtnFollow = mBtnFollow;
    this.mIvDelete = mIvDelete;
    this.mIvHeadImg = mIvHeadImg;
    this.mNeedTitle = mNeedTitle;
    this.mSmartRefresh = mSmartRefresh;
    this.mTvNickName = mTvNickName;
    this.mTvTitle = mTvTitle;
    this.mWebView = mWebView;
    this.viewBack = viewBack;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attachment happens below, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_detail_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailWebBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    int id;
    String name;
    // Eleven sequential lookups: if mWebView and viewBack are both absent, the block breaks at
    // mWebView and the message ends in mWebView. The later gap goes unreported.
    missingId: {
      id = R.id.fake_status_bar;
      name = "fakeStatusBar";
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.mBtnFollow;
      name = "mBtnFollow";
      CommonShapeButton mBtnFollow = (CommonShapeButton) rootView.findViewById(id);
      if (mBtnFollow == null) {
        break missingId;
      }

      id = R.id.mIvDelete;
      name = "mIvDelete";
      ImageView mIvDelete = (ImageView) rootView.findViewById(id);
      if (mIvDelete == null) {
        break missingId;
      }

      id = R.id.mIvHeadImg;
      name = "mIvHeadImg";
      CircleImageView mIvHeadImg = (CircleImageView) rootView.findViewById(id);
      if (mIvHeadImg == null) {
        break missingId;
      }

      id = R.id.mNeedTitle;
      name = "mNeedTitle";
      LinearLayout mNeedTitle = (LinearLayout) rootView.findViewById(id);
      if (mNeedTitle == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      name = "mSmartRefresh";
      SmartRefreshLayout mSmartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      id = R.id.mTvNickName;
      name = "mTvNickName";
      TextView mTvNickName = (TextView) rootView.findViewById(id);
      if (mTvNickName == null) {
        break missingId;
      }

      // The id is m_tv_title while the reported name is mTvTitle; view_title below maps to a
      // different field, viewTitle.
      id = R.id.m_tv_title;
      name = "mTvTitle";
      TextView mTvTitle = (TextView) rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mWebView;
      name = "mWebView";
      WebView mWebView = (WebView) rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.viewBack;
      name = "viewBack";
      ImageView viewBack = (ImageView) rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_title;
      name = "viewTitle";
      LinearLayout viewTitle = (LinearLayout) rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each @NonNull constructor parameter receives
      // a non-null view.
      return new FragmentDetailWebBinding((LinearLayout) rootView, fakeStatusBar, mBtnFollow,
          mIvDelete, mIvHeadImg, mNeedTitle, mSmartRefresh, mTvNickName, mTvTitle, mWebView,
          viewBack, viewTitle);
    }
    // Thrown instead of returning a binding with null fields; name is the field whose lookup just
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

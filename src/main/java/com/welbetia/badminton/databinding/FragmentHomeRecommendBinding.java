/*
 * Gives the home recommend layout typed references to three recycler views, a banner and a refresh
 * container, all of which must be present. inflate creates the tree from the layout resource and
 * delegates to bind. bind resolves the children by ID in a fixed order and either returns a fully
 * populated, unchanging binding or throws naming the first child not found.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * guaranteed non-null.
 */
public final class FragmentHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mBallCourseRecyclerView;

  @NonNull
  public final RecyclerView mBallNewsRecyclerView;

  @NonNull
  public final RecyclerView mBallStarRecyclerView;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  /**
   * The constructor stores the views bind has already resolved and validated, in the same order
   * bind looks them up.
   */
  private FragmentHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mBallCourseRecyclerView,
      @NonNull RecyclerView mBallNewsRecyclerView, @NonNull RecyclerView mBallStarRecyclerView,
      @NonNull Banner mBanner, @NonNull SmartRefreshLayout mSmartRefresh) {
    this.rootView = rootView;
    this.mBallCourseRecyclerView = mBallCourseRecyclerView;
    this.mBallNewsRecyclerView = mBallNewsRecyclerView;
    this.mBallStarRecyclerView = mBallStarRecyclerView;
    this.mBanner = mBanner;
    this.mSmartRefresh = mSmartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is course list, news list, star list, banner, then refresh container.
   */
  @NonNull
  public static FragmentHomeRecommendBinding bind(@NonNull View rootView) {
    // Each step records the name before searching, so the exception below reports exactly the
    // lookup that returned null.
    String missingName;
    missingId: {
      missingName = "mBallCourseRecyclerView";
      RecyclerView mBallCourseRecyclerView = rootView.findViewById(R.id.mBallCourseRecyclerView);
      if (mBallCourseRecyclerView == null) {
        break missingId;
      }

      missingName = "mBallNewsRecyclerView";
      RecyclerView mBallNewsRecyclerView = rootView.findViewById(R.id.mBallNewsRecyclerView);
      if (mBallNewsRecyclerView == null) {
        break missingId;
      }

      missingName = "mBallStarRecyclerView";
      RecyclerView mBallStarRecyclerView = rootView.findViewById(R.id.mBallStarRecyclerView);
      if (mBallStarRecyclerView == null) {
        break missingId;
      }

      missingName = "mBanner";
      Banner mBanner = rootView.findViewById(R.id.mBanner);
      if (mBanner == null) {
        break missingId;
      }

      missingName = "mSmartRefresh";
      SmartRefreshLayout mSmartRefresh = rootView.findViewById(R.id.mSmartRefresh);
      if (mSmartRefresh == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentHomeRecommendBinding((LinearLayout) rootView, mBallCourseRecyclerView,
          mBallNewsRecyclerView, mBallStarRecyclerView, mBanner, mSmartRefresh);
    }
    // For example, if the banner is not found, the message ends in "mBanner", and the refresh
    // container is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

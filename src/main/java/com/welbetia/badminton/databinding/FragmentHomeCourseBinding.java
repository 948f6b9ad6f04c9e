/*
 * Gives the home course layout typed, non-null references to nine child views, so callers don't
 * repeat lookups. Both inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind resolves each child by ID and throws as soon as one is absent. bind can also
 * be called on a view that is already inflated. The resulting object never changes, and getRoot
 * returns the layout's LinearLayout root.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.LineTextLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * The constructor is private, so bind is the only way to create an instance, and every public
 * field is assigned there exactly once.
 */
public final class FragmentHomeCourseBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as the layout's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolBarLayout;

  @NonNull
  public final RecyclerView mHistoryRecyclerView;

  @NonNull
  public final ImageView mIvSort;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final LineTextLayout viewHistory;

  /**
   * The constructor performs no checks of its own and relies on bind having already rejected any
   * null lookup.
   */
  private FragmentHomeCourseBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner mBanner,
      @NonNull CollapsingToolbarLayout mCollapsingToolBarLayout,
      @NonNull RecyclerView mHistoryRecyclerView, @NonNull ImageView mIvSort,
      @NonNull SmartRefreshLayout mSmartRefresh, @NonNull TabLayout mTabLayout,
      @NonNull ViewPager mViewPager, @NonNull LineTextLayout viewHistory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mBanner = mBanner;
    this.mCollapsingToolBarLayout = mCollapsingToolBarLayout;
    this.mHistoryRecyclerView = mHistoryRecyclerView;
    this.mIvSort = mIvSort;
    this.mSmartRefresh = mSmartRefresh;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.viewHistory = viewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container, and the caller must
   * attach it.
   */
  @NonNull
  public static FragmentHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent without attaching, so the view is added only once, in the step below.
    View root = inflater.inflate(R.layout.fragment_home_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in declaration order, and the first one not found stops the search.
   */
  @NonNull
  public static FragmentHomeCourseBinding bind(@NonNull View rootView) {
    // missingName is updated before each lookup, so when a lookup returns null it already holds
    // that view's name.
    String missingName;
    // Each break leaves this labeled block, skipping the return and reaching the throw after it.
    missingId: {
      missingName = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingName = "mBanner";
      Banner mBanner = rootView.findViewById(R.id.mBanner);
      if (mBanner == null) {
        break missingId;
      }

      missingName = "mCollapsingToolBarLayout";
      CollapsingToolbarLayout mCollapsingToolBarLayout = rootView.findViewById(R.id.mCollapsingToolBarLayout);
      if (mCollapsingToolBarLayout == null) {
        break missingId;
      }

      missingName = "mHistoryRecyclerView";
      RecyclerView mHistoryRecyclerView = rootView.findViewById(R.id.mHistoryRecyclerView);
      if (mHistoryRecyclerView == null) {
        break missingId;
      }

      missingName = "mIvSort";
      ImageView mIvSort = rootView.findViewById(R.id.mIvSort);
      if (mIvSort == null) {
        break missingId;
      }

      missingName = "mSmartRefresh";
      SmartRefreshLayout mSmartRefresh = rootView.findViewById(R.id.mSmartRefresh);
      if (mSmartRefresh == null) {
        break missingId;
      }

      missingName = "mTabLayout";
      TabLayout mTabLayout = rootView.findViewById(R.id.mTabLayout);
      if (mTabLayout == null) {
        break missingId;
      }

      missingName = "mViewPager";
      ViewPager mViewPager = rootView.findViewById(R.id.mViewPager);
      if (mViewPager == null) {
        break missingId;
      }

      missingName = "viewHistory";
      LineTextLayout viewHistory = rootView.findViewById(R.id.viewHistory);
      if (viewHistory == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new FragmentHomeCourseBinding((LinearLayout) rootView, appBarLayout, mBanner,
          mCollapsingToolBarLayout, mHistoryRecyclerView, mIvSort, mSmartRefresh, mTabLayout,
          mViewPager, viewHistory);
    }
    // For example, if mIvSort is not found, the message ends in "mIvSort", and mSmartRefresh,
    // mTabLayout, mViewPager and viewHistory are never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

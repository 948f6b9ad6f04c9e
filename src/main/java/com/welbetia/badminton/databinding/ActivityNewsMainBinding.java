/*
 * Inflates activity_news_main and binds its TabLayout and its androidx.viewpager ViewPager, not
 * ViewPager2, to public final fields. inflate hands the new root to bind, which finds the two
 * views by ID, tab layout first, before the private constructor stores them.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welbetia.badminton.R;

public final class ActivityNewsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  private ActivityNewsMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout mTabLayout,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must place getRoot in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.m_tabLayout;
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        missingId = "mTabLayout";
        break missingId;
      }

      // Checked after mTabLayout, so when both views are absent the error names only mTabLayout.
      id = R.id.m_viewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        missingId = "mViewPager";
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityNewsMainBinding((LinearLayout) rootView, mTabLayout, mViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates activity_search_result and binds its TabLayout and ViewPager2 to public final fields.
 * Control goes from inflate to bind, which finds both views by ID and builds the object only if
 * both are present; otherwise it throws, naming the first one missing.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welbetia.badminton.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mTabLayout;

  /**
   * Typed ViewPager2, which is a different class from the older ViewPager; a layout holding a
   * ViewPager under m_viewPager would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ViewPager2 mViewPager;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout mTabLayout, @NonNull ViewPager2 mViewPager) {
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
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind later casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    missingId: {
      // If both views are absent only mTabLayout is reported, because it is checked first.
      id = R.id.m_tabLayout;
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        missingId = "mTabLayout";
        break missingId;
      }

      id = R.id.m_viewPager;
      ViewPager2 mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        missingId = "mViewPager";
        break missingId;
      }

      return new ActivitySearchResultBinding((LinearLayout) rootView, mTabLayout, mViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

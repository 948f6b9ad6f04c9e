/*
 * Binds the dynamic fragment layout to a TabLayout and a ViewPager under a LinearLayout root.
 * inflate builds the tree and calls bind. bind requires both children and throws a
 * NullPointerException naming the first one absent.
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

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout mTabLayout;

  /**
   * This is the androidx.viewpager ViewPager class, not ViewPager2. bind casts to it, so a layout
   * using another pager class at this id throws ClassCastException.
   */
  @NonNull
  public final ViewPager mViewPager;

  private FragmentDynamicBinding(@NonNull LinearLayout rootView, @NonNull TabLayout mTabLayout,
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
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is this layout's LinearLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    int id;
    String name;
    missingId: {
      id = R.id.mTabLayout;
      name = "mTabLayout";
      TabLayout mTabLayout = (TabLayout) rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      // The id is m_viewpager, but name is the field name, so a missing pager reports mViewPager.
      id = R.id.m_viewpager;
      name = "mViewPager";
      ViewPager mViewPager = (ViewPager) rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // Only reached with both views found; the binding itself does not link the tabs to the
      // pager.
      return new FragmentDynamicBinding((LinearLayout) rootView, mTabLayout, mViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

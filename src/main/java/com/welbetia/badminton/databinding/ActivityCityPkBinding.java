/*
 * Gives typed access to activity_city_pk, below a LinearLayout root: a search EditText, a
 * city-name TextView, a camera ImageView, a TabLayout and a ViewPager. Instances come only from
 * bind, reached directly or through either inflate overload. bind resolves all five views before
 * construction, so callers can use every field without null checks.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welbetia.badminton.R;

public final class ActivityCityPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView mCityName;

  @NonNull
  public final ImageView mIvCamera;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  private ActivityCityPkBinding(@NonNull LinearLayout rootView, @NonNull EditText inputSearch,
      @NonNull TextView mCityName, @NonNull ImageView mIvCamera, @NonNull TabLayout mTabLayout,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.inputSearch = inputSearch;
    this.mCityName = mCityName;
    this.mIvCamera = mIvCamera;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding the view here rather than through attachToRoot
    // keeps the returned view the layout root, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_city_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityPkBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Five lookups run in declaration order and the first to return null breaks out with missingId
    // naming it. For example, a layout lacking mIvCamera fails with "Missing required view with
    // ID: mIvCamera" even if later views are also absent.
    missingId: {
      id = R.id.input_search;
      missingId = "inputSearch";
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.mCityName;
      missingId = "mCityName";
      TextView mCityName = rootView.findViewById(id);
      if (mCityName == null) {
        break missingId;
      }

      id = R.id.mIvCamera;
      missingId = "mIvCamera";
      ImageView mIvCamera = rootView.findViewById(id);
      if (mIvCamera == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      missingId = "mTabLayout";
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      missingId = "mViewPager";
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may sit at any depth below the
      // root; only the root itself must be a LinearLayout.
      return new ActivityCityPkBinding((LinearLayout) rootView, inputSearch, mCityName, mIvCamera,
          mTabLayout, mViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the message screen layout, exposing a status bar placeholder view, a tab strip and a pager
 * under a LinearLayout root. inflate builds the tree and calls bind. bind finds the three children
 * by ID in order and throws a NullPointerException naming the first one that is absent.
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

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a plain View, so only generic View operations are available on it
   * without a cast.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull View fakeStatusBar,
      @NonNull TabLayout mTabLayout, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point, and attachment, if requested,
    // happens after inflation.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // missingName always holds the name of the view currently being looked up.
    String missingName;
    missingId: {
      missingName = "fakeStatusBar";
      // The ID resource name differs from the field name, and an error message would use the field
      // name, "fakeStatusBar".
      View fakeStatusBar = rootView.findViewById(R.id.fake_status_bar);
      if (fakeStatusBar == null) {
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

      // If the root is not a LinearLayout, this cast throws even though all three children were
      // found.
      return new FragmentMessageBinding((LinearLayout) rootView, fakeStatusBar, mTabLayout,
          mViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

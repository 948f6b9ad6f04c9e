/*
 * Typed view holder for activity_browse_recording, under a LinearLayout root: a login button and
 * the LinearLayout around it, a TabLayout and a ViewPager. The inflate overloads delegate to bind,
 * which looks the four views up by ID. A missing view makes bind throw NullPointerException naming
 * the first one missing, rather than return a partial holder. Nothing here links the tabs to the
 * pager; the caller must do that.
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
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class ActivityBrowseRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton btnLogin;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  private ActivityBrowseRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton btnLogin, @NonNull LinearLayout loginView,
      @NonNull TabLayout mTabLayout, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.loginView = loginView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return parent rather than the layout root, so
    // the layout is inflated detached, bound through its own root, and added to parent only on
    // request.
    View root = inflater.inflate(R.layout.activity_browse_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseRecordingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order, btnLogin, loginView, mTabLayout, mViewPager; the first that
    // returns null ends the block with missingId still set to its name.
    missingId: {
      id = R.id.btn_login;
      missingId = "btnLogin";
      CommonShapeButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.login_view;
      missingId = "loginView";
      LinearLayout loginView = rootView.findViewById(id);
      if (loginView == null) {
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

      return new ActivityBrowseRecordingBinding((LinearLayout) rootView, btnLogin, loginView,
          mTabLayout, mViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

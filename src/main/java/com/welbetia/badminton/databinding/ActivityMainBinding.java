/*
 * Inflates activity_main and binds three of its views, a FrameLayout content area, an ImageView
 * and a BottomNavigationView, to public final fields. Both inflate overloads funnel into bind. It
 * looks each view up by ID and either builds the instance through the private constructor or
 * throws, naming the first absent view.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welbetia.badminton.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView mBtnShow;

  @NonNull
  public final BottomNavigationView mNavigation;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull ImageView mBtnShow, @NonNull BottomNavigationView mNavigation) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.mBtnShow = mBtnShow;
    this.mNavigation = mNavigation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because with attachToRoot true the inflater would return the parent, and
    // bind would then search and cast the wrong view; attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    missingId: {
      // Resource frame_content maps to field frameContent, and a missing-view error carries the
      // field form.
      id = R.id.frame_content;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        missingId = "frameContent";
        break missingId;
      }

      id = R.id.m_btnShow;
      ImageView mBtnShow = rootView.findViewById(id);
      if (mBtnShow == null) {
        missingId = "mBtnShow";
        break missingId;
      }

      id = R.id.m_navigation;
      BottomNavigationView mNavigation = rootView.findViewById(id);
      if (mNavigation == null) {
        missingId = "mNavigation";
        break missingId;
      }

      // Reached only after all three lookups succeed; the FrameLayout cast still fails if the
      // layout root is another type.
      return new ActivityMainBinding((FrameLayout) rootView, frameContent, mBtnShow, mNavigation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

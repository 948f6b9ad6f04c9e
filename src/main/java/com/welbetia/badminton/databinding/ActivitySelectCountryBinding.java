/*
 * Inflates activity_select_country and binds its one HintSideBar, found by ID m_hintSideBar, to a
 * public final field. inflate feeds the new root into bind, which either constructs the binding
 * with that view and the FrameLayout root or throws.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.sidebar.HintSideBar;

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HintSideBar mHintSideBar;

  private ActivitySelectCountryBinding(@NonNull FrameLayout rootView,
      @NonNull HintSideBar mHintSideBar) {
    this.rootView = rootView;
    this.mHintSideBar = mHintSideBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment, when asked, is done by the following
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    missingId: {
      // Searches the root and its descendants; a HintSideBar with this ID anywhere in the tree
      // satisfies it.
      id = R.id.m_hintSideBar;
      HintSideBar mHintSideBar = rootView.findViewById(id);
      if (mHintSideBar == null) {
        missingId = "mHintSideBar";
        break missingId;
      }

      // Reached only when the side bar was found; the root must be a FrameLayout for the cast.
      return new ActivitySelectCountryBinding((FrameLayout) rootView, mHintSideBar);
    }
    // The message always names mHintSideBar, since this file makes only one lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

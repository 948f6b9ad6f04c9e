/*
 * Wraps an inflated fragment_user_like layout so callers reach its root LinearLayout, the
 * FrameLayout content area and the TabLayout through typed fields instead of repeated lookups.
 * Both inflate overloads build the view tree and hand it to bind, which finds the required
 * children and either returns the binding or throws.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.welbetia.badminton.R;

public final class FragmentUserLikeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameContent;

  public final TabLayout mTabLayout;

  private FragmentUserLikeBinding(LinearLayout rootView, FrameLayout frameContent,
      TabLayout mTabLayout) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.mTabLayout = mTabLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentUserLikeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUserLikeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly. Attaching happens afterwards through addView, so the
    // returned root is always the layout's own root, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUserLikeBinding bind(View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // missingId is set before each lookup, so a break names the first absent view and no later
    // one.
    missingId: {
      missingId = "frameContent";
      FrameLayout frameContent = rootView.findViewById(R.id.frame_content);
      if (frameContent == null) {
        break missingId;
      }

      missingId = "mTabLayout";
      TabLayout mTabLayout = rootView.findViewById(R.id.mTabLayout);
      if (mTabLayout == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a LinearLayout.
      return new FragmentUserLikeBinding((LinearLayout) rootView, frameContent, mTabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

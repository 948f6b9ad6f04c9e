/*
 * Binds the user collect layout, which pairs a tab strip with a frame container under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds both children
 * by ID and either returns an unchanging binding or throws naming the first one missing.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.welbetia.badminton.R;

public final class FragmentUserCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TabLayout mTabLayout;

  /**
   * The private constructor means only bind can create an instance, after both lookups have
   * succeeded.
   */
  private FragmentUserCollectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull TabLayout mTabLayout) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.mTabLayout = mTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here, and attachment is deferred to the next step.
    View root = inflater.inflate(R.layout.fragment_user_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCollectBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      missingName = "frameContent";
      // The error message uses the field name frameContent, not the ID name frame_content.
      FrameLayout frameContent = rootView.findViewById(R.id.frame_content);
      if (frameContent == null) {
        break missingId;
      }

      missingName = "mTabLayout";
      TabLayout mTabLayout = rootView.findViewById(R.id.mTabLayout);
      if (mTabLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new FragmentUserCollectBinding((LinearLayout) rootView, frameContent, mTabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

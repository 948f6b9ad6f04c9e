/*
 * Wraps the layout_tab_child_badge layout, a FrameLayout root holding an AppCompatTextView,
 * mTabChild, and a CommonShapeButton, mTvNum. inflate inflates unattached and passes the root to
 * bind, which finds both views in order and throws NullPointerException naming the first one
 * missing.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class LayoutTabChildBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView mTabChild;

  @NonNull
  public final CommonShapeButton mTvNum;

  private LayoutTabChildBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView mTabChild, @NonNull CommonShapeButton mTvNum) {
    this.rootView = rootView;
    this.mTabChild = mTabChild;
    this.mTvNum = mTvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabChildBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabChildBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false so the result is the layout root itself; the parent gets it through addView
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tab_child_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabChildBadgeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // If both views are missing the message names mTabChild, because this lookup runs and fails
      // first.
      missingId = "mTabChild";
      AppCompatTextView mTabChild = rootView.findViewById(R.id.mTabChild);
      if (mTabChild == null) {
        break missingId;
      }

      // Reset to the second name before that lookup, so a failure here reports mTvNum.
      missingId = "mTvNum";
      CommonShapeButton mTvNum = rootView.findViewById(R.id.mTvNum);
      if (mTvNum == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new LayoutTabChildBadgeBinding((FrameLayout) rootView, mTabChild, mTvNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

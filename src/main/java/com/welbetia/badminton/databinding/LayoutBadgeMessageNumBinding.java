/*
 * Wraps the layout_badge_message_num layout, a LinearLayout root with one CommonShapeButton,
 * mTvNum. Both inflate forms hand the inflated root to bind, which finds the button or throws
 * NullPointerException naming the missing field.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class LayoutBadgeMessageNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton mTvNum;

  private LayoutBadgeMessageNumBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton mTvNum) {
    this.rootView = rootView;
    this.mTvNum = mTvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeMessageNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeMessageNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent; addView runs
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_badge_message_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeMessageNumBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the view being looked up, and the break jumps straight to the throw that
    // reports it.
    missingId: {
      missingId = "mTvNum";
      CommonShapeButton mTvNum = rootView.findViewById(R.id.mTvNum);
      if (mTvNum == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new LayoutBadgeMessageNumBinding((LinearLayout) rootView, mTvNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

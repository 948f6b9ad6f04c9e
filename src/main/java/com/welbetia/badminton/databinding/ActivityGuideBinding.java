/*
 * Gives typed access to the guide layout: a ViewPager banner with its page indicator and two
 * buttons, complete and next, under a FrameLayout root. The inflate methods build the tree and
 * pass it to bind, which checks the four children in order and stops at the first one missing.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.indicator.PageIndicatorView;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonShapeButton btnComplete;

  @NonNull
  public final CommonShapeButton btnNext;

  @NonNull
  public final ViewPager mBanner;

  @NonNull
  public final PageIndicatorView mIndicator;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull CommonShapeButton btnComplete,
      @NonNull CommonShapeButton btnNext, @NonNull ViewPager mBanner,
      @NonNull PageIndicatorView mIndicator) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnNext = btnNext;
    this.mBanner = mBanner;
    this.mIndicator = mIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added with addView only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The id and name are set before each lookup, so the exception names exactly the view that
    // broke out of the block.
    missingId: {
      id = R.id.btnComplete;
      missingId = "btnComplete";
      CommonShapeButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnNext;
      missingId = "btnNext";
      // Both buttons are CommonShapeButton; a root lacking btnNext fails here even when
      // btnComplete was found.
      CommonShapeButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.mBanner;
      missingId = "mBanner";
      ViewPager mBanner = rootView.findViewById(id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mIndicator;
      missingId = "mIndicator";
      PageIndicatorView mIndicator = rootView.findViewById(id);
      if (mIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityGuideBinding((FrameLayout) rootView, btnComplete, btnNext, mBanner,
          mIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

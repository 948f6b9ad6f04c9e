/*
 * Binds the item_course_history layout, a LinearLayout root with an ImageView, a CommonShapeButton
 * for the time and a title TextView, each exposed as a final field. inflate builds the views
 * unattached and passes them to bind. bind looks up the three ids in a fixed order and stops at
 * the first one that is absent.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class ItemCourseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CommonShapeButton mTime;

  @NonNull
  public final TextView mTvTitle;

  private ItemCourseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageView, @NonNull CommonShapeButton mTime,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.mTime = mTime;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching
    // it; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_course_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHistoryBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId tracks the lookup in progress. For example, if mImageView and mTime exist but
    // mTvTitle does not, the break leaves it as mTvTitle and the message ends with that name.
    missingView: {
      missingId = "mImageView";
      ImageView mImageView = rootView.findViewById(R.id.mImageView);
      if (mImageView == null) {
        break missingView;
      }

      missingId = "mTime";
      CommonShapeButton mTime = rootView.findViewById(R.id.mTime);
      if (mTime == null) {
        break missingView;
      }

      missingId = "mTvTitle";
      TextView mTvTitle = rootView.findViewById(R.id.mTvTitle);
      if (mTvTitle == null) {
        break missingView;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemCourseHistoryBinding((LinearLayout) rootView, mImageView, mTime, mTvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

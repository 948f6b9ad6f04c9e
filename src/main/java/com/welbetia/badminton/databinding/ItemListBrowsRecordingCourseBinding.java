/*
 * Wraps an inflated item_list_brows_recording_course view, exposing its LinearLayout root together
 * with a RoundCheckBox, an ImageView, a ProgressBar and two TextViews. inflate inflates the view
 * detached, adds it to the parent only when asked, and passes it to bind. bind looks up the five
 * views in a fixed order and builds the holder only if all of them are found.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.RoundCheckBox;

/**
 * Holds the views of the item_list_brows_recording_course layout; every field is set once in bind
 * and is never null afterwards.
 */
public final class ItemListBrowsRecordingCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCheckBox mCheckBox;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView nTvProgress;

  private ItemListBrowsRecordingCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCheckBox mCheckBox, @NonNull ImageView mImageView,
      @NonNull ProgressBar mProgressBar, @NonNull TextView mTvTitle,
      @NonNull TextView nTvProgress) {
    this.rootView = rootView;
    this.mCheckBox = mCheckBox;
    this.mImageView = mImageView;
    this.mProgressBar = mProgressBar;
    this.mTvTitle = mTvTitle;
    this.nTvProgress = nTvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBrowsRecordingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBrowsRecordingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout params without attaching; the addView below
    // attaches the view, and it throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.item_list_brows_recording_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBrowsRecordingCourseBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      // The order of these lookups decides which name is reported when more than one view is
      // absent: mCheckBox first, nTvProgress last.
      id = R.id.mCheckBox;
      missingName = "mCheckBox";
      RoundCheckBox mCheckBox = rootView.findViewById(id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.mImageView;
      missingName = "mImageView";
      ImageView mImageView = rootView.findViewById(id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      missingName = "mProgressBar";
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      missingName = "mTvTitle";
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.nTvProgress;
      missingName = "nTvProgress";
      TextView nTvProgress = rootView.findViewById(id);
      if (nTvProgress == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails if the layout's root is not a
      // LinearLayout.
      return new ItemListBrowsRecordingCourseBinding((LinearLayout) rootView, mCheckBox,
          mImageView, mProgressBar, mTvTitle, nTvProgress);
    }
    // The message names the field: for example, if mCheckBox and mImageView are found but the
    // ProgressBar lookup returns null, missingName is still "mProgressBar" and that is what is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

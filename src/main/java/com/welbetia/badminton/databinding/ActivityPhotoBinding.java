/*
 * Inflates activity_photo and binds imageBack, mTvTitle and mViewPager to public final fields.
 * bind looks them up in that order and stops at the first absent view with a NullPointerException.
 * The private constructor runs only when all three are present, so no field is ever null.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.PhotoViewPager;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Declared as PhotoViewPager, so the view with ID m_viewPager must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoViewPager mViewPager;

  private ActivityPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBack,
      @NonNull TextView mTvTitle, @NonNull PhotoViewPager mViewPager) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.mTvTitle = mTvTitle;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout-param resolution; attaching happens on the next line when
    // requested.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        missingId = "imageBack";
        break missingId;
      }

      // Field mTvTitle comes from resource m_tvTitle, and errors use the field name.
      id = R.id.m_tvTitle;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        missingId = "mTvTitle";
        break missingId;
      }

      id = R.id.m_viewPager;
      PhotoViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        missingId = "mViewPager";
        break missingId;
      }

      // The root must be a FrameLayout here, whatever views were found.
      return new ActivityPhotoBinding((FrameLayout) rootView, imageBack, mTvTitle, mViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

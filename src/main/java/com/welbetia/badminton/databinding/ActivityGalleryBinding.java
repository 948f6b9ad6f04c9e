/*
 * Gives typed access to the gallery layout: a back image, a title text and a ViewPager2, under a
 * FrameLayout root. inflate creates the tree and bind looks up the three children by id, throwing
 * for the first one absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welbetia.badminton.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ViewPager2 mViewPager;

  private ActivityGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBack,
      @NonNull TextView mTvTitle, @NonNull ViewPager2 mViewPager) {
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
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards; passing attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks out of the block to the throw; when all three views exist the block
    // returns before reaching it.
    missingId: {
      // The resource id is image_back, while a missing view is reported under the field name
      // imageBack.
      id = R.id.image_back;
      missingId = "imageBack";
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      missingId = "mTvTitle";
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      missingId = "mViewPager";
      ViewPager2 mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new ActivityGalleryBinding((FrameLayout) rootView, imageBack, mTvTitle, mViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

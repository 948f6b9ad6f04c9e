/*
 * Gives typed access to the image detail layout: a back image, a PhotoRecyclerView and a title
 * text, under a FrameLayout root. inflate builds the tree and bind resolves the three children by
 * id, throwing for the first one absent.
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
import com.welbetia.library_common.widget.PhotoRecyclerView;

public final class ActivityImageDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final PhotoRecyclerView mRecyclerView;

  @NonNull
  public final TextView mTvTitle;

  private ActivityImageDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBack,
      @NonNull PhotoRecyclerView mRecyclerView, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.mRecyclerView = mRecyclerView;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching uses addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order; a missing view breaks to the throw, which reports that view's
    // field name, such as imageBack for resource id image_back.
    missingId: {
      id = R.id.image_back;
      missingId = "imageBack";
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      missingId = "mRecyclerView";
      // The view with id mRecyclerView must be a PhotoRecyclerView for this assignment to succeed.
      PhotoRecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      missingId = "mTvTitle";
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout and throws ClassCastException if it is another type.
      return new ActivityImageDetailBinding((FrameLayout) rootView, imageBack, mRecyclerView,
          mTvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a layout whose root is a FrameLayout, with no child views exposed. inflate
 * builds the root and bind wraps it.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class ItemDynamicNoFollowDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemDynamicNoFollowDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicNoFollowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicNoFollowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterward, so the parent still supplies
    // the layout params even when the view is not attached.
    View root = inflater.inflate(R.layout.item_dynamic_no_follow_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicNoFollowDataBinding bind(@NonNull View rootView) {
    // Checked explicitly, because the NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a FrameLayout; any other view type throws
    // ClassCastException.
    return new ItemDynamicNoFollowDataBinding((FrameLayout) rootView);
  }
}

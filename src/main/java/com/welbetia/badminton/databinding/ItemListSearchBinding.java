/*
 * Wraps the search item layout, whose root FrameLayout is the only view it exposes; inflate builds
 * the layout and bind wraps an existing view.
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

public final class ItemListSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemListSearchBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; when attachToParent is true the
    // view is added explicitly, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSearchBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only failure checked, reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a FrameLayout or the cast throws ClassCastException.
    return new ItemListSearchBinding((FrameLayout) rootView);
  }
}

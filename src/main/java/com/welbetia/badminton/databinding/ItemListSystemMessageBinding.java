/*
 * Wraps the system message row, whose root is a ShadowLayout. No child views are referenced, so
 * the binding exposes only that root. inflate builds the layout and passes it to bind, which
 * checks for null and casts.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.lihang.ShadowLayout;

public final class ItemListSystemMessageBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  private ItemListSystemMessageBinding(@NonNull ShadowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. The explicit addView below
    // attaches it on request.
    View root = inflater.inflate(R.layout.item_list_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSystemMessageBinding bind(@NonNull View rootView) {
    // The explicit check fails at once with a NullPointerException naming rootView, instead of
    // failing later on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ShadowLayout makes this cast throw a ClassCastException.
    return new ItemListSystemMessageBinding((ShadowLayout) rootView);
  }
}

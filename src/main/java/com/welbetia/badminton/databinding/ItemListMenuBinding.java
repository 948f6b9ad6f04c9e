/*
 * Wraps a list item whose FrameLayout root holds a single included home recommend menu, exposed as
 * its own nested binding. bind checks only that the include's root exists, then passes it to
 * IncludeHomeRecommendMenuBinding.bind; both inflate overloads end in bind.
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

public final class ItemListMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeHomeRecommendMenuBinding menuView;

  private ItemListMenuBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeHomeRecommendMenuBinding menuView) {
    this.rootView = rootView;
    this.menuView = menuView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by addView when requested; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMenuBinding bind(@NonNull View rootView) {
    // A missing view is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.menuView;
      missingName = "menuView";
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }
      // Only the include root is checked here; resolving its children is left to
      // IncludeHomeRecommendMenuBinding.bind.
      IncludeHomeRecommendMenuBinding binding_menuView = IncludeHomeRecommendMenuBinding.bind(menuView);

      // The root is cast to FrameLayout without a check.
      return new ItemListMenuBinding((FrameLayout) rootView, binding_menuView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

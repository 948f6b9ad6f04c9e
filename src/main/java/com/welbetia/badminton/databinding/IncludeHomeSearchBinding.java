/*
 * Wraps the include_home_search layout, whose root is a ShapeFrameLayout, and exposes the child
 * ShapeFrameLayout with id viewSearch. Inflation builds the tree detached, attaches it when asked,
 * and hands it to bind for the lookup.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.ShapeFrameLayout;

public final class IncludeHomeSearchBinding implements ViewBinding {
  private final ShapeFrameLayout rootView;

  public final ShapeFrameLayout viewSearch;

  private IncludeHomeSearchBinding(ShapeFrameLayout rootView, ShapeFrameLayout viewSearch) {
    this.rootView = rootView;
    this.viewSearch = viewSearch;
  }

  @Override
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  public static IncludeHomeSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeHomeSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true the view is added after inflation, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.include_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeHomeSearchBinding bind(View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "viewSearch";
      ShapeFrameLayout viewSearch = rootView.findViewById(R.id.viewSearch);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ShapeFrameLayout.
      return new IncludeHomeSearchBinding((ShapeFrameLayout) rootView, viewSearch);
    }
    // Reached only when viewSearch is absent, and the message names that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home fragment layout, exposing a ShapeFrameLayout and an inner LinearLayout under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind looks both up and
 * throws a NullPointerException naming the first absent one.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.ShapeFrameLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShapeFrameLayout comes from the common widget library; bind's cast requires that class or a
   * subclass at this id.
   */
  @NonNull
  public final ShapeFrameLayout viewSearch;

  @NonNull
  public final LinearLayout viewTitle;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout viewSearch, @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.viewSearch = viewSearch;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    int id;
    String name;
    missingId: {
      // view_search is tried first, so if both views are missing the message ends in viewSearch.
      id = R.id.view_search;
      name = "viewSearch";
      ShapeFrameLayout viewSearch = (ShapeFrameLayout) rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_title;
      name = "viewTitle";
      LinearLayout viewTitle = (LinearLayout) rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root and viewTitle are both LinearLayouts but separate fields. findViewById checks the
      // root itself too, so the two coincide only if the root's own id is view_title.
      return new FragmentHomeBinding((LinearLayout) rootView, viewSearch, viewTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

/*
 * Wraps the include_search_toolbar layout, whose root is a CommonToolbar holding a ClearEditText
 * for search input. The inflate overloads build the tree detached, add it to the parent only on
 * request, and rely on bind to find the input field or throw.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.ClearEditText;
import com.welbetia.library_common.widget.toolbar.CommonToolbar;

public final class IncludeSearchToolbarBinding implements ViewBinding {
  private final CommonToolbar rootView;

  public final ClearEditText inputSearch;

  private IncludeSearchToolbarBinding(CommonToolbar rootView, ClearEditText inputSearch) {
    this.rootView = rootView;
    this.inputSearch = inputSearch;
  }

  @Override
  public CommonToolbar getRoot() {
    return rootView;
  }

  public static IncludeSearchToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeSearchToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the returned root as the inflated toolbar itself. Attachment is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeSearchToolbarBinding bind(View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "inputSearch";
      ClearEditText inputSearch = rootView.findViewById(R.id.inputSearch);
      if (inputSearch == null) {
        break missingId;
      }

      // The cast requires the root element to be a CommonToolbar.
      return new IncludeSearchToolbarBinding((CommonToolbar) rootView, inputSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_status_bar_search layout, a LinearLayout root holding a status-bar placeholder
 * view and a search EditText, exposed as final fields. inflate creates the tree unattached and
 * hands it to bind, which looks up fake_status_bar and then input_search, in that order.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class IncludeStatusBarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final EditText inputSearch;

  private IncludeStatusBarSearchBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeStatusBar, @NonNull EditText inputSearch) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.inputSearch = inputSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatusBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStatusBarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_status_bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStatusBarSearchBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is overwritten just before each lookup, so when a view is absent the break leaves
    // it holding that view's name. For example, if fake_status_bar exists but input_search does
    // not, the message ends with "inputSearch".
    missingView: {
      missingId = "fakeStatusBar";
      View fakeStatusBar = rootView.findViewById(R.id.fake_status_bar);
      if (fakeStatusBar == null) {
        break missingView;
      }

      missingId = "inputSearch";
      EditText inputSearch = rootView.findViewById(R.id.input_search);
      if (inputSearch == null) {
        break missingView;
      }

      // Reached only when both lookups succeed; rootView must be a LinearLayout or the cast
      // throws.
      return new IncludeStatusBarSearchBinding((LinearLayout) rootView, fakeStatusBar, inputSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

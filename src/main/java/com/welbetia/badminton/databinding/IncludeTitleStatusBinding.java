/*
 * Binds the include_title_status layout, a LinearLayout root with a status-bar placeholder, a
 * CommonToolbar and a nested LinearLayout named viewTitle. Callers either inflate it, which
 * creates the views detached and can add them to a parent, or pass an existing root to bind. bind
 * checks the three ids in order and fails at the first one that is absent.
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
import com.welbetia.library_common.widget.toolbar.CommonToolbar;

public final class IncludeTitleStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final LinearLayout viewTitle;

  private IncludeTitleStatusBinding(@NonNull LinearLayout rootView, @NonNull View fakeStatusBar,
      @NonNull CommonToolbar toolbar, @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.toolbar = toolbar;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. attachToParent decides on its own
    // whether addView runs, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.include_title_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleStatusBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingView: {
      missingId = "fakeStatusBar";
      View fakeStatusBar = rootView.findViewById(R.id.fake_status_bar);
      if (fakeStatusBar == null) {
        break missingView;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingView;
      }

      missingId = "viewTitle";
      LinearLayout viewTitle = rootView.findViewById(R.id.viewTitle);
      if (viewTitle == null) {
        break missingView;
      }

      // All three lookups returned non-null here, so every public field of the holder is set; the
      // root cast throws if the layout's root is not a LinearLayout.
      return new IncludeTitleStatusBinding((LinearLayout) rootView, fakeStatusBar, toolbar,
          viewTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_global_loading_status layout, a FrameLayout root with an AVLoadingIndicatorView
 * and an empty-state TextView. inflate inflates unattached and passes the root to bind, which
 * finds both views in order and throws NullPointerException naming the first field it could not
 * find.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.loading.AVLoadingIndicatorView;

public final class ViewGlobalLoadingStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final TextView mEmptyText;

  private ViewGlobalLoadingStatusBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull TextView mEmptyText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mEmptyText = mEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalLoadingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalLoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; addView to the parent runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_global_loading_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalLoadingStatusBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The message uses the field name loadingView, while the lookup uses the resource id
      // loading_view.
      missingId = "loadingView";
      AVLoadingIndicatorView loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      // Reset before the second lookup so a failure here reports mEmptyText; if both are missing,
      // loadingView is the one named.
      missingId = "mEmptyText";
      TextView mEmptyText = rootView.findViewById(R.id.mEmptyText);
      if (mEmptyText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ViewGlobalLoadingStatusBinding((FrameLayout) rootView, loadingView, mEmptyText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

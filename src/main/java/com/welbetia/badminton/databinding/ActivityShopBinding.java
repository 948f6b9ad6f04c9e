/*
 * Binds the shop layout, a ConstraintLayout root holding a single WebView, so callers reach the
 * WebView through shopWebView instead of looking it up by ID. inflate creates the tree from
 * R.layout.activity_shop and delegates to bind, the only place the child is resolved.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView shopWebView;

  private ActivityShopBinding(@NonNull ConstraintLayout rootView, @NonNull WebView shopWebView) {
    this.rootView = rootView;
    this.shopWebView = shopWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the ConstraintLayout itself. It is added to
    // parent by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // Even with one view, missingId is set before the lookup, so the exception names shopWebView
    // if findViewById returns null.
    missingId: {
      id = R.id.shopWebView;
      missingId = "shopWebView";
      WebView shopWebView = rootView.findViewById(id);
      if (shopWebView == null) {
        break missingId;
      }

      return new ActivityShopBinding((ConstraintLayout) rootView, shopWebView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

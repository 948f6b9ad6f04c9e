/*
 * Wraps an inflated item_list_banner view, exposing its LinearLayout root and the Banner. The view
 * is always inflated detached; the optional addView and the id lookup in bind follow. bind throws
 * NullPointerException naming mBanner when the Banner is absent.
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
import com.youth.banner.Banner;

/**
 * Holds the views of item_list_banner: one required Banner under a LinearLayout root.
 */
public final class ItemListBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner mBanner;

  private ItemListBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner mBanner) {
    this.rootView = rootView;
    this.mBanner = mBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attaching happens just below, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBannerBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.mBanner;
      missingName = "mBanner";
      Banner mBanner = rootView.findViewById(id);
      if (mBanner == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout's root is not a LinearLayout.
      return new ItemListBannerBinding((LinearLayout) rootView, mBanner);
    }
    // Reached only through the break above, so the message always names mBanner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Wraps the item_search_news_child layout, a LinearLayout root holding a rank text view and a
 * title text view. inflate inflates unattached and passes the root to bind, which looks up both
 * views in order and throws on the first one not found.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class ItemSearchNewsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTvNumRank;

  @NonNull
  public final TextView mTvTitle;

  private ItemSearchNewsChildBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvNumRank,
      @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvNumRank = mTvNumRank;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNewsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root; parent.addView follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_news_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNewsChildBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in order, so if both views are absent the message names mTvNumRank, the first
      // break taken.
      missingId = "mTvNumRank";
      TextView mTvNumRank = rootView.findViewById(R.id.mTvNumRank);
      if (mTvNumRank == null) {
        break missingId;
      }

      // Updated before the second lookup so that a failure here reports mTvTitle.
      missingId = "mTvTitle";
      TextView mTvTitle = rootView.findViewById(R.id.mTvTitle);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemSearchNewsChildBinding((LinearLayout) rootView, mTvNumRank, mTvTitle);
    }
    // The text after the prefix is the name last stored in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

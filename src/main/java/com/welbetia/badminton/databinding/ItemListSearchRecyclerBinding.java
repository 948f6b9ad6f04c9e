/*
 * Gives typed access to the search result section layout: a LinearLayout root holding a title
 * TextView, a RecyclerView, a moreView LinearLayout and a btnMoreView CommonShapeButton. inflate
 * builds the layout and passes the root to bind, which looks each child up by id in a fixed order
 * and throws on the first one not found.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class ItemListSearchRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton btnMoreView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final LinearLayout moreView;

  private ItemListSearchRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton btnMoreView, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView mTvTitle, @NonNull LinearLayout moreView) {
    this.rootView = rootView;
    this.btnMoreView = btnMoreView;
    this.mRecyclerView = mRecyclerView;
    this.mTvTitle = mTvTitle;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSearchRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params, then added by hand when
    // attachToParent is true; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_list_search_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSearchRecyclerBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its name in missingId, so a break exits with the name of the first
    // absent view, checked in the order btnMoreView, mRecyclerView, mTvTitle, moreView.
    missingId: {
      missingId = "btnMoreView";
      CommonShapeButton btnMoreView = (CommonShapeButton) rootView.findViewById(R.id.btnMoreView);
      if (btnMoreView == null) {
        break missingId;
      }

      missingId = "mRecyclerView";
      RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      missingId = "mTvTitle";
      TextView mTvTitle = (TextView) rootView.findViewById(R.id.mTvTitle);
      if (mTvTitle == null) {
        break missingId;
      }

      missingId = "moreView";
      LinearLayout moreView = (LinearLayout) rootView.findViewById(R.id.moreView);
      if (moreView == null) {
        break missingId;
      }

      // Reached only when all four views were found; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemListSearchRecyclerBinding((LinearLayout) rootView, btnMoreView, mRecyclerView,
          mTvTitle, moreView);
    }
    // Example: a layout without R.id.mTvTitle gets past btnMoreView and mRecyclerView, then breaks
    // with missingId set to mTvTitle and throws "Missing required view with ID: mTvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

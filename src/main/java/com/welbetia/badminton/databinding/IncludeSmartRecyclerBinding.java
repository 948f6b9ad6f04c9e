/*
 * Holds typed references to the views of the include_smart_recycler layout, whose root is a
 * SmartRefreshLayout holding an empty-state TextView and a view with id mSmartRefresh. Both
 * inflate overloads build the view tree without attaching it and pass it to bind. bind looks up
 * each view by id and either builds the holder or throws, naming the first view it could not find.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IncludeSmartRecyclerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView mEmptyView;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  private IncludeSmartRecyclerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView mEmptyView, @NonNull SmartRefreshLayout mSmartRefresh) {
    this.rootView = rootView;
    this.mEmptyView = mEmptyView;
    this.mSmartRefresh = mSmartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSmartRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSmartRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater gives the root the parent's
    // layout params without attaching it; attaching happens below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_smart_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSmartRecyclerBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingView: {
      missingId = "mEmptyView";
      TextView mEmptyView = rootView.findViewById(R.id.mEmptyView);
      if (mEmptyView == null) {
        break missingView;
      }

      missingId = "mSmartRefresh";
      SmartRefreshLayout mSmartRefresh = rootView.findViewById(R.id.mSmartRefresh);
      if (mSmartRefresh == null) {
        break missingView;
      }

      // The root cast throws ClassCastException if rootView is not a SmartRefreshLayout.
      return new IncludeSmartRecyclerBinding((SmartRefreshLayout) rootView, mEmptyView,
          mSmartRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

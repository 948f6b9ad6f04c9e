/*
 * Wraps the include_recycler layout, where the root is expected to be a RecyclerView and the
 * mRecyclerView child is looked up again by id. Inflation creates the tree detached, optionally
 * attaches it, and bind checks for the RecyclerView before building the binding.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class IncludeRecyclerBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView mRecyclerView;

  private IncludeRecyclerBinding(RecyclerView rootView, RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static IncludeRecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment happens separately through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeRecyclerBinding bind(View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "mRecyclerView";
      // findViewById also checks the view it is called on, so this succeeds when the root itself
      // carries the mRecyclerView id, in which case both fields refer to the same object.
      RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      return new IncludeRecyclerBinding((RecyclerView) rootView, mRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated item_list_ball_star view in a holder that exposes its LinearLayout root and
 * its one RecyclerView. Both inflate overloads inflate the view without attaching it, add it to
 * the parent themselves only when asked, and then hand it to bind. bind looks up the list by id
 * and throws if it is absent.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

/**
 * Holds the views of item_list_ball_star: one required RecyclerView under a LinearLayout root.
 */
public final class ItemListBallStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mBallStarRecyclerView;

  private ItemListBallStarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mBallStarRecyclerView) {
    this.rootView = rootView;
    this.mBallStarRecyclerView = mBallStarRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBallStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBallStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout params without
    // attaching the view; the addView below does the attaching, and it throws NullPointerException
    // when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_list_ball_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBallStarBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.mBallStarRecyclerView;
      missingName = "mBallStarRecyclerView";
      RecyclerView mBallStarRecyclerView = rootView.findViewById(id);
      if (mBallStarRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemListBallStarBinding((LinearLayout) rootView, mBallStarRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

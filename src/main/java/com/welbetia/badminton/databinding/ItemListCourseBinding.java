/*
 * Holds references for a course list item: a LinearLayout root with a RecyclerView and an included
 * see-more section that is wrapped in its own binding. bind finds the RecyclerView and the root of
 * the include by ID, then passes that root to IncludeSeeMoreLayoutBinding.bind to build the nested
 * holder. Both inflate overloads inflate the course item layout and end in bind.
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

public final class ItemListCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mBallNewsRecyclerView;

  @NonNull
  public final IncludeSeeMoreLayoutBinding moreView;

  private ItemListCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mBallNewsRecyclerView, @NonNull IncludeSeeMoreLayoutBinding moreView) {
    this.rootView = rootView;
    this.mBallNewsRecyclerView = mBallNewsRecyclerView;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCourseBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.mBallNewsRecyclerView;
      missingName = "mBallNewsRecyclerView";
      RecyclerView mBallNewsRecyclerView = rootView.findViewById(id);
      if (mBallNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreView;
      missingName = "moreView";
      // The include root is looked up as a plain View. This method checks only that the root
      // exists; its children are resolved by IncludeSeeMoreLayoutBinding.bind.
      View moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }
      IncludeSeeMoreLayoutBinding binding_moreView = IncludeSeeMoreLayoutBinding.bind(moreView);

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException here.
      return new ItemListCourseBinding((LinearLayout) rootView, mBallNewsRecyclerView,
          binding_moreView);
    }
    // Reached only through a break, which reports either "mBallNewsRecyclerView" or "moreView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

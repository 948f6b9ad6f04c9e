/*
 * Wraps the item_search_news layout, whose root is a ShapeLinearLayout, and exposes its
 * RecyclerView. Both inflate forms route through bind, which looks the view up and throws
 * NullPointerException naming it if it is absent.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.ShapeLinearLayout;

public final class ItemSearchNewsBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ItemSearchNewsBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's own root rather than the parent;
    // attaching is then done by hand when asked.
    View root = inflater.inflate(R.layout.item_search_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNewsBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the name of the view being looked up, so breaking out of the block reports
    // exactly which lookup failed.
    missingId: {
      missingId = "mRecyclerView";
      RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ShapeLinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSearchNewsBinding((ShapeLinearLayout) rootView, mRecyclerView);
    }
    // Reached only through a break, when the RecyclerView was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

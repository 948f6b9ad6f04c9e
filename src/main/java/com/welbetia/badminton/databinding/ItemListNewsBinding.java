/*
 * Binds the item_list_news layout with plain view binding, not data binding. bind looks up the
 * news RecyclerView, the included see-more layout and the title TextView by id. It then wraps the
 * see-more layout in its own IncludeSeeMoreLayoutBinding. If any lookup fails, it throws a
 * NullPointerException naming the first id it could not find. The inflate overloads inflate the
 * layout and hand the root to bind.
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

public final class ItemListNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mBallNewsRecyclerView;

  @NonNull
  public final IncludeSeeMoreLayoutBinding moreView;

  @NonNull
  public final TextView tvTitle;

  private ItemListNewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mBallNewsRecyclerView, @NonNull IncludeSeeMoreLayoutBinding moreView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mBallNewsRecyclerView = mBallNewsRecyclerView;
    this.moreView = moreView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the root by hand, so bind receives the
    // layout root itself. The parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListNewsBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records its id name and breaks out of this labeled block to the throw
    // below. The block returns normally only when every view was found.
    missingId: {
      RecyclerView mBallNewsRecyclerView = rootView.findViewById(R.id.mBallNewsRecyclerView);
      if (mBallNewsRecyclerView == null) {
        missingId = "mBallNewsRecyclerView";
        break missingId;
      }
      View moreView = rootView.findViewById(R.id.moreView);
      if (moreView == null) {
        missingId = "moreView";
        break missingId;
      }
      // The included layout is bound into its own binding here, before tvTitle is checked.
      IncludeSeeMoreLayoutBinding binding_moreView = IncludeSeeMoreLayoutBinding.bind(moreView);
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }
      // The root is cast to LinearLayout. A layout with any other root type would throw
      // ClassCastException here.
      return new ItemListNewsBinding((LinearLayout) rootView, mBallNewsRecyclerView,
          binding_moreView, tvTitle);
    }
    // Reached only through a break, so missingId is always set. For example, a layout without
    // tvTitle yields "Missing required view with ID: tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

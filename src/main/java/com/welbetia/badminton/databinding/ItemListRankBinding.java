/*
 * Holds typed references to the rank list layout's root LinearLayout, its allBallStarRank TextView
 * and its mBallRankRecyclerView, found once by id when the binding is made. inflate creates the
 * layout and hands the root to bind, which looks up each child and throws a NullPointerException
 * naming the first one not found.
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

public final class ItemListRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allBallStarRank;

  @NonNull
  public final RecyclerView mBallRankRecyclerView;

  private ItemListRankBinding(@NonNull LinearLayout rootView, @NonNull TextView allBallStarRank,
      @NonNull RecyclerView mBallRankRecyclerView) {
    this.rootView = rootView;
    this.allBallStarRank = allBallStarRank;
    this.mBallRankRecyclerView = mBallRankRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so parent only supplies layout params; the view is added
    // by hand afterwards. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_list_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRankBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view that was not
    // found, and the labeled block jumps straight to the throw.
    missingId: {
      missingId = "allBallStarRank";
      TextView allBallStarRank = (TextView) rootView.findViewById(R.id.allBallStarRank);
      if (allBallStarRank == null) {
        break missingId;
      }

      missingId = "mBallRankRecyclerView";
      RecyclerView mBallRankRecyclerView = (RecyclerView) rootView.findViewById(R.id.mBallRankRecyclerView);
      if (mBallRankRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemListRankBinding((LinearLayout) rootView, allBallStarRank,
          mBallRankRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

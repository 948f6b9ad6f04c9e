/*
 * Holds typed references to the views of the activity_ball_star_rank layout: a LinearLayout root,
 * a FrameLayout content area and a RecyclerView. Callers either inflate the layout through one of
 * the inflate overloads, which both end in bind, or call bind on a view tree they already have.
 * bind looks up each child by ID and builds the holder only when all of them are present.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class ActivityBallStarRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RecyclerView mTabRecyclerView;

  private ActivityBallStarRankBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull RecyclerView mTabRecyclerView) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.mTabRecyclerView = mTabRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBallStarRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBallStarRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and the root is added
    // below by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ball_star_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBallStarRankBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup records its field name in missingId before searching, so breaking out of this
    // block leaves the name of the first view not found for the exception below.
    missingId: {
      id = R.id.frame_content;
      missingId = "frameContent";
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.mTabRecyclerView;
      missingId = "mTabRecyclerView";
      RecyclerView mTabRecyclerView = rootView.findViewById(id);
      if (mTabRecyclerView == null) {
        break missingId;
      }

      return new ActivityBallStarRankBinding((LinearLayout) rootView, frameContent,
          mTabRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

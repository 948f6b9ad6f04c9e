/*
 * Binds the item_ball_star_rank_title layout, a LinearLayout root holding a single
 * CommonShapeButton named mTvMenu. Inflation creates the tree without attaching it and hands it to
 * bind, which looks the button up by id and either returns the holder or throws, naming the
 * missing id.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class ItemBallStarRankTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton mTvMenu;

  private ItemBallStarRankTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton mTvMenu) {
    this.rootView = rootView;
    this.mTvMenu = mTvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBallStarRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBallStarRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ball_star_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBallStarRankTitleBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // With only one lookup, the exception message can only name mTvMenu.
    missingView: {
      missingId = "mTvMenu";
      CommonShapeButton mTvMenu = rootView.findViewById(R.id.mTvMenu);
      if (mTvMenu == null) {
        break missingView;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemBallStarRankTitleBinding((LinearLayout) rootView, mTvMenu);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

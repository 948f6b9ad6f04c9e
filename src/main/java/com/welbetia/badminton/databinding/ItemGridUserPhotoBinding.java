/*
 * View binding for a user photo grid cell whose root is a FrameLayout, holding an image view and a
 * player icon view. inflate creates the root and passes it to bind. bind resolves both children by
 * id in order and throws naming the first one missing.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class ItemGridUserPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView player;

  private ItemGridUserPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView player) {
    this.rootView = rootView;
    this.image = image;
    this.player = player;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only supplies layout params, and the view is added
    // below only when requested.
    View root = inflater.inflate(R.layout.item_grid_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridUserPhotoBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out with missingId holding the name of the view that was not
    // found. For example, a missing player view yields "Missing required view with ID: player".
    missingView: {
      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingView;
      }

      missingId = "player";
      ImageView player = rootView.findViewById(R.id.player);
      if (player == null) {
        break missingView;
      }

      // Reached only when both views exist; the cast requires the root to be a FrameLayout.
      return new ItemGridUserPhotoBinding((FrameLayout) rootView, image, player);
    }
    // Reached only through a break, so missingId always names the view that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_home_news_ballstar_news layout, whose root must be a LinearLayout; there is no
 * bound item and there are no child view fields, so getRoot is all that inflate or bind gives
 * access to.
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

public final class ItemHomeNewsBallstarNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHomeNewsBallstarNewsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsBallstarNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsBallstarNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent's layout params are still applied. The addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_news_ballstar_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsBallstarNewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new ItemHomeNewsBallstarNewsBinding((LinearLayout) rootView);
  }
}

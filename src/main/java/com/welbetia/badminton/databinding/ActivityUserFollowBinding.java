/*
 * Wraps the user-follow layout; its binding exposes only a ConstraintLayout root and no child
 * views. inflate builds the tree from R.layout.activity_user_follow, and bind checks for null
 * before the cast.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class ActivityUserFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityUserFollowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_user_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFollowBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout raises ClassCastException.
    return new ActivityUserFollowBinding((ConstraintLayout) rootView);
  }
}

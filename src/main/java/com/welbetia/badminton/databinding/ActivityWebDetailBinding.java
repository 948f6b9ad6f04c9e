/*
 * Gives typed access to the web-detail layout, whose root and frame_content view are both
 * ConstraintLayouts. inflate builds the hierarchy, and bind looks up the child.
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

public final class ActivityWebDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameContent;

  private ActivityWebDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added afterwards. Because of this, attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_web_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebDetailBinding bind(@NonNull View rootView) {
    // A layout without frame_content fails here with a NullPointerException naming the view. A
    // root that is not a ConstraintLayout fails at the cast below with ClassCastException.
    ConstraintLayout frameContent = rootView.findViewById(R.id.frame_content);
    if (frameContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("frameContent"));
    }
    return new ActivityWebDetailBinding((ConstraintLayout) rootView, frameContent);
  }
}

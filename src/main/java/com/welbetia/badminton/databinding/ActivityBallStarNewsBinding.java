/*
 * View binding for the ball star news screen, whose root FrameLayout holds a single FrameLayout
 * container found by the frame_content id. inflate always inflates unattached and adds the root to
 * parent itself when asked; bind then checks that the container exists and wraps both views.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

/**
 * @description 球星快讯
 */
public final class ActivityBallStarNewsBinding implements ViewBinding {
  /**
   * Kept apart from frameContent; the two are different views, the outer root and the inner
   * container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  private ActivityBallStarNewsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBallStarNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBallStarNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ball_star_news, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBallStarNewsBinding bind(@NonNull View rootView) {
    // The lookup uses the frame_content id, but the exception reports the field name frameContent.
    FrameLayout frameContent = rootView.findViewById(R.id.frame_content);
    if (frameContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("frameContent"));
    }

    // The root must itself be a FrameLayout, or this cast throws ClassCastException.
    return new ActivityBallStarNewsBinding((FrameLayout) rootView, frameContent);
  }
}

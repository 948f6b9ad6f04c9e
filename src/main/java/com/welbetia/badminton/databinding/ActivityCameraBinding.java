/*
 * Binding for activity_camera, whose ConstraintLayout root holds a single CustomCameraView from
 * the flowcamera library. inflate ends in bind, which finds that view by ID. If the layout lacks
 * it, bind throws NullPointerException with "flowCamera" in the message.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hbzhou.open.flowcamera.CustomCameraView;
import com.welbetia.badminton.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCameraView flowCamera;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCameraView flowCamera) {
    this.rootView = rootView;
    this.flowCamera = flowCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, so the view handed to bind is the layout's own
    // root; with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.flow_camera;
      missingId = "flowCamera";
      CustomCameraView flowCamera = rootView.findViewById(id);
      if (flowCamera == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires bind to receive the layout's root view, not the
      // camera view or another descendant.
      return new ActivityCameraBinding((ConstraintLayout) rootView, flowCamera);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the include_see_more_layout layout, exposing its root LinearLayout and the
 * CommonShapeButton with id btnMoreView. Both inflate overloads route through bind, which requires
 * that button to exist and otherwise throws with its field name.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class IncludeSeeMoreLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonShapeButton btnMoreView;

  private IncludeSeeMoreLayoutBinding(LinearLayout rootView, CommonShapeButton btnMoreView) {
    this.rootView = rootView;
    this.btnMoreView = btnMoreView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeSeeMoreLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  public static IncludeSeeMoreLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_see_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeSeeMoreLayoutBinding bind(View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "btnMoreView";
      // Only this button is looked up; any other views in the layout are not exposed.
      CommonShapeButton btnMoreView = rootView.findViewById(R.id.btnMoreView);
      if (btnMoreView == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast fails.
      return new IncludeSeeMoreLayoutBinding((LinearLayout) rootView, btnMoreView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

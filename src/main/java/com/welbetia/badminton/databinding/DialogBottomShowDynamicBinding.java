/*
 * Binds the dialog_bottom_show_dynamic layout: a LinearLayout root holding the ShapeFrameLayouts
 * viewAddDynamic, viewAddPhoto and viewAddPk and the ImageView viewClose. bind fails with
 * NullPointerException if any of them is absent.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.ShapeFrameLayout;

public final class DialogBottomShowDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout viewAddDynamic;

  @NonNull
  public final ShapeFrameLayout viewAddPhoto;

  @NonNull
  public final ShapeFrameLayout viewAddPk;

  @NonNull
  public final ImageView viewClose;

  private DialogBottomShowDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout viewAddDynamic, @NonNull ShapeFrameLayout viewAddPhoto,
      @NonNull ShapeFrameLayout viewAddPk, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.viewAddDynamic = viewAddDynamic;
    this.viewAddPhoto = viewAddPhoto;
    this.viewAddPk = viewAddPk;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static DialogBottomShowDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShowDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_show_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShowDynamicBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup record its name and jump to one shared throw.
    // Lookups run in field order, so only the first missing id is reported; for example, missing
    // viewAddPhoto and viewClose reports only viewAddPhoto.
    missingId: {
      ShapeFrameLayout viewAddDynamic = rootView.findViewById(R.id.viewAddDynamic);
      if (viewAddDynamic == null) {
        missingId = "viewAddDynamic";
        break missingId;
      }

      ShapeFrameLayout viewAddPhoto = rootView.findViewById(R.id.viewAddPhoto);
      if (viewAddPhoto == null) {
        missingId = "viewAddPhoto";
        break missingId;
      }

      ShapeFrameLayout viewAddPk = rootView.findViewById(R.id.viewAddPk);
      if (viewAddPk == null) {
        missingId = "viewAddPk";
        break missingId;
      }

      ImageView viewClose = rootView.findViewById(R.id.viewClose);
      if (viewClose == null) {
        missingId = "viewClose";
        break missingId;
      }

      // Reached only when all four views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new DialogBottomShowDynamicBinding((LinearLayout) rootView, viewAddDynamic,
          viewAddPhoto, viewAddPk, viewClose);
    }
    // The message is the fixed prefix followed by the missing view's field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

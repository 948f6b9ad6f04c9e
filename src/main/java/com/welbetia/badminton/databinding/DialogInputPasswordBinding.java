/*
 * Binds the password dialog layout to typed fields. inflate builds the view tree, optionally adds
 * it to a parent, and hands the root to bind. bind finds the CommonShapeButton, the
 * TextInputEditText and the ImageView once. The returned object keeps those references, so callers
 * reach the views through its fields instead of repeating lookups.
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

import com.google.android.material.textfield.TextInputEditText;
import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class DialogInputPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton btnRegister;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final ImageView mIvClose;

  private DialogInputPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton btnRegister, @NonNull TextInputEditText inputPassword,
      @NonNull ImageView mIvClose) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.inputPassword = inputPassword;
    this.mIvClose = mIvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand, because attaching during
    // inflation would return the parent instead of this layout's root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    int id;
    String name;
    // Each step sets name before its lookup, so a break leaves name on the missing view: with
    // btnRegister present and input_password absent, the message ends in inputPassword.
    missingId: {
      id = R.id.btnRegister;
      name = "btnRegister";
      CommonShapeButton btnRegister = (CommonShapeButton) rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.input_password;
      name = "inputPassword";
      TextInputEditText inputPassword = (TextInputEditText) rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      name = "mIvClose";
      ImageView mIvClose = (ImageView) rootView.findViewById(id);
      if (mIvClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of another class fails with
      // ClassCastException.
      return new DialogInputPasswordBinding((LinearLayout) rootView, btnRegister, inputPassword,
          mIvClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

/*
 * Inflates activity_reset_password and binds six views to public final fields: btnBack,
 * btnComplete, two TextInputEditText fields, mIvPassword and viewPassword. The path runs from
 * inflate to bind to the private constructor. bind refuses to build the object unless every lookup
 * by ID returns a view. Callers read the views directly from the fields and reach the root through
 * getRoot.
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
import com.welbetia.library_common.widget.shape.ShapeLinearLayout;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CommonShapeButton btnComplete;

  /**
   * inputCopyPassword and inputNewPassword share one type and are told apart only by ID; swapping
   * the IDs in the layout would swap which view each field holds, with no error raised.
   */
  @NonNull
  public final TextInputEditText inputCopyPassword;

  @NonNull
  public final TextInputEditText inputNewPassword;

  @NonNull
  public final ImageView mIvPassword;

  @NonNull
  public final ShapeLinearLayout viewPassword;

  /**
   * Arguments arrive from bind in declaration order, each already null-checked there.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull CommonShapeButton btnComplete, @NonNull TextInputEditText inputCopyPassword,
      @NonNull TextInputEditText inputNewPassword, @NonNull ImageView mIvPassword,
      @NonNull ShapeLinearLayout viewPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.inputCopyPassword = inputCopyPassword;
    this.inputNewPassword = inputNewPassword;
    this.mIvPassword = mIvPassword;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root itself, which bind then casts;
    // attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    // Example: with inputNewPassword absent, btnBack, btnComplete and inputCopyPassword are found,
    // then the break names inputNewPassword and mIvPassword and viewPassword are never searched.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      id = R.id.btnComplete;
      CommonShapeButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        missingId = "btnComplete";
        break missingId;
      }

      id = R.id.inputCopyPassword;
      TextInputEditText inputCopyPassword = rootView.findViewById(id);
      if (inputCopyPassword == null) {
        missingId = "inputCopyPassword";
        break missingId;
      }

      id = R.id.inputNewPassword;
      TextInputEditText inputNewPassword = rootView.findViewById(id);
      if (inputNewPassword == null) {
        missingId = "inputNewPassword";
        break missingId;
      }

      // Resource m_ivPassword becomes field mIvPassword.
      id = R.id.m_ivPassword;
      ImageView mIvPassword = rootView.findViewById(id);
      if (mIvPassword == null) {
        missingId = "mIvPassword";
        break missingId;
      }

      id = R.id.viewPassword;
      ShapeLinearLayout viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        missingId = "viewPassword";
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast requires a LinearLayout root.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnBack, btnComplete,
          inputCopyPassword, inputNewPassword, mIvPassword, viewPassword);
    }
    // missingId is definitely assigned here, because each break is preceded by its assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

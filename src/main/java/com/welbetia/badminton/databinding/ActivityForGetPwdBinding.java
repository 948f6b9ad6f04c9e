/*
 * Gives typed access to the forgot-password layout: a back image, an SMS code button, a country
 * code label and a phone input, under a LinearLayout root. The inflate methods create the views
 * and pass the root to bind, which resolves each child by id and builds the holder only when all
 * four are found.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.ClearEditText;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class ActivityForGetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CommonShapeButton btnGetSmsCode;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final ClearEditText inputPhone;

  private ActivityForGetPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull CommonShapeButton btnGetSmsCode, @NonNull TextView countryCode,
      @NonNull ClearEditText inputPhone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetSmsCode = btnGetSmsCode;
    this.countryCode = countryCode;
    this.inputPhone = inputPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForGetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForGetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done with addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_for_get_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForGetPwdBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the id and field name before the lookup, so a break leaves both describing
    // the view that was not found.
    missingId: {
      id = R.id.btnBack;
      missingId = "btnBack";
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGetSmsCode;
      missingId = "btnGetSmsCode";
      CommonShapeButton btnGetSmsCode = rootView.findViewById(id);
      if (btnGetSmsCode == null) {
        break missingId;
      }

      id = R.id.countryCode;
      missingId = "countryCode";
      TextView countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      // The resource id is input_phone but the message uses the field name, e.g. "Missing required
      // view with ID: inputPhone".
      id = R.id.input_phone;
      missingId = "inputPhone";
      ClearEditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if bind is handed a
      // different view type.
      return new ActivityForGetPwdBinding((LinearLayout) rootView, btnBack, btnGetSmsCode,
          countryCode, inputPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_bind_phone layout under a LinearLayout root: a back ImageView, a
 * CommonShapeButton, a TextView for the country code and a ClearEditText for the phone input. Both
 * inflate overloads end in bind, which resolves the four children by ID in a fixed order and fails
 * fast if any is absent. Every public field is therefore non-null once an instance exists.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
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

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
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
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is added afterwards through addView, so calling
    // with attachToParent true and a null parent throws there.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is updated before every findViewById, so a layout lacking both country_code and
    // input_phone fails with a message naming countryCode, the first one checked.
    missingId: {
      id = R.id.btn_back;
      missingId = "btnBack";
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_get_sms_code;
      missingId = "btnGetSmsCode";
      CommonShapeButton btnGetSmsCode = rootView.findViewById(id);
      if (btnGetSmsCode == null) {
        break missingId;
      }

      id = R.id.country_code;
      missingId = "countryCode";
      TextView countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.input_phone;
      missingId = "inputPhone";
      ClearEditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      // The cast assumes the view passed in is itself a LinearLayout; binding any other view type
      // fails here with ClassCastException, even after all children were found.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnBack, btnGetSmsCode,
          countryCode, inputPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the verification-code dialog layout to an ImageView, a TextView, a CommonShapeButton and a
 * VerificationCodeInput. inflate turns the layout into views and passes the root to bind. bind
 * looks each child up in field order and either builds the binding with all four or throws, naming
 * the first one missing.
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
import com.welbetia.library_common.widget.VerificationCodeInput;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class DialogInputVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final TextView phone;

  @NonNull
  public final CommonShapeButton tvGetSmsCode;

  @NonNull
  public final VerificationCodeInput verificationCodeInput;

  private DialogInputVerificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvClose,
      @NonNull TextView phone, @NonNull CommonShapeButton tvGetSmsCode,
      @NonNull VerificationCodeInput verificationCodeInput) {
    this.rootView = rootView;
    this.mIvClose = mIvClose;
    this.phone = phone;
    this.tvGetSmsCode = tvGetSmsCode;
    this.verificationCodeInput = verificationCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params; the
    // three-argument form supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still lets the inflater build layout params for the root, while attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.dialog_input_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputVerificationBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    int id;
    String name;
    // Lookups run in field order, so when several views are missing only the first is reported: if
    // neither phone nor tvGetSmsCode exists, the message ends in phone.
    missingId: {
      id = R.id.mIvClose;
      name = "mIvClose";
      ImageView mIvClose = (ImageView) rootView.findViewById(id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.phone;
      name = "phone";
      TextView phone = (TextView) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tvGetSmsCode;
      name = "tvGetSmsCode";
      CommonShapeButton tvGetSmsCode = (CommonShapeButton) rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.verificationCodeInput;
      name = "verificationCodeInput";
      VerificationCodeInput verificationCodeInput =
          (VerificationCodeInput) rootView.findViewById(id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      return new DialogInputVerificationBinding((LinearLayout) rootView, mIvClose, phone,
          tvGetSmsCode, verificationCodeInput);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

/*
 * Inflates the activity_login layout and gathers seventeen of its views into typed public final
 * fields, so callers reach them without their own findViewById calls. Control runs from either
 * inflate overload into bind, which looks each view up by resource ID in field order. Only when
 * every lookup succeeds does the private constructor store the references. The object holds no
 * other state and its fields never change after construction, so a binding stays tied to the one
 * view tree it was built from.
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

import com.google.android.material.textfield.TextInputEditText;
import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.ClearEditText;
import com.welbetia.library_common.widget.shape.CommonShapeButton;
import com.welbetia.library_common.widget.shape.ShapeLinearLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CommonShapeButton btnGetSmsCode;

  @NonNull
  public final CommonShapeButton btnLogin;

  @NonNull
  public final TextView btnPact;

  @NonNull
  public final TextView btnPact2;

  @NonNull
  public final ImageView btnSelect;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextInputEditText inputPassword;

  /**
   * Typed as ClearEditText, so the view carrying this ID must be that class or a subclass;
   * otherwise the implicit cast on assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText inputPhone;

  /**
   * The field name differs from its resource name m_ivPassword, and a missing-view error reports
   * the field-style name, not the resource name.
   */
  @NonNull
  public final ImageView mIvPassword;

  @NonNull
  public final LinearLayout viewForGetPassword;

  @NonNull
  public final ShapeLinearLayout viewPassword;

  @NonNull
  public final LinearLayout viewPasswordLayout;

  @NonNull
  public final ImageView viewQQ;

  @NonNull
  public final LinearLayout viewSwitchPasswordLogin;

  @NonNull
  public final LinearLayout viewSwitchSmsCodeLogin;

  @NonNull
  public final ImageView viewWeChat;

  /**
   * Private, so instances come only through bind, which has null-checked every argument before
   * this runs.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull CommonShapeButton btnGetSmsCode, @NonNull CommonShapeButton btnLogin,
      @NonNull TextView btnPact, @NonNull TextView btnPact2, @NonNull ImageView btnSelect,
      @NonNull TextView countryCode, @NonNull TextInputEditText inputPassword,
      @NonNull ClearEditText inputPhone, @NonNull ImageView mIvPassword,
      @NonNull LinearLayout viewForGetPassword, @NonNull ShapeLinearLayout viewPassword,
      @NonNull LinearLayout viewPasswordLayout, @NonNull ImageView viewQQ,
      @NonNull LinearLayout viewSwitchPasswordLogin, @NonNull LinearLayout viewSwitchSmsCodeLogin,
      @NonNull ImageView viewWeChat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetSmsCode = btnGetSmsCode;
    this.btnLogin = btnLogin;
    this.btnPact = btnPact;
    this.btnPact2 = btnPact2;
    this.btnSelect = btnSelect;
    this.countryCode = countryCode;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.mIvPassword = mIvPassword;
    this.viewForGetPassword = viewForGetPassword;
    this.viewPassword = viewPassword;
    this.viewPasswordLayout = viewPasswordLayout;
    this.viewQQ = viewQQ;
    this.viewSwitchPasswordLogin = viewSwitchPasswordLogin;
    this.viewSwitchSmsCodeLogin = viewSwitchSmsCodeLogin;
    this.viewWeChat = viewWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top of the inflated tree; every public field was found inside it by bind.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout_ attributes on the XML root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching and adds the view itself below; the parent
    // is still given so layout params for it are built from the XML.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must supply a non-null parent, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    // Each failed lookup sets missingId and breaks out to the throw after the block, while full
    // success returns from inside, so that throw is reached only on failure.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      id = R.id.btnGetSmsCode;
      CommonShapeButton btnGetSmsCode = rootView.findViewById(id);
      if (btnGetSmsCode == null) {
        missingId = "btnGetSmsCode";
        break missingId;
      }

      id = R.id.btnLogin;
      CommonShapeButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        missingId = "btnLogin";
        break missingId;
      }

      id = R.id.btnPact;
      TextView btnPact = rootView.findViewById(id);
      if (btnPact == null) {
        missingId = "btnPact";
        break missingId;
      }

      id = R.id.btnPact2;
      TextView btnPact2 = rootView.findViewById(id);
      if (btnPact2 == null) {
        missingId = "btnPact2";
        break missingId;
      }

      id = R.id.btnSelect;
      ImageView btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        missingId = "btnSelect";
        break missingId;
      }

      id = R.id.countryCode;
      TextView countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        missingId = "countryCode";
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputEditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        missingId = "inputPassword";
        break missingId;
      }

      id = R.id.inputPhone;
      ClearEditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        missingId = "inputPhone";
        break missingId;
      }

      // Example: if the layout lacks m_ivPassword, the nine earlier lookups succeed, this one
      // yields null, the later eight are never searched and the message ends in mIvPassword.
      id = R.id.m_ivPassword;
      ImageView mIvPassword = rootView.findViewById(id);
      if (mIvPassword == null) {
        missingId = "mIvPassword";
        break missingId;
      }

      id = R.id.viewForGetPassword;
      LinearLayout viewForGetPassword = rootView.findViewById(id);
      if (viewForGetPassword == null) {
        missingId = "viewForGetPassword";
        break missingId;
      }

      id = R.id.viewPassword;
      ShapeLinearLayout viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        missingId = "viewPassword";
        break missingId;
      }

      id = R.id.viewPasswordLayout;
      LinearLayout viewPasswordLayout = rootView.findViewById(id);
      if (viewPasswordLayout == null) {
        missingId = "viewPasswordLayout";
        break missingId;
      }

      id = R.id.viewQQ;
      ImageView viewQQ = rootView.findViewById(id);
      if (viewQQ == null) {
        missingId = "viewQQ";
        break missingId;
      }

      id = R.id.viewSwitchPasswordLogin;
      LinearLayout viewSwitchPasswordLogin = rootView.findViewById(id);
      if (viewSwitchPasswordLogin == null) {
        missingId = "viewSwitchPasswordLogin";
        break missingId;
      }

      id = R.id.viewSwitchSmsCodeLogin;
      LinearLayout viewSwitchSmsCodeLogin = rootView.findViewById(id);
      if (viewSwitchSmsCodeLogin == null) {
        missingId = "viewSwitchSmsCodeLogin";
        break missingId;
      }

      id = R.id.viewWeChat;
      ImageView viewWeChat = rootView.findViewById(id);
      if (viewWeChat == null) {
        missingId = "viewWeChat";
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException even when all seventeen views were found.
      return new ActivityLoginBinding((LinearLayout) rootView, btnBack, btnGetSmsCode, btnLogin,
          btnPact, btnPact2, btnSelect, countryCode, inputPassword, inputPhone, mIvPassword,
          viewForGetPassword, viewPassword, viewPasswordLayout, viewQQ, viewSwitchPasswordLogin,
          viewSwitchSmsCodeLogin, viewWeChat);
    }
    // missingId is always assigned on this path, because every break sets it first; the field name
    // is appended with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the change-password layout: a back icon, a completion button, three
 * TextInputEditText fields for the current, new and repeated password, an ImageView for each, and
 * a ShapeLinearLayout. inflate builds the tree from R.layout.activity_update_password and passes
 * its root to bind. bind resolves all nine children and builds the binding only when none is
 * missing. The fields are final, so listeners and text reads go straight through the same view
 * instances for the binding's lifetime.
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

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CommonShapeButton btnComplete;

  @NonNull
  public final TextInputEditText inputLastPwd;

  @NonNull
  public final TextInputEditText inputNewCopyPwd;

  @NonNull
  public final TextInputEditText inputNewPwd;

  @NonNull
  public final ImageView mIvLastPwd;

  @NonNull
  public final ImageView mIvNewCopyPwd;

  @NonNull
  public final ImageView mIvNewPwd;

  @NonNull
  public final ShapeLinearLayout viewPassword;

  /**
   * Private, so bind is the only way to build an instance, and every argument has therefore
   * already been found in the tree.
   */
  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull CommonShapeButton btnComplete,
      @NonNull TextInputEditText inputLastPwd, @NonNull TextInputEditText inputNewCopyPwd,
      @NonNull TextInputEditText inputNewPwd, @NonNull ImageView mIvLastPwd,
      @NonNull ImageView mIvNewCopyPwd, @NonNull ImageView mIvNewPwd,
      @NonNull ShapeLinearLayout viewPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.inputLastPwd = inputLastPwd;
    this.inputNewCopyPwd = inputNewCopyPwd;
    this.inputNewPwd = inputNewPwd;
    this.mIvLastPwd = mIvLastPwd;
    this.mIvNewCopyPwd = mIvNewCopyPwd;
    this.mIvNewPwd = mIvNewPwd;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root stays the LinearLayout that bind casts. The
    // manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // Lookups run in field order and stop at the first failure. For example, if inputNewPwd is
    // absent, btnBack through inputNewCopyPwd are found, the break leaves missingId as
    // "inputNewPwd", the exception message ends with that name, and the three views after it are
    // never searched.
    missingId: {
      id = R.id.btn_back;
      missingId = "btnBack";
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      missingId = "btnComplete";
      CommonShapeButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      // From here the IDs keep camelCase names, while btn_back, btn_complete and view_password use
      // underscores. The field names are camelCase either way, so an ID cannot be inferred from
      // its field name.
      id = R.id.inputLastPwd;
      missingId = "inputLastPwd";
      TextInputEditText inputLastPwd = rootView.findViewById(id);
      if (inputLastPwd == null) {
        break missingId;
      }

      id = R.id.inputNewCopyPwd;
      missingId = "inputNewCopyPwd";
      TextInputEditText inputNewCopyPwd = rootView.findViewById(id);
      if (inputNewCopyPwd == null) {
        break missingId;
      }

      id = R.id.inputNewPwd;
      missingId = "inputNewPwd";
      TextInputEditText inputNewPwd = rootView.findViewById(id);
      if (inputNewPwd == null) {
        break missingId;
      }

      id = R.id.mIvLastPwd;
      missingId = "mIvLastPwd";
      ImageView mIvLastPwd = rootView.findViewById(id);
      if (mIvLastPwd == null) {
        break missingId;
      }

      id = R.id.mIvNewCopyPwd;
      missingId = "mIvNewCopyPwd";
      ImageView mIvNewCopyPwd = rootView.findViewById(id);
      if (mIvNewCopyPwd == null) {
        break missingId;
      }

      id = R.id.mIvNewPwd;
      missingId = "mIvNewPwd";
      ImageView mIvNewPwd = rootView.findViewById(id);
      if (mIvNewPwd == null) {
        break missingId;
      }

      id = R.id.view_password;
      missingId = "viewPassword";
      ShapeLinearLayout viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A root of another type raises
      // ClassCastException even though every child was found.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, btnBack, btnComplete,
          inputLastPwd, inputNewCopyPwd, inputNewPwd, mIvLastPwd, mIvNewCopyPwd, mIvNewPwd,
          viewPassword);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

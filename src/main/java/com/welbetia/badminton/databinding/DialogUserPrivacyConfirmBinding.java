/*
 * Binds the confirmation variant of the privacy dialog. Its ids all carry a _confirm suffix, while
 * the field names end in Confirm. inflate builds the RelativeLayout tree and passes it to bind.
 * bind finds the four TextViews and two Views in order and returns a binding only when all six
 * exist.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class DialogUserPrivacyConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv1Confirm;

  @NonNull
  public final TextView tvAgreeConfirm;

  @NonNull
  public final TextView tvCancelConfirm;

  @NonNull
  public final TextView tvTitleConfirm;

  @NonNull
  public final View view1Confirm;

  @NonNull
  public final View view2Confirm;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private DialogUserPrivacyConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tv1Confirm, @NonNull TextView tvAgreeConfirm,
      @NonNull TextView tvCancelConfirm, @NonNull TextView tvTitleConfirm,
      @NonNull View view1Confirm, @NonNull View view2Confirm) {
    this.rootView = rootView;
    this.tv1Confirm = tv1Confirm;
    this.tvAgreeConfirm = tvAgreeConfirm;
    this.tvCancelConfirm = tvCancelConfirm;
    this.tvTitleConfirm = tvTitleConfirm;
    this.view1Confirm = view1Confirm;
    this.view2Confirm = view2Confirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's RelativeLayout. Attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_privacy_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPrivacyConfirmBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    int id;
    String name;
    missingId: {
      // name is set from the field, not the resource: if tv_1_confirm is missing, the message ends
      // in tv1Confirm.
      id = R.id.tv_1_confirm;
      name = "tv1Confirm";
      TextView tv1Confirm = (TextView) rootView.findViewById(id);
      if (tv1Confirm == null) {
        break missingId;
      }

      id = R.id.tv_agree_confirm;
      name = "tvAgreeConfirm";
      TextView tvAgreeConfirm = (TextView) rootView.findViewById(id);
      if (tvAgreeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel_confirm;
      name = "tvCancelConfirm";
      TextView tvCancelConfirm = (TextView) rootView.findViewById(id);
      if (tvCancelConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title_confirm;
      name = "tvTitleConfirm";
      TextView tvTitleConfirm = (TextView) rootView.findViewById(id);
      if (tvTitleConfirm == null) {
        break missingId;
      }

      id = R.id.view_1_confirm;
      name = "view1Confirm";
      View view1Confirm = rootView.findViewById(id);
      if (view1Confirm == null) {
        break missingId;
      }

      id = R.id.view_2_confirm;
      name = "view2Confirm";
      View view2Confirm = rootView.findViewById(id);
      if (view2Confirm == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast to RelativeLayout
      // throws ClassCastException for a root of any other class.
      return new DialogUserPrivacyConfirmBinding((RelativeLayout) rootView, tv1Confirm,
          tvAgreeConfirm, tvCancelConfirm, tvTitleConfirm, view1Confirm, view2Confirm);
    }
    // When the block is left by break, name always holds the last view tried, which is the one
    // that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

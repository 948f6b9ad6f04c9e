/*
 * Binds the dialog_common_input layout: a LinearLayout root with the btnSend button, the inputView
 * EditText, the mMaxLength TextView and the viewContent LinearLayout. bind checks each view for
 * presence and throws NullPointerException for the first one missing.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class DialogCommonInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton btnSend;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView mMaxLength;

  @NonNull
  public final LinearLayout viewContent;

  private DialogCommonInputBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton btnSend, @NonNull EditText inputView,
      @NonNull TextView mMaxLength, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.inputView = inputView;
    this.mMaxLength = mMaxLength;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root only when attachToParent is true. A null parent in that
    // case throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInputBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks run in the order btnSend, inputView, mMaxLength, viewContent, and the first null
    // stores its name and breaks out. For example, a layout lacking mMaxLength reports mMaxLength
    // even if viewContent is also missing.
    missingId: {
      CommonShapeButton btnSend = rootView.findViewById(R.id.btnSend);
      if (btnSend == null) {
        missingId = "btnSend";
        break missingId;
      }

      EditText inputView = rootView.findViewById(R.id.inputView);
      if (inputView == null) {
        missingId = "inputView";
        break missingId;
      }

      TextView mMaxLength = rootView.findViewById(R.id.mMaxLength);
      if (mMaxLength == null) {
        missingId = "mMaxLength";
        break missingId;
      }

      LinearLayout viewContent = rootView.findViewById(R.id.viewContent);
      if (viewContent == null) {
        missingId = "viewContent";
        break missingId;
      }

      // Reached only when every view is present. The root cast requires a LinearLayout.
      return new DialogCommonInputBinding((LinearLayout) rootView, btnSend, inputView, mMaxLength,
          viewContent);
    }
    // Thrown for the first missing view, with its field name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

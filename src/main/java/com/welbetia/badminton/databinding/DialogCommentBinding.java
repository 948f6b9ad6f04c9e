/*
 * Binds the dialog_comment layout, exposing the btnSend button, the inputComment EditText and the
 * viewContent container under a LinearLayout root. bind fails with NullPointerException if any of
 * them is absent.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton btnSend;

  @NonNull
  public final EditText inputComment;

  @NonNull
  public final LinearLayout viewContent;

  private DialogCommentBinding(@NonNull LinearLayout rootView, @NonNull CommonShapeButton btnSend,
      @NonNull EditText inputComment, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.inputComment = inputComment;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. In that case
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup that returns null stores its field name and breaks to the throw below. The order
    // btnSend, inputComment, viewContent therefore decides which missing view is named.
    missingId: {
      CommonShapeButton btnSend = rootView.findViewById(R.id.btnSend);
      if (btnSend == null) {
        missingId = "btnSend";
        break missingId;
      }

      EditText inputComment = rootView.findViewById(R.id.inputComment);
      if (inputComment == null) {
        missingId = "inputComment";
        break missingId;
      }

      LinearLayout viewContent = rootView.findViewById(R.id.viewContent);
      if (viewContent == null) {
        missingId = "viewContent";
        break missingId;
      }

      // All three views were found. Casting the root assumes the layout's top element is a
      // LinearLayout.
      return new DialogCommentBinding((LinearLayout) rootView, btnSend, inputComment, viewContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

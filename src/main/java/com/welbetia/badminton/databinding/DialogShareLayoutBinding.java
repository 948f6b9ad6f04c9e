/*
 * Binds the share dialog layout, exposing an AppCompatTextView and a RecyclerView as public fields
 * under a LinearLayout root. inflate builds the views and hands the root to bind. bind requires
 * both children and throws a NullPointerException naming the first absent one.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class DialogShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView mRecyclerView;

  private DialogShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    // Adding the view after inflation keeps the returned root as this layout's own LinearLayout. A
    // null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its field name.
    int id;
    String name;
    missingId: {
      id = R.id.cancel;
      name = "cancel";
      AppCompatTextView cancel = (AppCompatTextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The resource id is m_RecyclerView, but name holds the field name, so a failure here
      // reports mRecyclerView.
      id = R.id.m_RecyclerView;
      name = "mRecyclerView";
      RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; any break leaves the labeled block and skips this
      // return.
      return new DialogShareLayoutBinding((LinearLayout) rootView, cancel, mRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

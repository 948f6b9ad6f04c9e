/*
 * View binding for the publish-dynamic screen. It inflates activity_add_dynamic and binds its text
 * input and RecyclerView by id, and aborts with a NullPointerException naming the first view that
 * is missing. The returned object exposes both views as final fields and gives back the root typed
 * as LinearLayout.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

/**
 * @description 发布动态
 */
public final class ActivityAddDynamicBinding implements ViewBinding {
  /**
   * Kept apart from the public views so that getRoot can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ActivityAddDynamicBinding(@NonNull LinearLayout rootView, @NonNull EditText inputView,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDynamicBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its field name goes into the exception.
    int id;
    String missingName;
    missingId: {
      // inputView is checked before mRecyclerView, so when both are absent the error names
      // inputView.
      id = R.id.inputView;
      missingName = "inputView";
      EditText inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      missingName = "mRecyclerView";
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddDynamicBinding((LinearLayout) rootView, inputView, mRecyclerView);
    }
    // The message carries only the field name, not the numeric id that was searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

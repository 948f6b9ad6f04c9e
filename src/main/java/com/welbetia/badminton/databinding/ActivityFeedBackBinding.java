/*
 * Gives typed access to the feedback layout, whose root is a LinearLayout, exposing its button,
 * text input, list and counter text as final fields. Both inflate methods build the view tree and
 * pass it to bind, which finds each child by id and throws if one is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton btnComplete;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTvNum;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton btnComplete, @NonNull EditText inputView,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView mTvNum) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.inputView = inputView;
    this.mRecyclerView = mRecyclerView;
    this.mTvNum = mTvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root itself; when attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order and the first null breaks out to the throw, so the message names
    // only the first missing view. The success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.btnComplete;
      missingId = "btnComplete";
      CommonShapeButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.inputView;
      missingId = "inputView";
      EditText inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      missingId = "mRecyclerView";
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      missingId = "mTvNum";
      TextView mTvNum = rootView.findViewById(id);
      if (mTvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityFeedBackBinding((LinearLayout) rootView, btnComplete, inputView,
          mRecyclerView, mTvNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

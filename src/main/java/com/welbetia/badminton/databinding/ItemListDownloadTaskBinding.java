/*
 * Holds typed references to the views of a download-task list item on a ConstraintLayout root.
 * Those views are a barrier, three image buttons for cancel, pause and start, an icon, a progress
 * bar, and three text views for name, percent and status. bind resolves all nine by ID in field
 * order and fails on the first one missing. Both inflate overloads inflate the download-task
 * layout and pass its root to bind. The holder only gives access to the views; filling them in and
 * reacting to the buttons is left to the code that uses it.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;

public final class ItemListDownloadTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStatus;

  private ItemListDownloadTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView btnCancel, @NonNull ImageView btnPause,
      @NonNull ImageView btnStart, @NonNull ImageView ivIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView tvName, @NonNull TextView tvPercent, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnPause = btnPause;
    this.btnStart = btnStart;
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must attach getRoot() and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by addView, so the return value is always the
    // item root. A null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_list_download_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDownloadTaskBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.barrier;
      missingName = "barrier";
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // Resource IDs use underscores while missingName uses the camel-case field name, so a
      // missing btn_cancel is reported as "btnCancel" and not by its ID name.
      id = R.id.btn_cancel;
      missingName = "btnCancel";
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      missingName = "btnPause";
      ImageView btnPause = rootView.findViewById(id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_start;
      missingName = "btnStart";
      ImageView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      missingName = "ivIcon";
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // A failure at any step skips every later lookup. If both progress_bar and tv_name are
      // missing, only "progressBar" is reported.
      id = R.id.progress_bar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingName = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      missingName = "tvPercent";
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      missingName = "tvStatus";
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemListDownloadTaskBinding((ConstraintLayout) rootView, barrier, btnCancel,
          btnPause, btnStart, ivIcon, progressBar, tvName, tvPercent, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

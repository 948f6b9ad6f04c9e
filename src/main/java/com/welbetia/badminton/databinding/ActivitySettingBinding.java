/*
 * Holds typed references to the settings screen's views: a LinearLayout root, an exit button and
 * four LineTextLayout rows. inflate builds the tree from R.layout.activity_setting and hands its
 * root to bind. bind looks up each child by ID in turn and throws if any lookup fails, so a
 * returned binding always has every field set. Callers reach the views through the public final
 * fields and the root through getRoot().
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbetia.badminton.R;
import com.welbetia.library_common.widget.LineTextLayout;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton btnExit;

  @NonNull
  public final LineTextLayout viewAbout;

  @NonNull
  public final LineTextLayout viewAccountInfo;

  @NonNull
  public final LineTextLayout viewCacheSize;

  @NonNull
  public final LineTextLayout viewUpdatePwd;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton btnExit, @NonNull LineTextLayout viewAbout,
      @NonNull LineTextLayout viewAccountInfo, @NonNull LineTextLayout viewCacheSize,
      @NonNull LineTextLayout viewUpdatePwd) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.viewAbout = viewAbout;
    this.viewAccountInfo = viewAccountInfo;
    this.viewCacheSize = viewCacheSize;
    this.viewUpdatePwd = viewUpdatePwd;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false so that root is the layout's own root view, which
    // bind casts to LinearLayout. It is added to parent by hand afterwards, which needs a non-null
    // parent when attachToParent is true; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // Each step records its ID and field name before searching, so a break leaves missingId naming
    // the first absent view. The throw after the block is reached only through such a break,
    // because the block otherwise returns.
    missingId: {
      id = R.id.btn_exit;
      missingId = "btnExit";
      CommonShapeButton btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.view_about;
      missingId = "viewAbout";
      LineTextLayout viewAbout = rootView.findViewById(id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_account_info;
      missingId = "viewAccountInfo";
      LineTextLayout viewAccountInfo = rootView.findViewById(id);
      if (viewAccountInfo == null) {
        break missingId;
      }

      id = R.id.view_cache_size;
      missingId = "viewCacheSize";
      LineTextLayout viewCacheSize = rootView.findViewById(id);
      if (viewCacheSize == null) {
        break missingId;
      }

      id = R.id.view_update_pwd;
      missingId = "viewUpdatePwd";
      LineTextLayout viewUpdatePwd = rootView.findViewById(id);
      if (viewUpdatePwd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, btnExit, viewAbout,
          viewAccountInfo, viewCacheSize, viewUpdatePwd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

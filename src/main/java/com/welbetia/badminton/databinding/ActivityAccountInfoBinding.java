/*
 * View binding for the account info screen. It inflates activity_account_info and binds its two
 * LineTextLayout rows, viewQQ and viewWeChat, found by id, and aborts with a NullPointerException
 * naming the first one that is missing.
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

/**
 * @description 绑定 账号信息
 */
public final class ActivityAccountInfoBinding implements ViewBinding {
  /**
   * Kept apart from the public rows so that getRoot can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineTextLayout viewQQ;

  @NonNull
  public final LineTextLayout viewWeChat;

  private ActivityAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LineTextLayout viewQQ, @NonNull LineTextLayout viewWeChat) {
    this.rootView = rootView;
    this.viewQQ = viewQQ;
    this.viewWeChat = viewWeChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its field name goes into the exception.
    int id;
    String missingName;
    missingId: {
      // viewQQ is checked first, so when both rows are absent the error names viewQQ.
      id = R.id.viewQQ;
      missingName = "viewQQ";
      LineTextLayout viewQQ = rootView.findViewById(id);
      if (viewQQ == null) {
        break missingId;
      }

      id = R.id.viewWeChat;
      missingName = "viewWeChat";
      LineTextLayout viewWeChat = rootView.findViewById(id);
      if (viewWeChat == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAccountInfoBinding((LinearLayout) rootView, viewQQ, viewWeChat);
    }
    // The message carries only the field name, not the numeric id that was searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Holds the views of the user-profile layout: a CircleImageView head image, a LinearLayout avatar
 * row and five LineTextLayout rows for address, credential, nickname, phone and sex, all under a
 * LinearLayout root. inflate creates the tree from R.layout.activity_user_info. bind resolves
 * every child by ID in field order and refuses to build the binding if any is missing. Once built,
 * each public field is a final reference to its view.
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
import com.welbetia.library_common.widget.CircleImageView;
import com.welbetia.library_common.widget.LineTextLayout;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView mHeadImage;

  @NonNull
  public final LineTextLayout viewAddress;

  /**
   * Unlike the other rows, viewAvatar is typed as a plain LinearLayout, so it offers no
   * LineTextLayout methods.
   */
  @NonNull
  public final LinearLayout viewAvatar;

  @NonNull
  public final LineTextLayout viewCredential;

  @NonNull
  public final LineTextLayout viewNickName;

  @NonNull
  public final LineTextLayout viewPhone;

  @NonNull
  public final LineTextLayout viewSex;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView mHeadImage, @NonNull LineTextLayout viewAddress,
      @NonNull LinearLayout viewAvatar, @NonNull LineTextLayout viewCredential,
      @NonNull LineTextLayout viewNickName, @NonNull LineTextLayout viewPhone,
      @NonNull LineTextLayout viewSex) {
    this.rootView = rootView;
    this.mHeadImage = mHeadImage;
    this.viewAddress = viewAddress;
    this.viewAvatar = viewAvatar;
    this.viewCredential = viewCredential;
    this.viewNickName = viewNickName;
    this.viewPhone = viewPhone;
    this.viewSex = viewSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's LinearLayout; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // The block is left early on the first missing view. If view_sex were absent, six lookups
    // would succeed, missingId would end as "viewSex", and the thrown message would read "Missing
    // required view with ID: viewSex".
    missingId: {
      // Alone among these IDs, mHeadImage lacks the view_ prefix. Its result is assigned as a
      // CircleImageView, so a view with this ID of another type fails with ClassCastException at
      // the assignment.
      id = R.id.mHeadImage;
      missingId = "mHeadImage";
      CircleImageView mHeadImage = rootView.findViewById(id);
      if (mHeadImage == null) {
        break missingId;
      }

      id = R.id.view_address;
      missingId = "viewAddress";
      LineTextLayout viewAddress = rootView.findViewById(id);
      if (viewAddress == null) {
        break missingId;
      }

      id = R.id.view_avatar;
      missingId = "viewAvatar";
      LinearLayout viewAvatar = rootView.findViewById(id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.view_credential;
      missingId = "viewCredential";
      LineTextLayout viewCredential = rootView.findViewById(id);
      if (viewCredential == null) {
        break missingId;
      }

      id = R.id.view_nick_name;
      missingId = "viewNickName";
      LineTextLayout viewNickName = rootView.findViewById(id);
      if (viewNickName == null) {
        break missingId;
      }

      id = R.id.view_phone;
      missingId = "viewPhone";
      LineTextLayout viewPhone = rootView.findViewById(id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_sex;
      missingId = "viewSex";
      LineTextLayout viewSex = rootView.findViewById(id);
      if (viewSex == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type raises
      // ClassCastException after every lookup has succeeded.
      return new ActivityUserInfoBinding((LinearLayout) rootView, mHeadImage, viewAddress,
          viewAvatar, viewCredential, viewNickName, viewPhone, viewSex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Defines the data-binding base for the user profile screen: typed references to the layout's
 * views plus a bindable User that drives some of them. Instances are created by the data binding
 * runtime. The inflate overloads go through ViewDataBinding.inflateInternal and bind goes through
 * ViewDataBinding.bind, both with this layout resource. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The user is written through setUser, which is
 * implemented in a subclass and stores it in mUser; getUser reads it back.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.User;
import com.welbetia.library_common.widget.CircleImageView;
import com.welbetia.library_common.widget.LineTextLayout;
import com.welbetia.library_common.widget.shape.ShapeLinearLayout;
import com.lihang.ShadowLayout;

/**
 * The class is abstract because setUser and the binding logic live in the generated subclass that
 * the runtime creates.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout ShadowLayout;

  @NonNull
  public final LineTextLayout club;

  @NonNull
  public final CircleImageView mHeadImage;

  @NonNull
  public final RecyclerView mHistoryRecyclerView;

  @NonNull
  public final TextView mTvCredential;

  @NonNull
  public final TextView mTvNickName;

  @NonNull
  public final LineTextLayout myActivity;

  @NonNull
  public final LineTextLayout myBalance;

  @NonNull
  public final TextView viewBrowseRecording;

  @NonNull
  public final LineTextLayout viewDownload;

  @NonNull
  public final TextView viewFollow;

  @NonNull
  public final LineTextLayout viewFoodBook;

  @NonNull
  public final ShapeLinearLayout viewHead;

  @NonNull
  public final LineTextLayout viewHelp;

  @NonNull
  public final TextView viewMessageBtn;

  @NonNull
  public final LineTextLayout viewSetting;

  @NonNull
  public final LinearLayout viewUserMain;

  @Bindable
  protected User mUser;

  /**
   * The component, root and local field count go to ViewDataBinding, and each view reference is
   * then stored once.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout ShadowLayout, LineTextLayout club, CircleImageView mHeadImage,
      RecyclerView mHistoryRecyclerView, TextView mTvCredential, TextView mTvNickName,
      LineTextLayout myActivity, LineTextLayout myBalance, TextView viewBrowseRecording,
      LineTextLayout viewDownload, TextView viewFollow, LineTextLayout viewFoodBook,
      ShapeLinearLayout viewHead, LineTextLayout viewHelp, TextView viewMessageBtn,
      LineTextLayout viewSetting, LinearLayout viewUserMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ShadowLayout = ShadowLayout;
    this.club = club;
    this.mHeadImage = mHeadImage;
    this.mHistoryRecyclerView = mHistoryRecyclerView;
    this.mTvCredential = mTvCredential;
    this.mTvNickName = mTvNickName;
    this.myActivity = myActivity;
    this.myBalance = myBalance;
    this.viewBrowseRecording = viewBrowseRecording;
    this.viewDownload = viewDownload;
    this.viewFollow = viewFollow;
    this.viewFoodBook = viewFoodBook;
    this.viewHead = viewHead;
    this.viewHelp = viewHelp;
    this.viewMessageBtn = viewMessageBtn;
    this.viewSetting = viewSetting;
    this.viewUserMain = viewUserMain;
  }

  /**
   * Implementations store the user and schedule a rebind of the views that depend on it.
   */
  public abstract void setUser(@Nullable User user);

  /**
   * This returns null until a user has been set.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is filled in here, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The runtime inflates the layout, handles attachment, and returns the concrete subclass cast
    // to this type.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same path as the four-argument overload, with no parent and no attachment.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the runtime resolves the binding from the
    // layout resource ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning this layout's generated subclass.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}

/*
 * Declares the data-binding type for a follow-list user row. It exposes the follow button view and
 * one bindable User. Its static factories inflate item_list_user_follow or bind a view that
 * already exists, each through the ViewDataBinding inflateInternal or bind helper with that layout
 * id. setUser is implemented by ItemListUserFollowBindingImpl, which does the view updates.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.User;

public abstract class ItemListUserFollowBinding extends ViewDataBinding {
  /**
   * Public so callers can wire the follow button themselves. ItemListUserFollowBindingImpl only
   * looks it up by id and binds no expression or listener to it.
   */
  @NonNull
  public final TextView mBtnFollow;

  @Bindable
  protected User mUser;

  protected ItemListUserFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mBtnFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnFollow = mBtnFollow;
  }

  public User getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable User user);

  @NonNull
  public static ItemListUserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListUserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated row.
    return ViewDataBinding.<ItemListUserFollowBinding>inflateInternal(inflater, R.layout.item_list_user_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListUserFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListUserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the returned root is detached.
    return ViewDataBinding.<ItemListUserFollowBinding>inflateInternal(inflater, R.layout.item_list_user_follow, null, false, component);
  }

  public static ItemListUserFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListUserFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to have been inflated from item_list_user_follow.
    return (ItemListUserFollowBinding)bind(component, view, R.layout.item_list_user_follow);
  }
}

/*
 * Declares the search-member item binding: a public mBtnFollow TextView and a bindable User slot
 * that ItemListSearchMemberBindingImpl fills through setUser. Static inflate and bind overloads
 * target R.layout.item_list_search_member; those without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * inflateInternal or the library's bind.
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

public abstract class ItemListSearchMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView mBtnFollow;

  /**
   * Set through setUser; ItemListSearchMemberBindingImpl announces changes to it under variable id
   * 13.
   */
  @Bindable
  protected User mUser;

  /**
   * ItemListSearchMemberBindingImpl passes 0 local fields and the follow button from slot 4 of its
   * mapped views.
   */
  protected ItemListSearchMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mBtnFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnFollow = mBtnFollow;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Null until a user is set, or after setUser(null).
    return mUser;
  }

  @NonNull
  public static ItemListSearchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListSearchMemberBinding>inflateInternal(inflater, R.layout.item_list_search_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSearchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<ItemListSearchMemberBinding>inflateInternal(inflater, R.layout.item_list_search_member, null, false, component);
  }

  public static ItemListSearchMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSearchMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view under this layout id and casts it to this type.
    return (ItemListSearchMemberBinding)bind(component, view, R.layout.item_list_search_member);
  }
}

/*
 * Declares the typed binding for the item_list_message_follow layout. It exposes the follow button
 * view and holds a bindable MessageFollow item that a concrete subclass writes into the row's
 * views. The static inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view that is already inflated. Every overload without a
 * component argument fills in DataBindingUtil's default component before delegating.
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
import com.welbetia.badminton.http.bean.MessageFollow;

public abstract class ItemListMessageFollowBinding extends ViewDataBinding {
  @NonNull
  public final TextView mBtnFollow;

  /**
   * Holds the row's item. It is written only by the subclass's setItem, and it stays null until
   * that is called.
   */
  @Bindable
  protected MessageFollow mItem;

  protected ItemListMessageFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mBtnFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnFollow = mBtnFollow;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind. The views therefore
   * change on a later binding pass, not during this call.
   */
  public abstract void setItem(@Nullable MessageFollow item);

  @Nullable
  public MessageFollow getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListMessageFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so only that overload calls inflateInternal with the
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMessageFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListMessageFollowBinding>inflateInternal(inflater, R.layout.item_list_message_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListMessageFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMessageFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any container.
    return ViewDataBinding.<ItemListMessageFollowBinding>inflateInternal(inflater, R.layout.item_list_message_follow, null, false, component);
  }

  public static ItemListMessageFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListMessageFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the given view against this layout id and casts the result to this
    // type.
    return (ItemListMessageFollowBinding)bind(component, view, R.layout.item_list_message_follow);
  }
}

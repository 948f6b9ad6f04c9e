/*
 * Declares the typed binding for the item_list_nearby_arena layout. It exposes no views and keeps
 * only a bindable Arena item, which a concrete subclass copies into the row. Static inflate
 * overloads build the layout with ViewDataBinding.inflateInternal, and bind overloads attach to an
 * existing view. The component-free forms use DataBindingUtil's default component.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.Arena;

public abstract class ItemListNearbyArenaBinding extends ViewDataBinding {
  /**
   * The arena shown by the row. It is null until setItem is called.
   */
  @Bindable
  protected Arena mItem;

  /**
   * No views are passed up. Every view of this layout is held privately by the subclass.
   */
  protected ItemListNearbyArenaBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the arena and schedule a rebind rather than updating the views inline.
   */
  public abstract void setItem(@Nullable Arena item);

  @Nullable
  public Arena getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListNearbyArenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListNearbyArenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single place where the component-free inflate with a parent ends up.
    return ViewDataBinding.<ItemListNearbyArenaBinding>inflateInternal(inflater, R.layout.item_list_nearby_arena, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListNearbyArenaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListNearbyArenaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached for the caller to place.
    return ViewDataBinding.<ItemListNearbyArenaBinding>inflateInternal(inflater, R.layout.item_list_nearby_arena, null, false, component);
  }

  public static ItemListNearbyArenaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListNearbyArenaBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by view and layout id, then casts it to this type.
    return (ItemListNearbyArenaBinding)bind(component, view, R.layout.item_list_nearby_arena);
  }
}

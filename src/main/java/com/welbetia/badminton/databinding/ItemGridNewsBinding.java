/*
 * Abstract data-binding base for a news grid cell bound to one bindable BallNews item. It exposes
 * no view fields, so the views are reachable only inside the implementing subclass. Every inflate
 * and bind overload goes through ViewDataBinding with R.layout.item_grid_news. Overloads without a
 * component use DataBindingUtil's default component.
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
import com.welbetia.badminton.http.bean.BallNews;

public abstract class ItemGridNewsBinding extends ViewDataBinding {
  /**
   * Holds the item last given to setItem; getItem returns it and the subclass reads it during
   * binding.
   */
  @Bindable
  protected BallNews mItem;

  /**
   * Only the binding component, root and local field count are passed on, since this layout
   * exposes no views here.
   */
  protected ItemGridNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BallNews item);

  @Nullable
  public BallNews getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGridNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, optionally attaching it to root, and returns the
    // binding cast to this class.
    return ViewDataBinding.<ItemGridNewsBinding>inflateInternal(inflater, R.layout.item_grid_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the returned root itself.
    return ViewDataBinding.<ItemGridNewsBinding>inflateInternal(inflater, R.layout.item_grid_news, null, false, component);
  }

  @NonNull
  public static ItemGridNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout id, cast to this class.
    return (ItemGridNewsBinding)bind(component, view, R.layout.item_grid_news);
  }
}

/*
 * Declares the binding for the text-only variant of the Dynamic list item layout. It exposes the
 * included header and footer bindings as public fields and holds the bound Dynamic. Every static
 * inflate and bind overload resolves to the item_dynamic_list_type_text layout, and the shorter
 * forms pass the default binding component. Assigning data goes through the abstract setDynamic,
 * which the subclass implements by marking the change and requesting a rebind.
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
import com.welbetia.badminton.http.bean.Dynamic;

/**
 * Unlike the image variant there is no RecyclerView field. Only the two includes are passed up
 * from the subclass's bindings array.
 */
public abstract class ItemDynamicListTypeTextBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDynamicBottomInfoBinding mDynamicBottomView;

  @NonNull
  public final IncludeDynamicHeadInfoBinding mDynamicHeadView;

  /**
   * Bindable, so notifying its property id reaches observers. It is null until setDynamic assigns
   * a value.
   */
  @Bindable
  protected Dynamic mDynamic;

  protected ItemDynamicListTypeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeDynamicBottomInfoBinding mDynamicBottomView, IncludeDynamicHeadInfoBinding mDynamicHeadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mDynamicBottomView = mDynamicBottomView;
    // Each include is linked as a contained binding so its changes propagate to this parent.
    setContainedBinding(this.mDynamicBottomView);
    this.mDynamicHeadView = mDynamicHeadView;
    setContainedBinding(this.mDynamicHeadView);
  }

  public abstract void setDynamic(@Nullable Dynamic dynamic);

  @Nullable
  public Dynamic getDynamic() {
    return mDynamic;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters. When it is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static ItemDynamicListTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicListTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicListTypeTextBinding>inflateInternal(inflater, R.layout.item_dynamic_list_type_text, root, attachToRoot, component);
  }

  /**
   * No parent is used and nothing is attached, so the caller places the returned root view itself.
   */
  @NonNull
  public static ItemDynamicListTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicListTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDynamicListTypeTextBinding>inflateInternal(inflater, R.layout.item_dynamic_list_type_text, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_dynamic_list_type_text layout, or the cast to
   * this type fails.
   */
  public static ItemDynamicListTypeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicListTypeTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDynamicListTypeTextBinding)bind(component, view, R.layout.item_dynamic_list_type_text);
  }
}

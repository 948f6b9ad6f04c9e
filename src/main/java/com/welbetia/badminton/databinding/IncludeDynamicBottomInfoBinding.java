/*
 * Declares the data-binding contract for the include_dynamic_bottom_info layout: one exposed
 * TextView plus a bindable Dynamic variable that subclasses must render when setDynamic is called.
 * The static inflate and bind overloads all funnel into ViewDataBinding.inflateInternal or bind
 * with this layout id. When no component is given they substitute DataBindingUtil's default
 * component, so the data binding library picks the concrete subclass rather than this class
 * constructing it.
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
import com.welbetia.badminton.http.bean.Dynamic;

public abstract class IncludeDynamicBottomInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView mTvDynamicZan;

  @Bindable
  protected Dynamic mDynamic;

  protected IncludeDynamicBottomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTvDynamicZan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvDynamicZan = mTvDynamicZan;
  }

  /**
   * Implementations store the value in mDynamic, mark it dirty and schedule a rebind rather than
   * updating views immediately.
   */
  public abstract void setDynamic(@Nullable Dynamic dynamic);

  @Nullable
  public Dynamic getDynamic() {
    return mDynamic;
  }

  @NonNull
  public static IncludeDynamicBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDynamicBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDynamicBottomInfoBinding>inflateInternal(inflater, R.layout.include_dynamic_bottom_info, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDynamicBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDynamicBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<IncludeDynamicBottomInfoBinding>inflateInternal(inflater, R.layout.include_dynamic_bottom_info, null, false, component);
  }

  public static IncludeDynamicBottomInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDynamicBottomInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view tree built from include_dynamic_bottom_info.
    return (IncludeDynamicBottomInfoBinding)bind(component, view, R.layout.include_dynamic_bottom_info);
  }
}

/*
 * Declares the data-binding contract for include_dynamic_head_info: a follow TextView exposed
 * publicly and a bindable Dynamic variable whose rendering is left to the subclass. The inflate
 * and bind overloads delegate to ViewDataBinding with this layout's id. They substitute
 * DataBindingUtil's default component when none is passed, so the library decides which concrete
 * binding is created.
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

public abstract class IncludeDynamicHeadInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView mBtnFollow;

  @Bindable
  protected Dynamic mDynamic;

  protected IncludeDynamicHeadInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mBtnFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnFollow = mBtnFollow;
  }

  /**
   * Setting it does not touch views at once; the implementation marks the variable dirty and
   * schedules executeBindings.
   */
  public abstract void setDynamic(@Nullable Dynamic dynamic);

  @Nullable
  public Dynamic getDynamic() {
    return mDynamic;
  }

  @NonNull
  public static IncludeDynamicHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDynamicHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDynamicHeadInfoBinding>inflateInternal(inflater, R.layout.include_dynamic_head_info, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDynamicHeadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDynamicHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller adds getRoot() to a container.
    return ViewDataBinding.<IncludeDynamicHeadInfoBinding>inflateInternal(inflater, R.layout.include_dynamic_head_info, null, false, component);
  }

  public static IncludeDynamicHeadInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDynamicHeadInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeDynamicHeadInfoBinding)bind(component, view, R.layout.include_dynamic_head_info);
  }
}

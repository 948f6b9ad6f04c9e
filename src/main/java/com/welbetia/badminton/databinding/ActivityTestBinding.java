/*
 * Declares the data binding for the test layout: a RecyclerView plus a bindable Dynamic variable,
 * with setDynamic left to a subclass. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_test, so the concrete instance comes from the
 * data binding library rather than from this class. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.Dynamic;

public abstract class ActivityTestBinding extends ViewDataBinding {
  /**
   * Holds the last value stored by the subclass's setDynamic; getDynamic returns it and it stays
   * null until set.
   */
  @Bindable
  protected Dynamic mDynamic;

  @NonNull
  public final RecyclerView mRecyclerView;

  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
  }

  @Nullable
  public Dynamic getDynamic() {
    return mDynamic;
  }

  /**
   * Abstract, so the layout-specific subclass decides how the value is stored and applied.
   */
  public abstract void setDynamic(@Nullable Dynamic dynamic);

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the library unchanged, so attaching is done during inflation
    // rather than by an explicit addView.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by layout ID through ViewDataBinding.bind
    // and narrows the result to this type.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}

/*
 * Data-binding form for activity_dynamic_detail: unlike the plain view bindings, it extends
 * ViewDataBinding, keeps a bindable Dynamic variable and nests the binding of an included
 * head-info layout. The class is abstract and setDynamic has no body here. Instances come from
 * ViewDataBinding.inflateInternal or the static ViewDataBinding.bind, both keyed by
 * R.layout.activity_dynamic_detail. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated form that takes an Object
 * component.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.Dynamic;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonShapeButton btnComment;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolBarLayout;

  @NonNull
  public final IncludeDynamicHeadInfoBinding mDynamicHeadView;

  @NonNull
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final LinearLayout mVideoTpeView;

  @NonNull
  public final TextView viewDynamicZan;

  /**
   * Backing field for the Dynamic variable; getDynamic returns it as is, so it reads null until it
   * is assigned.
   */
  @Bindable
  protected Dynamic mDynamic;

  protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CommonShapeButton btnComment, FrameLayout frameContent,
      CollapsingToolbarLayout mCollapsingToolBarLayout,
      IncludeDynamicHeadInfoBinding mDynamicHeadView, RecyclerView mImageRecyclerView,
      LinearLayout mVideoTpeView, TextView viewDynamicZan) {
    // _localFieldCount is passed through to ViewDataBinding, which sizes its tracking of
    // observable fields used by the layout from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnComment = btnComment;
    this.frameContent = frameContent;
    this.mCollapsingToolBarLayout = mCollapsingToolBarLayout;
    this.mDynamicHeadView = mDynamicHeadView;
    // Registering the included binding as contained ties it to this one, so it is handled as part
    // of this binding; it must come after the field is assigned.
    setContainedBinding(this.mDynamicHeadView);
    this.mImageRecyclerView = mImageRecyclerView;
    this.mVideoTpeView = mVideoTpeView;
    this.viewDynamicZan = viewDynamicZan;
  }

  public abstract void setDynamic(@Nullable Dynamic dynamic);

  @Nullable
  public Dynamic getDynamic() {
    return mDynamic;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * more precise compile time checking.
   * @deprecated Use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   * or {@link #inflate(LayoutInflater, ViewGroup, boolean)} for auto-discovery.
   */
  @Deprecated
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding created for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * more precise compile time checking.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   * or {@link #inflate(LayoutInflater)} for auto-discovery.
   */
  @Deprecated
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag give a detached tree, matching the single-argument
    // inflate.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail, null, false, component);
  }

  public static ActivityDynamicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * more precise compile time checking.
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   * or {@link #bind(View)} for auto-discovery.
   */
  @Deprecated
  public static ActivityDynamicDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the static ViewDataBinding.bind with the layout ID, which creates the binding
    // for that layout from an existing view; the result is cast to this abstract type.
    return (ActivityDynamicDetailBinding)bind(component, view, R.layout.activity_dynamic_detail);
  }
}

/*
 * Declares the data-binding type for a row that shows one Dynamic. It exposes a card, a play icon
 * and two included bindings for the head and bottom info, plus one bindable Dynamic. The
 * constructor registers both included bindings as contained bindings, so they are rebound as part
 * of this binding. The static factories inflate item_list_user_zan_dynamic or bind an existing
 * view through the ViewDataBinding helpers, and setDynamic is left to a subclass.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.Dynamic;

public abstract class ItemListUserZanDynamicBinding extends ViewDataBinding {
  @NonNull
  public final CardView mCardView;

  /**
   * Binding of the included bottom info layout. It is registered as a contained binding in the
   * constructor.
   */
  @NonNull
  public final IncludeDynamicBottomInfoBinding mDynamicBottomView;

  /**
   * Binding of the included head info layout, registered the same way.
   */
  @NonNull
  public final IncludeDynamicHeadInfoBinding mDynamicHeadView;

  @NonNull
  public final ImageView mIvPlay;

  /**
   * The row's current Dynamic. getDynamic reads it, and a subclass's setDynamic writes it.
   */
  @Bindable
  protected Dynamic mDynamic;

  protected ItemListUserZanDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView mCardView, IncludeDynamicBottomInfoBinding mDynamicBottomView,
      IncludeDynamicHeadInfoBinding mDynamicHeadView, ImageView mIvPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCardView = mCardView;
    this.mDynamicBottomView = mDynamicBottomView;
    // Registering the included binding makes this binding its container, so its rebind requests
    // are run through this binding instead of separately.
    setContainedBinding(this.mDynamicBottomView);
    this.mDynamicHeadView = mDynamicHeadView;
    // The head include is registered the same way, and it must be assigned to the field before it
    // is passed in.
    setContainedBinding(this.mDynamicHeadView);
    this.mIvPlay = mIvPlay;
  }

  public Dynamic getDynamic() {
    return mDynamic;
  }

  public abstract void setDynamic(@Nullable Dynamic dynamic);

  @NonNull
  public static ItemListUserZanDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListUserZanDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated row.
    return ViewDataBinding.<ItemListUserZanDynamicBinding>inflateInternal(inflater, R.layout.item_list_user_zan_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListUserZanDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListUserZanDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the returned root is detached.
    return ViewDataBinding.<ItemListUserZanDynamicBinding>inflateInternal(inflater, R.layout.item_list_user_zan_dynamic, null, false, component);
  }

  public static ItemListUserZanDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListUserZanDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to have been inflated from item_list_user_zan_dynamic.
    return (ItemListUserZanDynamicBinding)bind(component, view, R.layout.item_list_user_zan_dynamic);
  }
}

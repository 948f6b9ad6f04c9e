/*
 * Declares the data-binding type for a ball-star search result row. It holds one bindable BallStar
 * and offers static factories that either inflate the item_list_search_result_ball_star layout or
 * bind a view that is already inflated. Every factory ends in the ViewDataBinding inflateInternal
 * or bind helper with that layout id. The concrete ItemListSearchResultBallStarBindingImpl
 * supplies setItem and the actual view updates.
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
import com.welbetia.badminton.http.bean.BallStar;

public abstract class ItemListSearchResultBallStarBinding extends ViewDataBinding {
  /**
   * The row's current model. getItem reads it, and the subclass's setItem writes it, marks it
   * dirty and schedules the rebind.
   */
  @Bindable
  protected BallStar mItem;

  protected ItemListSearchResultBallStarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public BallStar getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable BallStar item);

  @NonNull
  public static ItemListSearchResultBallStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchResultBallStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned binding's
    // root is left unattached.
    return ViewDataBinding.<ItemListSearchResultBallStarBinding>inflateInternal(inflater, R.layout.item_list_search_result_ball_star, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSearchResultBallStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchResultBallStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout params until someone adds
    // it to a parent.
    return ViewDataBinding.<ItemListSearchResultBallStarBinding>inflateInternal(inflater, R.layout.item_list_search_result_ball_star, null, false, component);
  }

  public static ItemListSearchResultBallStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSearchResultBallStarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must come from the
    // item_list_search_result_ball_star layout.
    return (ItemListSearchResultBallStarBinding)bind(component, view, R.layout.item_list_search_result_ball_star);
  }
}

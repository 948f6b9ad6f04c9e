/*
 * Declares the abstract data-binding holder for one rank-child row: it keeps the bindable
 * BallRank.Info item and offers static factories that inflate or bind the layout. Every overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout's id. The overloads that take
 * no component fill in DataBindingUtil's default component, so the concrete subclass returned does
 * the actual view wiring. setItem is left to that subclass, which stores the item and schedules a
 * rebind.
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
import com.welbetia.badminton.http.bean.BallRank;

/**
 * Base binding for item_list_ball_star_rank_child. No view has an id, so only the BallRank.Info
 * item is exposed.
 */
public abstract class ItemListBallStarRankChildBinding extends ViewDataBinding {

  /**
   * Written only by the subclass's setItem; it stays null until the first call, and getItem
   * returns the value last set.
   */
  @Bindable
  protected BallRank.Info mItem;

  protected ItemListBallStarRankChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BallRank.Info item);

  @Nullable
  public BallRank.Info getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListBallStarRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBallStarRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the inflate overloads end here; the component may be null.
    return ViewDataBinding.<ItemListBallStarRankChildBinding>inflateInternal(inflater, R.layout.item_list_ball_star_rank_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBallStarRankChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBallStarRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<ItemListBallStarRankChildBinding>inflateInternal(inflater, R.layout.item_list_ball_star_rank_child, null, false, component);
  }

  public static ItemListBallStarRankChildBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBallStarRankChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_list_ball_star_rank_child, or the cast fails.
    return (ItemListBallStarRankChildBinding)bind(component, view, R.layout.item_list_ball_star_rank_child);
  }
}

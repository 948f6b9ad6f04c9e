/*
 * Declares the abstract data-binding holder for one rank group row: the bindable BallRank item
 * plus the nested player RecyclerView, which the subclass passes up from its id-mapped slot. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * item_list_ball_star_rank_group, and they fill in DataBindingUtil's default component when none
 * is given. setItem is left to the subclass.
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
import com.welbetia.badminton.http.bean.BallRank;

/**
 * Base binding for item_list_ball_star_rank_group. It exposes the nested list of players, which
 * the item binder fills, and the BallRank item.
 */
public abstract class ItemListBallStarRankGroupBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the binding code here never gives it an adapter or data, so code
   * outside must do that.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Null until setItem runs; getItem returns whatever was last set.
   */
  @Bindable
  protected BallRank mItem;

  protected ItemListBallStarRankGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
  }

  public abstract void setItem(@Nullable BallRank item);

  @Nullable
  public BallRank getItem() {
    return mItem;
  }

  @NonNull
  public static ItemListBallStarRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBallStarRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads all end here; the component may be null.
    return ViewDataBinding.<ItemListBallStarRankGroupBinding>inflateInternal(inflater, R.layout.item_list_ball_star_rank_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBallStarRankGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBallStarRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the root to a parent itself.
    return ViewDataBinding.<ItemListBallStarRankGroupBinding>inflateInternal(inflater, R.layout.item_list_ball_star_rank_group, null, false, component);
  }

  public static ItemListBallStarRankGroupBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBallStarRankGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_list_ball_star_rank_group, or the cast fails.
    return (ItemListBallStarRankGroupBinding)bind(component, view, R.layout.item_list_ball_star_rank_group);
  }
}

/*
 * Declares the data-binding holder for item_ball_star_rank, which exposes the avatar
 * CircleImageView and the rank ImageView as public fields and carries one bindable BallRank.Info
 * variable. Subclasses receive both views through the constructor and implement setInfo. The
 * static inflate and bind overloads pass the layout id to the ViewDataBinding helpers, using
 * DataBindingUtil's default component when none is given.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.BallRank;
import com.welbetia.library_common.widget.CircleImageView;

public abstract class ItemBallStarRankBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView mIvHeadImg;

  @NonNull
  public final ImageView mIvRank;

  @Bindable
  protected BallRank.Info mInfo;

  /**
   * _localFieldCount goes straight to the base class, which uses it to size its tracking of
   * observable fields.
   */
  protected ItemBallStarRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView mIvHeadImg, ImageView mIvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvHeadImg = mIvHeadImg;
    this.mIvRank = mIvRank;
  }

  /**
   * The implementation stores the value and triggers a rebind; getInfo returns it unchanged, null
   * included.
   */
  public abstract void setInfo(@Nullable BallRank.Info info);

  @Nullable
  public BallRank.Info getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemBallStarRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBallStarRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBallStarRankBinding>inflateInternal(inflater, R.layout.item_ball_star_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBallStarRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBallStarRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a
    // container.
    return ViewDataBinding.<ItemBallStarRankBinding>inflateInternal(inflater, R.layout.item_ball_star_rank, null, false, component);
  }

  public static ItemBallStarRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBallStarRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBallStarRankBinding)bind(component, view, R.layout.item_ball_star_rank);
  }
}

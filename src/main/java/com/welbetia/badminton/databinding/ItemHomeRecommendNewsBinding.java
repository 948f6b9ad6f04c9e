/*
 * Gives typed access to the item_home_recommend_news layout, namely its bottom bar, image,
 * circular avatar and nickname text, plus the BallNews the row shows. The view fields are fixed in
 * the constructor, while the item is stored by the subclass's setItem and read back by getItem.
 * Instances come from the static inflate and bind methods, which pass the layout resource to
 * ViewDataBinding.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.BallNews;
import com.welbetia.library_common.widget.CircleImageView;

public abstract class ItemHomeRecommendNewsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mBottomView;

  @NonNull
  public final ImageView mCardView;

  @NonNull
  public final CircleImageView mIvAvatar;

  @NonNull
  public final TextView mTvNickName;

  /**
   * Stays null until setItem is called; getItem returns whatever was last set, including null.
   */
  @Bindable
  protected BallNews mItem;

  /**
   * The four views are passed in through a subclass constructor and are never reassigned
   * afterwards.
   */
  protected ItemHomeRecommendNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mBottomView, ImageView mCardView,
      CircleImageView mIvAvatar, TextView mTvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBottomView = mBottomView;
    this.mCardView = mCardView;
    this.mIvAvatar = mIvAvatar;
    this.mTvNickName = mTvNickName;
  }

  public abstract void setItem(@Nullable BallNews item);

  @Nullable
  public BallNews getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeRecommendNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component; with attachToRoot true the root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendNewsBinding>inflateInternal(inflater, R.layout.item_home_recommend_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecommendNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached for the caller to place.
    return ViewDataBinding.<ItemHomeRecommendNewsBinding>inflateInternal(inflater, R.layout.item_home_recommend_news, null, false, component);
  }

  public static ItemHomeRecommendNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_recommend_news.
    return (ItemHomeRecommendNewsBinding)bind(component, view, R.layout.item_home_recommend_news);
  }
}

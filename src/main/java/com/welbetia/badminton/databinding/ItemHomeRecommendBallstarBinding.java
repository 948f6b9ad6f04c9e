/*
 * Gives typed access to the item_home_recommend_ballstar layout, exposing its follow icon and
 * holding the BallStar the row shows. Instances come from the static inflate and bind methods,
 * which forward the layout resource to ViewDataBinding. The subclass implements setItem to store
 * the item and schedule a rebind, and getItem returns the stored value.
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
import com.welbetia.badminton.http.bean.BallStar;

public abstract class ItemHomeRecommendBallstarBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the subclass binds it from the item's follow image value.
   */
  @NonNull
  public final ImageView mImgFollow;

  /**
   * Stays null until setItem runs; views bound from a null item receive default values.
   */
  @Bindable
  protected BallStar mItem;

  protected ItemHomeRecommendBallstarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mImgFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImgFollow = mImgFollow;
  }

  public abstract void setItem(@Nullable BallStar item);

  @Nullable
  public BallStar getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeRecommendBallstarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component before delegating to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendBallstarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecommendBallstarBinding>inflateInternal(inflater, R.layout.item_home_recommend_ballstar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecommendBallstarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecommendBallstarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with no attach, so the caller adds the returned root to a container.
    return ViewDataBinding.<ItemHomeRecommendBallstarBinding>inflateInternal(inflater, R.layout.item_home_recommend_ballstar, null, false, component);
  }

  public static ItemHomeRecommendBallstarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecommendBallstarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the concrete class by layout id, so this cast fails for a view
    // from another layout.
    return (ItemHomeRecommendBallstarBinding)bind(component, view, R.layout.item_home_recommend_ballstar);
  }
}

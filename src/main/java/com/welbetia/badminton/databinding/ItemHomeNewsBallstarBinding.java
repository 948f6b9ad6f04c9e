/*
 * Gives typed access to the views of the item_home_news_ballstar layout and holds the BallStar the
 * row shows. Callers get an instance through the static inflate or bind methods, which hand the
 * layout resource to ViewDataBinding. The concrete subclass implements setItem to store the item
 * and schedule a rebind, and getItem reads the stored value back. The three public view fields are
 * set once in the constructor and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.BallStar;

public abstract class ItemHomeNewsBallstarBinding extends ViewDataBinding {
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final ImageView mImgFollow;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The subclass's setItem assigns this and marks it dirty; getItem returns it unchanged, and it
   * stays null until setItem has run.
   */
  @Bindable
  protected BallStar mItem;

  protected ItemHomeNewsBallstarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView mCardView, ImageView mImgFollow, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCardView = mCardView;
    this.mImgFollow = mImgFollow;
    this.mRecyclerView = mRecyclerView;
  }

  public abstract void setItem(@Nullable BallStar item);

  @Nullable
  public BallStar getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeNewsBallstarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload, which
    // does the inflation; with attachToRoot true the root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewsBallstarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeNewsBallstarBinding>inflateInternal(inflater, R.layout.item_home_news_ballstar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeNewsBallstarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewsBallstarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemHomeNewsBallstarBinding>inflateInternal(inflater, R.layout.item_home_news_ballstar, null, false, component);
  }

  public static ItemHomeNewsBallstarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNewsBallstarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_news_ballstar, because
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (ItemHomeNewsBallstarBinding)bind(component, view, R.layout.item_home_news_ballstar);
  }
}

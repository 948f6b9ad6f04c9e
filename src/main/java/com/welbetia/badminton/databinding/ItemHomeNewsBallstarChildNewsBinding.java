/*
 * Gives typed access to the item_home_news_ballstar_child_news layout and holds the BallNews it
 * shows. The layout exposes no public view fields, so callers work through the item: the
 * subclass's setItem stores it and schedules a rebind, and getItem returns it. Instances come from
 * the static inflate and bind methods, which pass the layout resource to ViewDataBinding.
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
import com.welbetia.badminton.http.bean.BallNews;

public abstract class ItemHomeNewsBallstarChildNewsBinding extends ViewDataBinding {

  /**
   * Stays null until setItem runs. The subclass reads it both when binding the views and when
   * handling a click.
   */
  @Bindable
  protected BallNews mItem;

  protected ItemHomeNewsBallstarChildNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BallNews item);

  @Nullable
  public BallNews getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHomeNewsBallstarChildNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. Passing attachToRoot true adds the root to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewsBallstarChildNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeNewsBallstarChildNewsBinding>inflateInternal(inflater, R.layout.item_home_news_ballstar_child_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeNewsBallstarChildNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewsBallstarChildNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemHomeNewsBallstarChildNewsBinding>inflateInternal(inflater, R.layout.item_home_news_ballstar_child_news, null, false, component);
  }

  public static ItemHomeNewsBallstarChildNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNewsBallstarChildNewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_news_ballstar_child_news.
    return (ItemHomeNewsBallstarChildNewsBinding)bind(component, view, R.layout.item_home_news_ballstar_child_news);
  }
}

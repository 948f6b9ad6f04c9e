/*
 * Declares the typed binding for the item_list_message_zan layout, which shows one MessageLike. It
 * exposes five views found in the layout: an image, the avatar, two text views and a shape
 * container. It also holds a bindable like that a concrete subclass copies into the row. The
 * inflate overloads go through ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap an already inflated view. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.MessageLike;
import com.welbetia.library_common.widget.CircleImageView;
import com.welbetia.library_common.widget.shape.ShapeLinearLayout;

public abstract class ItemListMessageZanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CircleImageView mIvAvatar;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvNickName;

  /**
   * A ShapeLinearLayout inside the row. The row root itself is kept privately by the subclass.
   */
  @NonNull
  public final ShapeLinearLayout viewContent;

  /**
   * The like being displayed. It is set only through setLike and is null until then.
   */
  @Bindable
  protected MessageLike mLike;

  /**
   * Receives the views already resolved by the subclass's mapping and stores them. It performs no
   * lookup of its own.
   */
  protected ItemListMessageZanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mImageView, CircleImageView mIvAvatar, TextView mTvContent, TextView mTvNickName,
      ShapeLinearLayout viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImageView = mImageView;
    this.mIvAvatar = mIvAvatar;
    this.mTvContent = mTvContent;
    this.mTvNickName = mTvNickName;
    this.viewContent = viewContent;
  }

  public abstract void setLike(@Nullable MessageLike like);

  @Nullable
  public MessageLike getLike() {
    return mLike;
  }

  @NonNull
  public static ItemListMessageZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMessageZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListMessageZanBinding>inflateInternal(inflater, R.layout.item_list_message_zan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListMessageZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMessageZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root itself.
    return ViewDataBinding.<ItemListMessageZanBinding>inflateInternal(inflater, R.layout.item_list_message_zan, null, false, component);
  }

  public static ItemListMessageZanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListMessageZanBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view and this layout id, then casts it to this type.
    return (ItemListMessageZanBinding)bind(component, view, R.layout.item_list_message_zan);
  }
}

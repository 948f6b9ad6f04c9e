/*
 * Declares the view handles and the bindable Dynamic slot for the video item layout, and offers
 * static ways to inflate R.layout.item_list_photo_type_video or attach to an existing view. Each
 * inflate and bind overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes one, which calls the library's inflateInternal or
 * bind. ItemListPhotoTypeVideoBindingImpl supplies setDynamic and fills these fields from the
 * layout.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.Dynamic;
import com.welbetia.library_common.widget.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ItemListPhotoTypeVideoBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView mImageView;

  @NonNull
  public final StandardGSYVideoPlayer mPlayer;

  @NonNull
  public final TextView mTvDynamicComment;

  @NonNull
  public final TextView mTvDynamicZan;

  @Bindable
  protected Dynamic mDynamic;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemListPhotoTypeVideoBindingImpl passes 0.
   */
  protected ItemListPhotoTypeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView mImageView, StandardGSYVideoPlayer mPlayer, TextView mTvDynamicComment,
      TextView mTvDynamicZan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImageView = mImageView;
    this.mPlayer = mPlayer;
    this.mTvDynamicComment = mTvDynamicComment;
    this.mTvDynamicZan = mTvDynamicZan;
  }

  public abstract void setDynamic(@Nullable Dynamic dynamic);

  @Nullable
  public Dynamic getDynamic() {
    // Null until setDynamic is called, or after it is called with null.
    return mDynamic;
  }

  @NonNull
  public static ItemListPhotoTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListPhotoTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListPhotoTypeVideoBinding>inflateInternal(inflater, R.layout.item_list_photo_type_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListPhotoTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListPhotoTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemListPhotoTypeVideoBinding>inflateInternal(inflater, R.layout.item_list_photo_type_video, null, false, component);
  }

  public static ItemListPhotoTypeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListPhotoTypeVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (ItemListPhotoTypeVideoBinding)bind(component, view, R.layout.item_list_photo_type_video);
  }
}

/*
 * Declares the typed binding for the item_list_photo_type_image layout. It exposes a PhotoView for
 * the image and two text views, and holds a bindable Dynamic that a concrete subclass pushes into
 * the row. The inflate overloads build the layout through ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads attach to a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil's default component down to the deprecated
 * forms that do the work.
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

public abstract class ItemListPhotoTypeImageBinding extends ViewDataBinding {
  /**
   * The image view, typed as the library's PhotoView rather than a plain ImageView.
   */
  @NonNull
  public final PhotoView mImageView;

  @NonNull
  public final TextView mTvDynamicComment;

  @NonNull
  public final TextView mTvDynamicZan;

  /**
   * The Dynamic shown by the row. It is written only through setDynamic and is null until then.
   */
  @Bindable
  protected Dynamic mDynamic;

  /**
   * Stores the three views the subclass resolved from the layout. The local field count says how
   * many observables the subclass tracks.
   */
  protected ItemListPhotoTypeImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoView mImageView, TextView mTvDynamicComment,
      TextView mTvDynamicZan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImageView = mImageView;
    this.mTvDynamicComment = mTvDynamicComment;
    this.mTvDynamicZan = mTvDynamicZan;
  }

  /**
   * Implementations store the Dynamic and request a rebind, so the views change on a later binding
   * pass.
   */
  public abstract void setDynamic(@Nullable Dynamic dynamic);

  @Nullable
  public Dynamic getDynamic() {
    return mDynamic;
  }

  @NonNull
  public static ItemListPhotoTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards, keeping one path to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListPhotoTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only inflate path that honours the given parent and attach flag.
    return ViewDataBinding.<ItemListPhotoTypeImageBinding>inflateInternal(inflater, R.layout.item_list_photo_type_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListPhotoTypeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListPhotoTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so layout params from a container are not applied here.
    return ViewDataBinding.<ItemListPhotoTypeImageBinding>inflateInternal(inflater, R.layout.item_list_photo_type_image, null, false, component);
  }

  public static ItemListPhotoTypeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListPhotoTypeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view against this layout id and casts it to this type.
    return (ItemListPhotoTypeImageBinding)bind(component, view, R.layout.item_list_photo_type_image);
  }
}

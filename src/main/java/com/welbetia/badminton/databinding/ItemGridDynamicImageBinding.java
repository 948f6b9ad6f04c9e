/*
 * Abstract data-binding base for a grid image layout holding one ImageView, image, and a bindable
 * String path. A subclass implements setPath and turns the path into an image. The static inflate
 * and bind overloads all go through ViewDataBinding with R.layout.item_grid_dynamic_image.
 * Overloads without a component use DataBindingUtil's default component.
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

public abstract class ItemGridDynamicImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Holds the last value given to setPath; getPath returns it and the subclass reads it when
   * binding.
   */
  @Bindable
  protected String mPath;

  /**
   * The local field count is the number of observable fields the subclass watches; it is passed
   * straight to ViewDataBinding.
   */
  protected ItemGridDynamicImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setPath(@Nullable String path);

  @Nullable
  public String getPath() {
    return mPath;
  }

  @NonNull
  public static ItemGridDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, optionally attaching it to root, and returns the
    // binding typed to this class.
    return ViewDataBinding.<ItemGridDynamicImageBinding>inflateInternal(inflater, R.layout.item_grid_dynamic_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<ItemGridDynamicImageBinding>inflateInternal(inflater, R.layout.item_grid_dynamic_image, null, false, component);
  }

  @NonNull
  public static ItemGridDynamicImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridDynamicImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout id, then casts
    // it to this class.
    return (ItemGridDynamicImageBinding)bind(component, view, R.layout.item_grid_dynamic_image);
  }
}

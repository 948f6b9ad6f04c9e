/*
 * Declares the data-binding holder for the item_ball_course layout, which carries one bindable
 * BallCourse variable whose setter is left to the concrete subclass. All the static inflate and
 * bind overloads lead into the ViewDataBinding helpers with the layout id. They use
 * DataBindingUtil's default component when the caller supplies none.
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
import com.welbetia.badminton.http.bean.BallCourse;

public abstract class ItemBallCourseBinding extends ViewDataBinding {
  @Bindable
  protected BallCourse mItem;

  protected ItemBallCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind; getItem only returns what was last
   * stored, which may be null.
   */
  public abstract void setItem(@Nullable BallCourse item);

  @Nullable
  public BallCourse getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBallCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBallCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBallCourseBinding>inflateInternal(inflater, R.layout.item_ball_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBallCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBallCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the root gets no layout
    // params from a container.
    return ViewDataBinding.<ItemBallCourseBinding>inflateInternal(inflater, R.layout.item_ball_course, null, false, component);
  }

  public static ItemBallCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBallCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned holder is cast to this type for the item_ball_course layout id.
    return (ItemBallCourseBinding)bind(component, view, R.layout.item_ball_course);
  }
}

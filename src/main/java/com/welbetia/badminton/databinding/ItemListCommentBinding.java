/*
 * Declares the comment-item data binding type, which has one bindable Comment variable and static
 * factories that inflate or bind the comment list item layout. Every overload passes the item
 * layout ID into the ViewDataBinding machinery, which picks the binding class for that layout. The
 * overloads without a component use DataBindingUtil's default component. setComment is abstract,
 * so the subclass decides how a new value is recorded and when the views are refreshed.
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
import com.welbetia.badminton.http.bean.Comment;

public abstract class ItemListCommentBinding extends ViewDataBinding {
  @Bindable
  protected Comment mComment;

  protected ItemListCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  @NonNull
  public static ItemListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, so both paths
    // inflate the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object.
  @NonNull
  @Deprecated
  public static ItemListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListCommentBinding>inflateInternal(inflater, R.layout.item_list_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListCommentBinding>inflateInternal(inflater, R.layout.item_list_comment, null, false, component);
  }

  public static ItemListCommentBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component; the view should come from the
    // comment item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListCommentBinding)bind(component, view, R.layout.item_list_comment);
  }
}

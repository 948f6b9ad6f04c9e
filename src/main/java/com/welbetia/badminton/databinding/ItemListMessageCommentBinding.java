/*
 * Declares the message-comment item binding. It holds six view references, which the subclass's
 * constructor fills, and two bindable variables: a MessageComment and a CommentUserContent, a type
 * nested inside MessageComment. The setters are abstract so the subclass can mark its dirty flags
 * and schedule a rebind. The getters return the last stored value, or null until one is set. The
 * static factories inflate or bind the message-comment layout through ViewDataBinding, and the
 * overloads without a component use DataBindingUtil's default.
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
import com.welbetia.badminton.http.bean.MessageComment;
import com.welbetia.badminton.http.bean.MessageComment.CommentMessageContent.CommentUserContent;
import com.welbetia.library_common.widget.CircleImageView;
import com.welbetia.library_common.widget.shape.ShapeLinearLayout;

public abstract class ItemListMessageCommentBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned once in the constructor from the subclass's mapped views
   * and is never reassigned.
   */
  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final CircleImageView mIvAvatar;

  @NonNull
  public final TextView mTvCommentAndReplay;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvNickName;

  @NonNull
  public final ShapeLinearLayout viewContent;

  @Bindable
  protected MessageComment mMessage;

  @Bindable
  protected CommentUserContent mCommentUser;

  protected ItemListMessageCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mImageView, CircleImageView mIvAvatar,
      TextView mTvCommentAndReplay, TextView mTvContent, TextView mTvNickName,
      ShapeLinearLayout viewContent) {
    // The local field count is passed through to ViewDataBinding before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mImageView = mImageView;
    this.mIvAvatar = mIvAvatar;
    this.mTvCommentAndReplay = mTvCommentAndReplay;
    this.mTvContent = mTvContent;
    this.mTvNickName = mTvNickName;
    this.viewContent = viewContent;
  }

  public abstract void setMessage(@Nullable MessageComment message);

  @Nullable
  public MessageComment getMessage() {
    return mMessage;
  }

  public abstract void setCommentUser(@Nullable CommentUserContent commentUser);

  @Nullable
  public CommentUserContent getCommentUser() {
    return mCommentUser;
  }

  @NonNull
  public static ItemListMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the deprecated four-argument overload, so both
    // paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object.
  @NonNull
  @Deprecated
  public static ItemListMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects the binding class, and the result is returned as this abstract type.
    return ViewDataBinding.<ItemListMessageCommentBinding>inflateInternal(inflater, R.layout.item_list_message_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListMessageCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMessageCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListMessageCommentBinding>inflateInternal(inflater, R.layout.item_list_message_comment, null, false, component);
  }

  public static ItemListMessageCommentBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component; the view should come from the
    // message-comment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListMessageCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemListMessageCommentBinding)bind(component, view, R.layout.item_list_message_comment);
  }
}

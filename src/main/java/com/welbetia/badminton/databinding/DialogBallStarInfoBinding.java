/*
 * Declares the typed view fields and four bindable variables, three image URL strings and a
 * BallStar, for the dialog_ball_star_info layout. The setters are left abstract so a subclass can
 * mark dirty flags and rebind. The static inflate and bind overloads resolve that layout resource
 * and return its binding. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.BallStar;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public abstract class DialogBallStarInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommonShapeButton btnMoreView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView mBtnFollow;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final TextView mTvFansNum;

  /**
   * These fields are written by the subclass setters and read back through the getters below. They
   * stay null until a setter runs.
   */
  @Bindable
  protected String mImg3;

  @Bindable
  protected String mImg2;

  @Bindable
  protected String mImg1;

  @Bindable
  protected BallStar mBallStar;

  /**
   * The views arrive already resolved from the layout. _localFieldCount tells the base class how
   * many observable fields the subclass watches.
   */
  protected DialogBallStarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonShapeButton btnMoreView, ImageView image1, ImageView image2, ImageView image3,
      TextView mBtnFollow, RecyclerView mRecyclerView, NestedScrollView mScrollView,
      TextView mTvFansNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreView = btnMoreView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.mBtnFollow = mBtnFollow;
    this.mRecyclerView = mRecyclerView;
    this.mScrollView = mScrollView;
    this.mTvFansNum = mTvFansNum;
  }

  /**
   * The overriding setters store the value and mark it dirty. Each getter returns only what was
   * last stored.
   */
  public abstract void setImg3(@Nullable String img3);

  @Nullable
  public String getImg3() {
    return mImg3;
  }

  public abstract void setImg2(@Nullable String img2);

  @Nullable
  public String getImg2() {
    return mImg2;
  }

  public abstract void setImg1(@Nullable String img1);

  @Nullable
  public String getImg1() {
    return mImg1;
  }

  public abstract void setBallStar(@Nullable BallStar ballStar);

  @Nullable
  public BallStar getBallStar() {
    return mBallStar;
  }

  @NonNull
  public static DialogBallStarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then delegates to the overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBallStarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBallStarInfoBinding>inflateInternal(inflater, R.layout.dialog_ball_star_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBallStarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBallStarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogBallStarInfoBinding>inflateInternal(inflater, R.layout.dialog_ball_star_info, null, false, component);
  }

  public static DialogBallStarInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBallStarInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for dialog_ball_star_info. The cast assumes the view
    // was inflated from that layout.
    return (DialogBallStarInfoBinding)bind(component, view, R.layout.dialog_ball_star_info);
  }
}

/*
 * Declares the data binding for the user home layout. It holds an AppBarLayout, a
 * CollapsingToolbarLayout, a Toolbar, a TabLayout with a ViewPager, nickname and credential
 * TextViews, follow and edit-profile buttons, and a bindable User variable. The concrete instance
 * is obtained through ViewDataBinding's inflateInternal and bind with R.layout.activity_user_main,
 * and a subclass supplies setUser. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.welbetia.badminton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welbetia.badminton.R;
import com.welbetia.badminton.http.bean.User;
import com.welbetia.library_common.widget.shape.CommonShapeButton;

public abstract class ActivityUserMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonShapeButton btnEditUserInfo;

  @NonNull
  public final TextView mBtnFollow;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolBarLayout;

  @NonNull
  public final Toolbar mCommonToolBar;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final TextView mTvCredential;

  @NonNull
  public final TextView mTvNickName;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Holds the value stored by the subclass's setUser; getUser returns it and it is null until set.
   */
  @Bindable
  protected User mUser;

  /**
   * Protected, so instances come only from the data binding subclass. _localFieldCount is passed
   * to ViewDataBinding, which uses it to size its tracking of observable fields. The view
   * references are assigned once here and never change.
   */
  protected ActivityUserMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CommonShapeButton btnEditUserInfo, TextView mBtnFollow,
      CollapsingToolbarLayout mCollapsingToolBarLayout, Toolbar mCommonToolBar, TabLayout mTabLayout,
      TextView mTvCredential, TextView mTvNickName, ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnEditUserInfo = btnEditUserInfo;
    this.mBtnFollow = mBtnFollow;
    this.mCollapsingToolBarLayout = mCollapsingToolBarLayout;
    this.mCommonToolBar = mCommonToolBar;
    this.mTabLayout = mTabLayout;
    this.mTvCredential = mTvCredential;
    this.mTvNickName = mTvNickName;
    this.mViewPager = mViewPager;
  }

  /**
   * Abstract; the layout-specific subclass decides how the user value is stored and applied to the
   * views.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the library unchanged, so any attaching happens during inflation
    // rather than by a separate addView.
    return ViewDataBinding.<ActivityUserMainBinding>inflateInternal(inflater, R.layout.activity_user_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<ActivityUserMainBinding>inflateInternal(inflater, R.layout.activity_user_main, null, false, component);
  }

  public static ActivityUserMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view by layout ID and narrows it to this type.
    return (ActivityUserMainBinding)bind(component, view, R.layout.activity_user_main);
  }
}

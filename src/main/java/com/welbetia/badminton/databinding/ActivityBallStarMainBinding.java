/*
 * Abstract data-binding base for the ball star home screen. It holds the seven views with ids that
 * other code uses directly, plus the bound BallStar variable. ActivityBallStarMainBindingImpl
 * implements setBallStar and does the actual view updates. Each static inflate and bind method
 * goes through ViewDataBinding with the activity_ball_star_main layout, and passes
 * DataBindingUtil's default component unless one is given.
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
import com.welbetia.badminton.http.bean.BallStar;

public abstract class ActivityBallStarMainBinding extends ViewDataBinding  {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.TextView mBtnFollow;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout mCollapsingToolBarLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar mCommonToolBar;

    @NonNull
    public final com.google.android.material.tabs.TabLayout mTabLayout;

    @NonNull
    public final android.widget.TextView mTvNickName;

    @NonNull
    public final androidx.viewpager.widget.ViewPager mViewPager;
    /**
     * Written only by setBallStar in the subclass. null is accepted, and the next rebind then
     * clears the bound texts.
     */
    @Bindable
    protected BallStar mBallStar;

    /**
     * The subclass passes these views in from the slots that its mapBindings call filled, so they
     * are set once and never change afterwards.
     */
    protected ActivityBallStarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        android.widget.TextView mBtnFollow,
        com.google.android.material.appbar.CollapsingToolbarLayout mCollapsingToolBarLayout,
        androidx.appcompat.widget.Toolbar mCommonToolBar,
        com.google.android.material.tabs.TabLayout mTabLayout, android.widget.TextView mTvNickName,
        androidx.viewpager.widget.ViewPager mViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.mBtnFollow = mBtnFollow;
        this.mCollapsingToolBarLayout = mCollapsingToolBarLayout;
        this.mCommonToolBar = mCommonToolBar;
        this.mTabLayout = mTabLayout;
        this.mTvNickName = mTvNickName;
        this.mViewPager = mViewPager;
    }

    /**
     * Implemented in ActivityBallStarMainBindingImpl, which also marks the binding dirty and
     * schedules a rebind.
     */
    public abstract void setBallStar(@Nullable BallStar ballStar);
    public BallStar getBallStar() {
        return mBallStar;
    }

    @NonNull
    public static ActivityBallStarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBallStarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the concrete binding that is registered
        // for this layout id.
        return ViewDataBinding.<ActivityBallStarMainBinding>inflateInternal(inflater, R.layout.activity_ball_star_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBallStarMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBallStarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBallStarMainBinding>inflateInternal(inflater, R.layout.activity_ball_star_main, null, false, component);
    }
    public static ActivityBallStarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBallStarMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an activity_ball_star_main layout.
        return (ActivityBallStarMainBinding)bind(component, view, R.layout.activity_ball_star_main);
    }
}

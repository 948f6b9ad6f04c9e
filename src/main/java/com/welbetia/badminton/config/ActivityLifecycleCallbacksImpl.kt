/*
 * Logs every activity lifecycle callback with the activity's simple class name and, each time an
 * activity starts, sets its status bar colour and light mode. The styling depends on whether the
 * activity's layout holds a view with the fake_status_bar id. If it does, the activity's class
 * picks the treatment: search screens, a fixed list of screens, UserMainActivity and all other
 * activities each get their own. Because onActivityStarted runs on every start, a bar changed by
 * another screen is set again when this activity comes back to the foreground.
 */
package com.welbetia.badminton.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.welbetia.badminton.R
import com.welbetia.badminton.ui.common.CameraActivity
import com.welbetia.badminton.ui.common.GuideActivity
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.common.PhotoActivity
import com.welbetia.badminton.ui.common.SplashActivity
import com.welbetia.badminton.ui.dynamic.DynamicDetailWebActivity
import com.welbetia.badminton.ui.dynamic.GalleryActivity
import com.welbetia.badminton.ui.dynamic.ImageDetailActivity
import com.welbetia.badminton.ui.home.course.BallStarCourseActivity
import com.welbetia.badminton.ui.home.course.BallStarCourseDetailActivity
import com.welbetia.badminton.ui.home.news.BallStarNewsDetailActivity
import com.welbetia.badminton.ui.home.news.NewsHomeActivity
import com.welbetia.badminton.ui.home.news.main.BallStarMainActivity
import com.welbetia.badminton.ui.home.search.SearchActivity
import com.welbetia.badminton.ui.home.search.SearchResultActivity
import com.welbetia.badminton.ui.login.BindPhoneActivity
import com.welbetia.badminton.ui.login.ChangePayPwdActivity
import com.welbetia.badminton.ui.login.ForGetPwdActivity
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.badminton.ui.login.ResetPasswordActivity
import com.welbetia.badminton.ui.login.UpdatePasswordActivity
import com.welbetia.badminton.ui.mine.main.UserMainActivity

import me.telvovex.utils.BarUtils
import me.telvovex.utils.ColorUtils

import timber.log.Timber

/**
 * Registered through CommonAppModel.injectActivityLifecycle; it keeps no state, so one instance
 * serves every activity.
 */
class ActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("onActivityCreated=======================" + activity.javaClass.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("onActivityStarted=======================" + activity.javaClass.simpleName)
        //如果activity包含id为fake_status_bar的view，那就说明当前的view需要处理
        val view = activity.findViewById<View>(R.id.fake_status_bar)
        if (view != null) {
            //找到fake_status_bar和marginTopView
            val fakeView = activity.findViewById<View>(R.id.fake_status_bar)
            // margin_top_view is given a transparent background in the first three branches
            // without a null check, so layouts for those activities are expected to hold it next
            // to fake_status_bar.
            val marginTopView = activity.findViewById<View>(R.id.margin_top_view)

            // Search screens get default_layout_color with light mode on, and fakeView gets a top
            // margin equal to the status bar height.
            if (activity is SearchActivity || activity is SearchResultActivity) {
                BarUtils.setStatusBarColor(activity, ColorUtils.getColor(R.color.default_layout_color))
                BarUtils.setStatusBarLightMode(activity, true)
                BarUtils.addMarginTopEqualStatusBarHeight(fakeView)
                marginTopView.setBackgroundColor(ColorUtils.getColor(android.R.color.transparent))
            }else if (activity is MainActivity || activity is LoginActivity || activity is ForGetPwdActivity
                || activity is ResetPasswordActivity || activity is NewsHomeActivity || activity is BallStarCourseActivity
                || activity is SplashActivity || activity is UpdatePasswordActivity
                || activity is ChangePayPwdActivity || activity is BindPhoneActivity || activity is ImageDetailActivity
                || activity is GalleryActivity || activity is BallStarMainActivity || activity is BallStarNewsDetailActivity
                || activity is BallStarCourseDetailActivity || activity is DynamicDetailWebActivity
                || activity is CameraActivity || activity is GuideActivity || activity is PhotoActivity){
                // The listed screens get a transparent bar with light mode off, and fakeView is
                // neither given a margin nor resized.
                BarUtils.setStatusBarColor(activity, ColorUtils.getColor(android.R.color.transparent))
                BarUtils.setStatusBarLightMode(activity, false)
                marginTopView.setBackgroundColor(ColorUtils.getColor(android.R.color.transparent))
            }else if (activity is UserMainActivity){
                // UserMainActivity gets the same margin handling as the search screens, but with
                // colorAccent and light mode off.
                BarUtils.setStatusBarColor(activity, ColorUtils.getColor(R.color.colorAccent))
                BarUtils.setStatusBarLightMode(activity, false)
                BarUtils.addMarginTopEqualStatusBarHeight(fakeView)
                marginTopView.setBackgroundColor(ColorUtils.getColor(android.R.color.transparent))
            }
            else {
                // Any other activity with a fake_status_bar view gets a transparent bar, and the
                // view itself is sized to the status bar height instead of getting a margin.
                BarUtils.setStatusBarColor(activity, ColorUtils.getColor(android.R.color.transparent))
                BarUtils.setStatusBarLightMode(activity, false)
                // Width matches the parent and height is BarUtils.getStatusBarHeight(); these are
                // LinearLayout params, which fit a view whose parent is a LinearLayout.
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight())
                fakeView.layoutParams = layoutParams
            }
        }  else {
            // With no fake_status_bar view, only the transparent colour and light mode off are
            // applied, and no views are touched.
            BarUtils.setStatusBarColor(activity, ColorUtils.getColor(android.R.color.transparent))
            BarUtils.setStatusBarLightMode(activity, false)
        }
    }

    /**
     * This callback and those after it only log; they change nothing on the activity.
     */
    override fun onActivityResumed(activity: Activity) {
        Timber.d("onActivityResumed=======================" + activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.d("onActivityPaused=======================" + activity.javaClass.simpleName)
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("onActivityStopped=======================" + activity.javaClass.simpleName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.d("onActivitySaveInstanceState=======================" + activity.javaClass.simpleName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("onActivityDestroyed=======================" + activity.javaClass.simpleName)
    }

}

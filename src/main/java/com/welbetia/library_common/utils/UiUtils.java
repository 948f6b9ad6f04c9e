/*
 * Static UI helpers for placing a drawable resource on one side of a TextView, optionally tinted,
 * for launching activities by class with an optional Bundle and request code, and for prompting
 * the user to open the system location settings. The drawable helpers set the drawable's bounds to
 * its minimum size before attaching it, because setCompoundDrawables uses the bounds already set.
 * The GPS dialog's positive button opens the location settings screen for a result with request
 * code 111.
 */
package com.welbetia.library_common.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.DrawableCompat;

public class UiUtils {
    /**
     * 跳转gps设置时返回的result
     */
    private final static int GPS_REQUEST_CODE = 111;


    /**
     * 设置左右上下图标的左右上下位置
     */
    public static void setCompoundDrawables(Activity activity, int drawableId, TextView textView, int gravity) {
        Drawable drawable = activity.getResources().getDrawable(drawableId);
        //给Drawable设置固定宽高
        if (drawable == null) {
            throw new NullPointerException("找不到 resId ＝ " + drawableId + ",无法构建drawable");
        }
        // A drawable with a 24 by 24 minimum gets bounds (0, 0, 24, 24). Left at their default
        // empty bounds, it would not be drawn at a visible size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        Drawable leftDrawable = null;
        Drawable topDrawable = null;
        Drawable rightDrawable = null;
        Drawable bottomDrawable = null;

        // START and LEFT both fill the left slot, and END and RIGHT both fill the right slot.
        // Because setCompoundDrawables takes absolute sides, START is not mirrored in
        // right-to-left layouts.
        switch (gravity) {
            case Gravity.START:
                leftDrawable = drawable;
                break;
            case Gravity.LEFT:
                leftDrawable = drawable;
                break;
            case Gravity.TOP:
                topDrawable = drawable;
                break;
            case Gravity.END:
                rightDrawable = drawable;
                break;
            case Gravity.RIGHT:
                rightDrawable = drawable;
                break;
            case Gravity.BOTTOM:
                bottomDrawable = drawable;
                break;
            // Any other gravity, e.g. CENTER, leaves all four slots null, which clears the view's
            // compound drawables.
            default:
                break;

        }

        // All four slots are replaced, so an icon previously set on another side is removed.
        textView.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * 设置左右上下图标的左右上下位置
     * 增加着色
     */
    public static void setCompoundDrawables(Activity activity, int drawableId, TextView textView, int gravity, int tintColor) {
        Drawable drawable = activity.getResources().getDrawable(drawableId);
        //给Drawable设置固定宽高
        if (drawable == null) {
            throw new NullPointerException("找不到 resId ＝ " + drawableId + ",无法构建drawable");
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        Drawable leftDrawable = null;
        Drawable topDrawable = null;
        Drawable rightDrawable = null;
        Drawable bottomDrawable = null;

        drawable = drawable.mutate();

        // A gravity that reaches the default branch skips the tint and, as in the untinted
        // variant, clears all sides.
        switch (gravity) {
            case Gravity.START:
                // The drawable is mutated first, so tinting does not affect other uses of the
                // same resource.
                DrawableCompat.setTint(drawable, tintColor);
                leftDrawable = drawable;
                break;
            case Gravity.LEFT:
                DrawableCompat.setTint(drawable, tintColor);
                leftDrawable = drawable;
                break;
            case Gravity.TOP:
                DrawableCompat.setTint(drawable, tintColor);
                topDrawable = drawable;
                break;
            case Gravity.END:
                DrawableCompat.setTint(drawable, tintColor);
                rightDrawable = drawable;
                break;
            case Gravity.RIGHT:
                DrawableCompat.setTint(drawable, tintColor);
                rightDrawable = drawable;
                break;
            case Gravity.BOTTOM:
                DrawableCompat.setTint(drawable, tintColor);
                bottomDrawable = drawable;
                break;
            default:
                break;

        }

        textView.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * 无参启动界面
     *
     * @param act      启动界面的Activity
     * @param activity 启动的Activity
     */
    public static void startActivity(Activity act, Class<?> activity) {
        // The target class is set explicitly, so the intent resolves only within this app's own
        // components.
        Intent intent = new Intent();
        intent.setClass(act, activity);
        act.startActivity(intent);
    }


    /**
     * 带有一个bundle的启动界面
     *
     * @param act      启动界面的activity
     * @param activity 启动的Activity
     * @param bundle   携带的bundle
     */
    public static void startActivity(Activity act, Class<?> activity, Bundle bundle) {
        Intent intent = new Intent();
        // A null bundle launches the activity with no extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(act, activity);
        act.startActivity(intent);
    }

    /**
     * 带有一个bundle，有requestCode的启动界面
     *
     * @param act         启动界面的activity
     * @param activity    启动的Activity
     * @param bundle      携带的bundle
     * @param requestCode requestCode
     */
    public static void startActivity(Activity act, Class<?> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(act, activity);
        // The result comes back to act's onActivityResult under the given requestCode.
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开gps设置页面
     *
     * @param activity 启动设置页面的Activity
     */
    public static void openGPS(Activity activity) {
        // Opens the system screen where the user can turn location services on.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, GPS_REQUEST_CODE);
    }


    /**
     * 弹出打开gps提示
     */
    public static void showOpenGpsDialog(Activity activity) {
        // The dialog is built on the given activity, so the activity must still be alive when this
        // is called.
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("为保证定位的准确性，请开启位置服务")
                .setPositiveButton("去开启", (dialog, which) -> {
                    // Opens settings first, then dismisses, leaving the dialog closed when the
                    // user returns.
                    openGPS(activity);
                    dialog.dismiss();
                })
                .setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }


}

package me.telvovex.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

/**
 * 描述：状态栏工具
 */
public final class BarUtils {
    // Tag key for views that already carry the status bar margin (negative, so never a resource id).
    private static final int KEY_OFFSET = -123456;

    private BarUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looked up by name in the framework resources. Gives 0 when the device defines no such
        // dimension.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Lays the content out under the status bar and paints the bar with the given color; views
     * that must stay below it use addMarginTopEqualStatusBarHeight.
     */
    @SuppressWarnings("deprecation")
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        // A translucent status flag would override the solid color set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window ignores setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Existing visibility bits, such as light mode, are kept. The layout flags are added so
        // the content extends under the bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    /**
     * Light mode draws dark status bar icons (Android 6.0 and up).
     */
    @SuppressWarnings("deprecation")
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears only the light flag and leaves the other visibility bits as they were.
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }

    /**
     * Adds the status bar height to the view's top margin once; repeated calls do nothing until
     * subtractMarginTopEqualStatusBarHeight removes it.
     */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        // The tag guard keeps repeated calls from stacking: calling twice adds the height only
        // once.
        if (view == null || Boolean.TRUE.equals(view.getTag(KEY_OFFSET))) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose layout params carry no margins are left unchanged and untagged.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        layoutParams.topMargin += getStatusBarHeight();
        view.setTag(KEY_OFFSET, true);
        // setLayoutParams triggers a relayout with the new margin.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Undoes addMarginTopEqualStatusBarHeight; views without that margin are left alone.
     */
    public static void subtractMarginTopEqualStatusBarHeight(View view) {
        if (view == null || !Boolean.TRUE.equals(view.getTag(KEY_OFFSET))) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
        layoutParams.topMargin -= getStatusBarHeight();
        // The tag is set to false, so a later add applies the margin again.
        view.setTag(KEY_OFFSET, false);
        view.setLayoutParams(layoutParams);
    }
}

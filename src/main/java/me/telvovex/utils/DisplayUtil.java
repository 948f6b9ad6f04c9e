package me.telvovex.utils;

import android.util.DisplayMetrics;

/**
 * 描述：尺寸换算与屏幕尺寸
 */
public final class DisplayUtil {

    private DisplayUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Rounded to the nearest pixel; Java callers may pass an int.
     */
    public static int dp2px(float dpValue) {
        // Adding 0.5 before truncating rounds positive values. For example, 10dp at density 2.75
        // is 27.5 + 0.5, which gives 28px.
        return (int) (dpValue * metrics().density + 0.5f);
    }

    @SuppressWarnings("deprecation")
    public static int spToPx(int spValue) {
        // scaledDensity includes the user's font size setting, unlike density.
        return (int) (spValue * metrics().scaledDensity + 0.5f);
    }

    @SuppressWarnings("deprecation")
    public static int pxToSp(int pxValue) {
        return (int) (pxValue / metrics().scaledDensity + 0.5f);
    }

    /**
     * Width of the app's display area in pixels.
     */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return Utils.getApp().getResources().getDisplayMetrics();
    }
}

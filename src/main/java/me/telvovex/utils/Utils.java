package me.telvovex.utils;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * 描述：保存全局 Application，供各工具类取上下文
 */
public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Application sApp;

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Should be called from Application.onCreate (or attachBaseContext) before the other helpers.
     */
    public static void init(Application app) {
        // A null argument is ignored, and any application set earlier is kept.
        if (app != null) {
            sApp = app;
        }
    }

    /**
     * Falls back to the process's current application when init was not called yet.
     */
    public static Application getApp() {
        if (sApp == null) {
            // Cached once found, so the reflective lookup stops running after it succeeds.
            sApp = currentApplication();
            if (sApp == null) {
                throw new NullPointerException("Utils is not initialized, call Utils.init(Application) first");
            }
        }
        return sApp;
    }

    @SuppressLint("PrivateApi")
    private static Application currentApplication() {
        try {
            // ActivityThread is a non-public framework class reached by reflection. Any failure
            // yields null, and getApp then throws.
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (Exception e) {
            return null;
        }
    }
}

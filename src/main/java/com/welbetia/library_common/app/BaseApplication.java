/*
 * Passes each application lifecycle step (attach, create and terminate) to a single AppDelegate
 * made from the base context. It also keeps the running instance in a static field for
 * getInstance, and it serves the delegate's AppComponent through getAppComponent.
 */
package com.welbetia.library_common.app;

import android.app.Application;
import android.content.Context;

import com.welbetia.library_common.config.App;
import com.welbetia.library_common.config.AppComponent;
import com.welbetia.library_common.config.delegate.AppDelegate;

import me.telvovex.utils.Utils;

/**
 * Application that hands its lifecycle to AppDelegate, which runs the modules listed in the
 * manifest.
 */
public class BaseApplication extends Application implements App {

    private static BaseApplication sInstance;

    private AppDelegate mAppDelegate;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the delegate exists by the time onCreate uses
        // it.
        if (mAppDelegate == null) {
            mAppDelegate = new AppDelegate(base);
        }
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        sInstance = this;
        // The utils (toasts, colours, bars) are used by the module lifecycles run below.
        Utils.init(this);
        if (mAppDelegate != null) {
            mAppDelegate.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) {
            mAppDelegate.onTerminate(this);
            // Dropped after terminating, so getAppComponent returns null from then on.
            mAppDelegate = null;
        }
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppDelegate == null ? null : mAppDelegate.getAppComponent();
    }
}

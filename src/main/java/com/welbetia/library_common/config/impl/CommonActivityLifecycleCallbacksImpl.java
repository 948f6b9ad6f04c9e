/*
 * Adds each activity to AppManager's stack when it is created and removes it when it is destroyed;
 * the other lifecycle events are left empty. It acts only once registered with the Application as
 * lifecycle callbacks.
 */
package com.welbetia.library_common.config.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.library_common.app.AppManager;

/**
 * Keeps AppManager's activity stack in step with the activities' lives.
 */
public class CommonActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Removal on destroy keeps the stack from holding activities that are gone, whether they
        // finished or were recreated.
        AppManager.getAppManager().removeActivity(activity);
    }
}

/*
 * Extension point for library modules. Each module adds options to one shared config builder and
 * appends its own app and activity lifecycle callbacks to lists it is given.
 */
package com.welbetia.library_common.config;

import android.app.Application;
import android.content.Context;

import com.welbetia.library_common.config.impl.CommonConfigModule;

import java.util.List;

public interface ICommonModule {
    void applyOptions(Context context, CommonConfigModule.Builder builder);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list);

    void injectAppLifecycle(Context context, List<AppLifecycles> list);
}

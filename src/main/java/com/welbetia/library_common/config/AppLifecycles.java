/*
 * Hooks that pass the Application's attach, create and terminate callbacks on to plug-in code.
 */
package com.welbetia.library_common.config;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}

/*
 * Holds the Application and the merged CommonConfigModule. The nested Builder sets both values,
 * and build() returns the finished component.
 */
package com.welbetia.library_common.config;

import android.app.Application;

import com.welbetia.library_common.config.impl.CommonConfigModule;

public interface AppComponent {

    Application application();

    CommonConfigModule getConfigModel();

    interface Builder {

        AppComponent.Builder application(Application application);

        AppComponent.Builder getConfigModel(CommonConfigModule model);

        AppComponent build();
    }
}

/*
 * Runs library startup from the host Application's lifecycle. The constructor gets modules from
 * ManifestParser and lets each one add app and activity lifecycle callbacks. attachBaseContext and
 * onCreate then forward to the collected app callbacks. onCreate also merges every module's
 * options into one CommonConfigModule, builds the AppComponent from it, sets up Gloading when an
 * adapter was given, and registers the activity callbacks. onTerminate undoes those registrations
 * and clears the lists. The constructor must run before attachBaseContext, and getAppComponent
 * returns null until onCreate has run.
 */
package com.welbetia.library_common.config.delegate;

import android.app.Application;
import android.content.Context;

import com.welbetia.library_common.config.App;
import com.welbetia.library_common.config.AppComponent;
import com.welbetia.library_common.config.AppLifecycles;
import com.welbetia.library_common.config.ICommonModule;
import com.welbetia.library_common.config.impl.AppComponentImpl;
import com.welbetia.library_common.config.impl.CommonActivityLifecycleCallbacksImpl;
import com.welbetia.library_common.config.impl.CommonConfigModule;
import com.welbetia.library_common.helper.ManifestParser;
import com.welbetia.library_common.widget.empty.Gloading;

import java.util.ArrayList;
import java.util.List;

public class AppDelegate implements AppLifecycles, App {

    private Application mApplication;
    private AppComponent mAppComponent;
    /**
     * Modules fill this list in the constructor. onTerminate sets it to null, so the delegate
     * cannot be reused after that.
     */
    private List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    /**
     * Built-in activity callback. onCreate registers it first, before any module callbacks.
     */
    private CommonActivityLifecycleCallbacksImpl mActivityLifecycle = new CommonActivityLifecycleCallbacksImpl();
    private List<ICommonModule> mModules;


    /**
     * Modules inject their lifecycles here, at construction, so both lists are complete before
     * attachBaseContext forwards to them. A null or empty module list leaves both lists empty.
     */
    public AppDelegate(Context context) {
        mModules = new ManifestParser(context).parse();
        if (mModules != null && mModules.size() > 0) {
            for (ICommonModule module : mModules) {
                module.injectAppLifecycle(context, mAppLifecycles);
                module.injectActivityLifecycle(context, mActivityLifecycles);
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        this.mApplication = application;
        // The component is built before the app lifecycles' onCreate runs, so those callbacks can
        // already call getAppComponent. build() throws if the application is null.
        this.mAppComponent = AppComponentImpl.builder()
                .application(mApplication)
                .getConfigModel(getConfigModule(mApplication,mModules))
                .build();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(mApplication);
        }
        CommonConfigModule model = mAppComponent.getConfigModel();
        // Gloading is set up only when some module set an adapter in applyOptions. Otherwise it is
        // left untouched.
        if(model!=null&&model.getAdapter()!=null){
            //设置是否使用debug模式
            Gloading.debug(true);
            Gloading.initDefault(mAppComponent.getConfigModel().getAdapter());
        }
        // Registration order sets callback order: the built-in callback comes first, then module
        // callbacks in the order the modules added them.
        mApplication.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            mApplication.registerActivityLifecycleCallbacks(lifecycle);
        }
    }

    @Override
    public void onTerminate(Application application) {
        if (mActivityLifecycle != null) {
            mApplication.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        if (mAppLifecycles != null && mAppLifecycles.size() > 0) {
            for (AppLifecycles lifecycle : mAppLifecycles) {
                lifecycle.onTerminate(mApplication);
            }
        }
        if (mActivityLifecycles != null && mActivityLifecycles.size() > 0) {
            for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
                mApplication.unregisterActivityLifecycleCallbacks(lifecycle);
            }
        }
        // Each block above checks for null or empty first. After these fields are nulled, a
        // repeated onTerminate skips every step.
        this.mAppLifecycles = null;
        this.mActivityLifecycle = null;
        this.mApplication = null;
        this.mActivityLifecycles = null;
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Calls applyOptions on every module, in the order the parser returned them, against one
     * shared builder. A later module's setAdapter therefore overwrites an earlier one's. If no
     * module sets it, the adapter stays null.
     */
    private CommonConfigModule getConfigModule(Context context, List<ICommonModule> modules) {
        CommonConfigModule.Builder builder = CommonConfigModule.builder();
        for (ICommonModule module : modules) {
            module.applyOptions(context, builder);
        }
        return builder.build();
    }

}

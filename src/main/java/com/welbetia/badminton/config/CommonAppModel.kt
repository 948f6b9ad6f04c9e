/*
 * Plugs the app's parts into the common library's setup: the Gloading adapter, AppLifecyclesImpl
 * for start-up work and ActivityLifecycleCallbacksImpl for per-activity status bar handling. When
 * a builder or list arrives null, the safe calls make that step do nothing.
 */
package com.welbetia.badminton.config

import android.app.Application
import android.content.Context

import com.welbetia.badminton.config.gloading.GlobalAdapter
import com.welbetia.library_common.config.AppLifecycles
import com.welbetia.library_common.config.ICommonModule
import com.welbetia.library_common.config.impl.CommonConfigModule
import com.welbetia.library_common.widget.empty.Gloading

class CommonAppModel : ICommonModule {
    override fun applyOptions(context: Context?, builder: CommonConfigModule.Builder?) {
        builder?.setAdapter(GlobalAdapter() as Gloading.Adapter)
    }

    override fun injectAppLifecycle(context: Context?, lifecycles: MutableList<AppLifecycles>?) {
        lifecycles?.add(AppLifecyclesImpl())
    }

    override fun injectActivityLifecycle(context: Context?, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>?) {
        lifecycles?.add(ActivityLifecycleCallbacksImpl())
    }

}

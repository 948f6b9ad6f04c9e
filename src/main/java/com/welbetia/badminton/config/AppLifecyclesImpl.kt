/*
 * Sets up app-wide services when the application starts. MultiDex is installed in
 * attachBaseContext, which Android calls before onCreate. onCreate then configures the image
 * loader, the default refresh header and footer, the push SDK with debug mode off, the HTTP
 * utilities and RxJava's global error handler, and onTerminate undoes none of it.
 */
package com.welbetia.badminton.config

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import cn.jpush.android.api.JPushInterface

import com.welbetia.badminton.R
import com.welbetia.library_common.config.AppLifecycles
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import me.telvovex.network.HttpUtils
import me.telvovex.network.imageloader.ImageLoaderConfig
import me.telvovex.network.imageloader.ImageLoaderUtils

import timber.log.Timber

import zlc.season.rxdownload4.utils.log

class AppLifecyclesImpl : AppLifecycles {

    override fun attachBaseContext(base: Context) {
        MultiDex.install(base)
    }

    override fun onCreate(application: Application) {
        // init() runs before getInstance() so the config lands on an existing loader; the cache
        // sizes work out to 52,428,800 for disk and 10,485,760 for memory.
        ImageLoaderUtils.init()
        ImageLoaderUtils.getInstance().setImageLoaderConfig(
            ImageLoaderConfig.Builder()
                .setMaxDiskCache(50 * 1024 * 1024)
                .setMaxMemoryCache(10 * 1024 * 1024)
                .errorPicRes(R.mipmap.icon_default)
                .placePicRes(R.color.default_image_color)
                .build()
        )

        // The refresh layouts pull and load only through a header and a footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }

        JPushInterface.setDebugMode(false)
        JPushInterface.init(application)
        HttpUtils.init(application)

        // Without a global handler, RxJava 2 sends errors that no subscriber can receive to the
        // thread's uncaught exception handler, which usually ends the app; this handler logs them
        // instead.
        RxJavaPlugins.setErrorHandler { t: Throwable ->
            //下游无法接收的异常只记录日志，其它异常直接打印
            if (t is UndeliverableException) {
                Timber.e(t)
            } else {
                t.log()
            }
        }

    }

    override fun onTerminate(application: Application) {}

}

/*
 * Application class that sets up the app's shared services at startup. The companion exposes the
 * instance as a global context. It hosts a React Native runtime that loads the "index" module with
 * developer support off. It registers itself with the picture selector library as its app and
 * engine source, and gives CameraX the default Camera2 configuration. onCreate must run before any
 * code reads getContext, because mContext stays null until then, and AppDatabase builds its
 * database from that context.
 */
package com.welbetia.badminton.config

import android.content.Context
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.soloader.SoLoader
import com.welbetia.badminton.helper.image.PictureSelectorEngineImp
import com.welbetia.library_common.app.BaseApplication
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.crash.PictureSelectorCrashUtils
import com.luck.picture.lib.engine.PictureSelectorEngine

class MyApp : BaseApplication(), IApp, CameraXConfig.Provider,ReactApplication {

    companion object {
        /**
         * Assigned in onCreate and null before it, so every caller of getContext must handle null.
         */
        var mContext: MyApp? = null

        fun getContext(): Context? {
            return mContext
        }
    }

    private val mReactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
        override fun getUseDeveloperSupport(): Boolean {
            return false
        }

        override fun getPackages(): List<ReactPackage> {
            // PackageList gathers the linked React Native packages, and they are returned
            // unchanged with no packages added by hand.
            val packages = PackageList(this).packages
            return packages
        }

        override fun getJSMainModuleName(): String {
            return "index"
        }
    }


    override fun getReactNativeHost(): ReactNativeHost {
        return mReactNativeHost
    }

    override fun getAppContext(): Context {
        return this
    }

    override fun getPictureSelectorEngine(): PictureSelectorEngine {
        // A new engine object is built on each call rather than cached.
        return PictureSelectorEngineImp()
    }


    override fun onCreate() {
        super.onCreate()
        mContext = this

        // Hands this instance, through its IApp methods, to the picture selector library's
        // singleton.
        PictureAppMaster.getInstance().setApp(this)
        PictureSelectorCrashUtils.init(object : PictureSelectorCrashUtils.CrashAppListener {
            override fun onFinishApp(thread: Thread?, e: Throwable?) {

            }
        })

        // Loads native libraries for React Native; false turns off native exopackage mode.
        SoLoader.init(this, false)
    }

    override fun getCameraXConfig(): CameraXConfig {
        // CameraX asks for this because the application implements CameraXConfig.Provider.
        return Camera2Config.defaultConfig()
    }


}

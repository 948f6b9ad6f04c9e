package com.welbetia.badminton.ui.common

import android.os.Bundle
import com.facebook.react.PackageList
import com.facebook.react.ReactActivity
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.common.LifecycleState
import com.welbetia.badminton.config.RNModule
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView

/**
 * 我的余额: the wallet screen of the React Native bundle (balance and its records). Hosted like
 * ClubReactActivity: its own instance manager with the app's RN module (back, login, token),
 * and the host lifecycle forwarded by hand.
 */
open class MyBalanceActivity : ReactActivity() {
    /** The component registered in the bundle's index.js. */
    protected open val componentName = "MyBalance"
    private var mReactRootView: ReactRootView? = null
    private var mReactInstanceManager: ReactInstanceManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mReactRootView = RNGestureHandlerEnabledRootView(this)
        // Loads the bundled asset with developer support off, so no packager is needed. Each
        // screen gets a fresh manager.
        mReactInstanceManager = ReactInstanceManager.builder().setApplication(application)
            .setCurrentActivity(this)
            .setBundleAssetName("index.android.bundle")
            .setJSMainModulePath("index")
            .addPackages(PackageList(application).packages)
            .addPackage(RNModule())
            .setUseDeveloperSupport(false)
            .setInitialLifecycleState(LifecycleState.RESUMED)
            .build()
        mReactRootView?.startReactApplication(mReactInstanceManager, componentName, null)
        setContentView(mReactRootView)
    }

    /**
     * The manager calls this when JS leaves back unhandled. super skips the override below, which
     * would send back to JS again.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        mReactInstanceManager?.onHostPause(this)
    }

    override fun onResume() {
        super.onResume()
        // The activity is the back handler passed here, which is how invokeDefaultOnBackPressed
        // gets called.
        mReactInstanceManager?.onHostResume(this, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mReactInstanceManager?.onHostDestroy(this)
        mReactRootView?.unmountReactApplication()
    }

    override fun onBackPressed() {
        val manager = mReactInstanceManager
        // While a manager exists, back goes to JS first.
        if (manager != null) manager.onBackPressed() else super.onBackPressed()
    }
}

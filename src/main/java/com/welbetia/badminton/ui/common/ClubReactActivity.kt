/*
 * Hosts a React Native screen named "Club" in a gesture-handler-enabled root view, backed by a
 * ReactInstanceManager the activity builds itself. The manager loads index.android.bundle from
 * assets and registers the PackageList packages plus RNModule. Developer support is on only in
 * debug builds. The activity forwards pause, resume, destroy and back presses to the manager, and
 * the menu key opens the developer options dialog.
 */
package com.welbetia.badminton.ui.common

import android.os.Bundle
import android.view.KeyEvent
import com.facebook.react.PackageList
import com.facebook.react.ReactActivity
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView
import com.facebook.react.common.LifecycleState
import com.welbetia.badminton.BuildConfig
import com.welbetia.badminton.config.RNModule
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView

class ClubReactActivity : ReactActivity() {
    private var mReactRootView: ReactRootView? = null
    private var mReactInstanceManager: ReactInstanceManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This root view is built before the manager, and startReactApplication below ties the two
        // together.
        mReactRootView = RNGestureHandlerEnabledRootView(this)
        val packages: List<ReactPackage> = PackageList(application).packages
        // The initial state is RESUMED because onResume follows onCreate. Setting the current
        // activity lets the manager reach this host from the start.
        mReactInstanceManager = ReactInstanceManager.builder().setApplication(application)
            .setCurrentActivity(this)
            .setBundleAssetName("index.android.bundle")
            .setJSMainModulePath("index")
            .addPackages(packages)
            .addPackage(RNModule())
            .setUseDeveloperSupport(BuildConfig.DEBUG)
            .setInitialLifecycleState(LifecycleState.RESUMED)
            .build()
        if (mReactRootView != null) {
            // "Club" must match the component name that the JS bundle registers.
            mReactRootView?.startReactApplication(mReactInstanceManager, "Club", null)
        }
        setContentView(mReactRootView)
    }

    /**
     * The React instance calls this when JS does not consume a back press. It goes to the
     * superclass so the override below, which would hand the press back to the manager, is not
     * entered again.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Host pause and resume are forwarded so the React instance knows when this screen is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onHostPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onHostResume(this, this)
        }
    }

    /**
     * The manager is told the host is destroyed, and the JS application is then unmounted from the
     * root view.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onHostDestroy(this)
        }
        if (mReactRootView != null) {
            mReactRootView?.unmountReactApplication()
        }
    }

    /**
     * JS gets the first chance to handle back. If it does not, the manager falls back to
     * invokeDefaultOnBackPressed.
     */
    override fun onBackPressed() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The menu key opens the dev options dialog and consumes the event. Other keys go to
        // normal handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager?.showDevOptionsDialog()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}

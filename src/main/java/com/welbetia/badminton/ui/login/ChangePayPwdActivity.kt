/*
 * Hosts the React Native screen registered as "ChangePayPassword" inside a plain
 * AppCompatActivity. onCreate builds a ReactInstanceManager that loads index.android.bundle with
 * MainReactPackage, starts the app in a gesture-handler root view and makes that view the content.
 * The activity's pause, resume and destroy callbacks are forwarded to the manager. Back presses go
 * to React first and return through invokeDefaultOnBackPressed, and the menu key opens the
 * developer options dialog.
 */
package com.welbetia.badminton.ui.login

import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.shell.MainReactPackage
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView
import com.welbetia.badminton.BuildConfig

class ChangePayPwdActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {

    private var mReactInstanceManager: ReactInstanceManager? = null
    private var mReactRootView: ReactRootView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A gesture-handler root view is needed for the JS gesture-handler library to receive
        // touches.
        mReactRootView = RNGestureHandlerEnabledRootView(this)

        // Developer support is on only in debug builds, where the JS bundle may load from a
        // dev server instead of the bundled asset.
        val builder = ReactInstanceManager.builder()
            .setApplication(application)
            .setCurrentActivity(this)
            .setBundleAssetName("index.android.bundle")
            .setJSMainModulePath("index")
            .addPackage(MainReactPackage())
            .setUseDeveloperSupport(BuildConfig.DEBUG)
            .setInitialLifecycleState(LifecycleState.RESUMED)

        mReactInstanceManager = builder.build()

        // 这里的名称要跟index.js中注册的项目名称一致
        mReactRootView?.startReactApplication(mReactInstanceManager, "ChangePayPassword", null)

        setContentView(mReactRootView)
    }

    /**
     * React calls this when JS does not consume back; it calls super directly because calling
     * onBackPressed here would route the press back into React.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onHostPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The activity passes itself as the back-button handler, so React can call
        // invokeDefaultOnBackPressed.
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onHostResume(this, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is destroyed first, and then the root view unmounts its React application.
        if (mReactInstanceManager != null) {
            mReactInstanceManager!!.onHostDestroy(this)
        }
        if (mReactRootView != null) {
            mReactRootView!!.unmountReactApplication()
        }
    }

    override fun onBackPressed() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The key is consumed whenever a manager exists, so the base class never sees a menu
        // key-up.
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager!!.showDevOptionsDialog()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}

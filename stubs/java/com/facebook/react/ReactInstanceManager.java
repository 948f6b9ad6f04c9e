// Stand-in for React Native (not served): owns the React context and the native modules of its
// packages and follows the host lifecycle. No JS runs, so back presses go straight to the
// default handler, as they do when JS does not handle them.
package com.facebook.react;

import android.app.Activity;
import android.app.AlertDialog;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final ReactApplicationContext mReactContext;
    private final String mBundleAssetName;
    private final String mJSMainModulePath;
    private final boolean mUseDeveloperSupport;
    private LifecycleState mLifecycleState;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mBackBtnHandler;

    /**
     * React Native creates the React context and its native modules later, in the background; this
     * stub makes them while building, so getCurrentReactContext never returns null here.
     */
    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        mReactContext = new ReactApplicationContext(builder.mApplication);
        mBundleAssetName = builder.mBundleAssetName;
        mJSMainModulePath = builder.mJSMainModulePath;
        mUseDeveloperSupport = builder.mUseDeveloperSupport;
        mLifecycleState = builder.mInitialLifecycleState;
        mCurrentActivity = builder.mCurrentActivity;
        if (mCurrentActivity != null) {
            mReactContext.onHostResume(mCurrentActivity);
        }
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : builder.mPackages) {
            modules.addAll(reactPackage.createNativeModules(mReactContext));
        }
        mReactContext.registerNativeModules(modules);
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public ReactContext getCurrentReactContext() {
        return mReactContext;
    }

    /** Stand-in plumbing: describes the JS entry this manager would load. */
    String describeBundle() {
        String bundle = mBundleAssetName == null ? mJSMainModulePath : mBundleAssetName;
        boolean present = false;
        if (mBundleAssetName != null) {
            try (InputStream ignored = mReactContext.getAssets().open(mBundleAssetName)) {
                present = true;
            } catch (IOException ignored) {
                present = false;
            }
        }
        return bundle + (present ? " (asset present, not executed)" : " (not packaged)");
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mCurrentActivity = activity;
        mBackBtnHandler = defaultBackButtonImpl;
        mLifecycleState = LifecycleState.RESUMED;
        mReactContext.onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
        if (activity == mCurrentActivity) {
            mLifecycleState = LifecycleState.BEFORE_RESUME;
            mReactContext.onHostPause();
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == mCurrentActivity) {
            mCurrentActivity = null;
            mBackBtnHandler = null;
            mLifecycleState = LifecycleState.BEFORE_CREATE;
            mReactContext.onHostDestroy();
        }
    }

    public void onBackPressed() {
        if (mBackBtnHandler != null) {
            mBackBtnHandler.invokeDefaultOnBackPressed();
        } else if (mCurrentActivity != null) {
            mCurrentActivity.finish();
        }
    }

    /**
     * Instead of React Native's developer menu, this stub shows a plain dialog with the bundle
     * description and lifecycle state.
     */
    public void showDevOptionsDialog() {
        if (!mUseDeveloperSupport || mCurrentActivity == null || mCurrentActivity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mCurrentActivity)
                .setTitle("React Native")
                .setMessage("Developer menu\nJS bundle: " + describeBundle()
                        + "\nState: " + mLifecycleState)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

package com.facebook.react;

import android.app.Application;

import com.facebook.react.shell.MainReactPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's React Native autolinking list (what the RN build generates): the core package and
 * the linked libraries. The app's own RNModule is not linked here; the screens that need it add
 * it to their instance manager themselves.
 */
public class PackageList {

    /**
     * The host is not used. This constructor only lets callers that hold a host build the list.
     */
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    /**
     * The application is not used either.
     */
    public PackageList(Application application) {
    }

    public ArrayList<ReactPackage> getPackages() {
        // A new mutable list is returned on each call, so a caller may add its own packages to it.
        return new ArrayList<>(Arrays.<ReactPackage>asList(
                new MainReactPackage(),
                // react-native-gesture-handler
                new RNGestureHandlerPackage()
        ));
    }
}

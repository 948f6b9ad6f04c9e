/*
 * Registers RNDeviceEvent as the one native module of this React Native package and adds no custom
 * view managers.
 */
package com.welbetia.badminton.config;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNModule implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The list holds one module, so RNDeviceEvent is the only native API this package adds to
        // the bridge.
        return Arrays.asList(new NativeModule[]{new RNDeviceEvent(reactContext)});
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}

/*
 * Exposes a React Native module that script code finds under the name RNRCTDeviceEvent. Through
 * it, script code can close the current screen, open the login screen, or fetch the login token
 * through a Promise, and native code can push a returnRNData event back to the script side. The
 * constructor stores the bridge context in a static field, so startReactPage can only emit after
 * RNModule has created this module. Each method that uses the login field first reloads it from
 * UserHelper.
 */
package com.welbetia.badminton.config;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.welbetia.badminton.helper.UserHelper;
import com.welbetia.badminton.http.bean.Login;
import com.welbetia.badminton.ui.login.LoginActivity;
import com.welbetia.library_common.app.AppManager;
import com.welbetia.library_common.utils.UiUtils;

public class RNDeviceEvent extends ReactContextBaseJavaModule {

    public static final String TAG = "ISLOG";
    /**
     * Read again from UserHelper by each method below before use, so a later login or logout is
     * seen.
     */
    private Login login = UserHelper.getLogin();
    /**
     * Overwritten by each constructor call, so the static startReactPage emits through the context
     * of the most recently created module.
     */
    private static ReactApplicationContext reactApplicationContext;

    public RNDeviceEvent(ReactApplicationContext reactContext) {
        super(reactContext);
        reactApplicationContext = reactContext;
    }

    @Override
    public String getName() {
        // Script code reaches the @ReactMethod methods under this exact name, so renaming it
        // breaks the script-side lookup.
        return "RNRCTDeviceEvent";
    }

    /**
     * 返回上一个页面
     */
    @ReactMethod
    public void gotoBack() {
        // Finishes whichever activity currently hosts the React view, which returns to the screen
        // below it.
        getCurrentActivity().finish();
    }

    /**
     * 跳转到登录页面
     */
    @ReactMethod
    public void RNEvent(){
        try {
            login = UserHelper.getLogin();
            Log.i(TAG, ":" + login);
            // Starts LoginActivity from the activity that AppManager tracks as current, not from
            // this module's getCurrentActivity. Any exception is only logged, so the script side
            // gets no error.
            UiUtils.startActivity(AppManager.getAppManager().getCurrentActivity(), LoginActivity.class);
        } catch (Exception e) {
            Log.i(TAG, "::e" + e);
        }
    }


    /**
     * 获取token
     *
     * @param promise 返回token，未登录时返回传入的message
     */
    @ReactMethod
    public void rnCallNativePromise(String message, Promise promise) {
        try {
            login = UserHelper.getLogin();
            // With no current login, the caller's own message is resolved in place of a token.
            if (null ==login) {
                promise.resolve(message);
            } else {
                promise.resolve(login.getToken());
            }
        } catch (Exception e) {
            Log.i(TAG, "::failed" + e);
        }
    }

    /**
     *
     * 向 RN 发送 returnRNData 事件，携带 String 数据
     *
     */

    public static void startReactPage(String messageString) {
        Log.i(TAG, "::e" + messageString);
        // Script code must listen for the event name returnRNData on the device event emitter, and
        // the string arrives unchanged as the event payload.
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("returnRNData", messageString);
    }

    /**
     *
     * 向 RN 发送名为 eventName 的事件，数据为 "data"
     *
     */
    private void sendEventToRn(String eventName) {
        // Unlike startReactPage, this uses the instance's own context and returns quietly when
        // there is none, so nothing is emitted.
        ReactContext reactContext = getReactApplicationContext();
        if (reactContext == null) {
            return;
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, "data");
    }

}

// Stand-in for React Native (not served): base activity of RN screens; the app's subclasses build
// their own ReactInstanceManager, so this only supplies the default back handling.
package com.facebook.react;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public abstract class ReactActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}

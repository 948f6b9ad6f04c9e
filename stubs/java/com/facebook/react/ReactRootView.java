// Stand-in for React Native (not served): the view an RN screen is rendered into. With no JS engine
// it shows which RN screen would be here and lists the @ReactMethod methods of the registered
// native modules as buttons, so those native calls can still be made and their results seen.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager mReactInstanceManager;
    private TextView mResultView;

    public ReactRootView(Context context) {
        super(context);
    }

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The initialProperties argument is ignored here, whereas React Native hands it to the JS app
     * as its props.
     */
    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      Bundle initialProperties) {
        mReactInstanceManager = reactInstanceManager;
        removeAllViews();
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setTextSize(20);
        title.setText(moduleName);
        content.addView(title);

        TextView note = new TextView(context);
        note.setText("The React Native screen \"" + moduleName + "\" would be here.\nJS bundle: "
                + reactInstanceManager.describeBundle());
        content.addView(note);

        for (NativeModule module : reactInstanceManager.getCurrentReactContext().getNativeModules()) {
            for (Method method : module.getClass().getMethods()) {
                if (method.isAnnotationPresent(ReactMethod.class)) {
                    Button button = new Button(context);
                    button.setAllCaps(false);
                    button.setText(module.getName() + "." + method.getName() + "()");
                    button.setOnClickListener(v -> callNativeMethod(module, method));
                    content.addView(button);
                }
            }
        }

        mResultView = new TextView(context);
        mResultView.setGravity(Gravity.START);
        content.addView(mResultView);

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void unmountReactApplication() {
        removeAllViews();
        mResultView = null;
        mReactInstanceManager = null;
    }

    /**
     * Stub-only: each parameter gets a fixed value (a Promise that only prints what it is resolved
     * with, an empty string, false, 0, 0.0, otherwise null), and "called" is printed whenever the
     * method returns, whether or not it resolved.
     */
    private void callNativeMethod(NativeModule module, Method method) {
        String label = module.getName() + "." + method.getName();
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == Promise.class) {
                args[i] = (Promise) value -> showResult(label + " resolved: " + value);
            } else if (types[i] == String.class) {
                args[i] = "";
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == int.class) {
                args[i] = 0;
            } else if (types[i] == double.class) {
                args[i] = 0d;
            } else {
                args[i] = null;
            }
        }
        try {
            method.invoke(module, args);
            showResult(label + " called");
        } catch (InvocationTargetException e) {
            showResult(label + " failed: " + e.getCause());
        } catch (IllegalAccessException e) {
            showResult(label + " failed: " + e);
        }
    }

    private void showResult(String line) {
        if (mResultView != null) {
            CharSequence old = mResultView.getText();
            mResultView.setText(old.length() == 0 ? line : old + "\n" + line);
        }
    }
}

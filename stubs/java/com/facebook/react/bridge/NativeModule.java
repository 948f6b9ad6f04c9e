// Stand-in for React Native (not served): a native module callable from JS, looked up by name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}

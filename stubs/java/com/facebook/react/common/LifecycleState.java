// Stand-in for React Native (not served): host lifecycle state of an instance manager.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}

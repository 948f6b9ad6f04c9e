// Stand-in for React Native (not served): type of the native view managers a package supplies.
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();
}

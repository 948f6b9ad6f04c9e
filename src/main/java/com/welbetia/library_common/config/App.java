/*
 * Gives access to the single AppComponent held at application level.
 */
package com.welbetia.library_common.config;

public interface App {

  AppComponent getAppComponent();
}

// Stand-in for React Native (not served): the result handle a native method settles for JS.
package com.facebook.react.bridge;

/**
 * Only resolve exists here; React Native's Promise also has reject methods.
 */
public interface Promise {
    void resolve(Object value);
}

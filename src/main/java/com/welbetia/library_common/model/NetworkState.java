/*
 * Holds a request's state code and an optional message as an immutable value. LOADING and SUCCESS
 * are shared instances with a null message, and ERROR builds a new instance carrying its message.
 * The private constructor leaves these three as the only way to get an instance.
 */
package com.welbetia.library_common.model;

/**
 * State of a request: LoadingState.LOADING (0), SUCCESS (1) or ERROR (2) with a message.
 */
public class NetworkState {

    public static final NetworkState LOADING = new NetworkState(LoadingState.LOADING, null);

    public static final NetworkState SUCCESS = new NetworkState(LoadingState.SUCCESS, null);

    @LoadingState
    private final int state;

    private final String msg;

    private NetworkState(@LoadingState int state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    /**
     * Each call returns a new instance, so an error is recognised by getState(), not by reference.
     */
    public static NetworkState ERROR(String msg) {
        return new NetworkState(LoadingState.ERROR, msg);
    }

    @LoadingState
    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}

package com.welbetia.library_common.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only int constants for loading status, checked by lint where the annotation is used.
 */
@IntDef({LoadingState.LOADING, LoadingState.SUCCESS, LoadingState.ERROR, LoadingState.EMPTY})
@Retention(RetentionPolicy.SOURCE)
public @interface LoadingState {

    int LOADING = 0;

    int SUCCESS = 1;

    int ERROR = 2;

    int EMPTY = 3;

}

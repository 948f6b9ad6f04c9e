package com.welbetia.badminton.utils;

import android.text.TextWatcher;

/**
 * TextWatcher whose before/on-change callbacks do nothing, so listeners only write
 * afterTextChanged.
 */
public interface AppTextWatcher extends TextWatcher {

    /**
     * With these defaults only afterTextChanged is abstract, so a lambda can implement the
     * interface.
     */
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

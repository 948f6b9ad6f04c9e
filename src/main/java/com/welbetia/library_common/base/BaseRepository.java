package com.welbetia.library_common.base;

import me.telvovex.network.RetrofitManager;

/**
 * Base of every repository; mManager creates the Retrofit services.
 */
public class BaseRepository {

    /**
     * Assigned at construction, before any subclass constructor body runs.
     */
    protected RetrofitManager mManager = RetrofitManager.getInstance();
}

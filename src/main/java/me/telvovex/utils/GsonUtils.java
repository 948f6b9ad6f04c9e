/*
 * Turns objects into JSON with one shared Gson instance, which is thread-safe and reused for every
 * call.
 */
package me.telvovex.utils;

import com.google.gson.Gson;

/**
 * 描述：Gson 工具
 */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}

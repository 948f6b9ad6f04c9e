/*
 * Keeps one wrapper per SharedPreferences file name in a static map, so getInstance with the same
 * name always returns the same object. Writes use apply, which updates the in-memory values at
 * once and saves to disk in the background.
 */
package me.telvovex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述：SharedPreferences 工具，每个名字对应一个文件
 */
public final class SPUtils {
    private static final Map<String, SPUtils> SP_UTILS_MAP = new ConcurrentHashMap<>();

    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String spName) {
        // Double-checked lookup: the first get avoids the lock, and the second, inside it, stops
        // two threads from each creating a wrapper for the same name. A null name makes
        // ConcurrentHashMap throw NullPointerException.
        SPUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null) {
            synchronized (SPUtils.class) {
                spUtils = SP_UTILS_MAP.get(spName);
                if (spUtils == null) {
                    spUtils = new SPUtils(spName);
                    SP_UTILS_MAP.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }

    public void put(String key, String value) {
        // Each put opens and applies its own edit, so several puts are saved as separate writes.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns "" when the key is missing.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Removes every key in this one file only; other names are untouched.
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}

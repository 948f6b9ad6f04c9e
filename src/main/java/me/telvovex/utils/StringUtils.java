/*
 * True for a null or zero-length CharSequence; whitespace counts as content, so " " is not empty.
 */
package me.telvovex.utils;

/**
 * 描述：字符串工具
 */
public final class StringUtils {

    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

/*
 * Decides whether an object has content by checking, in order, for null, text length, array
 * length, and collection or map size.
 */
package me.telvovex.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 描述：对象判空
 */
public final class ObjectUtils {

    private ObjectUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * False for null and for an empty string, array, collection or map.
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        // Array.getLength also works for primitive arrays such as int[], which cannot be cast to
        // Object[].
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map<?, ?>) obj).isEmpty();
        }
        // Any other type, including a boxed 0 or false, counts as not empty.
        return true;
    }
}

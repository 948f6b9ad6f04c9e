/*
 * Throws a NullPointerException with no message for a null reference and otherwise returns the
 * reference unchanged, so the check can wrap an assignment.
 */
package me.telvovex.utils;

/**
 * 描述：参数检查
 */
public final class Preconditions {

    private Preconditions() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}

/*
 * Shows short toasts from any thread. The text is formatted on the caller's thread and shown on
 * the main thread, where the previous toast is cancelled first, so quick calls replace one another
 * instead of queuing.
 */
package me.telvovex.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 描述：Toast 工具，可在任意线程调用
 */
public final class ToastUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Only read and written inside show, which always runs on the main thread.
     */
    private static Toast sToast;

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * With args the text is used as a String.format pattern; a new toast replaces the one shown.
     */
    public static void showShort(String text, Object... args) {
        // Example: showShort("%d items", 3) shows "3 items"; a null text shows the word "null".
        final String message = text == null ? "null"
                : (args != null && args.length > 0 ? String.format(text, args) : text);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(message);
        } else {
            MAIN_HANDLER.post(() -> show(message));
        }
    }

    private static void show(String message) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT);
        sToast.show();
    }
}

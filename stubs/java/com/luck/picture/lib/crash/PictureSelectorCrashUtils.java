// Replacement for PictureSelector's crash helper (missing from the served 2.7.3-rc05 build): an
// uncaught-exception handler that logs the crash and tells the app's listener before handing the
// crash on to the handler that was installed before it.
package com.luck.picture.lib.crash;

import android.util.Log;

public final class PictureSelectorCrashUtils {
    private static final String TAG = "PictureSelectorCrash";
    private static volatile CrashAppListener sListener;
    private static volatile Thread.UncaughtExceptionHandler sPrevious;
    private static final Thread.UncaughtExceptionHandler HANDLER = (thread, e) -> {
        Log.e(TAG, "uncaught exception in " + thread.getName(), e);
        CrashAppListener listener = sListener;
        if (listener != null) {
            try {
                listener.onFinishApp(thread, e);
            } catch (Throwable t) {
                Log.e(TAG, "crash listener failed", t);
            }
        }
        Thread.UncaughtExceptionHandler previous = sPrevious;
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    };

    private PictureSelectorCrashUtils() {
    }

    public interface CrashAppListener {
        void onFinishApp(Thread thread, Throwable e);
    }

    /** A later call only swaps the listener; the handler is installed once. */
    public static synchronized void init(CrashAppListener listener) {
        sListener = listener;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != HANDLER) {
            sPrevious = current;
            Thread.setDefaultUncaughtExceptionHandler(HANDLER);
        }
    }
}

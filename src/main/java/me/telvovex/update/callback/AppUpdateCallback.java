package me.telvovex.update.callback;

import java.io.File;

/**
 * 描述：应用更新回调，全部在主线程调用，按需重写
 */
public abstract class AppUpdateCallback {

    /**
     * progress and total are in bytes; isChange is true when the whole percentage moved since the
     * last call.
     */
    public void onProgress(int progress, int total, boolean isChange) {
    }

    /**
     * The file is complete; the installer is opened right after this returns.
     */
    public void onFinish(File file) {
    }

    /**
     * Receives network, HTTP status, file and install failures, always on the main thread.
     */
    public void onError(Exception e) {
    }
}

/*
 * Binds a context to a ResponseErrorListener so callers pass only the throwable; handleError
 * forwards each one unchanged.
 */
package me.telvovex.network.error;

import android.content.Context;

/**
 * 描述：错误处理工厂
 */
public class ErrorHandlerFactory {
    public final String TAG = this.getClass().getSimpleName();
    private ResponseErrorListener mResponseErrorListener;
    private Context mContext;

    public ErrorHandlerFactory(Context context, ResponseErrorListener listener) {
        this.mResponseErrorListener = listener;
        this.mContext = context;
    }

    public void handleError(final Throwable t) {
        // A listener that was null at construction makes this throw NullPointerException; pass
        // EMPTY to ignore errors instead.
        mResponseErrorListener.handleResponseError(mContext, t);
    }

}

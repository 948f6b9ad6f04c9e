/*
 * Built through Builder, it holds one ErrorHandlerFactory, made at build time from the context and
 * the listener. ErrorHandleSubscriber takes that factory through getHandlerFactory to handle
 * errors.
 */
package me.telvovex.network.error;

import android.content.Context;

/**
 * 描述：rx错误统一处理，持有错误处理工厂
 */
public class RxErrorHandler {
    private final ErrorHandlerFactory mHandlerFactory;

    private RxErrorHandler(Builder builder) {
        // The context is passed on as set, and it is null if with() was never called; only the
        // listener is checked.
        this.mHandlerFactory = new ErrorHandlerFactory(builder.context, builder.responseErrorListener);
    }

    public static Builder builder() {
        return new Builder();
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return mHandlerFactory;
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        /**
         * Optional, since build does not check it.
         */
        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        /**
         * A listener is required, because every handled error is passed to it.
         */
        public RxErrorHandler build() {
            if (responseErrorListener == null) {
                throw new IllegalStateException("ResponseErrorListener is required");
            }
            return new RxErrorHandler(this);
        }
    }
}

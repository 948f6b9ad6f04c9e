/*
 * Callback that receives a context and a throwable for each response error; EMPTY does nothing.
 */
package me.telvovex.network.error;

import android.content.Context;

/**
 * 描述：响应错误统一处理。 抽象的接口
 */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);

    ResponseErrorListener EMPTY = (context, t) -> {
    };
}

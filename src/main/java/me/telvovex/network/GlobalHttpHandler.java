package me.telvovex.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：全局http请求统一处理，在请求发出前和响应返回后各调用一次
 */
public interface GlobalHttpHandler {

    /**
     * Called before the request goes on down the chain; the returned request is the one sent.
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    /**
     * Called with the response body read as text (null when the body is not text); the returned
     * response is the one handed back to Retrofit.
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * Leaves every request and response unchanged.
     */
    GlobalHttpHandler EMPTY = new GlobalHttpHandler() {
        @Override
        public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
            return request;
        }

        @Override
        public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
            // httpResult is ignored, and the response goes back with its body still unread.
            return response;
        }
    };
}

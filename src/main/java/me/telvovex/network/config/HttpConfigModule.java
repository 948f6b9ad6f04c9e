/*
 * Bundles the HTTP settings (base URL, context, cache, interceptors, handlers and converter)
 * behind getters only, so nothing changes them after construction. Builder collects the values
 * through chained setters, and build passes the builder to the private constructor, which copies
 * the references. Any option that is never set stays null, so callers must handle null from each
 * getter.
 */
package me.telvovex.network.config;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import me.telvovex.network.GlobalHttpHandler;
import me.telvovex.network.error.RxErrorHandler;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import retrofit2.Converter;

/**
 * 描述：http配置
 */
public class HttpConfigModule {

    /**
     * apiUrl
     */
    private HttpUrl mApiUrl;

    /**
     * 全局公用上下文
     */
    private Context mContext;
    /**
     * okhttp 缓存
     */
    private Cache mCache;
    /**
     * 拦截请求的拦截器
     */
    private List<Interceptor> mInterceptors;
    /**
     * 全局http请求统一处理
     */

    private GlobalHttpHandler mHttpHandler;
    /**
     * rx错误统一处理
     */

    private RxErrorHandler mRxErrorHandler;
    /**
     * 转换
     */
    private Converter.Factory mConverterFactory;


    /**
     * References are copied, not the interceptor list itself: calling addInterceptor on the same
     * builder after build also grows the list of the already built module.
     */
    private HttpConfigModule(Builder builder) {
        this.mContext = builder.mContext;
        this.mCache = builder.mCache;
        this.mApiUrl = builder.apiUrl;
        this.mInterceptors = builder.interceptors;
        this.mRxErrorHandler = builder.mRxErrorHandler;
        this.mHttpHandler = builder.mHttpHandler;
        this.mConverterFactory = builder.mConverterFactory;
    }

    public static Builder builder() {
        return new Builder();

    }

    public HttpUrl getApiUrl() {
        return mApiUrl;
    }

    public Context getContext() {
        return mContext;
    }

    public Cache getCache() {
        return mCache;
    }

    /**
     * Null when addInterceptor was never called; otherwise the interceptors in the order they were
     * added.
     */
    public List<Interceptor> getInterceptors() {
        return mInterceptors;
    }

    public RxErrorHandler getRxErrorHandler() {
        return mRxErrorHandler;
    }

    public GlobalHttpHandler getHttpHandler() {
        return mHttpHandler;
    }

    public Converter.Factory getConverterFactory() {
        return mConverterFactory;
    }


    /**
     * Setters overwrite, so when several modules configure one builder, the last call wins for
     * every option except interceptors, which append.
     */
    public static final class Builder {
        private HttpUrl apiUrl;
        private Context mContext;
        private Cache mCache;
        private RxErrorHandler mRxErrorHandler;
        private Converter.Factory mConverterFactory;
        private List<Interceptor> interceptors;

        /**
         * Public, so it can be assigned directly as well as through globalHttpHandler.
         */
        public GlobalHttpHandler mHttpHandler;

        private Builder() {
        }

        public Builder baseUrl(String baseUrl) {//基础url
            // Null or empty input throws NullPointerException with this message.
            if (TextUtils.isEmpty(baseUrl)) {
                throw new NullPointerException("BaseUrl can not be empty");
            }
            // HttpUrl.parse returns null for a malformed URL such as "github.com" with no scheme,
            // leaving apiUrl null without an exception.
            this.apiUrl = HttpUrl.parse(baseUrl);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptors == null) interceptors = new ArrayList<>();
            interceptors.add(interceptor);
            return this;
        }

        public Builder rxErrorHandler(RxErrorHandler rxErrorHandler) {
            this.mRxErrorHandler = rxErrorHandler;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler globalHttpHandler) {
            this.mHttpHandler = globalHttpHandler;
            return this;
        }

        public Builder setContext(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder setCache(Cache cache) {
            mCache = cache;
            return this;
        }

        public Builder setConverterFactory(Converter.Factory factory) {
            this.mConverterFactory = factory;
            return this;
        }

        /**
         * No field is validated; a builder with nothing set yields a module whose getters all
         * return null.
         */
        public HttpConfigModule build() {
            return new HttpConfigModule(this);
        }
    }
}

/*
 * A process-wide singleton that lazily builds one Retrofit from HttpUtils.getHttpConfig() and
 * hands out service proxies cached per interface class. The client gets fixed timeouts and an
 * optional cache. The global handler's interceptor comes next, then the configured interceptors in
 * list order, and Gson is the converter when none is configured. GlobalHandlerInterceptor calls
 * the handler before the request proceeds and again with the response, giving it a peeked text
 * copy of the body.
 */
package me.telvovex.network;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import me.telvovex.network.cert.TrustAllHostnameVerifier;
import me.telvovex.network.config.HttpConfigModule;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：Retrofit 管理类，按 HttpUtils.getHttpConfig() 的配置创建接口服务
 */
public final class RetrofitManager {
    /**
     * All three timeouts are in seconds (see TimeUnit.SECONDS below).
     */
    private static final long CONNECT_TIMEOUT = 10;
    private static final long READ_TIMEOUT = 30;
    private static final long WRITE_TIMEOUT = 30;

    /**
     * volatile so that, with the double-checked locking below, other threads never see a
     * half-built instance.
     */
    private static volatile RetrofitManager sInstance;

    /**
     * volatile for the same double-checked locking in getRetrofit.
     */
    private volatile Retrofit mRetrofit;
    /**
     * Keyed by the service interface class, so each interface maps to one proxy.
     */
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Services are created once per interface and reused; the Retrofit instance behind them is
     * built from the http config on the first call.
     */
    @SuppressWarnings("unchecked")
    public <T> T createRetrofitService(Class<T> service) {
        Object cached = mServices.get(service);
        if (cached == null) {
            // The config is read only when the first service is created; changes to the config
            // after that do not reach the built Retrofit.
            cached = getRetrofit().create(service);
            mServices.put(service, cached);
        }
        return (T) cached;
    }

    private Retrofit getRetrofit() {
        if (mRetrofit == null) {
            synchronized (this) {
                if (mRetrofit == null) {
                    // If buildRetrofit throws, mRetrofit stays null, so the next call tries the
                    // build again.
                    mRetrofit = buildRetrofit(HttpUtils.getHttpConfig());
                }
            }
        }
        return mRetrofit;
    }

    private static Retrofit buildRetrofit(HttpConfigModule config) {
        // A missing base url stops the build here with a plain message, before any client is made.
        if (config.getApiUrl() == null) {
            throw new IllegalStateException("BaseUrl is missing or malformed");
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .hostnameVerifier(new TrustAllHostnameVerifier());
        if (config.getCache() != null) {
            clientBuilder.cache(config.getCache());
        }
        // The global handler goes first, so the configured interceptors (e.g. logging) see the
        // request it rewrote.
        if (config.getHttpHandler() != null) {
            clientBuilder.addInterceptor(new GlobalHandlerInterceptor(config.getHttpHandler()));
        }
        // Added after the global handler, so each of them sees the request it returned.
        List<Interceptor> interceptors = config.getInterceptors();
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                clientBuilder.addInterceptor(interceptor);
            }
        }
        return new Retrofit.Builder()
                .baseUrl(config.getApiUrl())
                .client(clientBuilder.build())
                .addConverterFactory(config.getConverterFactory() != null
                        ? config.getConverterFactory() : GsonConverterFactory.create())
                .build();
    }

    /**
     * Runs GlobalHttpHandler around every call.
     */
    private static final class GlobalHandlerInterceptor implements Interceptor {
        /**
         * The handler is never null here; buildRetrofit adds this interceptor only when the config
         * has one.
         */
        private final GlobalHttpHandler mHandler;

        GlobalHandlerInterceptor(GlobalHttpHandler handler) {
            this.mHandler = handler;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The handler may replace the request, and the request it returns is the one that goes
            // on down the chain.
            Request request = mHandler.onHttpRequestBefore(chain, chain.request());
            Response response = chain.proceed(request);
            // The text is read before the handler runs, and the handler's returned response is
            // what goes back up the chain.
            return mHandler.onHttpResultResponse(readText(response), chain, response);
        }

        /**
         * Peeks at text bodies (json, xml, html, plain) so the response stays readable for
         * Retrofit; other bodies give null.
         */
        private static String readText(Response response) throws IOException {
            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }
            MediaType type = body.contentType();
            if (type == null || !isText(type)) {
                return null;
            }
            // peekBody copies the bytes without using up the original body; with Long.MAX_VALUE
            // the whole body is held in memory.
            return response.peekBody(Long.MAX_VALUE).string();
        }

        private static boolean isText(MediaType type) {
            // The type is compared as given, while the subtype is lowercased.
            // application/problem+json counts as text because its subtype contains "json";
            // image/png does not, so it gives null.
            String subtype = type.subtype().toLowerCase();
            return "text".equals(type.type())
                    || subtype.contains("json")
                    || subtype.contains("xml")
                    || subtype.contains("html")
                    || subtype.contains("x-www-form-urlencoded");
        }
    }
}

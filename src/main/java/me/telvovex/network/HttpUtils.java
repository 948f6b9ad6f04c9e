/*
 * Holds one process-wide HTTP configuration in static fields. init builds it by letting each
 * module found by ManifestParser apply options to a shared builder. getHttpConfig returns that
 * configuration, or replaces it with a built-in default when it is missing or has no context. init
 * must run first with a non-null Application, because the default is built from sApplication.
 */
package me.telvovex.network;

import android.app.Application;

import java.io.File;
import java.util.List;

import me.telvovex.network.config.HttpConfigModule;
import me.telvovex.network.config.IHttpModule;
import me.telvovex.network.config.ManifestParser;
import me.telvovex.network.error.DefaultErrorListenerImpl;
import me.telvovex.network.error.RxErrorHandler;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * 描述：http请求工具类
 */
public final class HttpUtils {
    /**
     * context 上下文
     */
    private static Application sApplication;
    /**
     * Set by init, and replaced in getHttpConfig whenever it is null or was built without a
     * context.
     */
    private static HttpConfigModule httpModule;

    private HttpUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Application application) {
        if (application == null) {
            Timber.e("http no init");
            return;
        }
        sApplication = application;
        // Modules apply in the order parse returns them; a later module calling the same builder
        // setter overwrites an earlier value, while interceptors accumulate.
        final List<IHttpModule> modules = new ManifestParser(sApplication).parse();
        final HttpConfigModule.Builder builder = HttpConfigModule.builder();
        for (IHttpModule module : modules) {
            module.applyOptions(sApplication, builder);
        }
        httpModule = builder.build();
    }

    public static HttpConfigModule getHttpConfig() {
        // A configuration whose modules never called setContext is discarded whole, including its
        // base URL and interceptors, and the default below takes its place.
        if (httpModule == null || httpModule.getContext() == null) {
            Timber.e("http请求默认为null");
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(Timber::d);
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            // Needs sApplication from a successful init; if init was skipped or given null, this
            // dereference throws NullPointerException.
            final File cacheDirectory = new File(sApplication.getCacheDir(), "cache");
            // The cache limit is 50 * 1024 * 1024 = 52,428,800 bytes.
            final Cache cache = new Cache(cacheDirectory, 50 * 1024 * 1024);
            httpModule = HttpConfigModule
                    .builder()
                    .setContext(sApplication)
                    .globalHttpHandler(GlobalHttpHandler.EMPTY)
                    .addInterceptor(httpLoggingInterceptor)
                    .baseUrl("https://github.com/")
                    .setCache(cache)
                    .rxErrorHandler(RxErrorHandler
                            .builder()
                            .with(sApplication.getApplicationContext())
                            .responseErrorListener(new DefaultErrorListenerImpl())
                            .build())
                    .build();
        }
        return httpModule;
    }
}

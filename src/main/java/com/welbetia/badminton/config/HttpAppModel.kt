/*
 * Supplies the HTTP module's Retrofit settings: the base URL, the context, the app's response
 * converter and HttpHandlerImpl, which adds the token header. It also installs an RxErrorHandler
 * that reports failures through HttpErrorListenerImpl, and a logging interceptor.
 */
package com.welbetia.badminton.config

import android.content.Context

import com.welbetia.badminton.http.gsonFactory.ResponseConverterFactory

import me.telvovex.network.config.HttpConfigModule
import me.telvovex.network.config.IHttpModule
import me.telvovex.network.error.RxErrorHandler

import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

/**
 * 类功能:Http地址配置实现类
 */
class HttpAppModel : IHttpModule {

    override fun applyOptions(context: Context?, builder: HttpConfigModule.Builder?) {
        // Full request and response bodies go to Timber, with the Authorization header that
        // HttpHandlerImpl adds masked in the output.
        val logging = HttpLoggingInterceptor { message -> Timber.d(message) }
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging.redactHeader("Authorization")
        // 配置Retrofit
        builder?.apply {
            baseUrl(BASE_URL)
            setContext(context)
            setConverterFactory(ResponseConverterFactory.create())
            globalHttpHandler(HttpHandlerImpl())
            // Errors from Rx streams go to HttpErrorListenerImpl, which shows them as a toast;
            // coroutine requests use HttpCoroutineErrorImpl instead.
            rxErrorHandler(RxErrorHandler
                .builder()
                .with(context)
                .responseErrorListener(HttpErrorListenerImpl())
                .build()
            )
            addInterceptor(logging)
        }
    }
}

// The API server; the system property badminton.api.url points the app at another one (the stand-in in stubs/server).
val BASE_URL: String = System.getProperty("badminton.api.url", "https://api.shuttle.example/")

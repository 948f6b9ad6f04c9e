package com.welbetia.badminton.utils

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.welbetia.badminton.BuildConfig

/**
 * Aliyun OSS access for uploaded media: one client for the bucket in BuildConfig, put requests
 * and the public URL of an uploaded object.
 */
object OssProvide {

    /** Key prefix of uploaded videos. */
    const val VIDEO = "video/"

    /**
     * Bucket domain: BuildConfig.OSS_START_URL, or the "badminton.oss.url" system property when
     * set (so a local stand-in can receive uploads).
     */
    private val ossUrl: String
        get() = System.getProperty("badminton.oss.url", BuildConfig.OSS_START_URL).let {
            // Always ends in "/": "host" becomes "host/", so getOssPrefixUrl can append prefix and
            // key directly.
            if (it.endsWith("/")) it else "$it/"
        }

    private var mOss: OSS? = null

    @Synchronized
    fun getOss(context: Context?): OSS {
        // One client per process. Later calls ignore their context, even a null one.
        mOss?.let { return it }
        // The application context is used, so the cached client holds no activity.
        val appContext = requireNotNull(context) { "OSS needs a context" }.applicationContext
        val conf = ClientConfiguration().apply {
            // Timeouts are in milliseconds: 15 s each.
            connectionTimeout = 15 * 1000
            socketTimeout = 15 * 1000
            maxConcurrentRequest = 5
            maxErrorRetry = 2
            // An endpoint given as an IP address (a local stand-in) is sent this Host header.
            ipWithHeader = java.net.URI(ossUrl).authority
            // For an IP endpoint the SDK writes the path as "//key", which the local stand-in only
            // takes in absolute form, as a proxy receives it.
            if (System.getProperty("badminton.oss.url") != null) {
                // A proxy is set only when the property is given. Without it requests go straight
                // to the endpoint.
                proxyHost = java.net.URI(ossUrl).host
                // URI.port is -1 when the URL names no port.
                proxyPort = java.net.URI(ossUrl).port
            }
        }
        // No access keys ship with the app: requests are sent unsigned (see getPutObjectRequest),
        // so the provider is never asked for credentials.
        val oss = OSSClient(appContext, ossUrl, OSSPlainTextAKSKCredentialProvider("", ""), conf)
        mOss = oss
        return oss
    }

    fun getPutObjectRequest(objectKey: String, uploadFilePath: String): PutObjectRequest =
        PutObjectRequest(BuildConfig.OSS_BUCKET_NAME, objectKey, uploadFilePath).apply {
            setIsAuthorizationRequired(false)
        }

    /** Public URL of the object stored under prefix + fileName. */
    fun getOssPrefixUrl(prefix: String, fileName: String): String = "$ossUrl$prefix$fileName"
}

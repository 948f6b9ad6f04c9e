/*
 * Handles QQ SDK request callbacks by logging the JSON result or each exception type through
 * Timber at debug level. A completed request is logged and then passed to doComplete, whose body
 * is empty, so nothing here raises an error or shows anything to the user.
 */
package com.welbetia.badminton.helper.qq

import com.tencent.open.utils.HttpUtils
import com.tencent.tauth.IRequestListener

import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class BaseApiListener : IRequestListener {

    override fun onComplete(any: JSONObject?) {
        // The result may be null; Kotlin's toString on a null receiver yields "null", so logging
        // does not throw here.
        Timber.d(any.toString());
        doComplete(any);
    }

    protected fun doComplete(response: JSONObject?) {}
    override fun onJSONException(e: JSONException?) {
        Timber.d(e);
    }

    override fun onConnectTimeoutException(e: ConnectTimeoutException?) {
        Timber.d(e);
    }

    override fun onMalformedURLException(e: MalformedURLException?) {
        Timber.d(e);
    }

    override fun onNetworkUnavailableException(e: HttpUtils.NetworkUnavailableException?) {
        Timber.d(e);
    }

    override fun onSocketTimeoutException(e: SocketTimeoutException?) {
        Timber.d(e);
    }

    override fun onHttpStatusException(e: HttpUtils.HttpStatusException?) {
        Timber.d(e);
    }

    override fun onIOException(e: IOException?) {
        Timber.d(e);
    }

    override fun onUnknowException(e: Exception?) {
        Timber.d(e);
    }
}

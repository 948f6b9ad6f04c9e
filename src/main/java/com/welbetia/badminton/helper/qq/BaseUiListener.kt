/*
 * Base QQ UI callback: it shows a toast on failure or cancel, and passes a non-empty JSON response
 * to doComplete, which subclasses override.
 */
package com.welbetia.badminton.helper.qq

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

import me.telvovex.utils.ToastUtils

import org.json.JSONObject

import timber.log.Timber

open class BaseUiListener : IUiListener {
    override fun onComplete(response: Any?) {
        if (null == response) {
            ToastUtils.showShort("QQ授权失败");

            return;
        }

        // The cast expects the SDK to return a JSONObject, and any other type throws
        // ClassCastException. An empty object is treated as a failure, the same as null.
        val jsonResponse = response as JSONObject

        if (jsonResponse.length() == 0) {
            ToastUtils.showShort("QQ授权失败");
            return;
        }

        doComplete(jsonResponse);

    }


    protected open fun doComplete(values: JSONObject?) {

    }


    override fun onCancel() {
        Timber.d("取消");
        ToastUtils.showShort("QQ授权取消")
    }

    override fun onError(error: UiError?) {
        ToastUtils.showShort("授权失败");
    }
}

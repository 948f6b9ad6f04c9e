/*
 * Wraps the Tencent SDK for QQ login and sharing, with login and share each creating a Tencent
 * instance in mTencent. The login result arrives through the host Activity's onActivityResult,
 * which must forward to onActivityResultData so that loginListener runs. initOpenidAndToken then
 * stores the token on mTencent and posts it on the "qq.login" bus channel, so it depends on an
 * earlier login having set mTencent.
 */
package com.welbetia.badminton.helper.qq

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver

import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.tencent.connect.auth.QQToken
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

import org.json.JSONObject

import timber.log.Timber

/**
 * QQ 登录和分享的功能
 */
class QQHelper : LifecycleObserver {


    private var mTencent: Tencent? = null

    // 登陆操作
    fun login(mActivity: AppCompatActivity) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity.applicationContext)

        mTencent?.run {
            // Login starts with the "all" scope in both branches; when the session is not valid,
            // logout runs first.
            if (isSessionValid) {
                login(mActivity, "all", loginListener);
            } else {
                logout(mActivity)
                login(mActivity, "all", loginListener);
            }
        }
    }

    // 登录监听
     private var loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject?) {
                initOpenidAndToken(values)
            }
        }

    /**
     *分享到QQ操作
     */
    fun share(mActivity: AppCompatActivity, isQQ: Boolean, params: Bundle, listener: BaseUiListener) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity.applicationContext);
        if (isQQ) {
            mTencent?.run {
                shareToQQ(mActivity, params, listener);
            }
        } else {
            mTencent?.run {
                shareToQzone(mActivity, params, listener);
            }
        }
    }

    /**
     *回调处理方法(重写Activity的onActivityResult方法)
     */
    fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result forwarded here is routed to loginListener, whatever request it belongs to.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }

    /**
     * 初始化用户信息
     */
    fun initOpenidAndToken(jsonObject: JSONObject?) {
        try {
            // getString throws if a key is missing, and the catch below logs it. A null object
            // makes all three values null, so the emptiness check skips the update.
            val accessToken = jsonObject?.getString("access_token")
            val expires = jsonObject?.getString("expires_in")
            val openId = jsonObject?.getString("openid")
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent?.run {
                    setAccessToken(accessToken, expires);
                    setOpenId(openId);
                }

                mTencent?.run {
                    // qqToken is read from mTencent after the token and openid were set above,
                    // then posted to subscribers of "qq.login".
                    LiveEventBus.get("qq.login", QQToken::class.java)
                        .post(qqToken)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

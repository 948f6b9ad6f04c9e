// Stand-in for the QQ open SDK (not served): a sign-in and share service on this device. There is
// no QQ client, so a sign-in answers at once through the listener with this device's QQ account
// (an open id made up once per app id and kept in the app's preferences) and a fresh access token.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * A sign-in posts its answer on the main thread without starting any activity, unlike the SDK,
 * which opens the QQ client or a web page and answers through onActivityResultData, so here that
 * method only sees answers an intent already carries.
 */
public class Tencent {
    /** Lifetime of a token in seconds (90 days). */
    private static final long EXPIRES_IN = 7776000L;
    private static final String PREFS = "tencent_open_sdk";
    /** Intent extra that carries a sign-in answer (JSON text) back through onActivityResultData. */
    private static final String KEY_RESPONSE = "key_response";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private final QQToken mToken;

    private Tencent(String appId, Context context) {
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", deviceOpenId());
            answer.put("access_token", randomHex(32));
            answer.put("pay_token", randomHex(32));
            answer.put("expires_in", EXPIRES_IN);
            answer.put("pf", "desktop_m_qq-10000144-android-2002-");
            answer.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(() -> listener.onComplete(answer));
        return 0;
    }

    public void logout(Context context) {
        mToken.setAccessToken(null, "0");
        mToken.setOpenId(null);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    /** Hands a sign-in answer carried by a result intent to the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_LOGIN && requestCode != Constants.REQUEST_APPBAR) {
            return false;
        }
        if (listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (TextUtils.isEmpty(response)) {
            return false;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "服务器返回数据格式有误!", response));
        }
        return true;
    }

    private void share(Bundle params, IUiListener listener) {
        // Only a missing title together with a missing target URL is rejected; anything else
        // reports ret 0 although nothing leaves the device, whereas the SDK hands the share to the
        // QQ client.
        if (params == null || (TextUtils.isEmpty(params.getString("title"))
                && TextUtils.isEmpty(params.getString("targetUrl")))) {
            MAIN.post(() -> listener.onError(new UiError(-6, "传入参数有误!", null)));
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(() -> listener.onComplete(answer));
    }

    private String deviceOpenId() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "openid_" + mToken.getAppId();
        String openId = prefs.getString(key, null);
        if (openId == null) {
            openId = randomHex(32);
            prefs.edit().putString(key, openId).apply();
        }
        return openId;
    }

    private static String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        while (sb.length() < length) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString().toUpperCase(Locale.ROOT);
    }
}

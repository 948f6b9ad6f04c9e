// Stand-in for the QQ open SDK (not served): reads the union id of the signed-in QQ account, which
// here is derived from its open id, so one account always has the same union id.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Answers on the main thread without any network request, unlike the SDK, which asks its server;
 * the context argument is ignored.
 */
public class UnionInfo {
    private final QQToken mToken;

    public UnionInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUnionId(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (mToken == null || !mToken.isSessionValid()) {
            main.post(() -> listener.onError(new UiError(100030, "用户未登录或登录已过期", null)));
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("client_id", mToken.getAppId());
            answer.put("openid", mToken.getOpenId());
            // UID_ plus the first 28 of the 40 hex digits of the open id's SHA-1.
            answer.put("unionid", "UID_" + sha1Hex(mToken.getOpenId()).substring(0, 28));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(answer));
    }

    private static String sha1Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the QQ open SDK (not served): reads the profile of the signed-in QQ account. The
// profile of the device account is derived from its open id (a nickname; no avatar pictures).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the profile locally and posts it on the main thread with no network request, unlike the
 * SDK, which asks its server.
 */
public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (mToken == null || !mToken.isSessionValid()) {
            main.post(() -> listener.onError(new UiError(100030, "用户未登录或登录已过期", null)));
            return;
        }
        String openId = mToken.getOpenId();
        JSONObject profile = new JSONObject();
        try {
            profile.put("ret", 0);
            profile.put("msg", "");
            profile.put("nickname", "QQ用户" + openId.substring(0, 6));
            // Gender follows the parity of the open id's last character code.
            profile.put("gender", (openId.charAt(openId.length() - 1) % 2 == 0) ? "男" : "女");
            profile.put("figureurl", "");
            profile.put("figureurl_1", "");
            profile.put("figureurl_2", "");
            profile.put("figureurl_qq_1", "");
            profile.put("figureurl_qq_2", "");
            profile.put("is_yellow_vip", "0");
            profile.put("is_yellow_year_vip", "0");
            profile.put("level", "0");
            profile.put("vip", "0");
            profile.put("yellow_vip_level", "0");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(profile));
    }
}

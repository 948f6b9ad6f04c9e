/*
 * Starts a WeChat authorization. It creates the SDK API object, registers the same app id, then
 * sends a SendAuth request with snsapi_userinfo scope; nothing is returned to the caller.
 */
package com.welbetia.badminton.helper.wechat

import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatHelper {
    fun wxLogin(mActivity: AppCompatActivity){
        val api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "demoapp"
        api.sendReq(req)
    }
}

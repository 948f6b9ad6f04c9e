/*
 * Receives the results WeChat sends back. On create and on each new intent, the intent is passed
 * to the WeChat API, which then calls onReq or onResp here. A successful login response is wrapped
 * in an EventBean for the bus, and a cancelled, denied or failed login shows a toast instead. Each
 * callback finishes the activity, and so does an intent the API does not handle or one that
 * throws.
 */
package com.welbetia.badminton.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welbetia.badminton.BuildConfig
import com.welbetia.badminton.http.bean.event.EventBean
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import me.telvovex.utils.ToastUtils
import timber.log.Timber

/**
 * WeChat calls this activity back with the result of a login (SendAuth) or a share. A granted
 * login is posted on "weChat.login" for the login and account screens; the activity shows
 * nothing and closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, BuildConfig.WX_APP_ID, false)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaced so that getIntent returns the latest callback rather than the one that created
        // the activity.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        try {
            // False from handleIntent means no callback will follow, so the activity closes here.
            if (intent == null || !api.handleIntent(intent, this)) {
                finish()
            }
        } catch (e: Exception) {
            Timber.e(e)
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Only login responses are acted on; any other response, such as a share, just finishes.
        if (resp is SendAuth.Resp) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK ->
                    LiveEventBus.get("weChat.login", EventBean::class.java).post(EventBean(resp))
                BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.showShort("已取消微信授权")
                BaseResp.ErrCode.ERR_AUTH_DENIED -> ToastUtils.showShort("微信授权被拒绝")
                else -> ToastUtils.showShort("微信授权失败")
            }
        }
        finish()
    }
}

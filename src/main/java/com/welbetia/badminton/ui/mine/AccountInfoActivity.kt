/*
 * Shows whether QQ and WeChat logins are bound to the account, and lets the user bind or unbind
 * each one. On create it asks AccountViewModel for the bind info and shows it on two rows, keeping
 * ifQQBind and ifWeChatBind in step with the row labels. A row click reads its flag to choose
 * between starting that platform's login and confirming an unbind. Binding finishes later: login
 * results arrive as LiveEventBus events, and initEvent turns them into bindLogin calls. QQ also
 * needs onActivityResult to pass its result to the same QQHelper instance.
 */
package com.welbetia.badminton.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.qq.QQHelper
import com.welbetia.badminton.helper.qq.BaseUiListener
import com.welbetia.badminton.helper.wechat.WeChatHelper
import com.welbetia.badminton.http.bean.BindInfo
import com.welbetia.badminton.http.bean.event.EventBean
import com.welbetia.badminton.http.vm.AccountViewModel
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.toolbar.TitleConfig
import com.tencent.connect.UnionInfo
import com.tencent.connect.auth.QQToken
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.android.synthetic.main.activity_account_info.*
import org.json.JSONObject

class AccountInfoActivity : BaseVMActivity<AccountViewModel>(){

    companion object{
        /**
         * These oauthType values are used both to match BindInfo entries and as the type argument
         * to bindLogin and unBindLogin.
         */
        const val QQ=1
        const val WECHAT=2
    }

    /**
     * The flags start false, so before bind info arrives, or when a type is missing from it, a
     * click starts a login instead of an unbind.
     */
    var ifQQBind=false
    var ifWeChatBind=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_info)
        TitleConfig.Builder(mToolbar).setEnabledNavigation(true)
                .setCenterTitle("账号信息")
                .build()

        mViewModel.getBindInfo()
        mViewModel.getBindInfoLiveData().observe(this, Observer {
            setModel(it)
        })
        viewWeChat.setOnClickListener{
            if(!ifWeChatBind){
                //执行绑定
                WeChatHelper.wxLogin(mActivity)
            }else{
                showMessageDialog(it)
            }
        }
        viewQQ.setOnClickListener{
            if(!ifQQBind){
                //执行绑定
                mQQHelper.login(mActivity)
            }else{
                showMessageDialog(it)
            }
        }

        // The bus observers must be registered here, or login results started by the click
        // handlers would never reach bindLogin.
        initEvent()
    }

    private fun showMessageDialog(it:View) {
        // The clicked view's id picks the platform, and any view other than viewQQ is treated as
        // WeChat, both for the message and in the confirm branch.
        val messageStr = if (it.id == R.id.viewQQ) "确定解绑QQ？" else "确定解绑微信？"
        val alertDialog=AlertDialog.Builder(mActivity)
                .setTitle("温馨提示")
                .setMessage(messageStr)
                .setPositiveButton("确定"){dialog, which ->
                    dialog.dismiss()
                    if(it.id==R.id.viewQQ){
                        // Each confirm observes a new LiveData, and the flag and label reset only
                        // when it emits, not when the dialog closes.
                        mViewModel.unBindLogin(QQ).observe(this,Observer {
                            ifQQBind=false
                            viewQQ.setRightText("未绑定")
                            //解除绑定
                        })
                    }else{
                        mViewModel.unBindLogin(WECHAT).observe(this,Observer {
                            ifWeChatBind=false
                            viewWeChat.setRightText("未绑定")
                        })
                        //解除绑定
                    }
                }
                .setNegativeButton("取消"){dialog, which -> dialog.dismiss() }.create()
        alertDialog.show()
    }

    /**
     * For duplicate entries of one type the last one wins, and a type missing from the list leaves
     * its flag and label untouched. For example, [WECHAT bound, QQ unbound] sets ifWeChatBind true
     * and ifQQBind false.
     */
    private fun setModel(list:List<BindInfo>){
        var weChatModel :BindInfo?=null
        var qqModel :BindInfo?=null
        list.forEach {
            if(it.oauthType== WECHAT){
                weChatModel=it
            }
            if(it.oauthType== QQ){
                qqModel=it
            }
        }
        if(null!=weChatModel){
            ifWeChatBind=weChatModel!!.bindStatus
            viewWeChat.setRightText(if(weChatModel!!.bindStatus) "已绑定" else "未绑定")
        }
        if(null!=qqModel){
            ifQQBind=qqModel!!.bindStatus
            viewQQ.setRightText(if(qqModel!!.bindStatus) "已绑定" else "未绑定")
        }


    }

    /**
     * Lazy, so the login started by the click and the result forwarded in onActivityResult use one
     * instance.
     */
    private val mQQHelper: QQHelper by lazy {
        QQHelper()
    }

    private fun initEvent() {
        //微信
        LiveEventBus.get("weChat.login", EventBean::class.java).observe(this, Observer {
            // The cast requires the event's obj to be a SendAuth.Resp. Only its auth code is sent,
            // with an empty third argument.
            val code= (it.obj as SendAuth.Resp).code
            mViewModel.bindLogin(code,WECHAT,"").observe(this, Observer {
                ifWeChatBind=true
                viewWeChat.setRightText("已绑定")
            })
        })
        //QQ
        LiveEventBus.get("qq.login", QQToken::class.java).observe(this, Observer {
            // The QQ token is used only to fetch the union id. The bind call then passes an empty
            // code with that id.
            val mQqAuth = UnionInfo(mActivity, it)
            mQqAuth.getUnionId(object : BaseUiListener() {
                override fun doComplete(values:JSONObject?) {
                    // A null result, or one without "unionid", yields a null unionid, which is
                    // still sent to bindLogin.
                    val unionid=values?.optString("unionid", null)
                    mViewModel.bindLogin("",QQ,unionid).observe(this@AccountInfoActivity, Observer {
                        ifQQBind=true
                        viewQQ.setRightText("已绑定")
                    })
                }

            })
        })
    }

    override fun createViewModel(): AccountViewModel= getProviders(AccountViewModel::class.java)

    /**
     * Only these two request codes are handed to QQHelper, and every result still reaches super
     * afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ SDK login request codes
        if (requestCode == 11101 ||
                requestCode == 10102) {
            mQQHelper.onActivityResultData(requestCode,resultCode,data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}

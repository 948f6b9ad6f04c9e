/*
 * Builds a bottom sheet that shares a web link, with a title and description, to QQ, Qzone, WeChat
 * chat or WeChat Moments. The caller fills url, title and des through the chained setters before
 * the dialog is shown. bindView fills a four-column grid, and each cell's position picks which
 * share runs. The dialog then dismisses itself. qqShare hands a parameter Bundle to QQHelper.
 * wxShare builds an IWXAPI, and dismiss detaches that IWXAPI again.
 */
package com.welbetia.badminton.ui.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welbetia.badminton.R
import com.welbetia.badminton.helper.qq.BaseUiListener
import com.welbetia.badminton.helper.qq.QQHelper
import com.welbetia.library_common.dialog.BaseBottomDialog
import com.welbetia.library_common.dialog.bean.GridBean
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream

import me.telvovex.adapter.SimpleRecyclerAdapter
import me.telvovex.utils.AppUtils
import me.telvovex.utils.DisplayUtil
import me.telvovex.utils.ToastUtils

class ShareDialog : BaseBottomDialog() {


    var mRecyclerView: RecyclerView? = null
    var cancel: AppCompatTextView? = null
    private var mAdapter: SimpleRecyclerAdapter<*>? = null
    /**
     * Order is significant: an item's index is the position that the click handler in bindView
     * maps to a share target.
     */
    private var items: ArrayList<GridBean> = arrayListOf()

    /**
     * Recreated on every WeChat share and detached in dismiss; stays null until wxShare runs.
     */
    private var iwxapi: IWXAPI? = null

    /**
     * All three stay null unless the caller sets them, and they are passed through to the share
     * payloads as they are.
     */
    private var url: String? = null
    private var title: String? = null
    private var des: String? = null
    /**
     * Each setter returns this so calls can chain, e.g.
     * ShareDialog().setUrl(u).setTitle(t).setDes(d).
     */
    fun setUrl(url: String): ShareDialog {
        this.url = url
        return this
    }

    fun setTitle(title: String): ShareDialog {
        this.title = title
        return this
    }

    fun setDes(des: String): ShareDialog {
        this.des = des
        return this
    }

    override fun getResLayout(): Int {
        return R.layout.dialog_share_layout
    }


    override fun isCancel(): Boolean {
        return true
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun bindView(view: View?) {
        mRecyclerView = view!!.findViewById(R.id.recycler)
        cancel = view.findViewById(R.id.cancel)

        // Positions 0 to 3 here must match the when branches below: QQ, Qzone, WeChat chat, WeChat
        // Moments.
        items.add(GridBean(R.mipmap.icon_login_qq, "QQ"))
        items.add(GridBean(R.mipmap.icon_qzone, "QQ空间"))
        items.add(GridBean(R.mipmap.icon_login_wechat, "微信"))
        items.add(GridBean(R.mipmap.icon_circle_we_chat, "朋友圈"))


        cancel?.setOnClickListener {
            dismiss()
        }
        mAdapter =
            SimpleRecyclerAdapter<GridBean>().setLayoutResId(R.layout.item_dialog_grid_bottom)
                .setDataList(items).setOnBindViewListener { position, data, itemView ->
                    itemView.findViewById<ImageView>(R.id.image)
                        .setImageResource(data.drawable)

                    itemView.findViewById<TextView>(R.id.text)
                        .setText(data.name)

                    // The share call runs first and dismiss follows on every branch, so the dialog
                    // closes even when wxShare returns early.
                    itemView.setOnClickListener {
                        when(position){
                            0->{
                                qqShare(true)
                            }
                            1->{
                                qqShare(false)
                            }
                            2->{
                                wxShare(true)
                            }
                            3->{
                                wxShare(false)
                            }
                        }
                        dismiss()
                    }

                }
        // Four columns, so the four share targets sit in a single row.
        mRecyclerView?.layoutManager = GridLayoutManager(mActivity, 4)
        mRecyclerView?.addItemDecoration(
            GridDividerItemDecoration(
                DisplayUtil.dp2px(10f),
                ContextCompat.getColor(mActivity, android.R.color.white)
            )
        )
        mRecyclerView?.adapter = mAdapter
    }

    override fun dismiss() {
        super.dismiss()
        // Releases the IWXAPI built by the last wxShare call. It does nothing if no WeChat share
        // ran.
        iwxapi?.detach()
    }

    /**
     * isQQ true sends title, des, url, the app name and the cflag value. false sends the title,
     * uses the app name as summary and leaves des out. Both bundles go to QQHelper.share with an
     * empty listener.
     */
    fun qqShare(isQQ: Boolean) {
        val helper = QQHelper()
        val params = Bundle()
        if (isQQ) {
            params.putInt("req_type", 1)
            params.putString("title", title)
            params.putString("summary", des)
            params.putString("targetUrl", url)
            params.putString("appName", AppUtils.getAppName())
            params.putInt("cflag", 2)

        } else {
            //        参数
            params.putInt("req_type", 1)
            params.putString("title", title)
            params.putString("summary", AppUtils.getAppName())
            params.putString("targetUrl", url)
        }
        helper.share(mActivity, isQQ, params, object : BaseUiListener() {})
    }


    fun wxShare(isChat: Boolean) {
        val APP_ID = "YOUR_WECHAT_APP_ID"
        //步骤1：通过app_id和Activity实例化IWXAPI。
        iwxapi = WXAPIFactory.createWXAPI(mActivity, APP_ID)
        iwxapi?.registerApp(APP_ID)
        // The non-null assertion relies on createWXAPI returning an instance. If WeChat is
        // missing, a toast is shown and no request is sent.
        if (!iwxapi!!.isWXAppInstalled) {
            ToastUtils.showShort("请先安装微信客户端")
            return
        }

        //步骤2：通过链接构建WXWebpageObject对象
        val web = WXWebpageObject()
        web.webpageUrl = url
        //步骤3：构建WXMediaMessage对象。
        val msg = WXMediaMessage(web)
        msg.title = title
        msg.description = des

        // The launcher icon becomes the thumbnail. bmpToByteArray recycles it after encoding
        // because needRecycle is true.
        val thumb = BitmapFactory.decodeResource(mActivity.resources, R.mipmap.ic_launcher)
        //设置分享的缩略图
        msg.thumbData = bmpToByteArray(thumb, true)
        //步骤4：构建SendMessageToWX.Req对象。
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        // isChat true targets a single chat, and false targets the Moments timeline.
        req.scene = when (isChat) {
            true -> SendMessageToWX.Req.WXSceneSession
            false -> SendMessageToWX.Req.WXSceneTimeline
        }
        //步骤5：调用IWXAPI的sendReq方法,调起微信
        iwxapi?.sendReq(req)
    }


    /**
     * Appends the current millis to type, e.g. "webpage" with 12345 gives "webpage12345". A null
     * type gives the bare millis.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * 压缩图片
     */
    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality argument of 100 for this format.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            // After this the bitmap cannot be drawn again, so callers must pass true only for a
            // bitmap they own.
            bmp.recycle()
        }
        // The bytes are copied out before close. Closing a ByteArrayOutputStream has no effect on
        // data already written.
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

}

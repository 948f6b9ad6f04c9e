/*
 * Builds the screen for composing and publishing a post with text, up to nine images or a single
 * video, and the device location. Media arrive by three routes, each of which rewrites the grid
 * adapter's list and its select max: the launch extras, the picture selector's result passed from
 * onActivityResult to the image-select helper, and camera events posted on the "camera.event" bus.
 * The adapter's max also acts as the mode flag: MAX_COUNT means images and any other value means
 * one video, and both the publish button and getRequest branch on it. Location is requested once
 * permission is granted, and a LiveData observer stores it in mLat, mLng and mAddress, which are
 * read when the request is built. A broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, keeps the grid in step with items deleted in the preview screen.
 */
package com.welbetia.badminton.ui.dynamic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.google.gson.JsonElement
import com.hbzhou.open.flowcamera.CaptureImageButton
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.address.AMapLocationHelper
import com.welbetia.badminton.helper.image.ImageSelectHelper
import com.welbetia.badminton.http.bean.event.CameraEvent
import com.welbetia.badminton.http.bean.request.DynamicRequest
import com.welbetia.badminton.http.vm.CityPKViewModel
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.ui.common.CameraActivity
import com.welbetia.badminton.ui.common.adapter.GridImageAdapter
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.dialog.BottomListDialog
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import com.welbetia.library_common.widget.toolbar.TitleConfig
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

class AddDynamicActivity : BaseVMActivity<DynamicViewModel>() {
    companion object {

        /**
         * Opens the screen from whatever activity the app manager reports as current, passing only
         * the menu type, which mMenuType reads back under the "MenuType" key.
         */
        fun startActivity(type: String) {
            val activity = AppManager.getAppManager().currentActivity
            val bundle = Bundle()
            bundle.putString("MenuType", type)
            UiUtils.startActivity(activity, AddDynamicActivity::class.java, bundle)
        }

        /**
         * Also passes preselected media under "paths". onCreate picks the mode from them, so a
         * list holding any video switches the grid to a single slot.
         */
        fun startActivity(type: String, list: ArrayList<LocalMedia>) {
            val activity = AppManager.getAppManager().currentActivity
            val bundle = Bundle()
            bundle.putString("MenuType", type)
            bundle.putSerializable("paths", list)
            UiUtils.startActivity(activity, AddDynamicActivity::class.java, bundle)
        }
    }

    /**
     * Upper bound for images. It is also the sentinel that marks image mode whenever it is
     * compared with mAdapter.max.
     */
    val MAX_COUNT = 9

    /**
     * Coordinates stay at their initial value until the location observer fires, so a post
     * published before a fix carries no coordinates.
     */
    private var mLat = ""
    private var mLng = ""

    /**
     * City used until a location arrives. It is only sent for "send.pk" posts.
     */
    private var mAddress = "上海市"


    private val mAMapLocationHelper by lazy { AMapLocationHelper(this) }
    /**
     * This view model is handed to mAMapLocationHelper.startLocalService, and the location
     * LiveData observed in onCreate comes from it.
     */
    private val mAddressViewModel by lazy { getProviders(CityPKViewModel::class.java) }


    /**
     * Built on first access. The add cell opens the camera-or-album dialog, and tapping an item
     * previews the current list starting at that position.
     */
    internal val mAdapter: GridImageAdapter by lazy {
        GridImageAdapter(mActivity, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                showSelectPhotoDialog()

            }
        }).apply {
            setSelectMax(MAX_COUNT)
            setOnItemClickListener(object : com.luck.picture.lib.listener.OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    mImageSelectHelper.showPreview(position, mAdapter.data as List<LocalMedia>)
                }
            })
        }
    }


    internal val mImageSelectHelper: ImageSelectHelper by lazy {
        ImageSelectHelper(mActivity).setCallBack(object : ImageSelectHelper.CallBack {

            // Replaces the whole list with the selector's result, then scans it for any video. If
            // one is found the grid is limited to one item, otherwise max goes back to MAX_COUNT.
            // For example, two images plus one video give max 1.
            override fun onLocalResult(list: MutableList<LocalMedia>?, which: Int) {
                mAdapter.setList(list as ArrayList<LocalMedia>)
                var hasVideo = false
                for (media in mAdapter.data) {
                    if (PictureMimeType.getMimeType(media.mimeType) == PictureMimeType.ofVideo()) {
                        hasVideo = true
                        break
                    }
                }
                if (hasVideo) {
                    mAdapter.setSelectMax(1)
                } else {
                    mAdapter.setSelectMax(MAX_COUNT)
                }
                mAdapter.notifyDataSetChanged()
            }

            // Path-only results are ignored here, because media come through onLocalResult.
            override fun onResult(paths: MutableList<String>?, which: Int) {

            }
        })
    }

    /**
     * Compared with "send.pk" in getRequest to choose the address and logs type. It is null when
     * the extra is absent, which falls into the "1" branch.
     */
    private val mMenuType by lazy { intent?.extras?.getString("MenuType") }

    /**
     * The safe cast yields null if the extra is missing or has another type, and onCreate then
     * skips preloading.
     */
    private val mPaths by lazy { (intent?.extras?.getSerializable("paths")) as? ArrayList<LocalMedia> }


    /**
     * 获取拍照进来的图片
     */
    private val getPathObserver = object : Observer<CameraEvent> {
        // A "video" event replaces the list and locks max at 1, while an "image" event appends to
        // the existing items and restores MAX_COUNT. Other event types change nothing.
        override fun onChanged(event: CameraEvent) {
            when (event.type) {
                "video" -> {
                    //视频只能选一个
                    mAdapter.setList(event.list)
                    mAdapter.setSelectMax(1)
                    mAdapter.notifyDataSetChanged()
                }
                "image" -> {
                    //图片
                    mAdapter.data.addAll(event.list)
                    mAdapter.setSelectMax(MAX_COUNT)
                    mAdapter.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * 弹出拍照与相册的选择
     */
    internal fun showSelectPhotoDialog() {
        // Position 0 is the camera, and any other position opens the album selector.
        val dialog = BottomListDialog().setItems(arrayListOf("相机", "相册")).setOnItemClickListener(OnItemClickListener { v, position ->
            when (position) {
                0 -> {
                    showSelectRecorder()

                }
                else -> {
                    showSelectVideoAndImage()
                }
            }
        })

        dialog.show(supportFragmentManager)
    }

    /**
     * 展示视频和图片
     */
    fun showSelectVideoAndImage() {
        // Resets to the image max before opening the selector with the current items preselected,
        // so an earlier video choice does not cap the new selection at one.
        mAdapter.setSelectMax(MAX_COUNT)
        mImageSelectHelper.initVideoAndImageConfig().setEnableCrop(false).setMax(MAX_COUNT).selectionMedia(mAdapter.data).openCamera()
    }

    /**
     * 录制
     */
    fun showSelectRecorder() {
        // The camera may record video as well as take photos only when the grid is empty and in
        // image mode. Once anything is chosen, only still capture is offered, so a video never
        // joins other items.
        if (mAdapter.max == MAX_COUNT && mAdapter.data.size == 0) {
            CameraActivity.startActivity(CaptureImageButton.BUTTON_STATE_BOTH)
        } else {
            CameraActivity.startActivity(CaptureImageButton.BUTTON_STATE_ONLY_CAPTURE)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_dynamic)
        TitleConfig.Builder(mToolbar).setEnabledNavigation(true).setCenterTitle("发布动态").setRightText("发布", object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Image mode publishes at once. Video mode first compresses the first item, writes
                // the compressed path into every item, uploads that file, and publishes only after
                // the upload returns its URL.
                if (mAdapter.max == MAX_COUNT) {
                    //图片
                    mViewModel.releaseDynamic(getRequest())
                } else {
                    mViewModel.compressVideo(mAdapter.data[0])
                            .observe(this@AddDynamicActivity, object : Observer<String> {
                                override fun onChanged(path: String) {
                                    //设置压缩路径
                                    mAdapter.data.forEach {
                                        it.compressPath = path
                                    }
                                    mViewModel.uploadOss(path).observe(this@AddDynamicActivity, object : Observer<String> {
                                        override fun onChanged(url: String) {
                                            val request = getRequest()
                                            request.setVideoUrl(url)
                                            mViewModel.releaseDynamic(request)
                                        }
                                    })
                                }
                            })
                }
            }
        }).build()


        // Preloaded media set the mode the same way onLocalResult does, with max set before the
        // list is applied.
        if (mPaths != null) {
            //是否含有视频
            var hasVideo = false
            mPaths?.forEach {
                if (PictureMimeType.getMimeType(it.mimeType) == PictureMimeType.ofVideo()) {
                    hasVideo = true
                }
            }

            if (hasVideo) {
                mAdapter.setSelectMax(1)
            } else {
                mAdapter.setSelectMax(MAX_COUNT)
            }
            mAdapter.setList(mPaths)
        }

        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            addItemDecoration(GridDividerItemDecoration(DisplayUtil.dp2px(10f), Color.WHITE))
            adapter = mAdapter
        }


        // The action string must match the one unregistered in onDestroy.
        BroadcastManager.getInstance(mActivity).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position")


        // Any emission, including null, is treated as success: a message is shown and the screen
        // closes.
        mViewModel.releaseDynamicLiveData.observe(this, object : Observer<JsonElement> {
            override fun onChanged(t: JsonElement?) {
                showMessage("发表成功")
                onBackPressed()
            }
        })


        //绑定位置信息
        mAddressViewModel.getLocation().observe(this, object : Observer<AMapLocation> {
            override fun onChanged(location: AMapLocation?) {
                // The non-null assertions throw if a null location is posted.
                mLat = location!!.latitude.toString()
                mLng = location!!.longitude.toString()
                mAddress = location!!.city
            }
        })


        // Bound to this activity's lifecycle, so camera results are only delivered while the
        // screen is alive.
        LiveEventBus.get("camera.event", CameraEvent::class.java).observe(this@AddDynamicActivity, getPathObserver)

        // Location starts only when both permissions are granted and the GPS provider is enabled.
        // If GPS is off, the user is prompted to enable it and no fix is requested, so the
        // coordinates keep their initial values.
        PermissionX.init(this).permissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(object : RequestCallback {
                    override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
                        if (!allGranted) {
                            //拒绝
                            showMessage("您拒绝了定位权限")
                        } else {
                            //通过
                            if (!isGpsAble()) {
                                UiUtils.showOpenGpsDialog(mActivity)
                            } else {
                                mAMapLocationHelper.startLocalService(mAddressViewModel)
                            }
                        }
                    }
                })


    }

    /**
     * 获取发布动态的bean
     */
    internal fun getRequest(): DynamicRequest {
        // Type "-2" marks image posts and "-1" video posts, based on the adapter's max. "send.pk"
        // posts get logs type "2" and the current city, and all others get "1" with an empty
        // address. Files are the adapter's list as it stands.
        return DynamicRequest()
                .setContent(findViewById<EditText>(R.id.inputView).text.toString())
                .setFiles(mAdapter.data)
                .setLat(mLat)
                .setLng(mLng)
                .setAddress( if (mMenuType == "send.pk") mAddress else "")
                .setLogsType(if (mMenuType == "send.pk") "2" else "1")
                .setType(if (mAdapter.max == MAX_COUNT) "-2" else "-1")
    }


    override fun createViewModel(): DynamicViewModel {
        return getProviders(DynamicViewModel::class.java)
    }

    /**
     * A null result intent, as when the selector is cancelled, is not forwarded to the helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            mImageSelectHelper.onResult(requestCode, resultCode, data)
        }
    }

    /**
     * Removes the item the preview screen deleted. The position comes from the broadcast extras,
     * and Bundle.getInt returns 0 when the key is missing.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            if ("com.luck.picture.lib.action.delete_preview_position" == action) {
                val bundle = intent.extras
                if (bundle != null) {
                    val position = bundle.getInt("position")
                    mAdapter.remove(position)
                    mAdapter.notifyItemRemoved(position)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastManager.getInstance(mActivity).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position")
    }

    /**
     * gps 是否开启
     */
    private fun isGpsAble(): Boolean {
        // Only the GPS provider is checked, so a device with network location alone counts as off.
        val lm = mActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isOpen = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return isOpen
    }

}

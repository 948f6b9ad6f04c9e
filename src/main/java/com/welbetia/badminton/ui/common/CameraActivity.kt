/*
 * Opens a full-screen camera and publishes what it captures as a CameraEvent on the "camera.event"
 * bus channel, then closes itself. The two companion starters put captureType, and optionally
 * intentType, into the intent extras. The lazy fields read those extras once, and intentType is
 * copied into every event posted. A recorded video is posted at once with an mp4 mime type. A
 * photo goes through Luban compression first, and either the compressed list or, on failure, the
 * original list is posted as an "image" event. Every posting path calls onBackPressed right after
 * post, so the event is sent before the screen closes.
 */
package com.welbetia.badminton.ui.common

import android.os.Bundle
import androidx.core.os.bundleOf
import com.hbzhou.open.flowcamera.CaptureImageButton
import com.hbzhou.open.flowcamera.listener.ClickListener
import com.hbzhou.open.flowcamera.listener.FlowCameraListener
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.event.CameraEvent
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.toolbar.TitleConfig
import com.luck.picture.lib.compress.Luban
import com.luck.picture.lib.compress.OnCompressListener
import com.luck.picture.lib.entity.LocalMedia
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.WhiteBalance
import kotlinx.android.synthetic.main.activity_camera.*
import timber.log.Timber
import java.io.File

class CameraActivity : BaseToolbarActivity() {
    companion object {
        fun startActivity(captureType: Int) {
            // Starts from whatever activity AppManager reports as current, so callers need no
            // Context. This overload sets no intentType, so events from that launch carry null.
            UiUtils.startActivity(AppManager.getAppManager().currentActivity, CameraActivity::class.java, bundleOf().apply {
                putInt("captureType", captureType)
            })
        }

        fun startActivity(captureType: Int, intentType: String) {
            UiUtils.startActivity(AppManager.getAppManager().currentActivity, CameraActivity::class.java, bundleOf().apply {
                putInt("captureType", captureType)
                putString("intentType", intentType)
            })
        }
    }

    /**
     * The result is null only when the intent has no extras bundle. If there is a bundle without
     * the key, getInt returns the BUTTON_STATE_BOTH default.
     */
    private val type by lazy {
        intent.extras?.getInt("captureType", CaptureImageButton.BUTTON_STATE_BOTH)
    }

    private val intentType by lazy {
        intent.extras?.getString("intentType")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        TitleConfig.Builder(mToolbar).setEnabled(false).build()
        flowCamera.setBindToLifecycle(this)
        flowCamera.setWhiteBalance(WhiteBalance.AUTO)
        // Covers the missing-bundle case with the same BUTTON_STATE_BOTH mode that getInt uses as
        // its default. This way both branches behave the same when no mode was passed.
        if (type == null) {
            flowCamera.setCaptureMode(CaptureImageButton.BUTTON_STATE_BOTH)
        } else {
            type?.let {
                flowCamera.setCaptureMode(it)
            }
        }
        flowCamera.setHdrEnable(Hdr.ON)
        flowCamera.setRecordVideoMaxTime(120)
        flowCamera.setFlowCameraListener(object : FlowCameraListener {
            override fun recordSuccess(file: File) {
                // Builds a one-element list in which path and realPath are both the recorded
                // file's absolute path.
                val items = ArrayList<LocalMedia>()
                val media = LocalMedia()
                media.path = file.absolutePath
                media.realPath = file.absolutePath
                // Only videos get an explicit mime type. The photo path leaves mimeType unset.
                media.mimeType = "video/mp4"
                items.add(media)
                // A subscriber must use the same "camera.event" key and the CameraEvent class to
                // receive this. The first argument, "video" or "image", tells the two kinds apart.
                LiveEventBus.get("camera.event", CameraEvent::class.java)
                    .post(CameraEvent("video", items, intentType))
                onBackPressed()
            }

            // A capture error only shows the message. Nothing is posted and the screen stays open.
            override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                showMessage(message)
            }

            override fun captureSuccess(file: File) {
                val items = ArrayList<LocalMedia>()
                val media = LocalMedia()
                media.path = file.absolutePath
                media.realPath = file.absolutePath
                items.add(media)
                // Compression runs with quality 80. Nothing happens until launch() is called, and
                // the outcome arrives only through the listener below.
                Luban.with(mActivity).loadMediaData<LocalMedia>(items).setCompressQuality(80)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        override fun onSuccess(it: List<LocalMedia>) {
                            // The cast requires the library to return an ArrayList. Any other List
                            // implementation would throw ClassCastException here.
                            LiveEventBus.get("camera.event", CameraEvent::class.java)
                                .post(CameraEvent("image", it as ArrayList<LocalMedia>, intentType))
                            onBackPressed()
                        }

                        // Compression failed: fall back to the uncompressed capture
                        override fun onError(it: Throwable) {
                            // The failure is logged through Timber before the one-item list built
                            // in captureSuccess is posted. Subscribers therefore get exactly one
                            // "image" event whether compression succeeds or fails.
                            Timber.e(it)
                            LiveEventBus.get("camera.event", CameraEvent::class.java)
                                .post(CameraEvent("image", items, intentType))
                            onBackPressed()
                        }
                    }).launch()
            }
        })
        //左边按钮点击事件
        flowCamera.setLeftClickListener(object : ClickListener {
            // The left button closes the screen without posting any event.
            override fun onClick() {
                onBackPressed()
            }
        })
    }
}

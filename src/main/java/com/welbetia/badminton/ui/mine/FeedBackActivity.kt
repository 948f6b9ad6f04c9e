/*
 * Collects feedback text and up to four images, then submits them through FeedBackViewModel.
 * Tapping the grid's add tile opens a camera-or-album dialog. ImageSelectHelper then launches the
 * picker, seeded with the adapter's current images, and its local-media callback replaces the
 * adapter list. Picker results reach the helper only because onActivityResult forwards them.
 * Deletions made in the picker's preview come back as a broadcast that removes the same index from
 * the adapter; the receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.welbetia.badminton.ui.mine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.image.ImageSelectHelper
import com.welbetia.badminton.http.vm.FeedBackViewModel
import com.welbetia.badminton.ui.common.adapter.GridImageAdapter
import com.welbetia.badminton.utils.AppTextWatcher
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.dialog.BottomListDialog
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import com.welbetia.library_common.widget.shape.CommonShapeButton
import com.welbetia.library_common.widget.toolbar.TitleConfig
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.entity.LocalMedia
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

/**
 *desc :意见反馈
 */
class FeedBackActivity : BaseVMActivity<FeedBackViewModel>() {
    /**
     * One limit shared by the adapter and both picker configurations, so the add tile and the
     * picker agree on four images.
     */
    private val MAX_COUNT: Int = 4
    /**
     * Built lazily on first access in onCreate; a tap on an image previews it, passing the
     * adapter's own list so preview positions match adapter indexes.
     */
    private val mAdapter: GridImageAdapter by lazy {
        GridImageAdapter(mActivity, object : GridImageAdapter.onAddPicClickListener {
            override fun onAddPicClick() {
                showSelectPhotoDialog()
            }

        }).apply {
            selectMax = MAX_COUNT
            setOnItemClickListener(object : com.luck.picture.lib.listener.OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    mImageSelectHelper.showPreview(position, mAdapter.data)
                }

            })
        }
    }
    /**
     * Only onLocalResult changes the screen: it swaps in the whole returned list, which already
     * contains earlier picks because the picker was seeded with them; the which argument is not
     * used.
     */
    private val mImageSelectHelper: ImageSelectHelper by lazy {
        ImageSelectHelper(mActivity).setCallBack(object : ImageSelectHelper.CallBack {
            override fun onLocalResult(localMedia: List<LocalMedia>?, which: Int) {
                mAdapter.setList(localMedia as ArrayList<LocalMedia>)
                mAdapter.notifyDataSetChanged()
            }

            override fun onResult(paths: List<String>?, which: Int) {
            }

        })
    }

    private fun showSelectPhotoDialog() {
        BottomListDialog()
            .setItems(arrayListOf("相机", "相册"))
            .setOnItemClickListener(object : OnItemClickListener {
                override fun onClick(v: View, position: Int) {
                    // The items are listed as camera then album, so position 1 opens the gallery
                    // and any other position opens the camera.
                    if (position == 1) {
                        showSelectPhoto()
                    } else {
                        showSelectCamera()
                    }
                }

            }).show(supportFragmentManager)
    }

    fun showSelectPhoto() {
        // Passing the adapter data keeps already chosen images selected, so they count toward the
        // limit of four.
        mImageSelectHelper.initPhotoConfig().setEnableCrop(false).setMax(MAX_COUNT)
            .selectionMedia(mAdapter.data)
            .startGallery()
    }

    fun showSelectCamera() {
        mImageSelectHelper.initCameraConfig().setEnableCrop(false).setMax(MAX_COUNT)
            .selectionMedia(mAdapter.data)
            .openCamera()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        TitleConfig.Builder(mToolbar)
            .setEnabledNavigation(true)
            .setCenterTitle("意见反馈")
            .build()
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.addItemDecoration(
            GridDividerItemDecoration(
                DisplayUtil.dp2px(10f),
                Color.WHITE
            )
        )
        mRecyclerView.adapter = mAdapter
        val inputView = findViewById<EditText>(R.id.inputView)
        inputView.addTextChangedListener(object : AppTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val mTvNum = findViewById<TextView>(R.id.mTvNum)
                // Shows the current length against 100, e.g. 12 characters gives "12/100"; the
                // limit is only displayed here.
                mTvNum.text = "${s?.length.toString()}/100"
            }

        })
        val btnComplete = findViewById<CommonShapeButton>(R.id.btnComplete)
        btnComplete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The activity is the lifecycle owner, so the observer stops with the screen; once
                // the result is emitted, a success message is shown and the screen is closed.
                mViewModel.addFeedBack(inputView.text.toString(), mAdapter.data).observe(this@FeedBackActivity
                ) {
                    showMessage("提交成功")
                    onBackPressed()
                }
            }

        })
        // Must use the same action string as the receiver's check and as the unregister call in
        // onDestroy.
        BroadcastManager.getInstance(mActivity).registerReceiver(
            broadcastReceiver,
            "com.luck.picture.lib.action.delete_preview_position"
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the helper never sees picker results and the grid never
        // updates.
        mImageSelectHelper.onResult(requestCode, resultCode, data)
    }

    override fun createViewModel(): FeedBackViewModel {
        // Obtained through the base class helper instead of being constructed directly.
        return getProviders(FeedBackViewModel::class.java)
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            if ("com.luck.picture.lib.action.delete_preview_position" == action) {
                // 外部预览删除按钮回调
                val extras = intent.extras
                if (extras != null) {
                    // Index from the preview, which shows mAdapter.data; deleting the third
                    // previewed image sends 2, removing that item and animating only its removal.
                    val position = extras.getInt("position")
                    // 刷新当前媒体数据
                    mAdapter.remove(position)
                    mAdapter.notifyItemRemoved(position)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (broadcastReceiver != null) {
            // Mirrors the registration so the activity is not left registered after destruction.
            BroadcastManager.getInstance(mActivity).unregisterReceiver(
                broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position"
            )
        }
    }
}

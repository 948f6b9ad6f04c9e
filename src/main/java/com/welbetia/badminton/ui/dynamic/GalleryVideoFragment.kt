/*
 * Shows one Dynamic as a video page that starts playing on its own. newInstance stores the item in
 * the fragment arguments. initView binds it to the layout, then configures the embedded GSY player
 * from its videoUrl. The player's own pause and resume follow the fragment's lifecycle.
 */
package com.welbetia.badminton.ui.dynamic

import android.view.View
import androidx.core.os.bundleOf
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemListPhotoTypeVideoBinding
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.library_common.base.BaseFragment
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

/**
 * 相册---视频
 */
class GalleryVideoFragment : BaseFragment() {
    companion object {

        fun newInstance(dynamic: Dynamic): GalleryVideoFragment {
            return GalleryVideoFragment().apply {
                arguments = bundleOf().apply {
                    putSerializable("dynamic", dynamic)
                }
            }
        }

    }

    /**
     * A safe cast, so a missing argument leaves mDynamic null and the player gets a null URL.
     */
    private val mDynamic by lazy { arguments?.getSerializable("dynamic") as? Dynamic }

    private val mBinding by lazy { ItemListPhotoTypeVideoBinding.bind(mRootView) }

    override fun getResLayout(): Int = R.layout.item_list_photo_type_video

    override fun initData() {

    }

    override fun initView() {
        mBinding.dynamic = mDynamic
        /*显示网络视频*/
        val videoOption = GSYVideoOptionBuilder()
        // Touch gestures are off, the video streams without caching and it loops. Landscape is
        // locked in full screen, and the play tag groups this player within GSYVideoManager.
        videoOption.setIsTouchWiget(false)
            .setUrl(mDynamic?.videoUrl)
            .setCacheWithPlay(false)
            .setRotateViewAuto(true)
            .setLockLand(true)
            .setLooping(true)
            .setPlayTag("PhotoTypeVideoItemBinder")
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            .setReleaseWhenLossAudio(false)
            .build(mBinding.mPlayer)
        /*隐藏标题栏，全屏按钮，返回按钮*/
        mBinding.mPlayer.run {
            titleTextView.visibility = View.GONE
            backButton.visibility = View.GONE
            fullscreenButton.visibility = View.GONE
        }
        /*开始播放*/
        mBinding.mPlayer.startPlayLogic()
    }

    /**
     * Pauses only this page's player; the activity also pauses GSYVideoManager globally.
     */
    override fun onPause() {
        super.onPause()
        mBinding.mPlayer.onVideoPause()
    }

    /**
     * Resumes this page's player when the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mPlayer.onVideoResume()
    }

}

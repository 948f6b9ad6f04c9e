/*
 * Shows a list of Dynamic items, either images or videos, as a horizontal swipe-by-page viewer
 * that opens at a chosen index. The companion startActivity puts the list and start index into a
 * bundle, and lazy properties read them back the first time onCreate uses them. A horizontal
 * RecyclerView with PagerSnapHelper acts as the pager. Each scroll callback updates the "n/total"
 * title and forwards the visible range to ScrollCalculatorHelper. Back presses and the pause,
 * resume and destroy lifecycle steps are passed on to GSYVideoManager so that video playback
 * follows the activity.
 */
package com.welbetia.badminton.ui.dynamic

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ActivityImageDetailBinding
import com.welbetia.badminton.helper.ScrollCalculatorHelper
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.ui.dynamic.adapter.PhotoTypeImageItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.PhotoTypeVideoItemBinder
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.widget.PhotoRecyclerView
import com.welbetia.library_common.widget.toolbar.TitleConfig
import com.shuyu.gsyvideoplayer.GSYVideoManager
import me.telvovex.utils.DisplayUtil

class ImageDetailActivity : BaseVMActivity<DynamicViewModel>(){

    /**
     * 封装的帮助类
     */
    private val mScrollCalculatorHelper by lazy {
        // Built with the player view id and the screen size, and created lazily on the first
        // scroll callback.
        ScrollCalculatorHelper(R.id.mPlayer, DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight())
    }

    /**
     * 数据列表
     */
    private val mDynamics by lazy {
        // The "dynamics" and "position" keys must match the ones written in startActivity below.
        intent?.extras?.getSerializable("dynamics") as ArrayList<Dynamic>
    }
    /**
     * 开始位置
     */
    private val mSelectPosition  by lazy {
        // Bundle.getInt returns 0 when the key is absent, so the viewer then opens at the first
        // item.
        intent?.extras?.getInt("position") as Int
    }

    private val mBinding: ActivityImageDetailBinding by lazy {
        // Inflated without being attached; setContentView in onCreate attaches it.
        ActivityImageDetailBinding.inflate(layoutInflater, rootView, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        //不使用默认工具栏
        TitleConfig.Builder(mToolbar).setEnabled(false).build()
        //返回
        mBinding.imageBack.setOnClickListener { finish() }

        // The position is shown counting from 1, so index 0 of five items reads "1/5".
        mBinding.mTvTitle.text = "${mSelectPosition+1}/${mDynamics.size}"

        //使用横向的RecycleView 模拟ViewPage
        val mLayoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        val mAdapter = MultiTypeAdapter()
        // Picks a binder for each item: viewType 3 uses the video binder, and any other value uses
        // the image binder.
        mAdapter.register(Dynamic::class.java).to(
            PhotoTypeImageItemBinder(),
            PhotoTypeVideoItemBinder(),
        ).withKotlinClassLinker { _, item ->
            if (item.viewType==3){
              PhotoTypeVideoItemBinder::class
            }else
               PhotoTypeImageItemBinder::class
        }
        mAdapter.items = mDynamics

        val mRecyclerView: PhotoRecyclerView = mBinding.mRecyclerView
        // 用PagerSnapHelper帮助类
        PagerSnapHelper().attachToRecyclerView(mBinding.mRecyclerView)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.adapter = mAdapter
        // Jumps to the starting page without animation before any scrolling happens.
        mRecyclerView.scrollToPosition(mSelectPosition)
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var lastVisibleItem = 0
            var firstVisibleItem = 0
            var visibleCount = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mScrollCalculatorHelper.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // While a swipe shows two pages at once, the title follows the left one, so moving
                // from index 2 to 3 keeps "3/n" until page 2 leaves the screen.
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
                mBinding.mTvTitle.text = "${firstVisibleItem+1}/${mDynamics.size}"

                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
                visibleCount = lastVisibleItem - firstVisibleItem
                // Passes the first and last visible positions on every scroll step.
                mScrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, 1)
            }
        })
    }
    companion object{
        fun startActivity(dynamics: ArrayList<Dynamic>,position: Int) {
            // Starts the viewer from whichever activity AppManager reports as current.
            val activity = AppManager.getAppManager().currentActivity
            val bundle =Bundle().apply {
                putSerializable("dynamics", dynamics)
                putInt("position", position)
            }
            UiUtils.startActivity(activity,ImageDetailActivity::class.java,bundle)
        }
    }

    override fun createViewModel(): DynamicViewModel {
        return getProviders(DynamicViewModel::class.java)
    }
    override fun onBackPressed() {
        // When a video is in full-screen window mode, back only leaves full screen and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }
    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases every player once the activity is gone.
        GSYVideoManager.releaseAllVideos()
    }
}

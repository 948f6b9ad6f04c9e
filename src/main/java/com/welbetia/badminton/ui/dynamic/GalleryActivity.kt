/*
 * Shows a swipeable, full-screen gallery of Dynamic items, starting at a chosen index.
 * startActivity packs the list and start index into a Bundle. onCreate reads them back lazily,
 * hands the list to GalleryPagerAdapter and keeps an "n/total" counter in the title in step with
 * the pager. The lifecycle and back handling pass through to GSYVideoManager, so video pauses,
 * resumes and is released with the screen, and a back press leaves full-screen video before
 * closing the screen.
 */
package com.welbetia.badminton.ui.dynamic

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.ui.common.adapter.GalleryPagerAdapter
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.widget.toolbar.TitleConfig
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 相册
 */
class GalleryActivity : BaseToolbarActivity() {

    /**
     * The activity must be started with a "dynamics" extra, as startActivity does; without one the
     * cast to the non-null list fails on first access.
     */
    private val mDynamics by lazy { intent?.extras?.getSerializable("dynamics") as ArrayList<Dynamic> }

    /**
     * If extras exist but "position" is missing, getInt yields 0, so the gallery opens on the
     * first page.
     */
    private val mSelectPosition by lazy { intent?.extras?.getInt("position") as Int }

    companion object {

        /**
         * The launching context is AppManager's current activity, so this needs an activity in the
         * foreground.
         */
        fun startActivity(dynamics: ArrayList<Dynamic>, position: Int) {
            val activity = AppManager.getAppManager().currentActivity
            val bundle = Bundle().apply {
                putSerializable("dynamics", dynamics)
                putInt("position", position)
            }
            UiUtils.startActivity(activity, GalleryActivity::class.java, bundle)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)

        /*标题栏*/
        TitleConfig.Builder(mToolbar)
            .setEnabled(false)
            .build()

        /*列表项*/
        val pager = findViewById<ViewPager2>(R.id.mViewPager).apply {
            adapter = GalleryPagerAdapter(mActivity, mDynamics)
            // The jump is made without animation and before the callback below is registered, so
            // onPageSelected is not relied on for the first title.
            this.setCurrentItem(mSelectPosition, false)
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The pager index is 0-based; page 0 of 5 shows "1/5".
                findViewById<TextView>(R.id.mTvTitle).text = "${position + 1}/${mDynamics.size}"
            }

        })

        /*标题*/
        findViewById<TextView>(R.id.mTvTitle).text = "${mSelectPosition + 1}/${mDynamics.size}"
        /*返回*/
        findViewById<ImageView>(R.id.imageBack).setOnClickListener { finish() }
    }

    override fun onBackPressed() {
        // When a video is in full-screen mode, backFromWindowFull leaves it and returns true, and
        // that consumes this back press.
        if (GSYVideoManager.backFromWindowFull(this)) return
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
        // Releases every player still held by GSYVideoManager once the screen is gone.
        GSYVideoManager.releaseAllVideos()
    }

}

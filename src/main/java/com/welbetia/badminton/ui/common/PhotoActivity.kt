/*
 * start packs the URL list and the start position into the extras, and onCreate reads them back to
 * fill a ViewPager whose adapter makes one zoomable view per page. The list is read from the
 * intent once, and both the adapter and the title use that same list, so the page count and the
 * "n/total" title always agree. The toolbar of BaseToolbarActivity is turned off, and the back
 * image finishes the activity.
 */
package com.welbetia.badminton.ui.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welbetia.badminton.databinding.ActivityPhotoBinding
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.widget.photoview.PhotoView
import com.welbetia.library_common.widget.toolbar.TitleConfig
import me.telvovex.network.imageloader.ImageLoaderUtils

/**
 * 图片浏览: pages through a list of image URLs full screen, each one zoomable.
 */
class PhotoActivity : BaseToolbarActivity() {

    companion object {
        /**
         * Opens the viewer on [position] of [list], from the current activity.
         */
        @JvmStatic
        fun start(position: Int, list: ArrayList<String?>) {
            val bundle = Bundle().apply {
                putInt("position", position)
                // Null URLs become empty strings so that every page has a non-null String to load;
                // for example, [a, null] is stored as [a, ""].
                putStringArrayList("photos", ArrayList(list.map { it.orEmpty() }))
            }
            UiUtils.startActivity(AppManager.getAppManager().currentActivity, PhotoActivity::class.java, bundle)
        }
    }

    private val mPhotos: ArrayList<String> by lazy {
        intent?.extras?.getStringArrayList("photos") ?: arrayListOf()
    }

    private val mBinding by lazy { ActivityPhotoBinding.inflate(layoutInflater, rootView, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        TitleConfig.Builder(mToolbar).setEnabled(false).build()

        // The start position is clamped into the list; for example, position 7 with five photos
        // opens the fifth, and with no photos it opens 0.
        val position = (intent?.extras?.getInt("position") ?: 0).coerceIn(0, maxOf(mPhotos.size - 1, 0))
        mBinding.mViewPager.adapter = PhotoPagerAdapter(mPhotos)
        mBinding.mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndex(position)
            }
        })
        // Setting the item to the page already shown (position 0) fires no onPageSelected, so the
        // title is set directly on the next line.
        mBinding.mViewPager.currentItem = position
        showIndex(position)
        mBinding.imageBack.setOnClickListener { finish() }
    }

    /** Shows a 1-based index, e.g. "2/5" for the second of five photos. */
    private fun showIndex(position: Int) {
        mBinding.mTvTitle.text = if (mPhotos.isEmpty()) "" else "${position + 1}/${mPhotos.size}"
    }

    private inner class PhotoPagerAdapter(private val photos: List<String>) : PagerAdapter() {

        override fun getCount(): Int = photos.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val photoView = PhotoView(container.context)
            // The pager builds each page when it needs it, and the image load starts then; the
            // PhotoView itself is the key object, which is what isViewFromObject and destroyItem
            // rely on.
            ImageLoaderUtils.getInstance().loadImage(container.context, photoView, photos[position])
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}

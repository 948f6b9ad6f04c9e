/*
 * Shows a four-page onboarding pager of guide images. On the last page the indicator is hidden and
 * the complete button replaces the next button. Either button saves the splash flag as true
 * together with the current app version code, opens MainActivity and finishes this screen. The
 * items list is shared between the pager adapter and the page listener, which uses its size to
 * find the last page.
 */
package com.welbetia.badminton.ui.common

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.Guide
import com.welbetia.badminton.utils.click
import com.welbetia.badminton.utils.gone
import com.welbetia.badminton.utils.start
import com.welbetia.badminton.utils.visible
import com.welbetia.library_common.adapter.GuideAdapter
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.model.IGuide
import com.welbetia.library_common.widget.toolbar.TitleConfig
import kotlinx.android.synthetic.main.activity_guide.*
import me.telvovex.utils.AppUtils

class GuideActivity : BaseToolbarActivity() {

    /**
     * The list is filled in onCreate before the adapter is created. The listener reads its size on
     * every page change.
     */
    private val items = ArrayList<Guide>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        TitleConfig.Builder(mToolbar).setEnabled(false).build()
        items.add(Guide().apply { imageDes = R.mipmap.bg_guide_1 })
        items.add(Guide().apply { imageDes = R.mipmap.bg_guide_2 })
        items.add(Guide().apply { imageDes = R.mipmap.bg_guide_3 })
        items.add(Guide().apply { imageDes = R.mipmap.bg_guide_4 })
        // The cast to ArrayList<IGuide> is unchecked because of type erasure, so it relies on
        // Guide being an IGuide when the adapter reads items.
        mBanner.adapter = GuideAdapter(items as ArrayList<IGuide>, mActivity)
        mBanner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The last page shows the complete button instead of next and the indicator
                if (position == items.size - 1) {
                    btnComplete.visibility = View.VISIBLE
                    // INVISIBLE, unlike GONE, keeps the button's layout space, so swapping the two
                    // buttons does not shift the layout.
                    btnNext.visibility = View.INVISIBLE
                    mIndicator.gone()
                } else {
                    btnComplete.visibility = View.INVISIBLE
                    btnNext.visibility = View.VISIBLE
                    mIndicator.visible()
                }
            }
        })
        btnComplete.click {
            UserHelper.saveSplash(true, AppUtils.getAppVersionCode())
            start(MainActivity::class.java)
            // Finishing removes the guide from the back stack, so back from MainActivity does not
            // return here.
            finish()
        }
        // Next does not advance the pager. It runs the same save-and-open steps as complete.
        btnNext.click {
            UserHelper.saveSplash(true, AppUtils.getAppVersionCode())
            start(MainActivity::class.java)
            finish()
        }
    }
}

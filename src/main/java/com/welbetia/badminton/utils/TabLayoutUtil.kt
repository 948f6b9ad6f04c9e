/*
 * Styles the tabs of a Material TabLayout with a custom child view whose text size, color and
 * weight follow the selection, and can add dividers between tabs. initTabLayout first registers a
 * listener that restyles a tab's mTabChild text on select and unselect and forwards selections to
 * an optional callback. It then walks the titles, reusing the existing tab at each index or
 * creating a new one, and gives each tab the layout_tab_child view. Index 0 is styled as selected.
 * Newly created tabs are appended, while existing tabs keep their position.
 */
package com.welbetia.badminton.utils

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.welbetia.badminton.R
import me.telvovex.utils.DisplayUtil

class TabLayoutUtil {

    companion object {

        /**
         * 进行初始化操作
         */
        fun initTabLayout(
            mTabLayout: TabLayout,
            mTitles: List<String>,
            @ColorRes mSelectedColor: Int,
            @ColorRes mNormalColor: Int,
            mSelectedSize: Float,
            mNormalSize: Float,
            onTabSelectedListener: OnTabSelectedListener?
        ) {

            // Each call adds one more listener and none is removed here. Because the listener is
            // registered before tabs are added, TabLayout selecting the first tab added to an
            // empty layout also runs onTabSelected.
            mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(mTab: TabLayout.Tab?) {}

                override fun onTabUnselected(mTab: TabLayout.Tab?) {
                    mTab?.customView?.apply {
                        findViewById<AppCompatTextView>(R.id.mTabChild).apply {
                            textSize = mNormalSize
                            // Colors are resource ids, resolved against the TabLayout's context on
                            // each change.
                            setTextColor(ContextCompat.getColor(mTabLayout.context, mNormalColor))
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }
                    }
                }

                override fun onTabSelected(mTab: TabLayout.Tab?) {
                    mTab?.customView?.apply {
                        findViewById<AppCompatTextView>(R.id.mTabChild).apply {
                            textSize = mSelectedSize
                            setTextColor(ContextCompat.getColor(mTabLayout.context, mSelectedColor))
                            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }
                    }
                    // The callback runs after restyling and only on selection, never on
                    // reselection.
                    onTabSelectedListener?.onTabSelected(mTab)
                }
            })

            mTitles.forEachIndexed { index, s ->
                var added = false
                // added records whether the tab is new. Example: a layout with two tabs and three
                // titles restyles tabs 0 and 1 in place and appends a new tab 2. Existing tabs
                // beyond the titles are left untouched.
                val tabAt = mTabLayout.getTabAt(index)?.apply {
                    added = false
                } ?: mTabLayout.newTab().apply {
                    added = true
                }

                tabAt.apply {
                    // Replaces any earlier custom view, so calling again rebuilds each tab's text
                    // view.
                    setCustomView(R.layout.layout_tab_child)
                    customView?.apply {
                        findViewById<TextView>(R.id.mTabChild).apply {
                            text = s

                            // Only index 0 gets selected styling, whichever tab the TabLayout
                            // actually has selected.
                            if (index == 0) {
                                textSize = mSelectedSize
                                setTextColor(
                                    ContextCompat.getColor(
                                        mTabLayout.context,
                                        mSelectedColor
                                    )
                                )
                                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            } else {
                                textSize = mNormalSize
                                setTextColor(
                                    ContextCompat.getColor(
                                        mTabLayout.context,
                                        mNormalColor
                                    )
                                )
                                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            }
                        }

                        // This sits inside customView?.apply, so a new tab is appended only when
                        // its custom view was inflated.
                        if (added) {
                            mTabLayout.addTab(tabAt)
                        }
                    }
                }
            }
        }
        
        fun initTabLayout(
            mTabLayout: TabLayout,
            mTitles: List<String>,
            @ColorRes mSelectedColor: Int,
            @ColorRes mNormalColor: Int,
            onTabSelectedListener: OnTabSelectedListener?
        ) {
            // Defaults to 20sp text for the selected tab and 15sp for the others, since
            // TextView.textSize is in sp.
            initTabLayout(
                mTabLayout,
                mTitles,
                mSelectedColor,
                mNormalColor,
                20f,
                15f,
                onTabSelectedListener
            )
        }

        /** 添加分割线 */
        fun addDivider(mTabLayout: TabLayout) {
            (mTabLayout.getChildAt(0) as LinearLayout).apply {
                // Treats the TabLayout's first child as the LinearLayout strip holding the tab
                // views, so dividers appear only between tabs.
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = ContextCompat.getDrawable(mTabLayout.context, R.drawable.tab_divider)
                // measuredHeight is 0 before the first measure pass, so an unmeasured layout gets
                // 15dp. Example: a 40dp-tall layout gets 15dp and a 56dp one gets 20dp.
                if(mTabLayout.measuredHeight<DisplayUtil.dp2px(48f)){
                    dividerPadding = DisplayUtil.dp2px(15f)
                }else{
                    dividerPadding = DisplayUtil.dp2px(20f)
                }
            }
        }
    }

    /**
     * Receives the tab after its text has switched to the selected styling.
     */
    interface OnTabSelectedListener {
        fun onTabSelected(mTab: TabLayout.Tab?)
    }
}

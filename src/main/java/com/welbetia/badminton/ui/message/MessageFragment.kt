/*
 * Hosts two message pages under a tab bar: the system message list first, then the other messages
 * page. initView gives the placeholder view the status bar's layout params. It then builds the
 * page and title lists in matching order, passes them to a state pager adapter, and links the tab
 * layout to the pager. TabLayoutUtil then restyles the tabs with white colors and a listener that
 * does nothing. initData has no work.
 */
package com.welbetia.badminton.ui.message

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.BarHelper
import com.welbetia.badminton.utils.TabLayoutUtil
import com.welbetia.library_common.adapter.BaseFragmentStatePagerAdapter
import com.welbetia.library_common.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_message.*

class MessageFragment : BaseFragment() {

    companion object {
        fun newInstance() = MessageFragment().apply {

        }
    }

    override fun getResLayout() = R.layout.fragment_message

    override fun initView() {
        fakeStatusBar.layoutParams = BarHelper.getStatusBarLayoutParams()
        // Order must match tabTitles, because the adapter pairs them by index.
        val fragmentList = ArrayList<Fragment>().apply {
            add(SystemMessageFragment.newInstance())
            add(OtherMessageFragment.newInstance())
        }

        val tabTitles = ArrayList<String>().apply {
            add("系统消息")
            add("消息")
        }
        val pagerAdapter = BaseFragmentStatePagerAdapter(childFragmentManager, tabTitles, fragmentList, 1)
        // Set to the page count (2), so switching tabs keeps both pages instead of destroying and
        // recreating them.
        mViewPager.offscreenPageLimit = fragmentList.size
        mViewPager.adapter = pagerAdapter
        // Must run after the adapter is set, so the tabs are built from its titles.
        mTabLayout.setupWithViewPager(mViewPager)
        TabLayoutUtil.initTabLayout(mTabLayout, tabTitles, android.R.color.white, android.R.color.white, object : TabLayoutUtil.OnTabSelectedListener {
            override fun onTabSelected(mTab: TabLayout.Tab?) {

            }
        })


    }

    override fun initData() {

    }
}

/*
 * Hosts two tabs of a user's collected items inside frame_content: the collected news list for tab
 * 0 and the collected course list for tab 1. Both child fragments are built once, on first use,
 * with the same user id taken from this fragment's arguments. Tab selection then switches between
 * them through FragmentHelper.
 */
package com.welbetia.badminton.ui.mine.main

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.welbetia.badminton.R
import com.welbetia.badminton.utils.TabLayoutUtil
import com.welbetia.library_common.base.BaseFragment
import com.welbetia.library_common.helper.FragmentHelper
import kotlinx.android.synthetic.main.fragment_user_collect.*

class UserCollectFragment : BaseFragment() {


    override fun getResLayout(): Int = R.layout.fragment_user_collect

    override fun initView() {
        // Tab order must match the indices handled in showTabFragment and the order in which
        // children are added to the helper.
        val tabs= arrayListOf<String>()
        tabs.add("资讯")
        tabs.add("课程")

        TabLayoutUtil.initTabLayout(
            mTabLayout,
            tabs, android.R.color.black, R.color.dynamic_tab_un_select_color, 14f, 12f,
            object : TabLayoutUtil.OnTabSelectedListener {
                override fun onTabSelected(mTab: TabLayout.Tab?) {
                    showTabFragment(mTab?.position)
                }
            })

        TabLayoutUtil.addDivider(mTabLayout)
        showTabFragment(0)
    }

    override fun initData() {

    }

    // Created on the first showTabFragment call, which initView makes for tab 0.
    private val mFragmentHelper: FragmentHelper by lazy {
        val mHelper = FragmentHelper(mActivity, childFragmentManager, R.id.frame_content)
        mHelper.addFragmentItem(FragmentHelper.FragmentInfo(UserCollectNewsFragment.newInstance(userId)))
        mHelper.addFragmentItem(FragmentHelper.FragmentInfo(UserCollectCourseFragment.newInstance(userId)))
        mHelper
    }


    private val userId: String? by lazy {
        arguments?.getString("userId")
    }

    // A null or unknown index matches no branch, so the shown child stays as it was.
    private fun showTabFragment(index: Int?) {
        when (index) {
            0 -> {
                mFragmentHelper.show(UserCollectNewsFragment::class.java.simpleName)
            }
            1 -> {
                mFragmentHelper.show(UserCollectCourseFragment::class.java.simpleName)
            }
        }
    }

    companion object {
        fun newInstance(userId: String?) = UserCollectFragment().apply {
            arguments = Bundle().apply {
                putString("userId", userId)
            }
        }
    }

}

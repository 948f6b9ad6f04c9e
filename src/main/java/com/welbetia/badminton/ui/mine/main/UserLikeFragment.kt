/*
 * Shows a tab bar whose three labels each switch to one of three child fragments, and all three
 * children get the userId read from this fragment's arguments. newInstance puts the id in the
 * bundle. The lazily built FragmentHelper registers the children in tab order. showTabFragment
 * turns a tab position into a child class's simple name for FragmentHelper.show. initView sets up
 * the tabs and then shows position 0.
 */
package com.welbetia.badminton.ui.mine.main

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.welbetia.badminton.R
import com.welbetia.badminton.utils.TabLayoutUtil
import com.welbetia.library_common.base.BaseFragment
import com.welbetia.library_common.helper.FragmentHelper

class UserLikeFragment : BaseFragment() {

    /**
     * Read on first access. It is null when no argument was set, and it is passed to every child
     * unchanged.
     */
    private val userId by lazy {
        arguments?.getString("userId")
    }

    /**
     * Built on first use, which is the showTabFragment(0) call at the end of initView. The
     * registration order here matches tab positions 0 to 2.
     */
    private val mFragmentHelper: FragmentHelper by lazy {
        FragmentHelper(mActivity, childFragmentManager, R.id.frame_content).apply {
            addFragmentItem(
                FragmentHelper.FragmentInfo(UserLikeDynamicFragment.newInstance(userId))
            )
            addFragmentItem(
                FragmentHelper.FragmentInfo(UserLikeNewsFragment.newInstance(userId))
            )
            addFragmentItem(
                FragmentHelper.FragmentInfo(UserLikeCourseFragment.newInstance(userId))
            )
        }
    }

    override fun getResLayout(): Int = R.layout.fragment_user_like

    override fun initView() {
        // Labels are listed in the same order as the children registered in mFragmentHelper, so
        // the tab at position n shows the nth child.
        val data = arrayListOf("动态", "资讯", "课程")
        val tabLayout = requireView().findViewById<TabLayout>(R.id.mTabLayout)
        TabLayoutUtil.initTabLayout(
            tabLayout,
            data,
            android.R.color.black,
            R.color.dynamic_tab_un_select_color,
            14f, 12f,
            object : TabLayoutUtil.OnTabSelectedListener {
                override fun onTabSelected(mTab: TabLayout.Tab?) {
                    // A null tab gives a null position, which matches no branch in
                    // showTabFragment, so the shown child stays as it is.
                    showTabFragment(mTab?.position)
                }
            })

        TabLayoutUtil.addDivider(requireView().findViewById<TabLayout>(R.id.mTabLayout))
        //显示动态
        showTabFragment(0)
    }

    override fun initData() {

    }

    private fun showTabFragment(tabPosition: Int?) {
        // Null or any position outside 0 to 2 falls through with no effect.
        when (tabPosition) {
            0 -> mFragmentHelper.show(UserLikeDynamicFragment::class.simpleName)
            1 -> mFragmentHelper.show(UserLikeNewsFragment::class.simpleName)
            2 -> mFragmentHelper.show(UserLikeCourseFragment::class.simpleName)
        }
    }

    companion object {
        /**
         * The bundle key must match the one read by the userId property.
         */
        fun newInstance(userId: String?): UserLikeFragment {
            return UserLikeFragment().apply {
                val bundle = Bundle()
                bundle.putString("userId", userId)
                arguments = bundle
            }
        }
    }
}

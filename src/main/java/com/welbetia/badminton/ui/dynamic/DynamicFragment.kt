/*
 * Builds the dynamics screen: two DynamicListFragment pages under tabs, plus a search box. The
 * pages and their titles sit in parallel lists that go to the pager adapter. The TabLayout is
 * bound to the pager first and then styled by TabLayoutUtil. A search action on the keyboard posts
 * the typed text to a KeyWordViewModel shared with the host activity.
 */
package com.welbetia.badminton.ui.dynamic

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.BarHelper
import com.welbetia.badminton.http.vm.KeyWordViewModel
import com.welbetia.badminton.utils.TabLayoutUtil
import androidx.lifecycle.ViewModelProvider
import com.welbetia.library_common.adapter.BaseFragmentStatePagerAdapter
import com.welbetia.library_common.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_dynamic.*

/**
 * @desc : 动态页面
 */

class DynamicFragment : BaseFragment() {

    // Scoped to requireActivity(), so every fragment in the same activity that asks for
    // KeyWordViewModel gets this same instance; being lazy, it is only created on first use, once
    // the fragment is attached.
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity()).get(KeyWordViewModel::class.java)
    }

    override fun getResLayout(): Int = R.layout.fragment_dynamic

    override fun initData() {

    }

    override fun initView() {
        fakeStatusBar.layoutParams = BarHelper.getStatusBarLayoutParams()

        // Entry i of this list pairs with entry i of titles, so a new page must be added to both
        // lists at the same position.
        val fragments = arrayListOf<Fragment>()  //Fragment列表
        fragments.apply {
            add(DynamicListFragment.newInstance("type.all"))
            add(DynamicListFragment.newInstance("type.follow"))
        }

        val titles = arrayListOf<String>()  //标题
        titles.apply {
            add("全部")
            add("关注")
        }

        val adapter = BaseFragmentStatePagerAdapter(
            childFragmentManager,
            titles,
            fragments,
            1
        )

        // With the limit equal to the page count (2), both list pages stay alive while the user
        // switches tabs.
        mViewPager.offscreenPageLimit = fragments.size  //设置缓存页面的数量
        mViewPager.adapter = adapter
        // Called after the adapter is set, so the tabs are built from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager)

        // Runs after setupWithViewPager, so the tabs it styles already exist; the selection
        // listener passed here does nothing.
        TabLayoutUtil.initTabLayout(
            mTabLayout,
            titles,
            android.R.color.black,
            R.color.dynamic_tab_un_select_color,
            16F,
            14F,
            object : TabLayoutUtil.OnTabSelectedListener {
                override fun onTabSelected(mTab: TabLayout.Tab?) {

                }
            }
        )

        TabLayoutUtil.addDivider(mTabLayout)

        // Other action ids are ignored, and returning false leaves the action unconsumed, so the
        // editor's default handling still runs.
        inputSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The text goes to the activity-scoped ViewModel the list fragments observe.
                    mViewModel.mSearchWordLiveData.postValue(inputSearch.text.toString())
                }
            }

            false
        }
    }

    companion object {
        fun newInstance() = DynamicFragment()
    }
}

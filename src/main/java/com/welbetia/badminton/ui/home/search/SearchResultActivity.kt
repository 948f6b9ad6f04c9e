/*
 * Runs a search screen where results are split into a tab strip and a pager of per-section
 * fragments. The keyword comes from the launch intent or the search box and is searched through
 * SearchViewModel. Each result rebuilds both the tabs and the pager, with an extra first page for
 * all results. The keyword is also posted to the activity-scoped KeyWordViewModel for fragments
 * that observe it. Tabs and pages follow each other both ways, and a viewType selection posted
 * there jumps to that section's page.
 */
package com.welbetia.badminton.ui.home.search

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Search
import com.welbetia.badminton.http.vm.KeyWordViewModel
import com.welbetia.badminton.http.vm.SearchViewModel
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.widget.toolbar.TitleConfig
import kotlinx.android.synthetic.main.activity_search_result.*

/**
 *
 * 【 搜索结果 】
 */
class SearchResultActivity : BaseVMActivity<SearchViewModel>() {


    companion object {
        /**
         * Starts from whatever activity AppManager reports as current and passes the keyword under
         * the "keyword" extra, which the keyword property reads back.
         */
        fun startActivity(keyword: String) {
            val currentActivity = AppManager.getAppManager().currentActivity
            val bundle = bundleOf()
            bundle.putString("keyword", keyword)
            UiUtils.startActivity(
                currentActivity,
                SearchResultActivity::class.java,
                bundle
            )
        }
    }

    private val keyword: String? by lazy {
        intent?.extras?.getString("keyword")
    }

    private val mKeyWordViewModel: KeyWordViewModel by lazy {
        getProviders(KeyWordViewModel::class.java)
    }

    private val mItems = ArrayList<Search>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)
        TitleConfig.Builder(mToolbar).setEnabled(false).build()
        // Only a keyword that is present is shown in the box, with the cursor after its last
        // character, and searched at once.
        keyword?.apply {
            inputSearch.setText(this)
            inputSearch.setSelection(this.length)
            mViewModel.search(this)
        }

        mViewModel.searchLiveData.observe(this, Observer {
            // mItems keeps only the real sections, so the selection observer below can turn a
            // viewType into a page index.
            mItems.clear()
            mItems.addAll(it)

            val titleList = mutableListOf<String>()
            // The first tab always stands for the all-results page. Section tabs follow in result
            // order, one for each section of viewType 0 to 3.
            titleList.add("全部")
            it.forEach {
                when (it.viewType) {
                    0 ->
                        titleList.add("球星")
                    1 ->
                        titleList.add("资讯")
                    2 ->
                        titleList.add("课程")
                    3 ->
                        titleList.add("用户")
                }
            }
            // Tabs are rebuilt from nothing on each result, so a new search does not add to the
            // old tabs.
            mTabLayout.removeAllTabs()
            titleList.forEach {
                mTabLayout.addTab(mTabLayout.newTab().setText(it))
            }
            // The pager gets a copy of the observed list. A synthetic "全部" entry with viewType -1
            // goes in at index 0, so the pager has one more page than there are sections, matching
            // the tab count. mItems was copied before this insertion, so it holds only the real
            // sections.
            if (it.isNotEmpty()) {
                val search: Search = it[0]

                //添加首部“全部”
                val pages = ArrayList<Search>(it)
                pages.add(
                    0, Search(
                        search.ballStar,
                        search.news,
                        search.course,
                        search.user,
                        -1
                    )
                )
                // A new adapter is set for every non-empty result, which recreates the pages. An
                // empty result leaves the previous pager in place.
                mViewPager.adapter = PagerAdapter(
                    this,
                    pages
                )
            }
        })

        mKeyWordViewModel.selectPositionLiveData.observe(this, Observer {
            mItems.forEach { search ->
                if (search.viewType == it) {
                    // Page 0 is the all-results page, so a section at mItems index i is on page i
                    // + 1. For example, sections [0, 3] with selected viewType 3 give page 2.
                    mViewPager.currentItem = mItems.indexOf(search) + 1
                }
            }
        })


        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // Selecting a tab that is already selected calls onTabReselected instead, so
                    // this and the page callback do not call each other endlessly.
                    mViewPager.currentItem = this.position
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mTabLayout.getTabAt(position)?.apply {
                    this.select()
                }
            }
        })

        // Passes the launch keyword to fragments that observe KeyWordViewModel.
        mKeyWordViewModel.mSearchWordLiveData.postValue("${keyword}")
        inputSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only a non-empty box is handled: it is saved to history, posted to observing
                    // fragments, and searched here to rebuild the tabs. A single space counts as
                    // non-empty.
                    if (!TextUtils.isEmpty("${inputSearch.text}")) {
                        mViewModel.saveHistory("${inputSearch.text}")
                        mKeyWordViewModel.mSearchWordLiveData
                            .postValue("${inputSearch.text}")
                        mViewModel.search("${inputSearch.text}")
                    }
                }
                // Returning false marks the action as unhandled, so the editor's default action
                // behavior still runs.
                return false
            }
        })
    }

    override fun createViewModel(): SearchViewModel {
        return getProviders(SearchViewModel::class.java)
    }


    class PagerAdapter(
        mActivity: FragmentActivity,
        private val list: List<Search>
    ) : FragmentStateAdapter(mActivity) {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun createFragment(position: Int): Fragment {
            // Each page gets its section fragment by viewType. The leading -1 page, and any other
            // viewType, gets SearchAllFragment, so pages [-1, 0, 3] give all, star and member.
            return when (list[position].viewType) {
                0 -> {
                    SearchBallStarFragment.newInstance()
                }
                1 -> {
                    SearchBallNewsFragment.newInstance()
                }
                2 -> {
                    SearchBallCourseFragment.newInstance()
                }
                3 -> {
                    SearchMemberFragment.newInstance()
                }
                else -> {
                    SearchAllFragment.newInstance()
                }
            }
        }

    }

}

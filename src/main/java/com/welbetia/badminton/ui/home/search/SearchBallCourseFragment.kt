/*
 * Shows the course entries found by a keyword search as a two-column grid. Each keyword emitted by
 * the activity-level KeyWordViewModel is passed to this fragment's SearchViewModel through search.
 * The fragment then observes searchLiveData and keeps only the sections whose viewType is 2.
 * mItems is handed to the adapter once in init and is refilled in place on every result. initData
 * sets up both observers, and initView wires the views from include_smart_recycler.
 */
package com.welbetia.badminton.ui.home.search

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.vm.KeyWordViewModel
import com.welbetia.badminton.http.vm.SearchViewModel
import com.welbetia.badminton.ui.home.adapter.BallCourseItemBinder
import com.welbetia.library_common.base.BaseVMFragment
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.telvovex.utils.DisplayUtil

class SearchBallCourseFragment : BaseVMFragment<SearchViewModel>() {

    /**
     * Resolved lazily, on first use in initData, from the activity's providers rather than the
     * fragment's own.
     */
    private val mKeyWordViewModel by lazy { getActivityProviders(KeyWordViewModel::class.java) }

    private val mItems = ArrayList<BallCourse>()
    private val mAdapter = MultiTypeAdapter()

    init {
        // The binder is registered before any result can arrive, so every BallCourse later put
        // into mItems has a binder to render it.
        mAdapter.register(BallCourse::class.java, BallCourseItemBinder())
        mAdapter.items = mItems
    }

    override fun initData() {
        // Observing with the fragment as owner means a new keyword triggers a fresh search only
        // while the fragment is at least started.
        mKeyWordViewModel.searchWordLiveData.observe(this, Observer { key -> mViewModel.search(key) })

        //搜索结果
        mViewModel.searchLiveData.observe(this, Observer { list ->
            mItems.clear()
            // Each emission replaces the whole list. For example, sections with viewType 0, 2, 2
            // yield the courses of both viewType 2 sections, in order. A result with no such
            // section leaves the grid empty.
            list.forEach {
                if (it.viewType == 2) {//课程
                    mItems.addAll(it.course.list)
                }
            }
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        // view!! throws if this runs before the fragment's view exists.
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = GridLayoutManager(mActivity, 2)
            addItemDecoration(
                GridDividerItemDecoration(
                    DisplayUtil.dp2px(10f),
                    0
                )
            )
            adapter = mAdapter
        }

        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).apply {
            setPadding(
                DisplayUtil.dp2px(12f),
                DisplayUtil.dp2px(12f),
                DisplayUtil.dp2px(12f),
                0
            )
            // Paging is switched off, so the layout only frames the result set.
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
    }

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }

    override fun createViewModel(): SearchViewModel = getProviders(SearchViewModel::class.java)

    companion object {

        fun newInstance() = SearchBallCourseFragment()
    }

}

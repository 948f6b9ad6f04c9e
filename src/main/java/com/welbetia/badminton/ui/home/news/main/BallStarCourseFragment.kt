/*
 * Shows one star user's courses as a paged two-column grid. Pull-to-refresh sets offset back to 1
 * and load-more keeps it. Either way queryData asks CourseViewModel for page offset. The LiveData
 * observer clears the list when offset is 1 and appends otherwise. It then increments offset, so
 * offset names the next page to request.
 */
package com.welbetia.badminton.ui.home.news.main

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.request.PageRequest
import com.welbetia.badminton.http.vm.CourseViewModel
import com.welbetia.badminton.ui.home.adapter.BallCourseItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import kotlinx.android.synthetic.main.include_smart_recycler.*
import me.telvovex.utils.DisplayUtil

class BallStarCourseFragment : BaseEmptyVMFragment<CourseViewModel>() {
    /**
     * Page size sent with every request.
     */
    private val limit = 20
    // page number of the next request, starting at 1
    private var offset = 1

    /**
     * The adapter holds this same list, so the observer changes it in place and then notifies the
     * adapter.
     */
    private val mItems: MutableList<BallCourse> = mutableListOf()

    /**
     * Null when no "starId" argument was set; it is still passed into the request.
     */
    private val starId by lazy { arguments?.getString("starId") }

    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(BallCourse::class.java, BallCourseItemBinder())
            items = mItems
        }
    }

    override fun initData() {
        mViewModel.getCourseLiveData().observe(this, Observer { t ->
            mSmartRefresh.setNoMoreData(false)
            // Offset 1 means this result is the first page, so it replaces the old items rather
            // than appending to them.
            if (offset == 1) {
                mItems.clear()
            }
            mItems.addAll(t)
            mAdapter.notifyDataSetChanged()
            if (offset == 1) {
                mRecyclerView.smoothScrollToPosition(0)
            }
            // After page 1 arrives, offset becomes 2, so the next load-more asks for page 2.
            offset++
        })
    }

    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    override fun createViewModel(): CourseViewModel = getProviders(CourseViewModel::class.java)

    override fun getResLayout(): Int = R.layout.include_smart_recycler

    override fun initView() {
        mRecyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        DisplayUtil.dp2px(12f).let {
            mRecyclerView.setPadding(it, 0, it, 0)
        }
        mRecyclerView.addItemDecoration(GridDividerItemDecoration(
            DisplayUtil.dp2px(10f),
            0
        ))
        mRecyclerView.adapter = mAdapter


        mSmartRefresh.setPadding(0, DisplayUtil.dp2px(12f), 0, 0)
        mSmartRefresh.run {
            setOnRefreshListener {
                // Reset before querying so the request asks for page 1 and the observer clears the
                // list.
                offset = 1
                queryData()
            }
            setOnLoadMoreListener {
                queryData()
            }
            // Fires the refresh listener, which makes the first load.
            autoRefresh()
        }
    }

    private fun queryData() {
        val request = PageRequest()
            .setPageNo(offset)
            .setPageSize(limit)
            .setParams(PageRequest.Params().setStarUserId(starId))
        mViewModel.getCourseByBallStar(request)
    }

    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

    companion object {
        /**
         * Stores starId under the key that the lazy starId reads back.
         */
        fun newInstance(starId: String?) = BallStarCourseFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("starId", starId)
                }
            }
    }
}

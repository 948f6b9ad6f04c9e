/*
 * Shows, in a two-column grid, the courses a user has collected, fetched 20 at a time through
 * UserViewModel using a page counter. Pull-to-refresh resets the counter to 1 and load-more keeps
 * it; both call queryData. Results come back through coursesLiveData, where a page-1 reply
 * replaces the list, later pages append, and the counter then moves on. The user id arrives in the
 * arguments bundle that newInstance sets.
 */
package com.welbetia.badminton.ui.mine.main

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.vm.UserViewModel
import com.welbetia.badminton.ui.home.adapter.BallCourseItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import kotlinx.android.synthetic.main.include_smart_recycler.*
import me.telvovex.utils.DisplayUtil

class UserCollectCourseFragment : BaseEmptyVMFragment<UserViewModel>() {

    private val limit: Int = 20
    /**
     * Next page to request, starting at 1. It rises by one for each result delivered, so after a
     * refresh the first load-more asks for page 2.
     */
    private var offset: Int = 1

    private val mItems: ArrayList<BallCourse> = arrayListOf()
    /**
     * The adapter is given mItems itself, so changes to that list show once notifyDataSetChanged
     * is called.
     */
    private val mAdapter: MultiTypeAdapter by lazy {
        val mAdapter = MultiTypeAdapter()
        mAdapter.register(BallCourse::class.java, BallCourseItemBinder())
        mAdapter.items = mItems
        mAdapter
    }

    override fun initView() {

        mRecyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        mRecyclerView.setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
        mRecyclerView.addItemDecoration(GridDividerItemDecoration(DisplayUtil.dp2px(10f), 0))
        mRecyclerView.adapter = mAdapter

        mSmartRefresh.setPadding(0, DisplayUtil.dp2px(12f), 0, 0)
        mSmartRefresh.setOnRefreshListener { offset = 1;queryData() }
        mSmartRefresh.setOnLoadMoreListener {
            queryData()
        }
        mSmartRefresh.autoRefresh()
    }

    override fun initData() {
        // offset is read here before it is raised. A reply that arrives while offset is 1 replaces
        // the list and scrolls to the top; any other reply appends.
        mViewModel.coursesLiveData.observe(this, Observer {
            // Clears any earlier no-more-data state, so load-more works again after each result.
            mSmartRefresh.setNoMoreData(false)

            if (offset == 1) mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (offset == 1) {
                mRecyclerView.smoothScrollToPosition(0)
            }
            offset += 1
        })
    }

    override fun createViewModel(): UserViewModel {
        return getProviders(UserViewModel::class.java)
    }

    private val userId: String? by lazy {
        arguments?.getString("userId")
    }

    /**
     * Reissues the request with the current offset, so the same page is asked for again.
     */
    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    private fun queryData() {
        mViewModel.getUserCollectCourse(limit, offset, userId)
    }

    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

    companion object {
        fun newInstance(userId: String?) = UserCollectCourseFragment().apply {
            arguments = Bundle().apply {
                putString("userId", userId)
            }
        }
    }

    override fun getResLayout(): Int = R.layout.include_smart_recycler

}

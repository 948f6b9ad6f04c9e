/*
 * Shows a two-column, pull-to-refresh grid of the ball courses a given user liked, loaded page by
 * page through UserViewModel. Refresh and load-more gestures both call queryData with the current
 * page number. Results arrive on coursesLiveData, whose observer replaces or appends to mItems,
 * the list the adapter displays directly. The inherited showNetWorkSuccess and showNoMoreData
 * hooks end the refresh layout's loading states.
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
import kotlinx.android.synthetic.main.include_smart_recycler.view.*
import me.telvovex.utils.DisplayUtil

class UserLikeCourseFragment : BaseEmptyVMFragment<UserViewModel>() {

    companion object {

        fun newInstance(userId: String?): UserLikeCourseFragment {
            val fragment = UserLikeCourseFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mItems = ArrayList<BallCourse>()
    /**
     * Page number sent with each request, starting at 1. It is advanced after every delivered
     * page, so a load-more asks for the next one; after the first page arrives it is 2.
     */
    private var offset = 1
    private val limit = 20
    private val mAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(BallCourse::class.java, BallCourseItemBinder())
        // The adapter holds this same list, so the grid updates by mutating mItems and then
        // notifying the adapter.
        adapter.items = mItems
        adapter
    }

    private val userId: String? by lazy {
        arguments?.getString("userId")
    }

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }

    override fun createViewModel(): UserViewModel {
        return getProviders(UserViewModel::class.java)
    }

    override fun initData() {
        mViewModel.coursesLiveData.observe(this, Observer {

            // Clears any earlier no-more-data flag so load-more works again once a new page
            // arrives.
            view!!.mSmartRefresh.setNoMoreData(false)
            // Page 1 means a fresh refresh, so old items are dropped instead of being appended to.
            if (offset == 1) {
                mItems.clear()
            }

            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (offset == 1) {
                view!!.mRecyclerView.smoothScrollToPosition(0)
            }
            offset++


        })
    }

    override fun initView() {
        view!!.mRecyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        view!!.mRecyclerView.setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
        view!!.mRecyclerView.addItemDecoration(GridDividerItemDecoration(DisplayUtil.dp2px(10f), 0))
        view!!.mRecyclerView.adapter = mAdapter
        view!!.mSmartRefresh.setPadding(0, DisplayUtil.dp2px(12f), 0, 0)
        view!!.mSmartRefresh.setOnRefreshListener {
            // Resetting to 1 makes the next delivered page replace the list and scroll back to the
            // top.
            offset = 1
            queryData()
        }
        view!!.mSmartRefresh.setOnLoadMoreListener {
            queryData()
        }
        view!!.mSmartRefresh.autoRefresh()
    }

    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    private fun queryData() {
        mViewModel.getUserLikeCourses(limit, offset, userId)
    }

    override fun showNoMoreData() {
        view!!.mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        view!!.mSmartRefresh.finishRefresh()
        view!!.mSmartRefresh.finishLoadMore()
    }
}

/*
 * Shows a user's liked news items as a paged list inside a pull-to-refresh layout. Pull-to-refresh
 * sets offset back to 1 and calls queryData, while load-more calls queryData with the current
 * offset. The view model's newsLiveData delivers each page: the page replaces the list when offset
 * is 1 and is appended otherwise, and offset then moves forward by one. So offset counts pages
 * from 1, not item positions. showNoMoreData and showNetWorkSuccess close the refresh layout's
 * loading states.
 */
package com.welbetia.badminton.ui.mine.main

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.vm.UserViewModel
import com.welbetia.badminton.ui.home.adapter.RecommendNewsItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.widget.decoration.DiverItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.telvovex.utils.ColorUtils
import me.telvovex.utils.DisplayUtil

class UserLikeNewsFragment : BaseEmptyVMFragment<UserViewModel>() {
    /**
     * Page size sent with every request.
     */
    private val limit = 20
    /**
     * Page number for the next request. Example: after a refresh and two load-mores, pages 1, 2
     * and 3 are shown and offset is 4.
     */
    private var offset: Int = 1

    private val userId by lazy {
        arguments?.getString("userId")
    }

    override fun getResLayout(): Int = R.layout.include_smart_recycler

    /**
     * The same list instance is the adapter's items, so edits appear only after
     * notifyDataSetChanged.
     */
    private val mItems = arrayListOf<BallNews>()
    private val mAdapter by lazy {
        MultiTypeAdapter().apply {
            register(BallNews::class.java, RecommendNewsItemBinder())
            items = mItems
        }
    }

    override fun initData() {
        mViewModel.newsLiveData.observe(
            this,
            Observer {
                // Turns load-more back on in case an earlier showNoMoreData switched it off.
                requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
                    .setNoMoreData(false)
                // Offset 1 means this page answers a refresh, so the old items are dropped before
                // the new ones are added.
                if (offset == 1) mItems.clear()
                mItems.addAll(it)
                mAdapter.notifyDataSetChanged()

                if (offset == 1) {
                    requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                        .smoothScrollToPosition(0)
                }

                // Advanced only when a page arrives, so a request that fails leaves offset where
                // it was for the retry.
                offset++
            })
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(mActivity)
            addItemDecoration(
                DiverItemDecoration(
                    ColorUtils.getColor(R.color.default_line_color),
                    DisplayUtil.dp2px(0.5f)
                )
            )
            adapter = mAdapter
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).apply {
            setBackgroundColor(Color.WHITE)
            setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    // Reset before querying so the request asks for page 1 and the observer
                    // replaces the list instead of appending.
                    offset = 1
                    queryData()
                }

            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    queryData()
                }

            })
            // Starts the first load through the refresh listener above.
            autoRefresh()
        }
    }

    override fun createViewModel(): UserViewModel = getProviders(UserViewModel::class.java)
    override fun onRetryLoad() {
        super.onRetryLoad()
        // Sends the request again with the current offset and limit.
        queryData()
    }

    private fun queryData() {
        mViewModel.getUserLikeNews(
            limit,
            offset,
            userId
        )
    }

    /**
     * Stops load-more and marks the list complete; the observer clears this flag when the next
     * page arrives.
     */
    override fun showNoMoreData() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
            .finishLoadMoreWithNoMoreData()
    }

    /**
     * Ends both loading states, since either a refresh or a load-more may have sent the request.
     */
    override fun showNetWorkSuccess() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).finishLoadMore()
    }

    companion object {
        /**
         * The bundle key must match the one read by the userId property.
         */
        fun newInstance(userId: String?): UserLikeNewsFragment {
            return UserLikeNewsFragment().apply {
                val bundle = Bundle()
                bundle.putString("userId", userId)
                arguments = bundle
            }
        }
    }
}

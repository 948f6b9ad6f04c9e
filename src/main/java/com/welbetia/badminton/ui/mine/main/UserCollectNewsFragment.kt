/*
 * Shows, in a vertical list with thin dividers, the news items a user has collected, paged 20 at a
 * time through UserViewModel. Refresh resets the page counter to 1 and load-more keeps it; both
 * call queryData. Each result from newsLiveData either replaces the list (page 1) or is appended,
 * and the counter then moves on. Loading spinners are ended by showNetWorkSuccess and
 * showNoMoreData, and the user id comes from the arguments that newInstance sets.
 */
package com.welbetia.badminton.ui.mine.main

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.vm.UserViewModel
import com.welbetia.badminton.ui.home.adapter.RecommendNewsItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.widget.decoration.DiverItemDecoration
import kotlinx.android.synthetic.main.include_smart_recycler.*
import me.telvovex.utils.ColorUtils
import me.telvovex.utils.DisplayUtil

class UserCollectNewsFragment : BaseEmptyVMFragment<UserViewModel>() {
    private val limit: Int = 20
    /**
     * 1-based page number sent with each query. For example, a refresh sends 1, the reply raises
     * it to 2, and the next load-more sends 2.
     */
    private var offset: Int = 1

    private val mItems: ArrayList<BallNews> = arrayListOf()
    private val mAdapter: MultiTypeAdapter by lazy {
        val mAdapter = MultiTypeAdapter()
        mAdapter.register(BallNews::class.java, RecommendNewsItemBinder())
        mAdapter.items = mItems
        mAdapter
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.addItemDecoration(
            DiverItemDecoration(
                ColorUtils.getColor(R.color.default_line_color),
                DisplayUtil.dp2px(0.5f)
            )
        )
        mRecyclerView.adapter = mAdapter

        mSmartRefresh.setBackgroundColor(Color.WHITE)
        mSmartRefresh.setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
        mSmartRefresh.setOnRefreshListener { offset = 1;queryData() }
        mSmartRefresh.setOnLoadMoreListener { queryData() }
        mSmartRefresh.autoRefresh()
    }

    override fun initData() {
        // Checks offset before raising it, so only the reply to a page-1 request clears the list
        // and scrolls to the top.
        mViewModel.newsLiveData.observe(this, Observer {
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
        mViewModel.getUserCollectNews(limit, offset, userId)
    }

    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        // Both are finished because the reply may answer either a refresh or a load-more.
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }


    companion object {
        fun newInstance(userId: String?) = UserCollectNewsFragment().apply {
            arguments = Bundle().apply {
                putString("userId", userId)
            }
        }
    }

    override fun getResLayout(): Int = R.layout.include_smart_recycler

}

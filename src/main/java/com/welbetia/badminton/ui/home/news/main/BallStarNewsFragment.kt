/*
 * Shows a paged, pull-to-refresh list of news items for one star, whose id comes from the fragment
 * arguments. initView wires the adapter and the refresh layout, and autoRefresh starts the first
 * load through the refresh listener. The refresh listener resets offset to 1 before calling
 * queryData, while load-more calls queryData with the current offset. Each page arrives through
 * the newsLiveData observer registered in initData and is put into mItems, which backs the
 * adapter. showNoMoreData and showNetWorkSuccess end the refresh and load-more indicators.
 */
package com.welbetia.badminton.ui.home.news.main

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.request.PageRequest
import com.welbetia.badminton.http.vm.NewsViewModel
import com.welbetia.badminton.ui.home.adapter.RecommendNewsItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.widget.decoration.DiverItemDecoration
import kotlinx.android.synthetic.main.include_smart_recycler.*
import me.telvovex.utils.ColorUtils
import me.telvovex.utils.DisplayUtil

class BallStarNewsFragment : BaseEmptyVMFragment<NewsViewModel>() {

    companion object {
        /**
         * Stores starId, which may be null, under the same "starId" key that the starId delegate
         * reads back.
         */
        fun newInstance(starId: String?): BallStarNewsFragment {
            val fragment = BallStarNewsFragment()
            val bundle = Bundle()
            bundle.putString("starId", starId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Is null when no arguments or no "starId" key exist, and is passed unchanged into the request
     * params.
     */
    private val starId by lazy { arguments?.getString("starId") }
    private val mItems = mutableListOf<BallNews>()
    /**
     * The observer mutates mItems and then calls notifyDataSetChanged, so mItems must stay the
     * list given to the adapter here.
     */
    private val mAdapter by lazy { MultiTypeAdapter().apply {
        register(
            BallNews::class.java,
            RecommendNewsItemBinder()
        )
        items = mItems
    } }
    private val limit = 20
    // page number of the next request, starting at 1
    private var offset = 1

    override fun initData() {
        mViewModel.newsLiveData.observe(this, {
            // Clears any earlier no-more-data state so that load-more works again after a page
            // arrives.
            mSmartRefresh.setNoMoreData(false)
            // offset still holds the page just requested, so 1 means a refresh whose results
            // replace the old items instead of being appended.
            if (offset == 1) mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (offset == 1) mRecyclerView.smoothScrollToPosition(0)
            // For example, a refresh sets offset to 1, page 1 arrives and offset becomes 2, so the
            // next load-more asks for page 2.
            offset += 1
        })
    }

    /**
     * Re-requests the same page, because offset only advances when data is delivered.
     */
    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    override fun createViewModel(): NewsViewModel {
        return getProviders(NewsViewModel::class.java)
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.addItemDecoration(
            DiverItemDecoration(
                ColorUtils.getColor(R.color.default_line_color),
                DisplayUtil.dp2px(0.5F)
            ))
        mRecyclerView.adapter = mAdapter
        mSmartRefresh.run {
            setBackgroundColor(Color.WHITE)
            setPadding(DisplayUtil.dp2px(12F),0, DisplayUtil.dp2px(12F), 0)
            setOnRefreshListener {
                // Reset before querying, so the request asks for page 1 and the observer clears
                // the list.
                offset = 1
                queryData()
            }
            setOnLoadMoreListener { queryData() }
            autoRefresh()
        }
    }

    private fun queryData() {
        // On the second page the request carries pageNo 2 and pageSize 20, filtered by starUserId.
        mViewModel.getNewsByBallStar(PageRequest().setPageNo(offset).setPageSize(limit).setParams(
            PageRequest.Params().setStarUserId(starId)
        ))
    }

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }

    override fun showNoMoreData() {
        // The setNoMoreData(false) call in the observer re-enables load-more after a later page
        // arrives.
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {

        // Both indicators are finished, because either a refresh or a load-more may be running.
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

}

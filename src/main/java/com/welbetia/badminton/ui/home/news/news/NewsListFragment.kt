/*
 * Shows one category's news as a paged list with pull-to-refresh and load-more. Both gestures call
 * queryData, which asks the view model for page offset, of size limit, for cateId. Each result on
 * newsLiveData goes into mItems: it replaces them when offset is 1 and is appended otherwise.
 * offset then moves to the next page. The two finish callbacks stop the refresh layout's spinners.
 */
package com.welbetia.badminton.ui.home.news.news

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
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

class NewsListFragment : BaseEmptyVMFragment<NewsViewModel>() {

    /**
     * Read lazily from the arguments that newInstance sets. It is null when no category was given,
     * and is then passed as-is into the request.
     */
    private val cateId by lazy {
        arguments?.getString("cateId")
    }

    companion object{
        /**
         * Putting cateId in the arguments bundle lets the fragment rebuild it after being
         * recreated.
         */
        fun newInstance(cateId: String?): NewsListFragment{
            val fragment = NewsListFragment()
            val bundle = Bundle()
            bundle.putString("cateId", cateId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        // offset is the page this result answers. For example, a refresh asks for page 1, the
        // result replaces the list and offset becomes 2. The next load-more asks for page 2,
        // appends it, and offset becomes 3.
        mViewModel.newsLiveData.observe(this, Observer {
            // Clears any earlier no-more-data state so that load-more works again once new data
            // arrives.
            mSmartRefresh.setNoMoreData(false)
            if (offset == 1) {
                mItems.clear()
            }
            mItems.addAll(it)
            // The adapter holds this same mItems list, so after changing it the whole list must be
            // redrawn.
            mAdapter.notifyDataSetChanged()
            offset++
        })
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.addItemDecoration(DiverItemDecoration(
            ColorUtils.getColor(R.color.default_line_color),
            DisplayUtil.dp2px(0.5f)
        ))
        mRecyclerView.adapter = mAdapter

        mSmartRefresh.setBackgroundColor(Color.WHITE)
        mSmartRefresh.setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
        mSmartRefresh.setOnRefreshListener {
            // Resetting to page 1 before querying makes the observer drop the old items instead of
            // appending.
            offset = 1
            queryData()
        }
        mSmartRefresh.setOnLoadMoreListener {
            queryData()
        }
        // Fires the refresh listener, so the first page loads as soon as the view is set up.
        mSmartRefresh.autoRefresh()
    }

    override fun createViewModel() = getProviders(NewsViewModel::class.java)

    override fun getResLayout() = R.layout.include_smart_recycler

    override fun onRetryLoad() {
        super.onRetryLoad()
        // Repeats the request for the current offset.
        queryData()
    }

    private val limit = 20
    private var offset = 1
    private val mItems = ArrayList<BallNews>()
    /**
     * Its items are the very mItems list, so any change to mItems shows after a notify.
     */
    private val mAdapter by lazy {
        MultiTypeAdapter().also {
            it.register(BallNews::class.java, RecommendNewsItemBinder())
            it.items = mItems
        }
    }

    private fun queryData() {
        mViewModel.getNewsByBallStar(
            PageRequest().setPageNo(offset).setPageSize(limit)
                .setParams(PageRequest.Params().setCategoryId(cateId))
        )
    }

    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }
}

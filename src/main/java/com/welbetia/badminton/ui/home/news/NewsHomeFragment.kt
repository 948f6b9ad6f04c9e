/*
 * Shows a mixed list of Home items in a pull-to-refresh RecyclerView. A refresh from initView's
 * autoRefresh, a user pull or onRetryLoad calls queryData. queryData observes the view model's
 * result, replaces the contents of the shared mItems list and notifies the adapter. The
 * MultiTypeAdapter picks one of four item binders for each item from its viewType. A scroll
 * listener shows the search icon only while the first row is off screen.
 */
package com.welbetia.badminton.ui.home.news

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.BarHelper
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.http.vm.BallStarViewModel
import com.welbetia.badminton.ui.home.adapter.ListNewStarItemBinder
import com.welbetia.badminton.ui.home.adapter.ListNewsItemBinder
import com.welbetia.badminton.ui.home.adapter.ListRankItemBinder
import com.welbetia.badminton.ui.home.adapter.ListSearchItemBinder
import com.welbetia.badminton.ui.home.search.SearchActivity
import com.welbetia.library_common.base.BaseEmptyVMFragment
import kotlinx.android.synthetic.main.fragment_home_news.*

class NewsHomeFragment : BaseEmptyVMFragment<BallStarViewModel>() {


    override fun createViewModel(): BallStarViewModel {
        return getProviders(BallStarViewModel::class.java)
    }

    override fun showNetWorkSuccess() {
        // Ends the pull-to-refresh animation started by autoRefresh or by a user pull.
        mSmartRefresh.finishRefresh()
    }

    // The adapter's lazy initializer is given this list. queryData changes it in place and then
    // calls notifyDataSetChanged so the rows update.
    private val mItems: ArrayList<Home> = ArrayList()
    private val mAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(Home::class.java)
            .to(
                ListSearchItemBinder(),
                ListNewStarItemBinder(),
                ListRankItemBinder(),
                ListNewsItemBinder(true)
            )
            .withKotlinClassLinker { _, home ->
                // Picks the item binder from the item's view type
                when (home.viewType) {
                    // viewType 3 and any unlisted value both map to ListNewsItemBinder. For
                    // example, a viewType of 4 or 0 is drawn as a news row.
                    5 -> ListSearchItemBinder::class
                    6 -> ListRankItemBinder::class
                    2 -> ListNewStarItemBinder::class
                    3 -> ListNewsItemBinder::class
                    else -> ListNewsItemBinder::class
                }
            }
        adapter.items = mItems
        adapter
    }

    override fun initData() {
    }

    fun queryData() {
        mViewModel.getBallStarHomes(10, 1, 7).observe(this, Observer<List<Home>> {
            // Clearing before addAll replaces the rows on each response rather than appending, so
            // repeated refreshes do not duplicate items.
            mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun getResLayout(): Int {
        return R.layout.fragment_home_news
    }

    override fun initView() {
        viewTitle.layoutParams = BarHelper.getBarLayoutParams()
        mIvBack.setOnClickListener { mActivity.onBackPressed() }
        mTvTitle.text = "球星资讯"
        // The icon starts hidden because the list opens at its top row. The scroll listener below
        // reveals it.
        mIvSearch.visibility = View.GONE
        mIvSearch.setOnClickListener {
            startActivity(mActivity, SearchActivity::class.java)
        }
        mSmartRefresh.setEnableLoadMore(false)
        mSmartRefresh.setOnRefreshListener {
            queryData()
        }
        // This fires the refresh listener, so the first load happens here and not in the empty
        // initData.
        mSmartRefresh.autoRefresh()
        mRecyclerView.adapter = mAdapter
        val mLayoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
                // Any first visible position other than 0 means the top row has scrolled off. For
                // example, position 2 shows the search icon, and scrolling back to position 0
                // hides it again.
                if (firstVisibleItemPosition != 0) {
                    mIvSearch.visibility = View.VISIBLE
                } else {
                    mIvSearch.visibility = View.GONE
                }
            }
        })
    }

    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    override fun showNoMoreData() {

    }

    companion object {
        fun newInstance(): NewsHomeFragment {
            val fragment = NewsHomeFragment()
            return fragment
        }
    }

}

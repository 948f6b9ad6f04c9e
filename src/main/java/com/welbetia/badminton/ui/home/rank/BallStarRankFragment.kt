/*
 * Shows one ranking category as a paged list, with its id passed in through arguments. autoRefresh
 * at the end of initView fires the refresh listener, which sets offset to 1 and calls getData.
 * Each page from the LiveData observer either replaces the list (offset 1) or is appended, and
 * offset then advances by one.
 */
package com.welbetia.badminton.ui.home.rank

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.BallRank
import com.welbetia.badminton.http.vm.BallStarViewModel
import com.welbetia.badminton.ui.home.adapter.BallRankGroupItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.widget.decoration.DiverItemDecoration

import kotlinx.android.synthetic.main.include_smart_recycler.*

import me.telvovex.utils.DisplayUtil

class BallStarRankFragment  : BaseEmptyVMFragment<BallStarViewModel>() {

    companion object{
        /**
         * Stores the id under the same "id" key that mId reads back.
         */
        fun newInstance(id: Int): BallStarRankFragment {
            val fragment = BallStarRankFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val limit: Int = 20
    private var offset = 1

    private val mItems = arrayListOf<BallRank>()

    private val mAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(BallRank::class.java,BallRankGroupItemBinder())
        adapter.items = mItems
        return@lazy adapter
    }

    /**
     * Nullable: if arguments are missing, getData silently sends nothing.
     */
    private val mId by lazy {
        arguments?.getInt("id")
    }

    override fun initData() {

    }

    override fun createViewModel(): BallStarViewModel = getProviders(BallStarViewModel::class.java)

    override fun initView() {
        mRecyclerView.addItemDecoration(DiverItemDecoration(
            ContextCompat.getColor(mActivity, R.color.default_line_color),
            DisplayUtil.dp2px(0.5f)))

        mRecyclerView.adapter = mAdapter

        // Same paging rule as the refresh and load-more listeners: page 1 clears the list and
        // scrolls to the top, and later pages append.
        mViewModel.getBallStarRankLiveData().observe(this, Observer {
            mSmartRefresh.setNoMoreData(false)
            if (offset == 1){
                mItems.clear()
            }
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (offset == 1)
            mRecyclerView.smoothScrollToPosition(0)
            offset++
        })

        mSmartRefresh.setOnRefreshListener {
            offset = 1
            getData()
        }
        mSmartRefresh.setOnLoadMoreListener {
            getData()
        }
        // Must follow setOnRefreshListener, because the initial load comes only from the listener
        // this call fires.
        mSmartRefresh.autoRefresh()
    }

    private fun getData(){
        mId?.let {
            mViewModel.getBallStarRank(it,limit, offset)
        }
    }

    override fun getResLayout(): Int = R.layout.include_smart_recycler

    /**
     * Repeats the request for the current offset, so the page that failed is the one reloaded.
     */
    override fun onRetryLoad() {
        super.onRetryLoad()
        getData()
    }

    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }
}

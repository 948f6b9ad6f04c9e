/*
 * Lists the people (ballStar) found by a keyword search. A keyword from the activity-level
 * KeyWordViewModel triggers this fragment's own SearchViewModel.search. Each searchLiveData
 * emission is then reduced to its viewType 0 sections and copied into mItems, which the adapter
 * received in init. The adapter is then told to redraw everything.
 */
package com.welbetia.badminton.ui.home.search

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.vm.KeyWordViewModel
import com.welbetia.badminton.http.vm.SearchViewModel
import com.welbetia.badminton.ui.home.adapter.SearchResultBallStarItemBinder
import com.welbetia.library_common.base.BaseVMFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.telvovex.utils.DisplayUtil

class SearchBallStarFragment : BaseVMFragment<SearchViewModel>() {

    private val mKeyWordViewModel by lazy { getActivityProviders(KeyWordViewModel::class.java) }

    private val mItems = ArrayList<BallStar>()
    private val mAdapter = MultiTypeAdapter()

    init {
        // Registering here, during construction, ensures that the binder exists before the first
        // result is shown.
        mAdapter.register(BallStar::class.java, SearchResultBallStarItemBinder())
        mAdapter.items = mItems
    }

    override fun initData() {
        // Every keyword emission starts a new search, so typing the same word twice searches
        // twice.
        mKeyWordViewModel.searchWordLiveData.observe(this, Observer { key -> mViewModel.search(key) })

        //搜索结果
        mViewModel.searchLiveData.observe(this, Observer { list ->
            mItems.clear()
            // For example, sections with viewType 0, 0, 1 yield both people lists concatenated. An
            // empty result clears the screen.
            list.forEach {
                if (it.viewType == 0) {//人员
                    mItems.addAll(it.ballStar.list)
                }
            }
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            // Only the adapter is attached here, with no divider decoration.
            adapter = mAdapter
        }

        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).apply {
            // 12dp is added on the left, top and right, and 0 at the bottom.
            setPadding(
                DisplayUtil.dp2px(12f),
                DisplayUtil.dp2px(12f),
                DisplayUtil.dp2px(12f),
                0
            )
            // Pulling down and loading more are disabled, so this layout does not trigger another
            // search.
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
    }

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }

    override fun createViewModel(): SearchViewModel = getProviders(SearchViewModel::class.java)

    companion object {

        fun newInstance() = SearchBallStarFragment()


    }

}

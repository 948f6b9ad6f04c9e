/*
 * Shows the news entries found by a keyword search as a list separated by thin lines. Every
 * keyword emitted by the activity-level KeyWordViewModel is passed to this fragment's
 * SearchViewModel.search. The searchLiveData result is then filtered to the sections with viewType
 * 1. Their news lists are flattened into mItems, which is the list given to the adapter in init.
 * Results appear only after initData has registered both observers. initView needs the fragment's
 * view to exist, since both of its lookups use view!!.
 */
package com.welbetia.badminton.ui.home.search

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.vm.KeyWordViewModel
import com.welbetia.badminton.http.vm.SearchViewModel
import com.welbetia.badminton.ui.home.adapter.RecommendNewsItemBinder
import com.welbetia.library_common.base.BaseVMFragment
import com.welbetia.library_common.widget.decoration.DiverItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.telvovex.utils.ColorUtils
import me.telvovex.utils.DisplayUtil

class SearchBallNewsFragment : BaseVMFragment<SearchViewModel>() {

    private val mKeyWordViewModel by lazy { getActivityProviders(KeyWordViewModel::class.java) }

    private val mItems = ArrayList<BallNews>()
    private val mAdapter = MultiTypeAdapter()

    init {
        // RecommendNewsItemBinder renders each BallNews, and it is registered before any item can
        // be added.
        mAdapter.register(BallNews::class.java, RecommendNewsItemBinder())
        mAdapter.items = mItems
    }

    override fun initData() {
        mKeyWordViewModel.searchWordLiveData.observe(this, Observer { key -> mViewModel.search(key) })

        //搜索结果
        mViewModel.searchLiveData.observe(this, Observer { list ->
            mItems.clear()
            // The list is cleared first so that no results from the previous keyword remain.
            // Sections with viewType 1, 2, 1 would give the news of the first and third sections,
            // concatenated in order.
            list.forEach {
                if (it.viewType == 1) {//资讯
                    mItems.addAll(it.news.list)
                }
            }
            // A full refresh is used because the list may shrink, grow or be replaced entirely.
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            // Each divider is drawn in default_line_color and is 1dp thick.
            addItemDecoration(
                DiverItemDecoration(
                    ColorUtils.getColor(R.color.default_line_color),
                    DisplayUtil.dp2px(1f),
                    false
                )
            )
            adapter = mAdapter
        }

        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).apply {
            // The padding is 12dp on the left, top and right, with none at the bottom.
            setPadding(
                DisplayUtil.dp2px(12f),
                DisplayUtil.dp2px(12f),
                DisplayUtil.dp2px(12f),
                0
            )
            // Refresh and load-more are both disabled, because every search delivers its complete
            // result in one emission.
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
    }

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }

    override fun createViewModel(): SearchViewModel = getProviders(SearchViewModel::class.java)

    companion object {

        fun newInstance() = SearchBallNewsFragment()
    }

}

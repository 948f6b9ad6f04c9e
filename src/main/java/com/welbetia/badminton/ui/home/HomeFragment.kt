/*
 * Shows the home screen as one RecyclerView of Home items, each drawn by one of four binders
 * chosen from its viewType. initView wires the title bar, the search entry and pull-to-refresh,
 * and autoRefresh starts the first refresh, whose listener calls queryData. queryData observes the
 * ViewModel's recommendation data and replaces mItems as a whole. Retry from the base class also
 * calls queryData, and showNetWorkSuccess ends the refresh animation.
 */
package com.welbetia.badminton.ui.home

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.BarHelper
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.http.vm.HomeViewModel
import com.welbetia.badminton.ui.home.adapter.ListBannerItemBinder
import com.welbetia.badminton.ui.home.adapter.ListMenuItemBinder
import com.welbetia.badminton.ui.home.adapter.ListNewsItemBinder
import com.welbetia.badminton.ui.home.adapter.ListStarItemBinder
import com.welbetia.badminton.ui.home.search.SearchActivity
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.widget.shape.ShapeFrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class HomeFragment : BaseEmptyVMFragment<HomeViewModel>() {

    private val mItems = arrayListOf<Home>()
    /**
     * Built on first use in initView. The linker maps viewType 0 to banner, 1 to menu, 2 to star
     * and 3 to news, and any other value, such as 7, falls back to the banner binder.
     */
    private val mAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Home::class.java)
                .to(
                    ListBannerItemBinder(),
                    ListMenuItemBinder(),
                    ListStarItemBinder(),
                    ListNewsItemBinder(false),
                )
                .withKotlinClassLinker { _, item ->
                    when (item.viewType) {
                        0 -> ListBannerItemBinder::class
                        1 -> ListMenuItemBinder::class
                        2 -> ListStarItemBinder::class
                        3 -> ListNewsItemBinder::class
                        else -> ListBannerItemBinder::class
                    }
                }
            // The adapter holds this same list object, so queryData's clear and addAll change what
            // it shows and only need notifyDataSetChanged afterwards.
            this.items = mItems
        }
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun getResLayout(): Int {
        return R.layout.fragment_home
    }

    override fun createViewModel(): HomeViewModel {
        return getProviders(HomeViewModel::class.java)
    }

    override fun initView() {
        requireView().findViewById<LinearLayout>(R.id.viewTitle).layoutParams =
            BarHelper.getBarLayoutParams()
        requireView().findViewById<ShapeFrameLayout>(R.id.viewSearch).setOnClickListener {
            startActivity(mActivity, SearchActivity::class.java)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).apply {
            // Only pull-to-refresh is used, and each refresh reloads the whole list.
            setEnableLoadMore(false)
            setOnRefreshListener { queryData() }
            autoRefresh()
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }
    }

    override fun initData() {

    }


    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    override fun showNetWorkSuccess() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).finishRefresh()
    }

    override fun showNoMoreData() {

    }

    fun queryData() {
        // Each result replaces the list entirely rather than appending to it, which matches the
        // disabled load-more.
        mViewModel.getHomeRecommend().observe(this@HomeFragment) {
            mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

}

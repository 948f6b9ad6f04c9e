/*
 * Shows the combined "all" search results. It reruns SearchViewModel.search each time
 * KeyWordViewModel emits a new keyword and shows the returned Search groups. Tapping a group
 * anywhere except its follow button posts that group's viewType to mSelectPositionLiveData on the
 * shared KeyWordViewModel. Follow-status events from LiveEventBus update matching users in place.
 * Pull-to-refresh and load-more are both turned off.
 */
package com.welbetia.badminton.ui.home.search

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Search
import com.welbetia.badminton.http.bean.event.FollowEvent
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.http.vm.KeyWordViewModel
import com.welbetia.badminton.http.vm.SearchViewModel
import com.welbetia.badminton.ui.home.adapter.SearchResultItemBinder
import com.welbetia.library_common.base.BaseVMFragment
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.telvovex.adapter.OnItemClickListener

class SearchAllFragment : BaseVMFragment<SearchViewModel>() {

    private val mKeyWordViewModel by lazy {
        // Obtained with getActivityProviders, while the other two view models use getProviders;
        // the keyword and selected position come through this instance.
        getActivityProviders(
            KeyWordViewModel::class.java
        )
    }
    private val mDynamicViewModel by lazy {
        getProviders(
            DynamicViewModel::class.java
        )
    }
    private val mItems = arrayListOf<Search>()
    /**
     * Built when the fragment object is constructed. The click lambda reads mItems and
     * mKeyWordViewModel only when a click happens, so the lazy view model is first created on the
     * first non-follow click.
     */
    private val mAdapter = MultiTypeAdapter().apply {
        register(Search::class.java, SearchResultItemBinder(
            OnItemClickListener { v, i ->
                if (v.id != R.id.mBtnFollow) {
                    // postValue can be called from any thread; observers receive the value on the
                    // main thread.
                    mKeyWordViewModel.mSelectPositionLiveData.postValue(mItems[i].viewType)
                }
            })
        )
        items = mItems
    }

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }

    companion object {
        fun newInstance(): SearchAllFragment {
            return SearchAllFragment()
        }
    }

    override fun initData() {
        mDynamicViewModel.netWorkLiveData.observe(this, getObserver())

        mKeyWordViewModel.searchWordLiveData.observe(this, Observer {
            mViewModel.search(it)
        })
        mViewModel.searchLiveData.observe(this, Observer {
            mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
        })

        LiveEventBus.get("follow.status", FollowEvent::class.java)
            .observe(this, Observer {
                // A user is updated only when both the group's viewType and the userId match the
                // event. Objects already in mItems are changed in place, and a full notify then
                // redraws them.
                mItems.forEach { search ->
                    if (search.viewType == it.viewType) {
                        search.user.list.forEach { tmp ->
                            if (tmp.userId == it.userId) {
                                tmp.followStatus = it.status
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
            })
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
            .apply { adapter = mAdapter }

        requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
            .let {
                // With both switches off, the list changes only through the LiveData observers in
                // initData.
                it.setEnableLoadMore(false)
                it.setEnableRefresh(false)
            }
    }

    override fun createViewModel(): SearchViewModel {
        return getProviders(SearchViewModel::class.java)
    }
}

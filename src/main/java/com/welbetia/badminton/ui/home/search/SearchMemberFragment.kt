/*
 * Shows only the member results of a search in a list that cannot be refreshed. A keyword posted
 * on the activity-wide KeyWordViewModel starts this fragment's own search. The result is cut down
 * to users from sections of viewType 3 and written into mItems, which the adapter displays
 * directly. Follow-status events from the bus update matching users in place, so follow changes
 * made elsewhere show without a new search.
 */
package com.welbetia.badminton.ui.home.search

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.User
import com.welbetia.badminton.http.bean.event.FollowEvent
import com.welbetia.badminton.http.vm.KeyWordViewModel
import com.welbetia.badminton.http.vm.SearchViewModel
import com.welbetia.badminton.ui.home.adapter.SearchResultMemberItemBinder
import com.welbetia.library_common.base.BaseVMFragment
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.include_smart_recycler.view.*
import me.telvovex.utils.DisplayUtil

/**
 *
 * 【 成员 】
 */
class SearchMemberFragment : BaseVMFragment<SearchViewModel>() {

    companion object {
        fun newInstance() = SearchMemberFragment()
    }

    /**
     * Taken from the activity rather than the fragment, so it is the same instance the host
     * activity posts keywords to.
     */
    private val mKeyWordViewModel: KeyWordViewModel by lazy {
        getActivityProviders(KeyWordViewModel::class.java)
    }

    private val mItems = ArrayList<User>()
    /**
     * The adapter keeps mItems as its own item list, so changing mItems and then notifying is
     * enough to redraw.
     */
    private val mAdapter: MultiTypeAdapter = MultiTypeAdapter().apply {
        register(User::class.java, SearchResultMemberItemBinder())
        items = mItems
    }


    override fun initData() {
        mKeyWordViewModel.searchWordLiveData.observe(this, Observer {
            mViewModel.search(it)
        })

        mViewModel.searchLiveData.observe(this, Observer {

            // Each result replaces the last one. For example, sections of viewType 0 and 3, where
            // the latter holds 5 users, leave exactly those 5 users.
            mItems.clear()
            it.forEach { search ->
                if (search.viewType == 3) {
                    mItems.addAll(search.user.list)
                }
            }
            mAdapter.notifyDataSetChanged()
        })

        //监听关注状态
        LiveEventBus.get("follow.status", FollowEvent::class.java)
            .observe(this, Observer {
                // Every user whose userId equals the event's gets the new status, then the whole
                // list is redrawn.
                mItems.forEach { user ->
                    if (user.userId == it.userId) {
                        user.followStatus = it.status
                    }
                }
                mAdapter.notifyDataSetChanged()
            })
    }

    override fun initView() {
        view?.run {
            mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
            mRecyclerView.adapter = mAdapter

            mSmartRefresh.setPadding(
                DisplayUtil.dp2px(12f), DisplayUtil.dp2px(12f),
                DisplayUtil.dp2px(12f), 0
            )
            // Both gestures are off, so the list only changes through the observers in initData.
            mSmartRefresh.setEnableRefresh(false)
            mSmartRefresh.setEnableLoadMore(false)

        }

    }

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }

    override fun createViewModel(): SearchViewModel {
        return getProviders(SearchViewModel::class.java)
    }

}

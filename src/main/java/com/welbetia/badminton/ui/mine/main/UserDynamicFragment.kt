/*
 * Shows one user's dynamics in a paged, pull-to-refresh list, with each row bound by one of four
 * binders chosen from the item's viewType. initView attaches the adapter and starts a refresh; the
 * refresh and load-more listeners call queryData, and results arrive through dynamicLiveData,
 * where offset decides whether to replace or append. Follow and like taps go to DynamicViewModel
 * with the row position, the clicked item is parked in pendingDynamics, and statusLiveDataData
 * later applies the result. A "del.dynamic" bus event removes the matching row, and mItems is the
 * single list shared by all of these.
 */
package com.welbetia.badminton.ui.mine.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.http.vm.UserViewModel
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListImageTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListNoFollowTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListTextTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListVideoTypeItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_dynamic_list.*
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

class UserDynamicFragment : BaseEmptyVMFragment<UserViewModel>() {

    /**
     * A second view model, created lazily, that sends follow and like requests; its
     * netWorkLiveData is observed with getObserver() in initData.
     */
    private val mDynamicViewModel: DynamicViewModel by lazy { getProviders(DynamicViewModel::class.java) }

    private val limit = 20
    /**
     * This is a page number, not an item index. Refresh resets it to 1 and each delivered page
     * adds one, so after the first page of up to 20 rows arrives, load-more requests page 2.
     */
    private var offset = 1

    private val userId: String? by lazy{
        arguments?.getString("userId")
    }
    private val mItems: ArrayList<Dynamic> by lazy {
        arrayListOf<Dynamic>()
    }

    /**
     * The adapter is built lazily, so onItemClickListener, declared below, is already set when the
     * binders receive it on first access.
     */
    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Dynamic::class.java)
                .to(
                    DynamicListNoFollowTypeItemBinder(),
                    DynamicListTextTypeItemBinder(onItemClickListener),
                    DynamicListImageTypeItemBinder(onItemClickListener),
                    DynamicListVideoTypeItemBinder(onItemClickListener)
                ).withKotlinClassLinker { _, model ->
                    when (model.viewType) {
                        -1 -> DynamicListNoFollowTypeItemBinder::class
                        // Only the no-follow binder gets no click listener. Any unlisted viewType,
                        // such as 0, falls back to the text binder.
                        1 -> DynamicListTextTypeItemBinder::class
                        2 -> DynamicListImageTypeItemBinder::class
                        3 -> DynamicListVideoTypeItemBinder::class
                        else -> DynamicListTextTypeItemBinder::class
                    }
                }
            // The adapter holds this same list object, so every change to mItems must be followed
            // by a notify call.
            items = mItems
        }
    }

    /**
     * Maps a clicked row position to the item clicked there. A second tap on the same row before
     * its result arrives replaces the entry.
     */
    private val pendingDynamics = HashMap<Int, Dynamic>()

    private val onItemClickListener = object : OnItemClickListener {
        override fun onClick(v: View, position: Int) {
            val item = mItems[position]
            pendingDynamics[position] = item
            when (v.id) {
                R.id.mBtnFollow -> {
                    // A status of 2 sends follow and any other status sends unFollow. The position
                    // is passed so the result event can be matched back through pendingDynamics.
                    if (2 != item.status) {
                        mDynamicViewModel.unFollow(item.userId, position)
                    } else {
                        mDynamicViewModel.follow(item.userId, position)
                    }
                }
                R.id.mTvDynamicZan -> {
                    if (item.ifLike()) {
                        mDynamicViewModel.unlikeDynamic(item.id.toString(), position)
                    } else {
                        mDynamicViewModel.likeDynamic(item.id.toString(), position)
                    }
                }
            }
        }

    }

    override fun createViewModel() = getProviders(UserViewModel::class.java)

    override fun initData() {
        mDynamicViewModel.netWorkLiveData.observe(this, getObserver())

        // When offset is 1 (a refresh), the list is replaced and scrolled to the top; otherwise
        // the page is appended. Resetting no-more-data lets load-more work again after an earlier
        // end of list.
        mViewModel.dynamicLiveData.observe(this, Observer {
            mSmartRefresh.setNoMoreData(false)
            if (offset == 1) {
                mItems.clear()
            }
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (offset == 1) {
                mRecyclerView.smoothScrollToPosition(0)
            }
            offset++
        })

        mDynamicViewModel.statusLiveDataData.observe(this, Observer {
            // The event carries the clicked row's position, which maps back to the post that was
            // clicked; that post's current index in mItems is used.
            val item = pendingDynamics.remove(it.position) ?: return@Observer
            // The search is by identity, so if rows were inserted or removed since the click, the
            // row's new index is used. A row deleted in between is skipped.
            val position = mItems.indexOfFirst { row -> row === item }
            if (position < 0) return@Observer
            when (it.type) {
                // Type 1 is a follow result. Every row by the same user gets the new status, or 2
                // when ifCheck is false, so the whole list is refreshed.
                1 -> {
                    if (it.ifCheck) {
                        mItems.forEach { itx ->
                            if (itx.userId == item.userId) {
                                itx.status = it.status
                            }
                        }
                    } else {
                        mItems.forEach { itx ->
                            if (itx.userId == item.userId) {
                                itx.status = 2
                            }
                        }
                    }

                    mAdapter.notifyDataSetChanged()
                }
                2 -> {
                    if (it.ifCheck) {
                        // The count is kept as a string and derived from the pending item, so "5"
                        // becomes "6" on a like and "4" on an unlike.
                        mItems[position].likeStatus = 1
                        mItems[position].likeCount = (item.likeCount.toInt() + 1).toString()
                    } else {
                        mItems[position].likeStatus = 0
                        mItems[position].likeCount = (item.likeCount.toInt() - 1).toString()
                    }
                    mAdapter.notifyItemChanged(position)
                }
            }
        })

        LiveEventBus.get("del.dynamic", Int::class.java)
            .observe(this, Observer {
                var removePosition = -1
                // All rows are scanned. If the id appears more than once, the index of the last
                // match is the one removed.
                mItems.forEach { mo ->
                    if (it == mo.id) {
                        removePosition = mItems.indexOf(mo)
                    }
                }
                // The deleted dynamic may not be in this list
                if (removePosition >= 0) {
                    mItems.removeAt(removePosition)
                    mAdapter.notifyItemRemoved(removePosition)
                }
            })
    }

    override fun initView() {
        mRecyclerView.adapter = mAdapter
        mSmartRefresh.setPadding(0, DisplayUtil.dp2px(12f), 0, 0)
        // Refresh restarts at page 1 so the observer clears the list, while load-more keeps the
        // current offset.
        mSmartRefresh.setOnRefreshListener {
            offset = 1
            queryData()
        }
        mSmartRefresh.setOnLoadMoreListener {
            queryData()
        }
        // This fires the refresh listener, which loads the first page.
        mSmartRefresh.autoRefresh()
    }

    private fun queryData() {
        // With no userId argument, nothing is requested and the refresh is never finished here.
        userId?.let { mViewModel.getUserDynamics(limit, offset, it) }
    }

    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        // Both are finished because either a refresh or a load-more may be the pending request.
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

    companion object {
        /**
         * userId is read lazily from these arguments, so they must be set before the fragment
         * first queries.
         */
        fun newInstance(id: String?) = UserDynamicFragment().apply {
            arguments = Bundle().apply{
                putString("userId", id)
            }
        }
    }

    override fun getResLayout() = R.layout.fragment_dynamic_list
}

/*
 * Shows a vertical, pull-to-refresh list of the dynamics a given user liked, paged through
 * UserViewModel. Refresh and load-more both call queryData with the current page, and the
 * dynamicLiveData observer replaces the list on page 1 or appends otherwise, then advances the
 * page. Each item is drawn by one of four binders chosen from its viewType. A second view model,
 * DynamicViewModel, reports like and unlike changes whose positions index into mItems, and the
 * observer patches that item's like status and count in place.
 */
package com.welbetia.badminton.ui.mine.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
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
import kotlinx.android.synthetic.main.include_smart_recycler.view.*
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

class UserLikeDynamicFragment : BaseEmptyVMFragment<UserViewModel>() {

    private val onItemClickListener = object : OnItemClickListener {
        override fun onClick(v: View, position: Int) {
            val item = mItems[position]

        }
    }

    private val limit = 20
    /**
     * Page number, starting at 1 and advanced after each delivered page; a refresh sets it back to
     * 1.
     */
    private var offset = 1
    private val mItems by lazy { ArrayList<Dynamic>() }

    companion object {

        fun newInstance(userId: String?): UserLikeDynamicFragment {
            val fragment = UserLikeDynamicFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }


    private val mDynamicViewModel by lazy { getProviders(DynamicViewModel::class.java) }
    private val mAdapter by lazy {
        val adapter = MultiTypeAdapter()
        // Each Dynamic gets a binder from its viewType: -1 uses the no-follow binder, 2 the image
        // binder, 3 the video binder, and any other value, such as 0 or 1, the text binder.
        adapter.register(Dynamic::class.java)
            .to(
                DynamicListNoFollowTypeItemBinder(),
                DynamicListTextTypeItemBinder(onItemClickListener),
                DynamicListImageTypeItemBinder(onItemClickListener),
                DynamicListVideoTypeItemBinder(onItemClickListener)
            )
            .withKotlinClassLinker { _, item ->
                when (item.viewType) {
                    -1 -> {
                        DynamicListNoFollowTypeItemBinder::class
                    }
                    2 -> {
                        DynamicListImageTypeItemBinder::class
                    }
                    3 -> {
                        DynamicListVideoTypeItemBinder::class
                    }
                    else -> {
                        DynamicListTextTypeItemBinder::class
                    }
                }
            }
        // The adapter shares this list, so the observers change mItems and then notify the
        // adapter.
        adapter.items = mItems
        adapter
    }


    private val userId: String? by lazy {
        arguments?.getString("userId")
    }

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }

    override fun createViewModel(): UserViewModel {
        return getProviders(UserViewModel::class.java)
    }

    override fun initData() {
        // Network state from the like view model also goes to the inherited observer.
        mDynamicViewModel.netWorkLiveData.observe(this, observer)
        mViewModel.dynamicLiveData.observe(this, Observer {
            view!!.mSmartRefresh.setNoMoreData(false)
            if (offset == 1) {
                // Page 1 is a refresh, so earlier items are dropped before the new page is added.
                mItems.clear()
            }

            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (offset == 1) {
                view!!.mRecyclerView.smoothScrollToPosition(0)
            }

            offset++
        })

        mDynamicViewModel.statusLiveDataData.observe(this, Observer {
            // it.position is read as an index into mItems as it stands when the event arrives.
            val item = mItems[it.position]
            // type 2 is a like/unlike change
            if (it.type == 2) {
                // If ifCheck is true, the item is marked liked and one is added to its text count,
                // so "5" becomes "6". If it is false, the item is marked unliked and one is
                // subtracted. toInt throws NumberFormatException if likeCount is not a whole
                // number.
                if (it.ifCheck) {
                    mItems[it.position].likeStatus = 1
                    mItems[it.position].likeCount = (item.likeCount.toInt() + 1).toString()
                } else {
                    mItems[it.position].likeStatus = 0
                    mItems[it.position].likeCount = (item.likeCount.toInt() - 1).toString()
                }
                // Only the changed row is rebound, not the whole list.
                mAdapter.notifyItemChanged(it.position)
            }

        })
    }

    override fun initView() {

        view!!.mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        view!!.mRecyclerView.adapter = mAdapter
        view!!.mSmartRefresh.setPadding(0, DisplayUtil.dp2px(12f), 0, 0)
        view!!.mSmartRefresh.setOnRefreshListener {
            offset = 1
            queryData()
        }
        view!!.mSmartRefresh.setOnLoadMoreListener {
            queryData()
        }
        view!!.mSmartRefresh.autoRefresh()
    }


    private fun queryData() {
        mViewModel.getUserLikeDynamics(limit, offset, userId)
    }


    override fun onRetryLoad() {
        super.onRetryLoad()

        queryData()
    }

    override fun showNoMoreData() {
        view!!.mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        view!!.mSmartRefresh.finishRefresh()
        view!!.mSmartRefresh.finishLoadMore()
    }


}

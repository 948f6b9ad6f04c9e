/*
 * Shows a user's photo dynamics in a three-column grid with pull-to-refresh and paged load-more. A
 * refresh resets offset to 1, and queryData asks UserViewModel for a page. The dynamicLiveData
 * observer then replaces the list when offset is 1 or appends to it otherwise, and increments
 * offset so the next load-more asks for the following page. mItems is shared by the adapter and
 * the tap handler, so tapping a photo opens GalleryActivity with the whole loaded list and the
 * tapped position. initView ends with autoRefresh, which starts the first query.
 */
package com.welbetia.badminton.ui.mine.main

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.vm.UserViewModel
import com.welbetia.badminton.ui.common.adapter.PhotoItemBinder
import com.welbetia.badminton.ui.dynamic.GalleryActivity
import com.welbetia.badminton.utils.getProviders
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import kotlinx.android.synthetic.main.include_smart_recycler.*
import me.telvovex.utils.DisplayUtil

/**
 *  用户相册
 */
class UserPhotoFragment : BaseEmptyVMFragment<UserViewModel>() {

    companion object {
        fun newInstance(userId: String?) = UserPhotoFragment().apply {
            arguments = Bundle().apply {
                putString("userId", userId)
            }
        }
    }

    private val userId: String? by lazy { arguments?.getString("userId") }

    private val limit = 20
    /**
     * One-based page index; only the refresh listener resets it, and only a delivered result
     * advances it.
     */
    private var offset = 1

    val mItems = ArrayList<Dynamic>()

    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Dynamic::class.java, PhotoItemBinder { _, position ->
                GalleryActivity.startActivity(mItems, position)
            })
            // The adapter holds the same list instance as mItems, so changes to mItems appear
            // after notifyDataSetChanged.
            items = mItems
        }
    }

    override fun initData() {
        mViewModel.dynamicLiveData.observe(this, {
            // Re-enables load-more on every delivered page, undoing an earlier no-more-data state.
            mSmartRefresh.setNoMoreData(false)
            // Example: after two pages offset is 3; a refresh sets it to 1, so the next result
            // clears the 40 loaded items before adding the new ones.
            if (offset == 1) mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            offset++
        })
    }

    override fun initView() {
        mRecyclerView.apply {
            layoutManager = GridLayoutManager(mActivity, 3)
            setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
            addItemDecoration(GridDividerItemDecoration(DisplayUtil.dp2px(10f), Color.WHITE))
            adapter = mAdapter
        }

        mSmartRefresh.apply {
            setPadding(0, DisplayUtil.dp2px(12f), 0, 0)
            setOnRefreshListener {
                offset = 1
                queryData()
            }

            // Load-more reuses the offset already advanced by the last result.
            setOnLoadMoreListener { queryData() }
            autoRefresh()
        }
    }

    override fun createViewModel(): UserViewModel {
        return getProviders(UserViewModel::class.java)
    }

    /**
     * Offset is unchanged after a failed request, so the retry asks for the same page again.
     */
    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    private fun queryData() {
        mViewModel.getUserPhotos(limit, offset, userId)
    }

    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }
}

/*
 * Shows comment messages as a paged, pull-to-refresh list. A refresh sets offset to 1 and a
 * load-more keeps it, and either one asks the view model for a page of `limit` rows. When a page
 * arrives, the observer set up in initData replaces or appends rows, advances offset and asks the
 * activity-level status view model to recount unread messages. A login success event starts the
 * refresh header again. The observer reads offset to decide between replacing and appending, so
 * offset must still hold the requested page until that page arrives.
 */
package com.welbetia.badminton.ui.message

import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.MessageComment
import com.welbetia.badminton.http.vm.MessageStatusViewModel
import com.welbetia.badminton.http.vm.MessageViewModel
import com.welbetia.badminton.ui.message.adapter.CommentMessageItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.include_smart_recycler.*

class MessageCommentFragment : BaseEmptyVMFragment<MessageViewModel>() {
    //是否初始化
    private var init = false

    // Page size sent with every query.
    private val limit = 20

    //初始页码
    private var offset = 1

    // The adapter holds this same list, so rows are changed in place and then the adapter is
    // notified.
    private val mItems = arrayListOf<MessageComment>()

    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(MessageComment::class.java, CommentMessageItemBinder())
            items = mItems
        }
    }

    // Obtained through getActivityProviders rather than getProviders, unlike the list's own view
    // model.
    private val mMessageStatusViewModel: MessageStatusViewModel by lazy { getActivityProviders(MessageStatusViewModel::class.java) }

    companion object {
        fun newInstance() = MessageCommentFragment().apply {

        }
    }

    override fun initData() {
        //评论消息数据
        mViewModel.commentMessageLiveData.observe(this, androidx.lifecycle.Observer {
            // Clears any no-more-data state each time a page arrives, so load-more works again
            // after a refresh.
            mSmartRefresh.setNoMoreData(false)
            // Offset 1 means this page answers a refresh, so old rows are dropped. For example,
            // after two pages offset is 3; a refresh sets it to 1, and the next 20 rows replace
            // the 40 shown.
            if (offset == 1) {
                mItems.clear()
            }
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            //刷新未读消息数量
            mMessageStatusViewModel.refreshMsgCount()
            // Advanced only when a page lands, so a failed request leaves offset unchanged and a
            // retry asks for the same page.
            offset += 1
        })


        // Goes through the header so that its refresh listener resets offset before querying.
        LiveEventBus.get("login.success", Boolean::class.java).observe(this, androidx.lifecycle.Observer {
            mSmartRefresh.autoRefresh()
        })
        init = true
    }

    override fun initView() {
        //recycleView Init
        mRecyclerView.adapter = mAdapter
        mSmartRefresh.run {
            setOnRefreshListener {
                // Reset before querying so the observer replaces rows instead of appending.
                offset = 1
                queryData()
            }
            setOnLoadMoreListener {
                queryData()
            }
            autoRefresh()
        }
    }

    override fun createViewModel() = getProviders(MessageViewModel::class.java)

    override fun getResLayout() = R.layout.include_smart_recycler

    override fun onRetryLoad() {
        super.onRetryLoad()
        // Re-requests the page at the current offset.
        queryData()
    }

    private fun queryData() {
        mViewModel.getCommentMessage(limit, offset)
    }

    // Shows the no-more-data footer; the next page that arrives clears it.
    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

    fun isInit() = init

    // Triggers the refresh header, whose listener resets and queries; resets and queries directly
    // only when the header could not be started.
    fun refreshData() {
        if (!mSmartRefresh.autoRefresh()) {
            offset = 1
            queryData()
        }
    }
}

/*
 * Shows follow messages as a paged, pull-to-refresh list, and each row can follow or unfollow its
 * fan. Paging works like the comment list: offset 1 replaces rows, and any other offset appends,
 * and each page advances offset. A row click records the clicked message under its position and
 * sends a follow or unfollow through DynamicViewModel. The status result carries that position
 * back. The observer takes the recorded message out, finds where it now sits in the list by
 * identity, and updates only that row's status. A login success event restarts the refresh.
 */
package com.welbetia.badminton.ui.message

import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.MessageFollow
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.http.vm.MessageStatusViewModel
import com.welbetia.badminton.http.vm.MessageViewModel
import com.welbetia.badminton.ui.message.adapter.FollowMessageItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.include_smart_recycler.*
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

class MessageFollowFragment : BaseEmptyVMFragment<MessageViewModel>() {
    //是否初始化
    private var init = false

    /**
     * Page size sent with every query.
     */
    private val limit = 20

    //初始页码
    private var offset = 1

    private val mDynamicViewModel by lazy { getProviders(DynamicViewModel::class.java) }

    private val mItems = arrayListOf<MessageFollow>()

    /**
     * Holds each clicked message by its position until its follow result arrives; a second click
     * on the same position before then keeps only the later message.
     */
    private val pendingFollows = HashMap<Int, MessageFollow>()

    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(MessageFollow::class.java,
                FollowMessageItemBinder(onItemClickListener = OnItemClickListener { view, position ->
                    val messageFollow = mItems[position]
                    // Saved before the request so the result can still find this exact message if
                    // the list changes while the request is in flight.
                    pendingFollows[position] = messageFollow
                    // status 2: not following yet
                    if (2 != messageFollow.status) {
                        //取消关注
                        mDynamicViewModel.unFollow(messageFollow.fansUserId, position)
                    } else {
                        //关注
                        mDynamicViewModel.follow(messageFollow.fansUserId, position)
                    }
                }))
            items = mItems
        }
    }

    /**
     * Obtained through getActivityProviders rather than getProviders, unlike the list's own view
     * model.
     */
    private val mMessageStatusViewModel: MessageStatusViewModel by lazy { getActivityProviders(MessageStatusViewModel::class.java) }

    companion object {
        fun newInstance() = MessageFollowFragment().apply {

        }
    }

    override fun initData() {
        //关注消息数据
        mViewModel.followMessageLiveData.observe(this, androidx.lifecycle.Observer {
            mSmartRefresh.setNoMoreData(false)
            if (offset == 1) {
                mItems.clear()
            }
            // Offset 1 means a refresh, so old rows were cleared above; otherwise the page is
            // appended after the existing rows.
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            //刷新未读消息数量
            mMessageStatusViewModel.refreshMsgCount()
            // Advanced only when a page lands, so a failed request asks for the same page again.
            offset += 1
        })

        // Follow requests report their network state through the same observer the base class
        // supplies.
        mDynamicViewModel.getNetWorkLiveData().observe(this, getObserver())
        //关注、取消关注状态回调
        mDynamicViewModel.statusLiveDataData.observe(this, androidx.lifecycle.Observer {
            // The event carries the clicked row's position, which maps back to the message that was
            // clicked; that message's current index in mItems is used.
            val messageFollow = pendingFollows.remove(it.position) ?: return@Observer
            // Identity (===) finds this very object wherever it now sits. If a refresh replaced
            // the rows, the result is -1 and ignored; for example, a message clicked at row 5 and
            // then dropped by a refresh leaves no row to change.
            val position = mItems.indexOfFirst { item -> item === messageFollow }
            if (position < 0) return@Observer
            // type 1: follow state change of a list item
            if (1 == it.type) {
                // When ifCheck is true the returned status is copied; otherwise status is set to 2
                // (not following). Only this row is then rebound.
                messageFollow.let { _ ->
                    if (it.ifCheck) {
                        mItems[position].status = it.status
                    } else {
                        mItems[position].status = 2
                    }
                    mAdapter.notifyItemChanged(position)
                }
            }
        })

        LiveEventBus.get("login.success", Boolean::class.java).observe(this, androidx.lifecycle.Observer {
            mSmartRefresh.autoRefresh()
        })
        // Marks the observers as set up; isInit reports it.
        init = true
    }

    override fun initView() {
        //recycleView Init
        mRecyclerView.adapter = mAdapter
        mSmartRefresh.run {
            // Adds 12dp of top padding, converted to pixels.
            setPadding(0, DisplayUtil.dp2px(12f), 0, 0)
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
        mViewModel.getFollowMessage(limit, offset)
    }

    override fun showNoMoreData() {
        // Shows the no-more-data footer; the next page that arrives clears it.
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        // Ends both the refresh and the load-more animations, whichever one is running.
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

    fun isInit() = init

    /**
     * Triggers the refresh header, whose listener resets and queries; resets and queries directly
     * only when the header could not be started.
     */
    fun refreshData() {
        if (!mSmartRefresh.autoRefresh()) {
            offset = 1
            queryData()
        }
    }
}

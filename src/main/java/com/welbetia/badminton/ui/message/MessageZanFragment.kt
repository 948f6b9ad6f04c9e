package com.welbetia.badminton.ui.message

import androidx.lifecycle.Observer
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.MessageLike
import com.welbetia.badminton.http.vm.MessageStatusViewModel
import com.welbetia.badminton.http.vm.MessageViewModel
import com.welbetia.badminton.ui.message.adapter.ZanMessageItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.include_smart_recycler.*

/**
 * 获赞消息
 */
class MessageZanFragment : BaseEmptyVMFragment<MessageViewModel>() {

    private var offset = 1
    private val limit = 20
    private var init = false
    private val mItems = ArrayList<MessageLike>()

    override fun getResLayout(): Int {
        return R.layout.include_smart_recycler
    }

    override fun initData() {
        mViewModel.likeMessageLiveData.observe(this, Observer {
            mSmartRefresh.setNoMoreData(false)
            if (offset == 1) {
                mItems.clear()
            }
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            mMessageStatusViewModel.refreshMsgCount()
            offset += 1
        })

        LiveEventBus.get("login.success", Boolean::class.java).observe(this, Observer {
            mSmartRefresh.autoRefresh()
        })

        init = true
    }

    override fun initView() {
        mRecyclerView.adapter = mAdapter
        mSmartRefresh.run {
            setOnRefreshListener {
                offset = 1
                queryData()
            }
            setOnLoadMoreListener {
                queryData()
            }
            autoRefresh()
        }

    }

    override fun createViewModel(): MessageViewModel {
        return getProviders(MessageViewModel::class.java)
    }

    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }


    private val mAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(MessageLike::class.java, ZanMessageItemBinder())
            items = mItems
        }
    }
    private val mMessageStatusViewModel: MessageStatusViewModel by lazy {
        getActivityProviders(MessageStatusViewModel::class.java)
    }

    private fun queryData() {
        mViewModel.getLikeMessage(limit, offset)
    }

    /**
     * 加载完成
     */
    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showNetWorkSuccess() {
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

    companion object {
        fun newInstance(): MessageZanFragment {
            return MessageZanFragment()
        }
    }

    fun isInit(): Boolean {
        return init
    }

    fun refreshData() {
        if (!mSmartRefresh.autoRefresh()) {
            offset = 1
            queryData()
        }
    }

}

/*
 * Shows one user's posts as a paged, pull-to-refresh list and lets the viewer follow authors and
 * like posts from it. initView wires the refresh and load-more listeners and calls autoRefresh,
 * which leads to queryData using the shared offset counter; BallStarViewModel delivers each page
 * to the observer in initData, which replaces or appends to mItems and advances offset. Clicks on
 * follow or like record the clicked post in pendingDynamics and call DynamicViewModel, whose
 * status events look that post up again to patch its fields and refresh the adapter.
 */
package com.welbetia.badminton.ui.home.news.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.status.DynamicStatusEvent
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.vm.BallStarViewModel
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListImageTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListNoFollowTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListTextTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListVideoTypeItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

class BallStarDynamicFragment : BaseEmptyVMFragment<BallStarViewModel>() {

    companion object {

        /**
         * Stores userId under the "userId" key that the lazy userId property reads back; a null id
         * is stored as well, and then queryData sends no request.
         */
        fun newInstance(userId: String?): BallStarDynamicFragment {
            val fragment = BallStarDynamicFragment()
            val args = Bundle()
            args.putString("userId", userId)
            fragment.arguments = args
            return fragment
        }

    }


    private val mDynamicViewModel by lazy { getProviders(DynamicViewModel::class.java) }


    override fun createViewModel() = getProviders(BallStarViewModel::class.java)

    private val limit = 20

    /**
     * Page counter starting at 1: a refresh resets it to 1 and each delivered page increments it,
     * so after the first page the next load-more asks for offset 2.
     */
    private var offset = 1


    private val userId by lazy { arguments?.getString("userId") }

    private val mItems by lazy { arrayListOf<Dynamic>() }

    /**
     * Binds each post to one of four binders by its viewType: -1, 2 and 3 pick their own binder
     * and any other value falls back to the text binder. The adapter holds mItems itself, so the
     * list is changed in place and then notified.
     */
    private val mAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Dynamic::class.java)
                .to(
                    DynamicListNoFollowTypeItemBinder(),
                    DynamicListTextTypeItemBinder(onItemClickListener),
                    DynamicListImageTypeItemBinder(onItemClickListener),
                    DynamicListVideoTypeItemBinder(onItemClickListener)
                )
                .withKotlinClassLinker { _, item ->
                    when (item.viewType) {
                        //在这里判断 需要注册显示的ItemBinder
                        -1 -> DynamicListNoFollowTypeItemBinder::class
                        2 -> DynamicListImageTypeItemBinder::class
                        3 -> DynamicListVideoTypeItemBinder::class
                        else -> DynamicListTextTypeItemBinder::class
                    }
                }
            items = mItems
        }
    }

    /**
     * Maps a clicked row position to the post clicked there until its status event arrives; a
     * second click on the same row before then replaces the entry.
     */
    private val pendingDynamics = HashMap<Int, Dynamic>()

    private val onItemClickListener = object : OnItemClickListener {
        override fun onClick(v: View, position: Int) {
            val item = mItems[position]
            pendingDynamics[position] = item
            when (v.id) {
                R.id.mBtnFollow -> {
                    // Status 2 sends follow and any other status sends unFollow; the position goes
                    // along so the returning event can be matched to the pending post.
                    if (2 != item.status) {
                        // 取消关注
                        mDynamicViewModel.unFollow(item.userId, position)
                    } else {
                        // 设置关注
                        mDynamicViewModel.follow(item.userId, position)
                    }
                }
                R.id.mTvDynamicZan -> {
                    // 点赞动态
                    if (item.ifLike()) {
                        mDynamicViewModel.unlikeDynamic(item.id.toString(), position)
                    } else {
                        mDynamicViewModel.likeDynamic(item.id.toString(), position)
                    }
                }
            }

        }
    }


    override fun getResLayout() = R.layout.fragment_dynamic_list

    override fun initData() {
        mDynamicViewModel.netWorkLiveData.observe(this, getObserver())
        // Offset 1 means a refresh, so the list is cleared before adding and scrolled back to the
        // top; any other offset appends. The no-more-data flag is cleared on every delivered page.
        mViewModel.getDynamicLiveData().observe(this, Observer<List<Dynamic>> {
            view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).setNoMoreData(false)
            if (offset == 1) {
                mItems.clear()
            }
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (offset == 1) {
                view!!.findViewById<RecyclerView>(R.id.mRecyclerView).smoothScrollToPosition(0)
            }
            offset++
        })
        mDynamicViewModel.statusLiveDataData.observe(this, Observer<DynamicStatusEvent> {

            // The event carries the clicked row's position, which maps back to the post that was
            // clicked; that post's current index in mItems is used.
            val dynamic = pendingDynamics.remove(it.position) ?: return@Observer
            // Matches by identity rather than equality, so if a reload has replaced that exact
            // object the event is dropped.
            val position = mItems.indexOfFirst { item -> item === dynamic }
            if (position < 0) return@Observer

            when (it.type) {
                // Type 1 updates status on every post by the same author, so all of that author's
                // rows stay consistent; when ifCheck is false their status is set to 2.
                1 -> {
                    if (it.ifCheck) {
                        for (item in mItems) {
                            if (item.userId == dynamic.userId) {
                                item.status = it.status
                            }
                        }
                    } else {
                        for (item in mItems) {
                            if (item.userId == dynamic.userId) {
                                item.status = 2
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged()

                }
                2 -> {
                    // The count is parsed from its string, for example "5" becomes "6" on a like
                    // and "4" on an unlike; only that row is redrawn.
                    if (it.ifCheck) {
                        mItems[position].likeStatus = 1
                        mItems[position].likeCount = (dynamic.likeCount.toInt() + 1).toString()
                    } else {
                        mItems[position].likeStatus = 0
                        mItems[position].likeCount = (dynamic.likeCount.toInt() - 1).toString()
                    }
                    mAdapter.notifyItemChanged(position)
                }
            }


        })
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).apply {
            setPadding(0, DisplayUtil.dp2px(12f), 0, 0)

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

    /**
     * Sends nothing when no userId was supplied.
     */
    private fun queryData() {
        userId?.let {
            mViewModel.getUserDynamics(limit, offset, it)
        }
    }


    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    override fun showNoMoreData() {
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).finishLoadMoreWithNoMoreData()
    }

    /**
     * Ends whichever of refresh or load-more is in progress.
     */
    override fun showNetWorkSuccess() {
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).finishLoadMore()
    }
}

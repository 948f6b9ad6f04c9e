/*
 * Shows a paged list of Dynamic posts, fetching either all posts or followed posts depending on
 * the type passed to newInstance. Pull-to-refresh and load-more both go through queryData, and
 * each page comes back through dynamicsLiveData, where offset decides whether it replaces or
 * extends mItems. Like and follow taps remember their post in pendingDynamics, and the matching
 * statusLiveDataData event uses that post to update the rows. A new search word from
 * mKeyWordViewModel restarts loading from the first page.
 */
package com.welbetia.badminton.ui.dynamic

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.http.vm.KeyWordViewModel
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListImageTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListNoFollowTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListTextTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListVideoTypeItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

class DynamicListFragment : BaseEmptyVMFragment<DynamicViewModel>() {

    private val limit = 20
    /**
     * Page number of the next request, starting at 1: a refresh resets it to 1, and each delivered
     * page increments it, so after the first page arrives a load-more asks for page 2.
     */
    private var offset = 1
    private var searchKeyWord = ""

    private val mKeyWordViewModel by lazy { getActivityProviders(KeyWordViewModel::class.java) }
    private val mType by lazy { arguments?.getString(KEY) }
    private val mItems by lazy { arrayListOf<Dynamic>() }
    private val mAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Dynamic::class.java).to(
                DynamicListNoFollowTypeItemBinder(),
                DynamicListTextTypeItemBinder(onItemClickListener),
                DynamicListImageTypeItemBinder(onItemClickListener),
                DynamicListVideoTypeItemBinder(onItemClickListener)
            ).withKotlinClassLinker { _, item ->
                // pick the binder from the item's view type, text being the default
                when (item.viewType) {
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
     * Posts waiting for a like or follow result, keyed by their position at click time; a second
     * click on the same position before a result arrives overwrites the first entry.
     */
    private val pendingDynamics = HashMap<Int, Dynamic>()

    private val onItemClickListener = object : OnItemClickListener {
        override fun onClick(v: View, position: Int) {
            val dynamic = mItems[position]
            pendingDynamics[position] = dynamic
            when (v.id) {
                R.id.mTvDynamicZan -> {
                    if (dynamic.ifLike()) mViewModel.unlikeDynamic(dynamic.id.toString(), position)
                    else mViewModel.likeDynamic(dynamic.id.toString(), position)
                }
                R.id.mBtnFollow -> {
                    // Status 2 is treated as not followed: it triggers a follow here, and an
                    // unfollow result resets authors to 2.
                    if (2 == dynamic.status) mViewModel.follow(
                        dynamic.userId,
                        position
                    ) else mViewModel.unFollow(dynamic.userId, position)
                }
                else -> {
                }
            }
        }
    }

    override fun initData() {
        mViewModel.dynamicsLiveData.observe(this, {
            // Each delivered page clears any earlier no-more-data state so load-more works again.
            view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).setNoMoreData(false)
            // Page 1 replaces the list, and later pages are appended.
            if (offset == 1) mItems.clear()
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (offset == 1) view!!.findViewById<RecyclerView>(R.id.mRecyclerView).smoothScrollToPosition(0)
            offset++
        })
        mViewModel.statusLiveDataData.observe(this, {
            // The event carries the clicked row's position, which maps back to the post that was
            // clicked; that post's current index in mItems is used.
            val dyamic = pendingDynamics.remove(it.position) ?: return@observe
            // Uses an identity match because the post may have moved or been dropped by a refresh
            // since the click; if it is gone, the event is ignored.
            val position = mItems.indexOfFirst { item -> item === dyamic }
            if (position < 0) return@observe
            // Type 1 is a follow result and type 2 is a like result; any other type changes
            // nothing.
            when (it.type) {
                1 -> {
                    // Every post by the same author gets the new follow status so all their follow
                    // buttons agree, which is why the whole list is redrawn.
                    if (it.ifCheck) mItems.forEach { item ->
                        if (item.userId == dyamic.userId) {
                            item.status = it.status
                        }
                    } else mItems.forEach { item ->
                        if (item.userId == dyamic.userId) {
                            item.status = 2
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
                2 -> {
                    if (it.ifCheck) {
                        mItems[position].likeStatus = 1
                        // likeCount is stored as a string, so "7" becomes "8"; a non-numeric count
                        // makes toInt throw NumberFormatException.
                        mItems[position].likeCount = (dyamic.likeCount.toInt() + 1).toString()
                    } else {
                        mItems[position].likeStatus = 0
                        mItems[position].likeCount = (dyamic.likeCount.toInt() - 1).toString()
                    }
                    mAdapter.notifyItemChanged(position)
                }
            }
        })
        mKeyWordViewModel.searchWordLiveData.observe(this, {
            searchKeyWord = it
            onRetryLoad()
        })
    }

    override fun initView() {
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).apply {
            setPadding(0, DisplayUtil.dp2px(12f), 0, 0)
            setOnRefreshListener { queryData(true) }
            setOnLoadMoreListener { queryData(false) }
            autoRefresh()
        }
    }

    private fun queryData(isRefresh: Boolean) {
        // The loading dialog appears only for a refresh with a non-empty keyword; plain refreshes
        // and load-mores rely on the refresh layout's own indicator.
        if (TextUtils.isEmpty(searchKeyWord) || !isRefresh) {
        } else {
            showDialogLoading()
        }
        if (isRefresh) offset = 1
        // If mType is null or not one of the two constants, no request is sent.
        when (mType) {
            TYPE_ALL -> mViewModel.getAllDynamics(limit, offset, searchKeyWord)
            TYPE_FOLLOW -> mViewModel.getFollowDynamics(limit, offset, searchKeyWord)
        }
    }

    override fun createViewModel(): DynamicViewModel = getProviders(DynamicViewModel::class.java)
    override fun getResLayout() = R.layout.fragment_dynamic_list

    /**
     * Runs the base retry handling first, then reloads from page 1; the keyword observer also uses
     * this path.
     */
    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData(true)
    }

    override fun showNoMoreData() {
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).finishLoadMoreWithNoMoreData()
    }

    /**
     * Ends both indicators because either a refresh or a load-more may be in progress.
     */
    override fun showNetWorkSuccess() {
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).finishLoadMore()
    }

    companion object {
        private const val KEY = "type.key"
        const val TYPE_FOLLOW = "type.follow"
        const val TYPE_ALL = "type.all"

        /**
         * Stores the type in the arguments, which mType reads lazily on first use.
         */
        fun newInstance(type: String): DynamicListFragment {
            val fragment = DynamicListFragment()
            val bundle = Bundle()
            bundle.putString(KEY, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}

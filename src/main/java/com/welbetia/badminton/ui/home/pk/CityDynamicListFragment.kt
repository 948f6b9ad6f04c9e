/*
 * Shows a paged list of posts for a city, filtered by location, city name and search text, and
 * lets the user like posts and follow their authors. Location, search key and address updates from
 * CityPKViewModel, as well as pull-to-refresh, reset offset to 1 and call queryData, while
 * load-more reuses the current offset. Each page arriving on dynamicsLiveData replaces or extends
 * mItems and advances offset. A like or follow click stores its post in pendingDynamics under the
 * row position, and the matching status event later takes it back out to update the rows.
 */
package com.welbetia.badminton.ui.home.pk

import android.text.TextUtils
import android.view.View
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.http.vm.CityPKViewModel
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListImageTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListNoFollowTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListTextTypeItemBinder
import com.welbetia.badminton.ui.dynamic.adapter.DynamicListVideoTypeItemBinder
import com.welbetia.library_common.base.BaseEmptyVMFragment
import kotlinx.android.synthetic.main.fragment_dynamic_list.*
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

class CityDynamicListFragment : BaseEmptyVMFragment<DynamicViewModel>() {
    private val limit = 20 //每页条目数

    /**
     * Next page to request. It starts at 1, and the value 1 also tells the page observer to
     * replace the list rather than append to it.
     */
    private var offset = 1 //页码

    private var mLat = ""

    private var mLng = ""

    private var cityName = ""

    private var mSearchName = ""

    private val mCityPKViewModel by lazy {
        getActivityProviders(CityPKViewModel::class.java)
    }

    private val mItems by lazy {
        arrayListOf<Dynamic>()
    }

    private val mAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Dynamic::class.java)
                .to(
                    DynamicListNoFollowTypeItemBinder(), //未关注类型
                    DynamicListTextTypeItemBinder(onItemClickListener), //文字类型
                    DynamicListImageTypeItemBinder(onItemClickListener), //图片类型
                    DynamicListVideoTypeItemBinder(onItemClickListener), //视频类型
                )
                .withKotlinClassLinker { _, item ->
                    when (item.viewType) {
                        -1 -> DynamicListNoFollowTypeItemBinder::class
                        // The post's viewType picks the binder: -1 gives the no-follow row, 2 the
                        // image row, 3 the video row, and any other value, such as 0 or 1, falls
                        // back to the text row.
                        2 -> DynamicListImageTypeItemBinder::class
                        3 -> DynamicListVideoTypeItemBinder::class
                        else -> DynamicListTextTypeItemBinder::class
                    }
                }
            // The adapter holds this same list instance, so changes to mItems appear once a notify
            // call is made.
            items = mItems
        }
    }

    override fun getResLayout(): Int = R.layout.fragment_dynamic_list

    override fun createViewModel() = getProviders(DynamicViewModel::class.java)

    override fun initView() {
        mRecyclerView.adapter = mAdapter
        mSmartRefresh.setPadding(0, DisplayUtil.dp2px(12f), 0, 0)
        mSmartRefresh.setOnRefreshListener {
            offset = 1
            queryData()
        }
        // Load-more sends the current offset, which the page observer has already moved past the
        // last page received.
        mSmartRefresh.setOnLoadMoreListener { queryData() }
    }

    override fun initData() {
        mViewModel.dynamicsLiveData.observe(this) {
            // Turns load-more back on after each delivered page, undoing any earlier no-more-data
            // state.
            mSmartRefresh.setNoMoreData(false)
            if (offset == 1) {
                mItems.clear()
            }
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (offset == 1) {
                mRecyclerView.smoothScrollToPosition(0)
            }
            // For example, after the first page offset goes from 1 to 2, so the next load-more
            // asks for page 2.
            offset++
        }

        mViewModel.statusLiveDataData.observe(this) {
            // The event carries the clicked row's position, which maps back to the post that was
            // clicked; that post's current index in mItems is used.
            val dynamic = pendingDynamics.remove(it.position) ?: return@observe
            // The match is by identity, not equality, so if the list was reloaded since the click
            // the post is not found and the event is dropped.
            val position = mItems.indexOfFirst { item -> item === dynamic }
            if (position < 0) return@observe
            when (it.type) {
                // 关注状态变化
                1 -> {
                    // Follow events update every row by the same author, since one author can have
                    // several posts in the list.
                    if (it.ifCheck) {
                        //已关注
                        mItems.forEach { item ->
                            if (item.userId == dynamic.userId) {
                                item.status = it.status
                            }
                        }
                    } else {
                        //未关注
                        mItems.forEach { item ->
                            if (item.userId == dynamic.userId) {
                                // Status 2 is the value the click handler treats as not followed,
                                // so the next tap on these rows calls follow.
                                item.status = 2
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }
                // 点赞状态变化
                2 -> {
                    if (it.ifCheck) {
                        mItems[position].likeStatus = 1
                        // likeCount is held as a string and recomputed from the clicked post's
                        // count: "5" becomes "6" on a like and "4" on an unlike.
                        mItems[position].likeCount = (dynamic.likeCount.toInt() + 1).toString()
                    } else {
                        mItems[position].likeStatus = 0
                        mItems[position].likeCount = (dynamic.likeCount.toInt() - 1).toString()
                    }
                    mAdapter.notifyItemChanged(position)
                }
            }
        }

        mCityPKViewModel.getLocation().observe(this) {
            // Only the first location fix loads data; once mLat and mLng are set, later fixes are
            // ignored.
            if (TextUtils.isEmpty(mLat) || TextUtils.isEmpty(mLng)) {
                mLat = it.latitude.toString()
                mLng = it.longitude.toString()
                cityName = it.city
                offset = 1
                queryData()
            }
        }

        mCityPKViewModel.getSearchKeyLiveData().observe(this) {
            mSearchName = it
            offset = 1
            queryData()
        }

        mCityPKViewModel.getAddressLiveData().observe(this) {
            cityName = it.address
            offset = 1
            queryData()
        }
    }

    /**
     * Keyed by row position. A second click on the same row before its event arrives replaces the
     * entry, the first event then consumes it, and the second event finds nothing.
     */
    private val pendingDynamics = HashMap<Int, Dynamic>()

    /**
     * Item监听
     */
    private val onItemClickListener: OnItemClickListener =
        object : OnItemClickListener {
            override fun onClick(v: View, position: Int) {
                val dynamic = mItems[position]
                pendingDynamics[position] = dynamic
                when (v.id) {
                    R.id.mTvDynamicZan -> {
                        //点赞
                        if (dynamic.ifLike()) {
                            // The position is passed along so the returning status event can find
                            // the pending post.
                            mViewModel.unlikeDynamic(dynamic.id.toString(), position)
                        } else {
                            mViewModel.likeDynamic(dynamic.id.toString(), position)
                        }
                    }
                    R.id.mBtnFollow -> {
                        //关注
                        if (2 != dynamic.status) {
                            mViewModel.unFollow(dynamic.userId, position)
                        } else {
                            mViewModel.follow(dynamic.userId, position)
                        }
                    }
                }
            }
        }

    private fun queryData() {
        mViewModel.getPKDynamics(cityName, mLat, mLng, limit, offset, mSearchName)
    }

    override fun onRetryLoad() {
        super.onRetryLoad()
        queryData()
    }

    override fun showNetWorkSuccess() {
        // Both indicators are finished because this same callback ends either a refresh or a
        // load-more.
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

    override fun showNoMoreData() {
        // Stops further load-more until the next delivered page turns it back on.
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    companion object {
        fun newInstance() = CityDynamicListFragment()
    }
}

/*
 * Shows a paged list of the users that a given user follows, or of that user's fans, depending on
 * the "isFollow" extra, and lets the logged-in user follow or unfollow rows in their own lists.
 * Pull-to-refresh resets offset to 1 and load-more reuses the current offset; getData asks
 * FollowViewModel, whose followsLiveData observer replaces or appends mItems and advances offset.
 * A row click stores the clicked user in pendingFollows under its position and calls
 * DynamicViewModel, whose statusLiveDataData result finds that user again and updates its status.
 */
package com.welbetia.badminton.ui.mine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.User
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.http.vm.FollowViewModel
import com.welbetia.badminton.ui.mine.adapter.UserFollowItemBinder
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseEmptyVMActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.widget.toolbar.TitleConfig
import kotlinx.android.synthetic.main.activity_user_follow.*
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

class FollowActivity : BaseEmptyVMActivity<FollowViewModel>() {

    private val limit = 20
    /**
     * Page number, starting at 1 and raised after each page arrives; after the first refresh it is
     * 2, so the next load-more asks for page 2.
     */
    private var offset = 1

    internal val mItems = ArrayList<User>()

    /**
     * Keyed by the adapter position at click time and cleared when the result for that position
     * arrives; a second click on the same row before then overwrites the entry.
     */
    private val pendingFollows = HashMap<Int, User>()

    internal val mDynamicViewModel by lazy {
        getProviders(DynamicViewModel::class.java) as DynamicViewModel
    }

    /**
     * Null when started without extras; every check compares with == true, so null takes the fans
     * branch.
     */
    val isFollow: Boolean? by lazy {
        intent?.extras?.getBoolean("isFollow")
    }

    private val userId: String? by lazy {
        intent?.extras?.getString("userId")
    }

    private val mAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                User::class.java,
                UserFollowItemBinder(object :
                    OnItemClickListener {
                    override fun onClick(v: View, position: Int) {
                        // Following / unfollowing is only possible in the logged-in user's own lists
                        if (ifUserId()) {
                            val user = mItems[position]
                            pendingFollows[position] = user
                            if (isFollow == true) {
                                // A status of 2 sends follow and any other status sends unFollow;
                                // follow lists send followedUserId, fan lists send fansUserId.
                                if (user.status != 2) {
                                    mDynamicViewModel.unFollow(user.followedUserId, position)
                                } else {
                                    mDynamicViewModel.follow(user.followedUserId, position)
                                }
                            } else {
                                if (user.status != 2) {
                                    mDynamicViewModel.unFollow(user.fansUserId, position)
                                } else {
                                    mDynamicViewModel.follow(user.fansUserId, position)
                                }
                            }
                        }

                    }

                })
            )
            items = mItems
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_follow)
        TitleConfig.Builder(mToolbar)
            .setEnabledNavigation(true)
            .setCenterTitle(
                if (isFollow == true) {
                    if (ifUserId()) {
                        "我的关注"
                    } else {
                        "他的关注"
                    }
                } else {
                    if (ifUserId()) {
                        "我的粉丝"
                    } else {
                        "他的粉丝"
                    }

                }
            ).build()
        mRecyclerView.adapter = mAdapter
        mSmartRefresh.setPadding(0, DisplayUtil.dp2px(12f), 0, 0)
        mSmartRefresh.setOnRefreshListener {
            offset = 1
            getData()
        }
        mSmartRefresh.setOnLoadMoreListener {
            getData()
        }
        // Fires the refresh listener, so the first page loads through the same path as a manual
        // pull.
        mSmartRefresh.autoRefresh()
        initEvent()
    }

    private fun initEvent() {
        mDynamicViewModel.netWorkLiveData.observe(this, observer)

        mDynamicViewModel.statusLiveDataData.observe(this, Observer {
            // The result carries the clicked row's position, which maps back to the user that
            // was clicked; that user's current index in mItems is used.
            val user = pendingFollows.remove(it.position) ?: return@Observer
            // Matched by identity, so if a refresh replaced the items between click and result, no
            // row matches and the result is dropped.
            val position = mItems.indexOfFirst { item -> item === user }
            if (position < 0) return@Observer
            // Only type 1 changes status: ifCheck takes the returned status, otherwise the row
            // goes back to 2; other types just redraw the row below.
            when (it.type) {
                1 -> {
                    if (it.ifCheck) {
                        mItems[position].status = it.status
                    } else {
                        mItems[position].status = 2
                    }


                    mAdapter.notifyDataSetChanged()
                }


            }
            mAdapter.notifyItemChanged(position)
        })
        mViewModel.followsLiveData.observe(this, Observer {
            // Re-enables load-more after each page, since showNoMoreData may have switched it off.
            mSmartRefresh.setNoMoreData(false)
            // Offset 1 means a refresh: old rows are cleared before adding and the list scrolls
            // back to the top.
            if (offset == 1) {
                mItems.clear()
            }
            mItems.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (offset == 1) {
                mRecyclerView.smoothScrollToPosition(0)
            }
            offset++
            showSuccess()
        })
    }

    private fun getData() {
        if (isFollow == true) {
            mViewModel.getFollows(limit, offset, userId)
        } else {
            mViewModel.getFans(limit, offset, userId)
        }
    }

    override fun onRetryLoad() {
        super.onRetryLoad()
        getData()
    }

    internal fun ifUserId(): Boolean {
        val login = UserHelper.getLogin()
        // With no login this compares userId against null, so it is true only when userId is also
        // null.
        return userId == login?.userId
    }

    override fun showNetWorkSuccess() {
        // Ends both spinners, since the same callback serves refresh and load-more.
        mSmartRefresh.finishRefresh()
        mSmartRefresh.finishLoadMore()
    }

    override fun showNoMoreData() {
        mSmartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun createViewModel(): FollowViewModel {
        return getProviders(FollowViewModel::class.java) as FollowViewModel
    }

    companion object {

        fun startActivity(isFollow: Boolean, userId: String) {
            // The new screen is started from whichever activity AppManager reports as current, so
            // it needs no Context argument.
            val currentActivity = AppManager.getAppManager().currentActivity
            val bundle = Bundle()
            bundle.putBoolean(
                "isFollow", isFollow
            )
            bundle.putString("userId", userId)
            UiUtils.startActivity(currentActivity, FollowActivity::class.java, bundle)
        }
    }
}

/*
 * Shows a user's profile page for the userId passed in the launching intent, with a collapsing
 * header, a follow or edit button, and a tabbed pager of fragments. onCreate wires the views and
 * listeners, then onResume asks UserViewModel for the profile. Its userLogin LiveData fills mUser,
 * the data binding and the follow button. Follow taps go through FollowHelper and redraw the
 * button from the returned or assumed status. A logged-in viewer whose id matches gets the edit
 * button and two extra tabs, and everyone else gets the follow button.
 */
package com.welbetia.badminton.ui.mine.main

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonElement
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ActivityUserMainBinding
import com.welbetia.badminton.helper.HttpCallBack
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.User
import com.welbetia.badminton.http.vm.FollowHelper
import com.welbetia.badminton.http.vm.UserViewModel
import com.welbetia.badminton.ui.mine.UserInfoActivity
import com.welbetia.badminton.utils.click
import com.welbetia.badminton.utils.start
import com.welbetia.badminton.utils.visible
import com.welbetia.library_common.adapter.BaseFragmentStatePagerAdapter
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.widget.toolbar.TitleConfig
import me.telvovex.utils.ColorUtils

class UserMainActivity : BaseVMActivity<UserViewModel>() {


    /**
     * Null when the extra is missing; comparing it with the logged-in user's id decides between
     * the owner view and the visitor view.
     */
    private val userId: String? by lazy { intent?.extras?.getString("userId") }
    /**
     * Inflated against rootView without attaching, so it only becomes the screen when onCreate
     * passes its root to setContentView.
     */
    private val mUserMainBinding: ActivityUserMainBinding by lazy {
        ActivityUserMainBinding.inflate(layoutInflater, rootView, false)
    }
    private var mUser: User? = null

    companion object {
        /**
         * Launches from whatever AppManager reports as the current activity, so that activity must
         * exist when this is called.
         */
        fun startActivity(userId: String?) {
            val appManager = AppManager.getAppManager()
            val currentActivity = appManager.currentActivity
            val bundle = Bundle()
            bundle.putString("userId", userId)
            UiUtils.startActivity(currentActivity, UserMainActivity::class.java, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mUserMainBinding.root)
        TitleConfig.Builder(mToolbar)
            .setEnabled(false)
            .build()

        mUserMainBinding.mCommonToolBar.setNavigationOnClickListener { onBackPressed() }

        mUserMainBinding.btnEditUserInfo.setOnClickListener {
            start(UserInfoActivity::class.java)
        }

        // Logged-out viewers take the same path as visitors of someone else's profile.
        if (UserHelper.checkLogin()) {
            if (UserHelper.getLogin()?.userId == userId) {
                mUserMainBinding.btnEditUserInfo.visible()
            } else {
                mUserMainBinding.mBtnFollow.visible()
            }
        } else {
            mUserMainBinding.mBtnFollow.visible()
        }
        mUserMainBinding.mTvCredential.click {
            // mUser stays null until the first profile arrives, so taps before then are ignored.
            if (mUser?.ifClick() == true) {
                UserInfoActivity.startActivity(true)
            }
        }

        mUserMainBinding.appBarLayout.addOnOffsetChangedListener { layout, i ->
            val abs = Math.abs(i)
            // The offset runs from 0 down to minus totalScrollRange. With a range of 300, an
            // offset of -150 keeps the bar transparent and untitled, while -300 (fully collapsed)
            // paints it accent-coloured and shows the nickname.
            if (abs < layout.totalScrollRange) {
                mUserMainBinding.mCommonToolBar.setBackgroundColor(
                    ContextCompat.getColor(
                        mActivity,
                        android.R.color.transparent
                    )
                )
                mUserMainBinding.mCommonToolBar.title = ""
            } else {
                mUserMainBinding.mCommonToolBar.setBackgroundColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.colorAccent
                    )
                )
                mUserMainBinding.mCommonToolBar.title = mUserMainBinding.mTvNickName.text
            }
        }

        // Fragments and titles are built in the same order and paired by index in the adapter, so
        // both owner checks must agree. The owner gets four pages, and others get two.
        val fragments = ArrayList<Fragment>()
        fragments.add(UserDynamicFragment.newInstance(userId))
        if (userId == UserHelper.getLogin()?.userId) {

            fragments.add(UserCollectFragment.newInstance(userId))
            fragments.add(UserLikeFragment.newInstance(userId))
        }
        fragments.add(UserPhotoFragment.newInstance(userId))
        val userMainTitle = ArrayList<String>()
        userMainTitle.add("动态")
        if (userId == UserHelper.getLogin()?.userId) {
            userMainTitle.add("我的收藏")
            userMainTitle.add("我的点赞")
        }

        userMainTitle.add("相册")


        val adapter =
            BaseFragmentStatePagerAdapter(supportFragmentManager, userMainTitle, fragments, 1)

        // Setting the limit to the page count keeps every page alive once created instead of
        // recreating it on swipes.
        mUserMainBinding.mViewPager.offscreenPageLimit = fragments.size
        mUserMainBinding.mViewPager.adapter = adapter
        mUserMainBinding.mTabLayout.setupWithViewPager(mUserMainBinding.mViewPager)

        mUserMainBinding.mBtnFollow.setOnClickListener {
            if (mUser == null) {
                return@setOnClickListener
            }
            // status 2 means not following yet; any other status unfollows
            if (2 != mUser!!.status) {
                // A successful unfollow sets the status to 2 locally and redraws, without
                // refetching the profile.
                FollowHelper(mActivity as LifecycleOwner).unFollow(userId.toString(),
                    object : HttpCallBack<JsonElement> {
                        override fun onSuccess(t: JsonElement) {
                            mUser?.status = 2
                            setFollowBtnStatus(mUserMainBinding.mBtnFollow, mUser)
                        }
                    })
            } else {
                FollowHelper(mActivity as LifecycleOwner).follow(userId.toString(),
                    object : HttpCallBack<Int> {
                        // The follow call returns the new status, which is stored as-is and mapped
                        // by setFollowBtnStatus.
                        override fun onSuccess(t: Int) {
                            mUser?.status = t
                            setFollowBtnStatus(mUserMainBinding.mBtnFollow, mUser)
                        }
                    })
            }
        }
        // Fires after each onResume fetch, which refreshes the header after returning from
        // UserInfoActivity.
        mViewModel.userLogin.observe(this) {
            mUser = it
            mUserMainBinding.user = mUser
            setFollowBtnStatus(mUserMainBinding.mBtnFollow, mUser)
        }

    }

    // 0: following, 1: mutual follow, anything else: not following
    private fun setFollowBtnStatus(view: TextView, user: User?) {
        // A null user or null status falls into the else branch and shows the plain follow style.
        when (user?.status) {
            0 -> {
                view.text = "已关注"
                view.setBackgroundResource(R.drawable.btn_follow_bg)
                view.setTextColor(ColorUtils.getColor(R.color.follow_color))
            }

            1 -> {
                view.text = "互相关注"
                view.setBackgroundResource(R.drawable.btn_follow_bg)
                view.setTextColor(ColorUtils.getColor(R.color.follow_color))

            }

            else -> {
                view.text = "关注"
                view.setTextColor(Color.WHITE)
                view.setBackgroundResource(R.drawable.btn_un_follow_bg)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the profile is fetched again each time the
        // page returns to the foreground.
        mViewModel.getSimpleInfo(userId)

    }

    override fun createViewModel(): UserViewModel = getProviders(UserViewModel::class.java)

}

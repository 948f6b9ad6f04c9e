/*
 * Shows the user's own tab: its header shows the logged-in user from UserViewModel, or fixed
 * logged-out text. onResume either requests fresh user info for the stored login id or resets the
 * header to its logged-out values. initView wires each entry row to another screen, and most rows
 * first pass a login check. Some rows post on LiveEventBus keys instead of opening a screen. A
 * horizontal list shows four blank history courses.
 */
package com.welbetia.badminton.ui.mine

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.FragmentUserBinding
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.vm.UserViewModel
import com.welbetia.badminton.ui.common.ClubReactActivity
import com.welbetia.badminton.ui.common.MyActivityActivity
import com.welbetia.badminton.ui.common.MyBalanceActivity
import com.welbetia.badminton.ui.common.adapter.HistoryCourseItemBinder
import com.welbetia.badminton.ui.mine.browse.BrowseRecordingActivity
import com.welbetia.badminton.ui.mine.main.UserMainActivity
import com.welbetia.badminton.utils.click
import com.welbetia.badminton.utils.start
import com.welbetia.library_common.base.BaseVMFragment
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.LineTextLayout

class UserFragment : BaseVMFragment<UserViewModel>() {

    /**
     * Lazily binds to mRootView, so the first access must come after the base class has set the
     * root view.
     */
    private val mUserBinding by lazy {
        FragmentUserBinding.bind(mRootView)
    }

    private val mHistoryAdapter by lazy {
        MultiTypeAdapter().apply {
            // Registering for Any means every item, whatever its class, is drawn by
            // HistoryCourseItemBinder.
            register(Any::class, HistoryCourseItemBinder())
            // four empty placeholder courses
            items = arrayListOf<BallCourse>().apply {
                add(BallCourse())
                add(BallCourse())
                add(BallCourse())
                add(BallCourse())
            }
        }
    }

    override fun getResLayout(): Int = R.layout.fragment_user

    override fun createViewModel() = getProviders(UserViewModel::class.java)
    override fun initData() {
        // Each user the view model emits is stored into the binding's user variable, which the
        // layout reads to fill the header; the fragment is the lifecycle owner.
        mViewModel.userLogin.observe(this,{
            mUserBinding.user = it
        })
    }

    override fun onResume() {
        super.onResume()
        // takeIf yields the fragment only when logged in, so run asks for user info; when logged
        // out it yields null and the elvis branch resets the header instead.
        takeIf { UserHelper.checkLogin() }?.run {
            mViewModel.getUserInfo(UserHelper.getLogin()?.userId, true)
        }?:kotlin.run {
            // Posting defers the reset to the root view's message queue, after work already queued
            // there.
            mRootView.post {
                mUserBinding.mTvNickName.text = "未登录"
                mUserBinding.mTvCredential.text = "---"
                mUserBinding.mHeadImage.setImageResource(R.mipmap.ic_launcher)
            }
        }
    }

    override fun initView() {
        view!!.findViewById<LineTextLayout>(R.id.viewDownload).click{
            mActivity.start(DownloadActivity::class.java)
        }

        view!!.findViewById<TextView>(R.id.viewMessageBtn).click{
            if(UserHelper.checkAndOpenLogin()){
                LiveEventBus.get("nav.message", Boolean::class.java).post(true)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.mHistoryRecyclerView).apply {
            // Horizontal and not reversed, so the first course sits at the left.
            layoutManager = LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false)
            adapter = mHistoryAdapter
        }

        view!!.findViewById<TextView>(R.id.viewBrowseRecording).click{
            startActivity(mActivity, BrowseRecordingActivity::class.java)
        }

        view!!.findViewById<LinearLayout>(R.id.viewUserMain).click{
            if(UserHelper.checkAndOpenLogin()){
                UserMainActivity.startActivity(UserHelper.getLogin()?.userId)
            }
        }

        view!!.findViewById<TextView>(R.id.viewFollow).click{
            if(UserHelper.checkAndOpenLogin()){
                FollowActivity.startActivity(true, UserHelper.getLogin()?.userId.toString())
            }
        }

        view!!.findViewById<LineTextLayout>(R.id.viewSetting).click{
            startActivity(mActivity, SettingActivity::class.java)
        }

        view!!.findViewById<LineTextLayout>(R.id.viewFoodBook).click{
            // Unlike the other gated rows, this one does not use checkAndOpenLogin; a logged-out
            // tap posts true on the token.error key instead.
            if(UserHelper.checkLogin()){
                start(FeedBackActivity::class.java)
            } else {
                LiveEventBus.get("token.error", Boolean::class.java).post(true)
            }
        }
        view!!.findViewById<LineTextLayout>(R.id.myBalance).click{
            if(UserHelper.checkAndOpenLogin()){
                start(MyBalanceActivity::class.java)
            }
        }
        view!!.findViewById<LineTextLayout>(R.id.myActivity).click{
            if(UserHelper.checkAndOpenLogin()){
                start(MyActivityActivity::class.java)
            }
        }
        view!!.findViewById<LineTextLayout>(R.id.club).click{
            if(UserHelper.checkAndOpenLogin()){
                start(ClubReactActivity::class.java)
            }
        }
        view!!.findViewById<LineTextLayout>(R.id.viewHelp).click {
        }
        // These defaults match the logged-out branch of onResume and show until a user is
        // observed.
        mUserBinding.mTvNickName.text = "未登录"
        mUserBinding.mTvCredential.text = "---"
        mUserBinding.mHeadImage.setImageResource(R.mipmap.ic_launcher)
    }

    companion object{
        /**
         * Returns a fresh fragment with no arguments.
         */
        fun newInstance(): UserFragment {
            return UserFragment()
        }
    }

}

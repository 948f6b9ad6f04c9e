/*
 * Shows a badminton player's profile screen. It reads the player id and an optional tab index from
 * the launching intent, builds a five-page tabbed pager keyed on that id, and loads the player's
 * header data through BallStarViewModel. The loaded BallStar is kept in mBallStar and bound to the
 * layout. The follow button reads it and calls DynamicViewModel, whose status LiveData writes the
 * new status back into the same object and redraws the button. An app bar offset listener switches
 * the toolbar between a transparent style and an accent-coloured style once the header is fully
 * collapsed.
 */
package com.welbetia.badminton.ui.home.news.main

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ActivityBallStarMainBinding
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.vm.BallStarViewModel
import com.welbetia.badminton.http.vm.DynamicViewModel
import com.welbetia.badminton.ui.home.news.news.WebJsFragment
import com.welbetia.library_common.adapter.BaseFragmentStatePagerAdapter
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.base.WebFragment
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.widget.toolbar.TitleConfig
import me.telvovex.utils.BarUtils
import me.telvovex.utils.ColorUtils
import kotlin.math.abs

class BallStarMainActivity : BaseVMActivity<BallStarViewModel>() {

    companion object {

        /**
         * Starts the screen from whichever activity AppManager reports as current, passing only
         * the id, so mIndex resolves to 0 through Bundle.getInt's default.
         */
        fun startActivity(starId: String) {
            val activity = AppManager.getAppManager().currentActivity
            val bundle = Bundle().apply {
                putString("starId", starId)
            }
            UiUtils.startActivity(activity, BallStarMainActivity::class.java, bundle)
        }

        /**
         * index picks the initial tab in the order of the fragment list built in onCreate, where 0
         * is the profile web page and 4 is the news list.
         */
        fun startActivity(starId: String, index: Int) {
            val activity = AppManager.getAppManager().currentActivity
            val bundle = Bundle().apply {
                putString("starId", starId)
                putInt("index", index)
            }
            UiUtils.startActivity(activity, BallStarMainActivity::class.java, bundle)
        }
    }

    /**
     * Null when the intent has no extras or no "starId". queryData then loads nothing, but the
     * fragments are still created with the null id.
     */
    private val starId by lazy {
        val bundle = intent.extras
        bundle?.getString("starId")
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the intent carries no
     * extras at all.
     */
    private val mIndex by lazy {
        val bundle = intent.extras
        bundle?.getInt("index")
    }

    private val mBinding by lazy {
        ActivityBallStarMainBinding.inflate(layoutInflater, rootView, false)
    }

    /**
     * Shared by the info observer, the follow button and the follow-status observer. It stays null
     * until the first info result arrives, so clicks before then do nothing.
     */
    var mBallStar: BallStar? = null

    private val mDynamicViewModel by lazy {
        getProviders(DynamicViewModel::class.java) as DynamicViewModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        TitleConfig.Builder(mToolbar)
            .setEnabled(false)
            .build()

        mBinding.mCollapsingToolBarLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        mBinding.mCommonToolBar.setNavigationOnClickListener {
            onBackPressed()
        }

        // verticalOffset is 0 when the header is expanded and reaches -totalScrollRange when it is
        // collapsed. With a range of 400, offsets 0 to -399 keep the transparent style and only
        // -400 applies the solid style. The callback fires throughout a scroll, so the chosen
        // branch is re-applied on every call.
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = abs(verticalOffset)
            if (offset < appBarLayout.totalScrollRange) {
                mBinding.mCommonToolBar.setBackgroundColor(ColorUtils.getColor(android.R.color.transparent))
                mBinding.mCommonToolBar.title = ""
                BarUtils.subtractMarginTopEqualStatusBarHeight(mBinding.mCommonToolBar)
                BarUtils.setStatusBarColor(mActivity, 0)
            } else {
                mBinding.mCommonToolBar.setBackgroundColor(ColorUtils.getColor(R.color.colorAccent))
                // Copies the nickname text that data binding fills in once the info loads, so the
                // title stays empty before the first result.
                mBinding.mCommonToolBar.title = mBinding.mTvNickName.text
                BarUtils.addMarginTopEqualStatusBarHeight(mBinding.mCommonToolBar)
                BarUtils.setStatusBarColor(mActivity, ColorUtils.getColor(R.color.colorAccent))
            }
        }


        val mFragments = ArrayList<Fragment>().apply {
            add(WebFragment.newInstance(ApiHost.getBallStarInfoUrl(starId)))
            add(BallStarDynamicFragment.newInstance(starId))
            add(WebJsFragment.newInstance(ApiHost.getBallStarPhotoUrl(starId)))
            add(BallStarCourseFragment.newInstance(starId))
            add(BallStarNewsFragment.newInstance(starId))
        }

        val mTitles = ArrayList<String>().apply {
            add("个人资料")
            add("动态")
            add("相册")
            add("课程")
            add("资讯")
        }

        // Tabs take their labels by position, so mTitles and mFragments must keep the same order
        // and size.
        val mAdapter = BaseFragmentStatePagerAdapter(supportFragmentManager, mTitles, mFragments, androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)


        // 设置ViewPager的最大缓存页面
        mBinding.mViewPager.offscreenPageLimit = mFragments.size
        mBinding.mViewPager.adapter = mAdapter
        // Set after the adapter is attached, because ViewPager needs an adapter before it can move
        // to a page.
        mIndex?.let {
            mBinding.mViewPager.currentItem = it
        }

        mBinding.mTabLayout.setupWithViewPager(mBinding.mViewPager)


        mBinding.mBtnFollow.setOnClickListener {
            mBallStar?.let {
                // Status 2 means not followed, matching the plain label in setFollowBtnStatus. Any
                // other status sends unFollow instead.
                if (2 != it.status) {
                    mDynamicViewModel.unFollow(it.userId, -1)
                } else {
                    mDynamicViewModel.follow(it.userId, -1)
                }
            }
        }

        queryData()
        initEvent()
    }


    private fun initEvent() {
        val statusLiveData = mDynamicViewModel.getNetWorkLiveData()
        statusLiveData.observe(this, getObserver())
        mDynamicViewModel.statusLiveDataData.observe(this, Observer {
            // Only type 1 events concern following this player; other types are ignored on this
            // screen.
            if (it.type == 1) {
                //关注／取消关注（球星）
                mBallStar?.apply {
                    // When ifCheck is false, the status is forced to 2, so the button shows the
                    // un-followed style again.
                    if (it.ifCheck)
                        this.status = it.status
                    else
                        this.status = 2
                    setFollowBtnStatus(mBinding.mBtnFollow, this)
                }
            }
        })
    }



    private fun queryData() {
        starId?.let {
            // The observer runs for each emission, each time rebinding the layout, refreshing the
            // button and reloading the header image.
            mViewModel.getBallStarMainInfo(it).observe(this@BallStarMainActivity, Observer {
                mBallStar = it
                mBinding.ballStar = it
                setFollowBtnStatus(mBinding.mBtnFollow, it)

                Glide.with(this@BallStarMainActivity)
                    .asDrawable()
                    .load(it.getImgUrl(it))
                    .into(object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            mBinding.mCollapsingToolBarLayout.background = resource
                        }
                    })

            })
        }
    }


    /**
     * Statuses 0 and 1 share the followed style but have different labels. Every other value, 2
     * included, gets the un-followed background and white text.
     */
    internal fun setFollowBtnStatus(view: TextView, ballStar: BallStar) {
        when (ballStar.status) {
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


    override fun createViewModel(): BallStarViewModel = getProviders(BallStarViewModel::class.java) as BallStarViewModel
}

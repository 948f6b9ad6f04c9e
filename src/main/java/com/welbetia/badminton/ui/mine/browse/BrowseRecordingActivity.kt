/*
 * Hosts the browse-history screen: a toolbar with an edit toggle, two tabbed fragment pages and a
 * login prompt for signed-out users. Edit mode is held in isEdit and shared through
 * BrowseViewModel's edit LiveData. The toolbar button flips it and posts it, and the observer
 * writes back any value that arrives, so every change ends in updateUi(). The view model is
 * created lazily, on its first use in onCreate's observe call.
 */
package com.welbetia.badminton.ui.mine.browse

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.android.material.tabs.TabLayout
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.vm.BrowseViewModel
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.badminton.utils.TabLayoutUtil
import com.welbetia.badminton.utils.getProviders
import com.welbetia.library_common.adapter.BaseFragmentStatePagerAdapter
import com.welbetia.library_common.base.BaseToolbarActivity
import com.welbetia.library_common.widget.toolbar.TitleConfig

import kotlinx.android.synthetic.main.activity_browse_recording.*

class BrowseRecordingActivity : BaseToolbarActivity() {

    // Mirrors the LiveData value; it starts false, which matches the initial button label.
    private var isEdit: Boolean = false

    private val mBrowseViewModel: BrowseViewModel by lazy {
        getProviders(BrowseViewModel::class.java)
    }

    // Kept so updateUi() can relabel the right-hand text later; it is nullable because it is built
    // in onCreate.
    private var mTitleConfig: TitleConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browse_recording)

        mTitleConfig =
            TitleConfig.Builder(mToolbar)
                .setEnabledNavigation(true)
                .setCenterTitle("浏览记录")
                .setRightText("编辑", object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The button relabels at once. postValue then delivers on the main thread,
                        // and the observer writes the same value back and redraws, leaving the
                        // state unchanged.
                        isEdit = !isEdit
                        updateUi()
                        mBrowseViewModel.mEditLiveData.postValue(isEdit)
                    }
                })
                .build()
        val fragments = ArrayList<Fragment>()
        fragments.add(BrowseRecordingNewsFragment.newInstance())
        fragments.add(BrowseRecordingCourseFragment.newInstance())
        val mTitles = ArrayList<String>()
        mTitles.add("资讯");
        mTitles.add("课程");
        val adapter =
            BaseFragmentStatePagerAdapter(supportFragmentManager, mTitles, fragments, 1)
        // A limit equal to the page count, two here, keeps both fragments alive while switching
        // tabs.
        mViewPager.offscreenPageLimit = fragments.size
        mViewPager.adapter = adapter
        TabLayoutUtil.addDivider(mTabLayout)
        // setupWithViewPager takes tab titles from the adapter, so it must run after the adapter
        // is set. initTabLayout then styles the tabs this call created.
        mTabLayout.setupWithViewPager(mViewPager)
        TabLayoutUtil.initTabLayout(
            mTabLayout,
            mTitles, android.R.color.black,
            R.color.dynamic_tab_un_select_color, 13f, 11f,
            object : TabLayoutUtil.OnTabSelectedListener {
                override fun onTabSelected(mTab: TabLayout.Tab?) {

                }
            })
        mBrowseViewModel.getEditLiveData().observe(this, Observer<Boolean> { isEdit: Boolean ->
            this.isEdit = isEdit
            updateUi()
        })
        // Login is checked only once, in onCreate. For a signed-in user, loginView keeps whatever
        // visibility the layout gives it.
        if (!UserHelper.checkLogin()) {
            loginView.visibility = View.VISIBLE
            btnLogin.setOnClickListener { startActivity(mActivity, LoginActivity::class.java) }
        }
    }

    // Only relabels the toolbar button; the pages receive the mode through the LiveData.
    private fun updateUi() {
        if (isEdit) {
            mTitleConfig?.setRightText("取消")
        } else {
            mTitleConfig?.setRightText("编辑")
        }
    }
}

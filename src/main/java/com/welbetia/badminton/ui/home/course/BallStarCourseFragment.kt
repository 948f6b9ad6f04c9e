/*
 * Builds a course home screen with a banner, category tabs that each hold a list page, and a
 * horizontal strip of previously watched courses. initData attaches an observer to each of the
 * view model's four live data streams, and initView starts the first banner and category loads.
 * Pull-to-refresh reloads the banner and the history. Each resume also reloads the history, from
 * the server or the local database depending on login state. Both history streams write into one
 * shared item list that the history adapter reads.
 */
package com.welbetia.badminton.ui.home.course

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.BarHelper
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.http.vm.CourseViewModel
import com.welbetia.badminton.ui.common.adapter.BannerImageAdapter
import com.welbetia.badminton.ui.common.adapter.HistoryCourseItemBinder
import com.welbetia.badminton.ui.home.search.SearchActivity
import com.welbetia.badminton.ui.mine.browse.BrowseRecordingActivity
import com.welbetia.badminton.utils.TabLayoutUtil
import com.welbetia.library_common.adapter.BaseFragmentStatePagerAdapter
import com.welbetia.library_common.base.BaseVMFragment
import com.welbetia.library_common.base.WebActivity
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.fragment_home_course.*

class BallStarCourseFragment : BaseVMFragment<CourseViewModel>() {
    // Backing list shared by both history observers. Each observer replaces its contents
    // wholesale, so the stream that delivers last decides what the strip shows.
    private val mItems = arrayListOf<Any>()
    private val mHistoryAdapter by lazy {
        MultiTypeAdapter().apply {
            // Registered under Any, so every item, whether it came from the server or the
            // database, goes through the same binder.
            register(Any::class, HistoryCourseItemBinder())
            items = mItems
        }
    }

    companion object {
        fun newInstance(): BallStarCourseFragment
                = BallStarCourseFragment()
    }

    override fun getResLayout(): Int {
        return R.layout.fragment_home_course
    }

    override fun createViewModel(): CourseViewModel {
        return getProviders(CourseViewModel::class.java)
    }

    override fun initData() {
        // Banner results also end the pull-to-refresh animation, since a refresh reloads the
        // banner.
        mViewModel.getBannerLiveData().observe(this, Observer {
            mSmartRefresh.finishRefresh()
            val adapter = BannerImageAdapter(it)
            // The click handler indexes the same list the adapter was built from, so the clicked
            // position maps to that entry's jump link.
            adapter.setOnBannerListener(OnBannerListener { _, position ->
                WebActivity.startActivity(mActivity, it[position].jumpLink)
            })
            mBanner.setIndicator(CircleIndicator(mActivity))
                    .setBannerRound(16f)
                    .setAdapter(adapter)
            // Ties the banner's autoplay to this fragment's lifecycle.
            mBanner.addBannerLifecycleObserver(this)
        })
        mViewModel.getGradeLiveData().observe(this, Observer {
            val titles = arrayListOf<String>()
            val fragments = arrayListOf<Fragment>()
            // Adds one title and one list fragment per category in matching order, so tab i shows
            // page i.
            it.forEach { category ->
                titles.add(category.name)
                fragments.add(BallStarCourseListFragment.newInstance(category.id))
            }
            val adapter = BaseFragmentStatePagerAdapter(childFragmentManager, titles, fragments, 1)
            // Keeps every category page alive, so switching tabs does not rebuild them. With 5
            // categories, all 5 pages stay in memory.
            mViewPager.offscreenPageLimit = fragments.size
            mViewPager.adapter = adapter
            TabLayoutUtil.initTabLayout(mTabLayout, titles,
                    R.color.app_color_black, R.color.enabled_click_text_color,
                    14f, 12f, null)
        })
        mViewModel.getDBCourseLiveData().observe(this, Observer {
            // This only shows the history views and never hides them. An empty result leaves their
            // earlier visibility unchanged.
            if (it.isNotEmpty()) {
                viewHistory.visibility = View.VISIBLE
                mHistoryRecyclerView.visibility = View.VISIBLE
            }
            mItems.clear()
            mItems.addAll(it)
            mHistoryAdapter.notifyDataSetChanged()
        })
        mViewModel.getServiceCourseLiveData().observe(this, Observer {
            if (it.isNotEmpty()) {
                viewHistory.visibility = View.VISIBLE
                mHistoryRecyclerView.visibility = View.VISIBLE
            }
            mItems.clear()
            mItems.addAll(it)
            mHistoryAdapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        viewTitle.layoutParams = BarHelper.getBarLayoutParams()
        mIvBack.setOnClickListener { mActivity.onBackPressed() }
        mTvTitle.text = "球星课堂"
        mIvSearch.visibility = View.GONE
        mIvSearch.setOnClickListener { startActivity(mActivity, SearchActivity::class.java) }
        viewSearch.setOnClickListener { startActivity(mActivity, SearchActivity::class.java) }
        mIvSort.setOnClickListener { startActivity(mActivity, CourseSortActivity::class.java) }
        // Links the tabs to the pager before it has an adapter. The tab titles are filled in later
        // by the category observer.
        mTabLayout.setupWithViewPager(mViewPager)
        mHistoryRecyclerView.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mHistoryRecyclerView.adapter = mHistoryAdapter

        mSmartRefresh.run {
            // A refresh reloads the banner and the history but not the categories.
            setOnRefreshListener {
                mViewModel.getCourseBanner()
                queryHistory()
            }
            setEnableLoadMore(false)
        }
        // Categories load only once, here. History is left to onResume, which runs after the view
        // is set up.
        mViewModel.getCourseBanner()
        mViewModel.getCourseCates()
        viewHistory.setOnClickListener { startActivity(mActivity, BrowseRecordingActivity::class.java) }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, so the strip picks up courses
        // watched on other screens.
        queryHistory()
    }

    // Logged-in users get their watch history from the server, others from the local database
    private fun queryHistory() {
        if (UserHelper.checkLogin()) {
            mViewModel.getWatchHistory()
        } else {
            mViewModel.getDbBallCourses()
        }
    }
}

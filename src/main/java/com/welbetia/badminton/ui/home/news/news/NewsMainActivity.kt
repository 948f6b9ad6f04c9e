/*
 * Shows news as tabs, one per category. When the category list arrives from the view model, it
 * builds one NewsListFragment and one tab title per category. It then puts them in the pager and
 * binds the tab layout to it. getDbBallNews is requested on the same view model afterwards.
 */
package com.welbetia.badminton.ui.home.news.news

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import com.welbetia.badminton.R
import com.welbetia.badminton.http.vm.NewsViewModel
import com.welbetia.library_common.adapter.BaseFragmentStatePagerAdapter
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.widget.toolbar.TitleConfig
import kotlinx.android.synthetic.main.activity_news_main.*

class NewsMainActivity : BaseVMActivity<NewsViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_main)

        TitleConfig.Builder(mToolbar)
            .setEnabledNavigation(true)
            .setCenterTitle("热门资讯")
            .build()

        // Each emission rebuilds every page and title from scratch, and the list order sets the
        // tab order.
        mViewModel.getNewsCategory().observe(this, Observer { cates ->
            val fragments = ArrayList<Fragment>()
            val titles = ArrayList<String>()
            cates.forEach {
                titles.add(it.name)
                fragments.add(NewsListFragment.newInstance(it.id))
            }
            mViewPager.apply {
                // Keeps every page alive off screen. The resume-only-current behavior still leaves
                // just the visible page resumed.
                offscreenPageLimit = fragments.size
                adapter = BaseFragmentStatePagerAdapter(
                    supportFragmentManager,titles,fragments,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                )
            }
            // Must come after the adapter is set, because the tabs are built from the adapter's
            // page titles.
            mTabLayout.setupWithViewPager(mViewPager)

        })

        mViewModel.getDbBallNews()

    }

    override fun createViewModel() = getProviders(NewsViewModel::class.java)
}

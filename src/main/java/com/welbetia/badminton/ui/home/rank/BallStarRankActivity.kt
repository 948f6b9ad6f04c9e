/*
 * Hosts the ranking screen, with a horizontal menu of categories and a content area below it. Each
 * category from SortDataHelper gets its own BallStarRankFragment, built with the category id and
 * registered in FragmentHelper under its title. Tapping a menu item shows the fragment by that
 * title, and onCreate opens the first category.
 */
package com.welbetia.badminton.ui.home.rank

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.SortDataHelper
import com.welbetia.badminton.http.bean.Sort
import com.welbetia.badminton.http.vm.BallStarViewModel
import com.welbetia.badminton.ui.home.adapter.BallStarRankTitleMenuItemBinder
import com.welbetia.library_common.base.BaseVMActivity
import com.welbetia.library_common.helper.FragmentHelper
import com.welbetia.library_common.widget.toolbar.TitleConfig

import me.telvovex.adapter.OnItemClickListener

class BallStarRankActivity : BaseVMActivity<BallStarViewModel>() {

    /**
     * Menu positions index straight into this list, and each title doubles as the key used to show
     * its fragment.
     */
    val data = SortDataHelper.getBallStarCostData()

    /**
     * Created on first access, which happens in onCreate's first replaceFragment call. At that
     * point a fragment is built for every category at once.
     */
    private val mFragmentHelper by lazy {
        val helper = FragmentHelper(mActivity,supportFragmentManager, R.id.frame_content)
        for (item in data){
            helper.addFragmentItem(FragmentHelper.FragmentInfo(item.title,BallStarRankFragment.newInstance(item.id)))
        }
        return@lazy helper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ball_star_rank)

        TitleConfig.Builder(mToolbar)
            .setEnabledNavigation(true)
            .setCenterTitle("世界羽联最新排名")
            .build()

        val view = findViewById<RecyclerView>(R.id.mTabRecyclerView)
        val adapter = MultiTypeAdapter()
        adapter.register(Sort::class.java,
            BallStarRankTitleMenuItemBinder(object : OnItemClickListener {
                // Redraws the whole menu after switching so every item is rebound for the new
                // selection.
                override fun onClick(v: View, position: Int) {
                    replaceFragment(data[position].title)
                    view.adapter?.notifyDataSetChanged()
                }
            })
        )
        adapter.items = data
        view.adapter = adapter
        // Requires at least one category; an empty list would throw here.
        replaceFragment(data[0].title)
    }

    fun replaceFragment(tag : String){
        mFragmentHelper.show(tag)
    }

    override fun createViewModel(): BallStarViewModel = getProviders(BallStarViewModel::class.java)
}

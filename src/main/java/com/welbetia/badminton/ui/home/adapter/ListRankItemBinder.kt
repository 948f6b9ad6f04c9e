/*
 * Binds a home-feed row that shows the Home item's ranks in a horizontal nested RecyclerView, with
 * each BallRank drawn by BallRankItemBinder. Every bind creates a new adapter and a new horizontal
 * LinearLayoutManager, and wires the all-ranks button to open BallStarRankActivity.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.databinding.ItemListRankBinding
import com.welbetia.badminton.http.bean.BallRank
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.ui.home.rank.BallStarRankActivity
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.utils.UiUtils

class ListRankItemBinder : ItemViewBinder<Home, ListRankItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemListRankBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListRankBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        item.ranks?.let { itemList ->
            val mBallRankAdapter = MultiTypeAdapter().apply {
                register(BallRank::class, BallRankItemBinder())
                items = itemList
            }
            holder.binding.mBallRankRecyclerView.run {
                // The layout manager takes its context from AppManager's current activity rather
                // than from the holder's view, and it is rebuilt on each bind. No divider is added
                // here.
                layoutManager = LinearLayoutManager(AppManager.getAppManager().currentActivity, RecyclerView.HORIZONTAL, false)
                adapter = mBallRankAdapter
            }
        }
        // Set outside the let, so the button still opens the rank screen when ranks is null and
        // the list gets nothing new.
        holder.binding.allBallStarRank.setOnClickListener {
            UiUtils.startActivity(AppManager.getAppManager().currentActivity, BallStarRankActivity::class.java)
        }
    }
}

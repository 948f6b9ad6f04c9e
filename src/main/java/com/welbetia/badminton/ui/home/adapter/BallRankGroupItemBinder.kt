/*
 * Renders a BallRank group row that contains its own RecyclerView of BallRank.Info entries, each
 * drawn by BallRankChildItemBinder.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.databinding.ItemListBallStarRankGroupBinding
import com.welbetia.badminton.http.bean.BallRank

class BallRankGroupItemBinder :
    ItemViewBinder<BallRank, BallRankGroupItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListBallStarRankGroupBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallRank) {
        val mRecyclerView = holder.binding.mRecyclerView
        // A fresh adapter is built on every bind, so a recycled holder shows the new group's
        // infoList rather than the previous one.
        val mAdapter = MultiTypeAdapter().apply {
            register(BallRank.Info::class.java, BallRankChildItemBinder())
            items = item.infoList
        }
        mRecyclerView.adapter = mAdapter
        // The group's own fields are bound after the nested list is set, and
        // executePendingBindings applies them before the row is measured.
        holder.binding.item = item
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemListBallStarRankGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

}

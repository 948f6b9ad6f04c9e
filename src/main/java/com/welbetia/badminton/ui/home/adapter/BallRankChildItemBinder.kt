/*
 * Binds one BallRank.Info into a rank child row. BallRankGroupItemBinder registers it in the
 * nested adapter it builds for each group's infoList.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListBallStarRankChildBinding
import com.welbetia.badminton.http.bean.BallRank

class BallRankChildItemBinder :
    ItemViewBinder<BallRank.Info, BallRankChildItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListBallStarRankChildBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallRank.Info) {
        holder.binding.item = item
        // Applies the new item immediately instead of on the next frame, so a recycled row is
        // measured with its current data.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemListBallStarRankChildBinding) :
        RecyclerView.ViewHolder(binding.root)

}

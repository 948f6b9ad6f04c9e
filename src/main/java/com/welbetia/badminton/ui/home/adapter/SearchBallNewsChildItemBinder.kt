/*
 * Binds a ranked search row that shows a position number and a title for either a BallNews or a
 * BallCourse item. The number is the adapter position plus one, and it is coloured by rank. A tap
 * opens the item's web page through its own openWebUrl.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemSearchNewsChildBinding
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.BallNews

class SearchBallNewsChildItemBinder : ItemViewBinder<Any, SearchBallNewsChildItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemSearchNewsChildBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        val binding = ItemSearchNewsChildBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Any) {

        // Rank is one-based: position 0 shows "1".
        holder.binding.mTvNumRank.text = "${holder.adapterPosition + 1}"
        holder.binding.mTvNumRank.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                when (holder.adapterPosition) {
                    0 -> R.color.news_rank_01
                    1 -> R.color.news_rank_02
                    2 -> R.color.news_rank_03
                    else -> R.color.news_rank_other
                }
            )
        )

        // Only BallNews and BallCourse set a title and click action; an item of any other type
        // gets just the rank number and colour.
        when (item) {
            is BallNews -> {
                holder.binding.mTvTitle.text = item.title

                holder.itemView.setOnClickListener {
                    item.openWebUrl(item)
                }
            }
            is BallCourse -> {
                holder.binding.mTvTitle.text = item.title

                holder.itemView.setOnClickListener {
                    item.openWebUrl(item)
                }
            }
        }
    }
}

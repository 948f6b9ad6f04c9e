/*
 * Renders one BallNews entry as a grid cell: the view holder wraps the inflated grid-news binding
 * and each bind just sets the entry as its item variable, so the layout's binding expressions fill
 * in the cell.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemGridNewsBinding
import com.welbetia.badminton.http.bean.BallNews

class NewsGridItemBinder : ItemViewBinder<BallNews, NewsGridItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemGridNewsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallNews) {
        holder.binding.item = item
    }

    class ViewHolder(val binding: ItemGridNewsBinding) : RecyclerView.ViewHolder(binding.root)
}

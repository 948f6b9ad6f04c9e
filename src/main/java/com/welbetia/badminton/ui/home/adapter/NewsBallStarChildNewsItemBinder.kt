/*
 * Renders one BallNews entry in the nested list that NewsBallStarItemBinder builds for each star;
 * onCreateViewHolder inflates the child-news layout and onBindViewHolder only assigns the entry to
 * the binding's item variable, leaving display to the layout expressions.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemHomeNewsBallstarChildNewsBinding
import com.welbetia.badminton.http.bean.BallNews

class NewsBallStarChildNewsItemBinder : ItemViewBinder<BallNews, NewsBallStarChildNewsItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemHomeNewsBallstarChildNewsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallNews) {
        with(holder.binding) {
            this.item = item
        }
    }

    class ViewHolder(val binding: ItemHomeNewsBallstarChildNewsBinding) : RecyclerView.ViewHolder(binding.root)
}

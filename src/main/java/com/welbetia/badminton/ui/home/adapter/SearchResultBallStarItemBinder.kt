/*
 * Binds BallStar items into search-result rows purely through data binding, with no click handling
 * or manual view changes.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListSearchResultBallStarBinding
import com.welbetia.badminton.http.bean.BallStar

class SearchResultBallStarItemBinder : ItemViewBinder<BallStar, SearchResultBallStarItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemListSearchResultBallStarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        val binding = ItemListSearchResultBallStarBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallStar) {
        // All visible fields come from the layout's binding expressions on item.
        holder.binding.item = item
    }
}

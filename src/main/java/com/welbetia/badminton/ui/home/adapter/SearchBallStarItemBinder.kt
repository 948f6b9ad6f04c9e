/*
 * Binds BallStar items into search rows through data binding, and changes the layout of the last
 * row only. That row gets new wrap-content layout params with 12dp start and end margins, decided
 * by comparing the holder's position with the size of the adapter's item list.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemSearchBallstarBinding
import com.welbetia.badminton.http.bean.BallStar
import me.telvovex.utils.DisplayUtil

class SearchBallStarItemBinder : ItemViewBinder<BallStar, SearchBallStarItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemSearchBallstarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemSearchBallstarBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallStar) {
        holder.binding.item = item
        // With 5 items, only the holder at position 4 matches size - 1.
        if (holder.adapterPosition == adapterItems.size - 1) {
            // These params replace whatever the inflated layout set, so the last row is
            // wrap-content in both directions.
            val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            //给最后一项设置左右边距
            lp.marginEnd = DisplayUtil.dp2px(12f)
            lp.marginStart = DisplayUtil.dp2px(12f)
            holder.itemView.layoutParams = lp
        }
    }
}

/*
 * Draws one BallRank as a ranked card. The badge image comes from the row's position, the text
 * comes from the first entry of infoList, and the final row gets its own side margins.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemBallStarRankBinding
import com.welbetia.badminton.http.bean.BallRank
import me.telvovex.utils.DisplayUtil

class BallRankItemBinder :
    ItemViewBinder<BallRank, BallRankItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemBallStarRankBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallRank) {

        // Position picks the badge, so 0 shows rank_1 and 9 shows rank_10. Any other position,
        // such as 12 or NO_POSITION, reuses rank_10.
        when (holder.adapterPosition) {
            0 -> holder.binding.mIvRank.setImageResource(R.mipmap.rank_1)
            1 -> holder.binding.mIvRank.setImageResource(R.mipmap.rank_2)
            2 -> holder.binding.mIvRank.setImageResource(R.mipmap.rank_3)
            3 -> holder.binding.mIvRank.setImageResource(R.mipmap.rank_4)
            4 -> holder.binding.mIvRank.setImageResource(R.mipmap.rank_5)
            5 -> holder.binding.mIvRank.setImageResource(R.mipmap.rank_6)
            6 -> holder.binding.mIvRank.setImageResource(R.mipmap.rank_7)
            7 -> holder.binding.mIvRank.setImageResource(R.mipmap.rank_8)
            8 -> holder.binding.mIvRank.setImageResource(R.mipmap.rank_9)
            9 -> holder.binding.mIvRank.setImageResource(R.mipmap.rank_10)
            else -> holder.binding.mIvRank.setImageResource(R.mipmap.rank_10)
        }
        // Only the first Info of each rank is displayed, and a null or empty infoList skips
        // setting info.
        if (item.infoList != null && item.infoList.isNotEmpty()) {
            holder.binding.info = item.infoList[0]
        }
        // With five items this check matches position 4. That row is given fresh wrap-content
        // params with 12dp start and end margins, which replace whatever params it had.
        if (holder.adapterPosition == adapterItems.size - 1) {
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = DisplayUtil.dp2px(12f)
                marginStart = DisplayUtil.dp2px(12f)
            }
            holder.itemView.layoutParams = lp

        }
    }

    class ViewHolder(val binding: ItemBallStarRankBinding) :
        RecyclerView.ViewHolder(binding.root)

}

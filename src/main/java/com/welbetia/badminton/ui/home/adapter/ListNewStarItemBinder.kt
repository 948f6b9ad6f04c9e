/*
 * Binds a home-feed row that shows the Home item's star list in a nested RecyclerView.
 * onCreateViewHolder inflates the row binding once per holder. Each onBindViewHolder then builds a
 * fresh MultiTypeAdapter that draws every BallStar through NewsBallStarItemBinder and attaches it
 * to the nested list.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.databinding.ItemListBallStarBinding
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.bean.Home
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import me.telvovex.utils.DisplayUtil

class ListNewStarItemBinder : ItemViewBinder<Home, ListNewStarItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemListBallStarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListBallStarBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        // When star is null nothing in the row is touched, so the nested list keeps whatever
        // adapter an earlier bind of this holder set.
        item.star?.let { itemList ->
            val mBallStarAdapter = MultiTypeAdapter().apply {
                register(BallStar::class, NewsBallStarItemBinder())
                items = itemList
            }
            holder.binding.mBallStarRecyclerView.run {
                // Holders are rebound many times, so the count check keeps a single 10dp divider
                // instead of adding another one on every bind.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        GridDividerItemDecoration(
                            DisplayUtil.dp2px(10F),
                            0
                        )
                    )
                }
                adapter = mBallStarAdapter
            }
        }

    }
}

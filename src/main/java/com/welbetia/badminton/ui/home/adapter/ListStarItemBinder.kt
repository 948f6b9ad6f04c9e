/*
 * Binds a Home entry's star list into a nested RecyclerView inside one row. Each bind builds a
 * fresh MultiTypeAdapter that draws BallStar entries with RecommendBallStarItemBinder, and tapping
 * a star opens BallStarInfoDialog for that star's userId.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.databinding.ItemListBallStarBinding
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.ui.dialog.BallStarInfoDialog
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

class ListStarItemBinder : ItemViewBinder<Home, ListStarItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemListBallStarBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        // When star is null the method returns before touching the nested list, so nothing is set
        // up for this row.
        val star = item.star ?: return
        //采用懒加载
        val ballStarAdapter by lazy {
            MultiTypeAdapter().apply {
                // The position passed to onClick indexes the same star list given as items, so
                // star[position] is the tapped entry; the host context must be an
                // AppCompatActivity or the cast throws.
                register(BallStar::class, RecommendBallStarItemBinder(object : OnItemClickListener {
                    override fun onClick(view: View, position: Int) {
                        (holder.itemView.context as AppCompatActivity).apply {
                            BallStarInfoDialog().setStarId(star[position].userId).show(supportFragmentManager)
                        }
                    }
                }))
                items = star
            }
        }
        with(holder.binding.mBallStarRecyclerView) {
            // Holders are recycled, so without this check every rebind would add another 10dp
            // divider decoration and the gaps would keep growing.
            if (itemDecorationCount == 0) {
                this.addItemDecoration(GridDividerItemDecoration(DisplayUtil.dp2px(10f), 0))
            }
            adapter = ballStarAdapter
        }
    }

    class ViewHolder(val binding: ItemListBallStarBinding) : RecyclerView.ViewHolder(binding.root)

}

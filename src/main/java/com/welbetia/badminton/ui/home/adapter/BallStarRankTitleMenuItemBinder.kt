/*
 * Binds each Sort to a shape button in a row of rank-title menus. A click clears isSelect on every
 * adapter item, marks the clicked one and passes the view and adapter position to the optional
 * listener. Binding then reads isSelect to pick the stroke, fill and text colors, so new colors
 * appear only when the row is bound again.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemBallStarRankTitleBinding
import com.welbetia.badminton.http.bean.Sort
import com.welbetia.library_common.widget.shape.CommonShapeButton
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

class BallStarRankTitleMenuItemBinder(private val onItemClickListener: OnItemClickListener?) :
    ItemViewBinder<Sort, BallStarRankTitleMenuItemBinder.ViewHolder>() {

    /**
     * Without a listener, clicks still change the selection flags, but nothing outside the binder
     * is told about them.
     */
    constructor() : this(null)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        var binding = ItemBallStarRankTitleBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: Sort) {
        val mTvMenu: CommonShapeButton = holder.binding.mTvMenu

        val context = holder.itemView.context

        mTvMenu.text = item.title

        mTvMenu.setOnClickListener { view: View ->
            for (sort in adapterItems) {
                (sort as Sort).isSelect = false
            }
            // The loop above has already cleared this item, so the toggle always leaves it true;
            // clicking an already selected entry keeps it selected.
            item.isSelect = !item.isSelect
            onItemClickListener?.onClick(view, holder.adapterPosition)
        }
        // The selected branch sets no fill color, so the button keeps the fill it last had, such
        // as the white set when the row was last bound unselected.
        if (item.isSelect) {
            mTvMenu.setStrokeColor(
                ContextCompat.getColor(context, R.color.select_menu_color),
                //描边的宽度
                DisplayUtil.dp2px(1f)
            )
            mTvMenu.setTextColor(ContextCompat.getColor(context, R.color.select_menu_color))
            mTvMenu.requestLayout()
        } else {
            mTvMenu.setStrokeColor(
                ContextCompat.getColor(context, android.R.color.white),
                DisplayUtil.dp2px(1f)
            ) //描边的宽度


            mTvMenu.setFillColor(ContextCompat.getColor(context, android.R.color.white))

            mTvMenu.setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
            mTvMenu.requestLayout()
        }
    }

    class ViewHolder(binder: ItemBallStarRankTitleBinding) : RecyclerView.ViewHolder(binder.root) {
        val binding = binder
    }
}

/*
 * Shows each Category as a sort-menu entry in a MultiType list and styles it as selected or
 * unselected from the item's isSelect flag. A click clears isSelect on every item in the adapter,
 * marks the clicked one, and passes its position to the listener. The binder does not refresh any
 * rows itself, so the new styling appears only once the rows are bound again.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemCourseSortTypeBinding
import com.welbetia.badminton.http.bean.Category
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.DisplayUtil

/**
 * 课程分类的菜单的Adapter
 */
class SortMenuItemBinder(private val onItemClickListener: OnItemClickListener?) :
    ItemViewBinder<Category, SortMenuItemBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemCourseSortTypeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Category) {
        val context = holder.itemView.context
        holder.binding.mTvMenu.text = item.name
        // The listener is set again on every bind and captures the current item, so a recycled
        // view acts on the item it now shows.
        holder.binding.mTvMenu.setOnClickListener { v ->
            this.adapterItems.forEach {
                (it as Category).isSelect = false
            }

            // Every item was just cleared, so this always ends up true: a selected item goes true,
            // then false, then true again, and clicking it never deselects it.
            item.isSelect = !item.isSelect
            // adapterPosition is read at click time rather than bind time, so it follows later
            // moves of the row.
            onItemClickListener?.onClick(v, holder.adapterPosition)
        }

        if (item.isSelect) {
            // The 1f is in dp and is converted to pixels for the stroke width.
            holder.binding.mTvMenu.setStrokeColor(ContextCompat.getColor(context, R.color.select_menu_color), DisplayUtil.dp2px(1f))
            holder.binding.mTvMenu.setTextColor(
                ContextCompat.getColor(
                    context, R.color.select_menu_color
                )
            )
            holder.binding.mTvMenu.requestLayout()
        } else {
            holder.binding.mTvMenu.setStrokeColor(ContextCompat.getColor(context, android.R.color.white), DisplayUtil.dp2px(1f))
            holder.binding.mTvMenu.setFillColor(ContextCompat.getColor(context, android.R.color.white))
            holder.binding.mTvMenu.setTextColor(
                ContextCompat.getColor(
                    context, R.color.default_text_color
                )
            )
            holder.binding.mTvMenu.requestLayout()
        }
    }

    class ViewHolder(val binding: ItemCourseSortTypeBinding) : RecyclerView.ViewHolder(binding.root)
}

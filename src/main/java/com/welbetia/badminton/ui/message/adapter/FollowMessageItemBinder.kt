/*
 * Binds "followed me" notifications into a list row, showing a follow button whose label,
 * background and text colour reflect item.status. A button tap is passed to the
 * OnItemClickListener supplied by the owner, together with the row position, so the owner handles
 * the follow action and any update of the list.
 */
package com.welbetia.badminton.ui.message.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemListMessageFollowBinding
import com.welbetia.badminton.http.bean.MessageFollow

import me.telvovex.adapter.OnItemClickListener

/**
 * 关注我的
 */
class FollowMessageItemBinder(val onItemClickListener: OnItemClickListener) :
    ItemViewBinder<MessageFollow, FollowMessageItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemListMessageFollowBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MessageFollow) {
        holder.binding.item = item
        holder.binding.mBtnFollow.setOnClickListener {
            // adapterPosition is read at click time, so it stays current after inserts or
            // removals; once the row has left the adapter it is RecyclerView.NO_POSITION, which is
            // -1.
            onItemClickListener.onClick(it, holder.adapterPosition)
        }

        // Statuses 0 and 1 share one style and differ only in the label; any other value, for
        // example 2 or -1, gets the not-followed label and style.
        when (item.status) {
            //已关注
            0 -> {
                holder.binding.mBtnFollow.text = "已关注"
                holder.binding.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg)
                holder.binding.mBtnFollow.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.mBtnFollow.context,
                        R.color.follow_color
                    )
                )
            }
            //互相关注
            1 -> {
                holder.binding.mBtnFollow.text = "互相关注"
                holder.binding.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg)
                holder.binding.mBtnFollow.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.mBtnFollow.context,
                        R.color.follow_color
                    )
                )
            }
            //未关注
            else -> {
                holder.binding.mBtnFollow.text = "关注"
                // Each branch sets label, colour and background together, because a recycled
                // holder would otherwise keep the previous row's button style.
                holder.binding.mBtnFollow.setTextColor(Color.WHITE)
                holder.binding.mBtnFollow.setBackgroundResource(R.drawable.btn_un_follow_bg)
            }
        }
    }

    class ViewHolder(val binding: ItemListMessageFollowBinding) : RecyclerView.ViewHolder(binding.root)

}

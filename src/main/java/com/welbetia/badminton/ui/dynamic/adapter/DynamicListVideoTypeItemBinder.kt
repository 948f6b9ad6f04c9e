/*
 * Binds a Dynamic item into a video-type dynamic list row, passing the same item to the row
 * binding and to its head and bottom subviews. The follow button in the head view and the like
 * text in the bottom view both forward clicks to the one onItemClickListener with the row's
 * adapter position, so the listener has to tell them apart by the clicked view. On every bind, the
 * follow button's label, background and text color come from item.status, and the like icon comes
 * from item.ifLike(), so a recycled row never keeps the previous item's look.
 */
package com.welbetia.badminton.ui.dynamic.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemDynamicListTypeVideoBinding
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.library_common.utils.UiUtils

import me.telvovex.adapter.OnItemClickListener

/**
 * The listener is shared by every row this binder creates and receives both the follow and the
 * like clicks.
 */
class DynamicListVideoTypeItemBinder(val onItemClickListener: OnItemClickListener) :
        ItemViewBinder<Dynamic, DynamicListVideoTypeItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DynamicListVideoTypeItemBinder.ViewHolder {
        val binding = ItemDynamicListTypeVideoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Dynamic) {
        holder.binding.dynamic = item
        holder.binding.mDynamicHeadView.dynamic = item
        holder.binding.mDynamicBottomView.dynamic = item

        holder.binding.dynamic = item
        holder.binding.mDynamicHeadView.dynamic = item
        holder.binding.mDynamicBottomView.dynamic = item

        val binding = holder.binding
        // adapterPosition is read when the click happens, not at bind time, so it follows later
        // moves of the row; it can be RecyclerView.NO_POSITION while the row is being removed.
        binding.mDynamicHeadView.mBtnFollow.setOnClickListener(View.OnClickListener {
            onItemClickListener.onClick(it, holder.adapterPosition)
        })

        val status = item.status
        // Status 0 and 1 share the followed background and follow_color text and differ only in
        // label; any other value, including negatives, gets white text on the unfollowed
        // background. Each branch sets label, color and background, so a reused view is fully
        // reset.
        when (status) {
            0 -> {
                binding.mDynamicHeadView.mBtnFollow.text = "已关注"
                binding.mDynamicHeadView.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg)
                binding.mDynamicHeadView.mBtnFollow.setTextColor(ContextCompat.getColor(binding.mDynamicHeadView.mBtnFollow.context, R.color.follow_color))
            }
            1 -> {
                binding.mDynamicHeadView.mBtnFollow.text = "互相关注"
                binding.mDynamicHeadView.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg)
                binding.mDynamicHeadView.mBtnFollow.setTextColor(ContextCompat.getColor(binding.mDynamicHeadView.mBtnFollow.context, R.color.follow_color))
            }
            else -> {
                binding.mDynamicHeadView.mBtnFollow.text = "关注"
                binding.mDynamicHeadView.mBtnFollow.setTextColor(Color.WHITE)
                binding.mDynamicHeadView.mBtnFollow.setBackgroundResource(R.drawable.btn_un_follow_bg)
            }
        }

        binding.mDynamicBottomView.mTvDynamicZan.setOnClickListener(View.OnClickListener {
            onItemClickListener.onClick(it, holder.adapterPosition)
        })

        if (item.ifLike())
            // The view's context must be an Activity for this cast to succeed; the like and unlike
            // icons are both placed with the same last argument.
            UiUtils.setCompoundDrawables(binding.mDynamicBottomView.mTvDynamicZan.context as Activity, R.mipmap.icon_news_like, binding.mDynamicBottomView.mTvDynamicZan, 3)
        else
            UiUtils.setCompoundDrawables(binding.mDynamicBottomView.mTvDynamicZan.context as Activity, R.mipmap.icon_news_un_like, binding.mDynamicBottomView.mTvDynamicZan, 3)

    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the head and bottom subviews
     * directly.
     */
    class ViewHolder(val binding: ItemDynamicListTypeVideoBinding) : RecyclerView.ViewHolder(binding.root)
}

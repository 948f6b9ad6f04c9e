/*
 * Renders a Dynamic row in a MultiType list. It binds the item to the row and to its embedded head
 * and bottom views, hides the head's follow button, shows or hides the media card by view type,
 * and picks the like icon from ifLike(). Taps on the like text go to the shared listener with the
 * holder's position at tap time.
 */
package com.welbetia.badminton.ui.mine.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemListUserZanDynamicBinding
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.library_common.utils.UiUtils

import me.telvovex.adapter.OnItemClickListener

class UserZanDynamicItemBinder(val onItemClickListener: OnItemClickListener) :
    ItemViewBinder<Dynamic, UserZanDynamicItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListUserZanDynamicBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Dynamic) {

        val mBtnFollow = holder.binding.mDynamicHeadView.mBtnFollow
        // The follow button is hidden on every bind, so a reused row never shows it here.
        mBtnFollow.visibility = View.GONE
        holder.binding.dynamic = item
        val headView = holder.binding.mDynamicHeadView
        headView.dynamic = item
        val bottomView = holder.binding.mDynamicBottomView
        bottomView.dynamic = item
        // viewType 2 shows the card without the play icon and 3 shows it with the icon. Any other
        // value hides the card and leaves mIvPlay's visibility as it was.
        when (item.viewType) {
            2 -> {
                holder.binding.mCardView.visibility = View.VISIBLE
                holder.binding.mIvPlay.visibility = View.GONE
            }
            3 -> {
                holder.binding.mCardView.visibility = View.VISIBLE
                holder.binding.mIvPlay.visibility = View.VISIBLE
            }
            else -> {
                holder.binding.mCardView.visibility = View.GONE
            }
        }
        val mTvZan = bottomView.mTvDynamicZan
        // The listener is replaced on each bind, and the position is read at tap time so it stays
        // correct after rows shift.
        mTvZan.setOnClickListener { onItemClickListener.onClick(bottomView.mTvDynamicZan, holder.adapterPosition) }
        // Both branches set the icon, so a recycled row never keeps the previous item's like
        // state.
        if (item.ifLike()) {
            UiUtils.setCompoundDrawables(
                mTvZan.context as Activity,
                R.mipmap.icon_news_like,
                bottomView.mTvDynamicZan, 3
            )
        } else {
            UiUtils.setCompoundDrawables(
                mTvZan.context as Activity,
                R.mipmap.icon_news_un_like,
                bottomView.mTvDynamicZan, 3
            )
        }
    }

    class ViewHolder(val binding: ItemListUserZanDynamicBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds a Dynamic post that has photos: it builds a nested nine-grid of the post's photoList,
 * passes the post to the row, header and footer bindings, and styles the follow and like controls
 * from the post's state. Clicks on the follow button and the like label go to the shared
 * OnItemClickListener with the row's adapter position, so the host tells them apart by the view it
 * receives. A touch release anywhere on the photo grid opens the post detail through the Dynamic
 * itself.
 */
package com.welbetia.badminton.ui.dynamic.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemDynamicListTypeImageBinding
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.widget.layoutmanager.NineGridLayoutManager

import me.telvovex.adapter.OnItemClickListener

/**
 * One listener receives the follow and like clicks of every row bound by this instance.
 */
class DynamicListImageTypeItemBinder(val onItemClickListener: OnItemClickListener) :
    ItemViewBinder<Dynamic, DynamicListImageTypeItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Dynamic) {

        holder.binding.mRecyclerView.run {
            // A fresh layout manager and adapter are created on each bind, so a recycled row never
            // keeps the previous post's photos.
            val layoutManager = NineGridLayoutManager(context)
            this.layoutManager = layoutManager
            val adapter = MultiTypeAdapter()
            adapter.register(String::class, DynamicGridImageItemBinder())
            adapter.items = item.photoList
            this.adapter = adapter

            // Returning false leaves the event unconsumed, so the grid still scrolls and its
            // children still get touches; only ACTION_UP calls the detail callback, and it fires
            // on any release, including the end of a drag.
            setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    item.onClickDetail(item)
                }
                false
            }

        }


        holder.binding.dynamic = item

        holder.binding.mDynamicHeadView.run {
            dynamic = item
        }

        holder.binding.mDynamicBottomView.run {
            dynamic = item
        }


        holder.binding.mDynamicHeadView.mBtnFollow.run {
            setOnClickListener {
                // adapterPosition is read when the click happens rather than at bind time, so it
                // follows the row if items shift; it is NO_POSITION while the row is being
                // removed.
                onItemClickListener.onClick(
                    this,
                    holder.adapterPosition
                )
            }
            when (item.status) {
                0 -> { //关注
                    text = "已关注"
                    setBackgroundResource(R.drawable.btn_follow_bg)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.follow_color
                        )
                    )

                }

                1 -> { //互相关注
                    text = "互相关注"
                    setBackgroundResource(R.drawable.btn_follow_bg)
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.follow_color
                        )
                    )
                }
                else -> { //未关注
                    text = "关注"
                    setTextColor(Color.WHITE)
                    setBackgroundResource(R.drawable.btn_un_follow_bg)
                }
            }
        }


        holder.binding.mDynamicBottomView.mTvDynamicZan.run {
            setOnClickListener {
                onItemClickListener.onClick(
                    this,
                    holder.adapterPosition
                )
            }
            // The cast needs the row to be inflated with an Activity context; any other context
            // throws ClassCastException.
            if (item.ifLike()) {
                UiUtils.setCompoundDrawables(
                    context as Activity,
                    R.mipmap.icon_news_like,
                    holder.binding.mDynamicBottomView.mTvDynamicZan,
                    3
                )
            } else {
                UiUtils.setCompoundDrawables(
                    context as Activity,
                    R.mipmap.icon_news_un_like,
                    holder.binding.mDynamicBottomView.mTvDynamicZan,
                    3
                )
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemDynamicListTypeImageBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemDynamicListTypeImageBinding) :
        RecyclerView.ViewHolder(binding.root)

}

/*
 * Binds a text-only Dynamic post: the post goes to the row, header and footer bindings, then the
 * follow button's label and colours come from item.status and the like label's icon from ifLike().
 * Follow and like clicks go to the injected OnItemClickListener with the row's current adapter
 * position, so the host tells them apart by the view argument. Unlike the image variant, no photo
 * grid or detail touch handler is set up.
 */
package com.welbetia.badminton.ui.dynamic.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemDynamicListTypeTextBinding
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.library_common.utils.UiUtils

import me.telvovex.adapter.OnItemClickListener

class DynamicListTextTypeItemBinder(private val onItemClickListener: OnItemClickListener) :
    ItemViewBinder<Dynamic, DynamicListTextTypeItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Dynamic) {

        holder.binding.dynamic = item
        holder.binding.mDynamicHeadView.run {
            dynamic = item
        }

        holder.binding.mDynamicBottomView.run {
            dynamic = item
        }

        holder.binding.dynamic = item
        holder.binding.mDynamicHeadView.run {
            dynamic = item
        }

        holder.binding.mDynamicBottomView.run {
            dynamic = item
        }

        // Every branch sets the text, background and text colour, so a recycled button never keeps
        // the previous post's style; status 0 and 1 share the followed look and differ only in
        // label.
        holder.binding.mDynamicHeadView.mBtnFollow.run {
            setOnClickListener {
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


        // The listener is replaced on each bind and captures this row's holder, not the item, so
        // the host must look the post up by position.
        holder.binding.mDynamicBottomView.mTvDynamicZan.run {
            setOnClickListener {
                onItemClickListener.onClick(
                    this,
                    holder.adapterPosition
                )
            }

            // Both branches call setCompoundDrawables with the same last argument and differ only
            // in the icon; the cast requires an Activity context, or it throws ClassCastException.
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
        val binding = ItemDynamicListTypeTextBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemDynamicListTypeTextBinding) :
        RecyclerView.ViewHolder(binding.root)

}

/*
 * Shows one user row in search results and toggles following for that user from the row's button.
 * Binding stores the User in the data-binding layout, wires the button click, then styles the
 * button from followStatus. A tap with status 2 calls FollowHelper.follow, otherwise unFollow.
 * Each success callback writes the new status into the same User object and posts a FollowEvent on
 * the "follow.status" LiveEventBus channel, carrying the item's index in this binder's
 * adapterItems, the new status and the userId.
 */
package com.welbetia.badminton.ui.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.google.gson.JsonElement
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemListSearchMemberBinding
import com.welbetia.badminton.helper.HttpCallBack
import com.welbetia.badminton.http.bean.User
import com.welbetia.badminton.http.bean.event.FollowEvent
import com.welbetia.badminton.http.vm.FollowHelper
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus

/**
 * 搜索页的会员列表
 */
class SearchResultMemberItemBinder :
    ItemViewBinder<User, SearchResultMemberItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListSearchMemberBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The click listener is reset on every bind and captures this bind's item, so a recycled
     * holder acts on the user it currently shows, not a previous one.
     */
    override fun onBindViewHolder(holder: SearchResultMemberItemBinder.ViewHolder, item: User) {
        //绑定数据
        holder.binding.user = item
        // The listener reads item when it is tapped, and the success callbacks write into that
        // same item. A status changed in the list is only reflected in the button after the row
        // is bound again.
        holder.binding.mBtnFollow.setOnClickListener {
            // The row's context is cast to AppCompatActivity for FollowHelper, so this binder has
            // to be shown inside an AppCompatActivity.
            val activity = holder.itemView.context as AppCompatActivity
            //状态为 2（未关注）时关注，否则取消关注
            if (2 == item.followStatus) {
                //关注
                FollowHelper(activity).follow(item.userId,
                    object : HttpCallBack<Int> {
                        // t is the status returned for the follow request and is stored as is, so
                        // the next bind styles the button by it: 0 or 1 give the followed style,
                        // anything else the follow style.
                        override fun onSuccess(t: Int) {
                            item.followStatus =
                                t
                            //关注成功，通知关注状态
                            LiveEventBus.get("follow.status", FollowEvent::class.java)
                                .post(
                                    FollowEvent(
                                        3,
                                        adapterItems.indexOf(item),
                                        t,
                                        item.userId
                                    )
                                )
                        }
                    })
            } else {
                FollowHelper(activity).unFollow(item.userId,
                    object : HttpCallBack<JsonElement> {
                        // The JsonElement result is not read; the status is set to 2 locally, the
                        // value that makes the next tap call follow again. adapterItems.indexOf
                        // runs at callback time and gives -1 if the list no longer holds this
                        // item.
                        override fun onSuccess(t: JsonElement) {
                            //取消关注成功
                            item.followStatus =
                                2
                            //通知关注状态
                            LiveEventBus.get("follow.status", FollowEvent::class.java)
                                .post(
                                    FollowEvent(
                                        3,
                                        adapterItems.indexOf(item),
                                        2,
                                        item.userId
                                    )
                                )
                        }
                    })
            }
        }

        // Only 0 and 1 get the followed background and colour; every other value, including 2,
        // falls to the else branch.
        when (item.followStatus) {
            0 -> {
                //显示关注布局
                holder.binding.mBtnFollow.text = "已关注"
                holder.binding.mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg)
                holder.binding.mBtnFollow.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.mBtnFollow.context,
                        R.color.follow_color
                    )
                )
            }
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
            else -> {
                // Each branch sets text, colour and background together so that no style from the
                // row previously bound to this holder is left over.
                holder.binding.mBtnFollow.text = "关注"
                holder.binding.mBtnFollow.setTextColor(Color.WHITE)
                holder.binding.mBtnFollow.setBackgroundResource(R.drawable.btn_un_follow_bg)
            }
        }
    }

    /**
     * The holder keeps only the binding; the user and the button state are applied in
     * onBindViewHolder.
     */
    class ViewHolder(val binding: ItemListSearchMemberBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Renders a User row in a MultiType list. It binds the user to the generated layout binding and
 * styles the follow button from the user's status. Taps on that button go to the shared click
 * listener, along with the holder's current adapter position.
 */
package com.welbetia.badminton.ui.mine.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemListUserFollowBinding
import com.welbetia.badminton.http.bean.User

import me.telvovex.adapter.OnItemClickListener

class UserFollowItemBinder(val onItemClickListener: OnItemClickListener) :
    ItemViewBinder<User, UserFollowItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemListUserFollowBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: User) {
        holder.binding.user = item
        val mBtnFollow = holder.binding.mBtnFollow
        mBtnFollow.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound. This keeps the
            // reported index correct after rows move, but it can be RecyclerView.NO_POSITION while
            // the row is being removed.
            onItemClickListener.onClick(it, holder.adapterPosition)
        }
        // Every branch sets the text, background and text colour, so a recycled button never keeps
        // another user's styling. Status 0 and 1 share the followed look and differ only in label;
        // any other value gets the unfollowed style.
        when (item.status) {
            0 -> {
                mBtnFollow.text = "已关注"
                mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg)
                mBtnFollow.setTextColor(ContextCompat.getColor(mBtnFollow.context, R.color.follow_color))
            }
            1 -> {
                mBtnFollow.text = "互相关注"
                mBtnFollow.setBackgroundResource(R.drawable.btn_follow_bg)
                mBtnFollow.setTextColor(
                    ContextCompat.getColor(
                        mBtnFollow.context,
                        R.color.follow_color
                    )
                )
            }
            else -> {
                mBtnFollow.text = "关注"
                mBtnFollow.setBackgroundResource(R.drawable.btn_un_follow_bg)
                mBtnFollow.setTextColor(Color.WHITE)
            }
        }
    }

    class ViewHolder(val binding: ItemListUserFollowBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds BallStar items into recommended-player rows, where a tap on the row is forwarded to the
 * supplied listener and a tap on the follow icon follows or unfollows that user through
 * FollowHelper. After a successful request the callback changes the item's status in place and
 * then asks the adapter to redraw that row, so the data-bound view shows the new state.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.google.gson.JsonElement
import com.welbetia.badminton.databinding.ItemHomeRecommendBallstarBinding
import com.welbetia.badminton.helper.HttpCallBack
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.vm.FollowHelper
import me.telvovex.adapter.OnItemClickListener

class RecommendBallStarItemBinder(val onItemClickListener: OnItemClickListener) :
    ItemViewBinder<BallStar, RecommendBallStarItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemHomeRecommendBallstarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemHomeRecommendBallstarBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallStar) {
        // adapterPosition is read when the click happens, not at bind time, so the listener gets
        // the row's current position.
        holder.itemView.setOnClickListener { onItemClickListener.onClick(it, holder.adapterPosition) }
        holder.binding.item = item
        holder.binding.mImgFollow.setOnClickListener {
            // The cast requires the list to be hosted in an AppCompatActivity; any other context
            // throws ClassCastException on tap.
            val context: AppCompatActivity = holder.itemView.context as AppCompatActivity

            //关注/取消关注
            //取消关注后状态会改变，重新更新下界面
            if (item.status != 2) {
                // Any status other than 2 leads to unfollow, and a successful unfollow sets status
                // to 2, so the next tap follows again.
                FollowHelper(context).unFollow(item.userId, object : HttpCallBack<JsonElement> {
                        override fun onSuccess(t: JsonElement) {
                            item.status = 2
                            // The row is found again by indexOf instead of using the holder's
                            // position, since the holder may show another item by the time the
                            // response comes; -1 means the item is no longer in the list and
                            // nothing is redrawn.
                            val index = adapterItems.indexOf(item)
                            if (index != -1) adapter.notifyItemChanged(index)
                        }
                    })
            } else {
                FollowHelper(context).follow(item.userId, object : HttpCallBack<Int> {
                    override fun onSuccess(t: Int) {
                        // After a follow, the status is the value returned by the server, not a
                        // fixed constant.
                        item.status = t
                        val index = adapterItems.indexOf(item)
                        if (index != -1) adapter.notifyItemChanged(index)
                    }
                })
            }
        }
    }

}

/*
 * Binds one BallStar row holding the star's data, a nested list of their BallNews entries and a
 * follow toggle. Each bind replaces the nested adapter. Tapping the follow image calls
 * FollowHelper, writes the new status onto the BallStar and asks the owning adapter to rebind that
 * row.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonElement
import com.welbetia.badminton.databinding.ItemHomeNewsBallstarBinding
import com.welbetia.badminton.helper.HttpCallBack
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.vm.FollowHelper

class NewsBallStarItemBinder : ItemViewBinder<BallStar, NewsBallStarItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemHomeNewsBallstarBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallStar) {
        with(holder.binding.mRecyclerView) {
            // A new adapter per bind means a recycled holder never shows the previous star's news;
            // when newsList is null the adapter keeps its default items.
            adapter = MultiTypeAdapter().apply {
                register(BallNews::class, NewsBallStarChildNewsItemBinder())
                if (item.newsList != null) {
                    items = item.newsList!!
                }
            }
        }
        with(holder.binding) {
            this.item = item
            this.mImgFollow.setOnClickListener {
                (holder.itemView.context as AppCompatActivity).let { activity ->
                    // status 2: not followed
                    if (2 != item.status) {
                        // Example: a star with status 1 is tapped, unFollow succeeds, status
                        // becomes 2 and notifyItemChanged rebinds the row so the follow image
                        // reflects it.
                        FollowHelper(activity).unFollow(item.userId, object : HttpCallBack<JsonElement> {
                            override fun onSuccess(t: JsonElement) {
                                item.status = 2
                                // indexOf looks the star up by equality in the owning adapter's
                                // items; -1 means it is no longer in the list, so no refresh is
                                // sent.
                                val index = adapterItems.indexOf(item)
                                if (index != -1) adapter.notifyItemChanged(index)
                            }
                        })
                    } else {
                        FollowHelper(activity).follow(item.userId, object : HttpCallBack<Int> {
                            override fun onSuccess(t: Int) {
                                // After following, the status is whatever Int the follow call
                                // hands back rather than a fixed value.
                                item.status = t
                                val index = adapterItems.indexOf(item)
                                if (index != -1) adapter.notifyItemChanged(index)
                            }
                        })
                    }
                }
            }
        }
    }

    class ViewHolder(val binding: ItemHomeNewsBallstarBinding) : RecyclerView.ViewHolder(binding.root)
}

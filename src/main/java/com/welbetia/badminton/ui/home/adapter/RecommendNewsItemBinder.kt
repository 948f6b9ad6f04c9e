/*
 * Binds BallNews items into recommended-news rows, with data binding for the item's own fields and
 * manual code for the author's name and avatar. Those two come from the publisher object when it
 * has a nickname, and otherwise from the item's own fields.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemHomeRecommendNewsBinding
import com.welbetia.badminton.helper.image.ImageBindingAdapter
import com.welbetia.badminton.http.bean.BallNews
import me.telvovex.utils.StringUtils

class RecommendNewsItemBinder : ItemViewBinder<BallNews, RecommendNewsItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemHomeRecommendNewsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemHomeRecommendNewsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallNews) {
        holder.binding.item = item

        // Name and avatar always come from the same source, so a publisher with an empty nickname
        // never shows its avatar next to the item's name.
        if (item.publisher == null || StringUtils.isEmpty(item.publisher.nickName)) {
            holder.binding.mTvNickName.text = item.nickName
            ImageBindingAdapter.bindImageUrl(holder.binding.mIvAvatar, item.avatar)

        } else {
            holder.binding.mTvNickName.text = item.publisher.nickName
            ImageBindingAdapter.bindImageUrl(holder.binding.mIvAvatar, item.publisher.avatar)

        }
    }

}

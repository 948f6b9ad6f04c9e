/*
 * Binds browse-history news rows, accepting either a News or a NewsHistory item, in the same way
 * as the course binder. Each bind fills the title, nickname, like count and read count. It loads
 * the avatar through ImageLoaderUtils and the cover through ImageBindingAdapter.bindRoundImageUrl.
 * In edit mode a checkbox stores isCheck on the item and notifies the listener. A row tap opens
 * BallStarNewsDetailActivity with the URL from ApiHost.getBallStarNews.
 */
package com.welbetia.badminton.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListBrowsRecordingNewsBinding
import com.welbetia.badminton.db.News
import com.welbetia.badminton.helper.image.ImageBindingAdapter
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.http.bean.NewsHistory
import com.welbetia.badminton.ui.home.news.BallStarNewsDetailActivity

import me.telvovex.adapter.OnItemClickListener
import me.telvovex.network.imageloader.ImageLoaderUtils

/**
 * 浏览记录_球星趣闻
 */
class BrowseRecordingNewsItemBinder(val onItemClickListener: OnItemClickListener) : ItemViewBinder<Any, BrowseRecordingNewsItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        return ViewHolder(ItemListBrowsRecordingNewsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Any) {
        if (item is News) {
            holder.binding.mTvTitle.text = item.content
            holder.binding.mTvNickName.text = item.nickName
            holder.binding.mTvLickCount.text = item.likeCount
            // News already holds viewCount as text, so the suffix is appended directly; a
            // viewCount of "12" shows 12次浏览.
            holder.binding.mTvReadCount.text = item.viewCount + "次浏览"

            if (item.isEdit) {
                holder.binding.mCheckBox.visibility = View.VISIBLE
                // The listener is cleared before restoring isChecked, so a recycled holder's old
                // listener does not overwrite another item's isCheck.
                holder.binding.mCheckBox.setOnCheckedChangeListener(null)
                holder.binding.mCheckBox.isChecked = item.isCheck
                holder.binding.mCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    item.isCheck = isChecked
                    // adapterPosition is read at toggle time, so it gives the row's current
                    // position rather than the one it had when bound.
                    onItemClickListener.onClick(holder.itemView, holder.adapterPosition)
                }
            } else {
                holder.binding.mCheckBox.visibility = View.GONE
            }

            ImageLoaderUtils.getInstance().loadImage(holder.itemView.context, holder.binding.mIvHeadImg, item.avatar)
            // The cover goes through the rounded-image binding adapter, while the avatar above
            // uses the plain loader.
            ImageBindingAdapter.bindRoundImageUrl(holder.binding.mImageView, item.imageUrl)
            holder.itemView.setOnClickListener {
                BallStarNewsDetailActivity.startActivity(ApiHost.getBallStarNews(item.id), null)
            }
        } else if (item is NewsHistory) {
            holder.binding.mTvTitle.text = item.title
            holder.binding.mTvNickName.text = item.nickName
            // NewsHistory keeps likeCount and readCount as non-text values, so both are converted
            // with toString before display.
            holder.binding.mTvLickCount.text = item.likeCount.toString()
            holder.binding.mTvReadCount.text = item.readCount.toString() + "次浏览"

            if (item.isEdit) {
                holder.binding.mCheckBox.visibility = View.VISIBLE
                holder.binding.mCheckBox.setOnCheckedChangeListener(null)
                holder.binding.mCheckBox.isChecked = item.isCheck
                holder.binding.mCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    item.isCheck = isChecked
                    onItemClickListener.onClick(holder.itemView, holder.adapterPosition)
                }
            } else {
                holder.binding.mCheckBox.visibility = View.GONE
            }

            ImageLoaderUtils.getInstance().loadImage(holder.itemView.context, holder.binding.mIvHeadImg, item.avatar)
            ImageBindingAdapter.bindRoundImageUrl(holder.binding.mImageView, item.imageUrl)
            holder.itemView.setOnClickListener {
                // NewsHistory's id is converted to text, so both branches pass a string id to
                // ApiHost.getBallStarNews.
                BallStarNewsDetailActivity.startActivity(ApiHost.getBallStarNews(item.id.toString()), null)
            }
        }
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    class ViewHolder(val binding: ItemListBrowsRecordingNewsBinding) : RecyclerView.ViewHolder(binding.root)
}

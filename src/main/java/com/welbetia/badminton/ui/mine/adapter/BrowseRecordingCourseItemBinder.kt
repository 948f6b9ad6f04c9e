/*
 * Binds browse-history course rows for a multi-type list, accepting either a Course or a
 * CourseHistory as the item. onCreateViewHolder inflates one shared row layout, and
 * onBindViewHolder fills it from whichever of those two types arrives. In edit mode a checkbox
 * writes the user's choice back into the item's isCheck and then calls the supplied listener.
 * Tapping a row opens BallStarCourseDetailActivity with a URL built by ApiHost.getBallCourseNews.
 * Only CourseHistory rows fill in the watch-progress views; Course rows hide them.
 */
package com.welbetia.badminton.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListBrowsRecordingCourseBinding
import com.welbetia.badminton.db.Course
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.http.bean.CourseHistory
import com.welbetia.badminton.ui.home.course.BallStarCourseDetailActivity
import com.welbetia.badminton.utils.gone

import me.telvovex.adapter.OnItemClickListener
import me.telvovex.network.imageloader.ImageLoaderUtils

/**
 * 浏览记录_球星课程
 */
class BrowseRecordingCourseItemBinder(
    val onItemClickListener: OnItemClickListener
) : ItemViewBinder<Any, BrowseRecordingCourseItemBinder.ViewHolder>() {

    /**
     * attachToParent is false because RecyclerView adds the row view to the list itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemListBrowsRecordingCourseBinding.inflate(
                inflater, parent, false
            )
        )
    }

    /**
     * The item is typed Any, so the branch is picked by runtime type; each branch reads its own
     * title and id fields.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Any) {
        if (item is Course) {
            holder.binding.mTvTitle.text = item.content
            ImageLoaderUtils.getInstance().loadImage(
                holder.itemView.context,
                holder.binding.mImageView,
                item.imageUrl
            )
            if (item.isEdit) {
                holder.binding.mCheckBox.visibility = View.VISIBLE
                // A recycled holder may still carry the previous item's listener, so it is cleared
                // before isChecked is restored. Otherwise setting the state would fire that old
                // listener and overwrite the other item's isCheck.
                holder.binding.mCheckBox.setOnCheckedChangeListener(null)
                holder.binding.mCheckBox.isChecked = item.isCheck
                holder.binding.mCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    item.isCheck = isChecked
                    // adapterPosition is read when the box is toggled, not when the row is bound,
                    // so it reflects the row's current place in the list.
                    onItemClickListener.onClick(holder.itemView, holder.adapterPosition)
                }
            } else {
                holder.binding.mCheckBox.visibility = View.GONE
            }
            // A new click listener is set on every bind, so each tap opens the item now shown
            // rather than an earlier one.
            holder.itemView.setOnClickListener {
                BallStarCourseDetailActivity.startActivity(ApiHost.getBallCourseNews(item.id), null)
            }
            // A Course record has no watch percentage, so both progress views are hidden for it.
            holder.binding.mProgressBar.gone()
            holder.binding.nTvProgress.gone()
        } else if (item is CourseHistory) {
            holder.binding.mTvTitle.text = item.title
            ImageLoaderUtils.getInstance().loadImage(
                holder.itemView.context,
                holder.binding.mImageView,
                item.imageUrl
            )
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
            holder.itemView.setOnClickListener {
                // CourseHistory's id is turned into text with toString, so both branches pass a
                // string id to ApiHost.getBallCourseNews.
                BallStarCourseDetailActivity.startActivity(ApiHost.getBallCourseNews(item.id.toString()), null)
            }
            // The bar gets watchedPer converted by toInt, while the label shows watchedPer as
            // stored; a value of 60 gives the text 以观看至60%.
            holder.binding.mProgressBar.progress = item.watchedPer.toInt()
            holder.binding.nTvProgress.text = "以观看至" + item.watchedPer + "%"
        }
    }

    class ViewHolder(val binding: ItemListBrowsRecordingCourseBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}

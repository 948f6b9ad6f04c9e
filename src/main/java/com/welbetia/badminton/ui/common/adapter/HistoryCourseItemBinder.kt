/*
 * Binds a course list that mixes Course and CourseHistory items into one layout with an image, a
 * time, a title and a click handler. The click opens BallStarCourseDetailActivity with a course
 * URL from ApiHost. Items of any other type get no content or click handler, but they still get
 * margins. The last row gets a 12dp end margin on top of the 12dp start margin every row has.
 */
package com.welbetia.badminton.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemCourseHistoryBinding
import com.welbetia.badminton.db.Course
import com.welbetia.badminton.helper.image.ImageBindingAdapter
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.http.bean.CourseHistory
import com.welbetia.badminton.ui.home.course.BallStarCourseDetailActivity

import me.telvovex.utils.DisplayUtil
import me.telvovex.utils.date.DateStyle
import me.telvovex.utils.date.DateUtil

class HistoryCourseItemBinder : ItemViewBinder<Any, HistoryCourseItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemCourseHistoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The item is typed Any so both sources can share this binder. Each branch reads its own
     * fields.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Any) {
        if (item is Course) {
            ImageBindingAdapter.bindImageUrl(holder.binding.mImageView, item.imageUrl)
            holder.binding.mTime.text = item.time
            holder.binding.mTvTitle.text = item.content
            holder.itemView.setOnClickListener {
                BallStarCourseDetailActivity.startActivity(ApiHost.getBallCourseNews(item.id), null)
            }
        } else if (item is CourseHistory) {
            ImageBindingAdapter.bindImageUrl(holder.binding.mImageView, item.imageUrl)
            // watchedDate is reformatted to the YYYY_MM_DD style, while Course.time is shown as
            // stored.
            holder.binding.mTime.text = DateUtil.StringToString(item.watchedDate, DateStyle.YYYY_MM_DD)
            holder.binding.mTvTitle.text = item.title
            holder.itemView.setOnClickListener {
                BallStarCourseDetailActivity.startActivity(ApiHost.getBallCourseNews(item.id.toString()), null)
            }
        }

        // The row position is compared with the last index. For example, with 5 items position 4
        // gets both 12dp margins, and positions 0 to 3 get only the start margin.
        if (holder.adapterPosition == adapterItems.size - 1) {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = DisplayUtil.dp2px(12f)
                marginStart = DisplayUtil.dp2px(12f)
            }
            holder.itemView.layoutParams = params
        } else {
            // Fresh params are built in both branches, so a recycled view that was last before has
            // its end margin cleared.
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = DisplayUtil.dp2px(12f)
            }
            holder.itemView.layoutParams = params
        }

    }

    class ViewHolder(val binding: ItemCourseHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}

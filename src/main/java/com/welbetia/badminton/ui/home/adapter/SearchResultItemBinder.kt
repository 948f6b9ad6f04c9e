/*
 * Renders one search-result section per Search item: a title, a nested RecyclerView of that
 * section's entries, and a "more" button that appears when the section has more entries than
 * maxCount. onBindViewHolder picks the section by item.viewType (0 stars, 1 news, 2 courses, 3
 * users). It then sets the title, padding, decoration and layout manager, and a fresh
 * MultiTypeCountAdapter that registers the one row binder for that section's element type. Taps on
 * the more button go to the shared onItemClickListener with the outer holder position, so the
 * caller decides what "more" opens.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeCountAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemListSearchRecyclerBinding
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.BallStar
import com.welbetia.badminton.http.bean.Search
import com.welbetia.badminton.http.bean.User
import com.welbetia.library_common.widget.decoration.DiverItemDecoration
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import me.telvovex.adapter.OnItemClickListener
import me.telvovex.utils.ColorUtils
import me.telvovex.utils.DisplayUtil

/**
 * onItemClickListener receives only more-button taps; the view passed is the button and the
 * position is the section's position in the outer list.
 */
class SearchResultItemBinder(val onItemClickListener: OnItemClickListener) :
    ItemViewBinder<Search, SearchResultItemBinder.ViewHolder>() {

    /** maximum number of items shown before the "more" button */
    private val maxCount: Int = 4

    /**
     * Each holder inflates one section layout; title, nested list and button are configured again
     * on every bind because holders are reused across sections.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListSearchRecyclerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchResultItemBinder.ViewHolder, item: Search) {
        // Reset before the branch, because a recycled holder may still show the button from a
        // longer section and only the branches below turn it back on.
        holder.binding.moreView.visibility = View.GONE
        holder.binding.btnMoreView.setOnClickListener {
            // The listener is replaced on every bind, and adapterPosition is read at tap time, so
            // it gives the holder's current position rather than its position when bound.
            onItemClickListener.onClick(it, holder.adapterPosition)
        }

        // viewType values outside 0..3 match no branch, so only the hidden more button changes and
        // the rest keeps whatever the recycled holder last showed.
        when (item.viewType) {
            0 -> {
                holder.binding.mTvTitle.text = "球星"
                if (item.ballStar.list.size > maxCount) {
                    holder.binding.moreView.visibility = View.VISIBLE
                    // Example: 7 stars with maxCount 4 gives size 3, so the button text carries 3
                    // as the remaining count.
                    val size = item.ballStar.list.size - maxCount
                    holder.binding.btnMoreView.text = "点击查看剩余${size}条内容"
                }
                holder.binding.mRecyclerView.apply {
                    // Zero padding is set explicitly because a holder last bound to another
                    // section keeps that section's 12dp side padding.
                    setPadding(0, 0, 0, 0)
                    layoutManager = LinearLayoutManager(context)
                    // A new adapter is built on every bind and handed maxCount; the full list is
                    // assigned as items, and the remaining count in the button is computed from
                    // that full size.
                    val adapter = MultiTypeCountAdapter(maxCount).apply {
                        register(BallStar::class.java, SearchResultBallStarItemBinder())
                    }
                    adapter.items = item.ballStar.list
                    this.adapter = adapter
                }
            }
            1 -> {
                holder.binding.mTvTitle.text = "资讯"
                if (item.news.list.size > maxCount) {
                    holder.binding.moreView.visibility = View.VISIBLE
                    val size = item.news.list.size - maxCount
                    holder.binding.btnMoreView.text = "点击查看剩余${size}条内容"
                }
                holder.binding.mRecyclerView.apply {
                    setPadding(
                        DisplayUtil.dp2px(12f), 0,
                        DisplayUtil.dp2px(12f), 0
                    )
                    //添加分割线
                    if (itemDecorationCount == 0) {
                        // Guarded by itemDecorationCount so rebinding the same holder does not
                        // stack another divider on each bind.
                        addItemDecoration(
                            DiverItemDecoration(
                                ColorUtils.getColor(R.color.default_line_color),
                                DisplayUtil.dp2px(1f),
                                false
                            )
                        )
                    }
                    layoutManager = LinearLayoutManager(context)
                    val adapter = MultiTypeCountAdapter(maxCount).apply {
                        register(BallNews::class.java, RecommendNewsItemBinder())
                    }
                    adapter.items = item.news.list
                    this.adapter = adapter
                }
            }

            2 -> {
                holder.binding.mTvTitle.text = "课程"
                if (item.course.list.size > maxCount) {
                    holder.binding.moreView.visibility = View.VISIBLE
                    val size = item.course.list.size - maxCount
                    holder.binding.btnMoreView.text = "点击查看剩余${size}条内容"
                }
                holder.binding.mRecyclerView.apply {
                    //添加分割线
                    if (itemDecorationCount == 0) {
                        // The grid spacing is added under the same count guard as the news
                        // divider, so it is added once per RecyclerView.
                        addItemDecoration(
                            GridDividerItemDecoration(DisplayUtil.dp2px(10f), 0)
                        )
                    }
                    setPadding(
                        DisplayUtil.dp2px(12f), 0,
                        DisplayUtil.dp2px(12f), 0
                    )

                    // Courses are laid out in two columns; the other sections use a single
                    // vertical list.
                    layoutManager = GridLayoutManager(context, 2)
                    val adapter = MultiTypeCountAdapter(maxCount).apply {
                        register(BallCourse::class.java, BallCourseItemBinder())
                    }
                    adapter.items = item.course.list
                    this.adapter = adapter
                }
            }

            3 -> {
                holder.binding.mTvTitle.text = "用户"
                if (item.user.list.size > maxCount) {
                    holder.binding.moreView.visibility = View.VISIBLE
                    val size = item.user.list.size - maxCount
                    holder.binding.btnMoreView.text = "点击查看剩余${size}条内容"
                }
                holder.binding.mRecyclerView.apply {
                    setPadding(
                        DisplayUtil.dp2px(12f), 0,
                        DisplayUtil.dp2px(12f), 0
                    )
                    layoutManager = LinearLayoutManager(context)
                    val adapter = MultiTypeCountAdapter(maxCount).apply {
                        // No decoration is added for users, and each user row is bound by
                        // SearchResultMemberItemBinder, which handles follow taps itself.
                        register(User::class.java, SearchResultMemberItemBinder())
                    }
                    adapter.items = item.user.list
                    this.adapter = adapter
                }
            }
        }
    }

    /**
     * The holder keeps only the view binding; all per-section state is applied in
     * onBindViewHolder.
     */
    class ViewHolder(val binding: ItemListSearchRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root)
}

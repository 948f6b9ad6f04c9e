/*
 * Binds a home-feed row that holds the Home item's news list in a nested RecyclerView, in one of
 * two modes fixed by ifGrid at construction. Each bind builds a new adapter whose BallNews binder,
 * layout manager and divider follow that mode. It then sets the row title and points the more
 * button at NewsMainActivity.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.R
import com.welbetia.badminton.databinding.ItemListNewsBinding
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.ui.home.news.news.NewsMainActivity
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.widget.decoration.DiverItemDecoration
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import me.telvovex.utils.ColorUtils
import me.telvovex.utils.DisplayUtil

/**
 * ifGrid is a val, so every holder this binder creates always gets the same mode, which lets the
 * decoration checks below assume that an existing divider is already the right kind.
 */
class ListNewsItemBinder(val ifGrid: Boolean) : ItemViewBinder<Home, ListNewsItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemListNewsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListNewsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        item.news?.let { itemList ->
            val mBallNewsAdapter = MultiTypeAdapter().apply {
                if (ifGrid) {
                    register(BallNews::class, NewsGridItemBinder())
                } else {
                    register(BallNews::class, RecommendNewsItemBinder())
                }
                items = itemList
            }
            holder.binding.mBallNewsRecyclerView.run {
                if (ifGrid) {
                    // Two columns with a 10dp GridDividerItemDecoration. The layout manager is
                    // replaced on every bind, while the divider is added only the first time.
                    layoutManager = GridLayoutManager(holder.itemView.context, 2)
                    if (itemDecorationCount == 0) {
                        val dp2px = DisplayUtil.dp2px(10F)
                        addItemDecoration(GridDividerItemDecoration(dp2px, 0))
                    }
                } else {
                    layoutManager = LinearLayoutManager(holder.itemView.context)
                    // List mode uses a 1dp DiverItemDecoration in default_line_color, guarded by
                    // the same count check so rebinding never stacks lines.
                    if (itemDecorationCount == 0) {
                        val color = ColorUtils.getColor(R.color.default_line_color)
                        val dp2px = DisplayUtil.dp2px(1F)
                        addItemDecoration(DiverItemDecoration(color, dp2px,false))
                    }
                }
                adapter = mBallNewsAdapter
            }
        }
        if (ifGrid) {
            holder.binding.tvTitle.text = "球星资讯"
        } else {
            holder.binding.tvTitle.text = "热门话题"
            // Only list mode replaces the row's layout params: width -1 (MATCH_PARENT),
            // wrap-content height, and 12dp left below the row.
            holder.itemView.layoutParams = ViewGroup.MarginLayoutParams(
                -1, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = DisplayUtil.dp2px(12F)
            }
        }
        // Set on every bind, even when news is null, and starts the activity from whatever
        // AppManager reports as current.
        holder.binding.moreView.btnMoreView.setOnClickListener {
            UiUtils.startActivity(AppManager.getAppManager().currentActivity, NewsMainActivity::class.java)
        }
    }
}

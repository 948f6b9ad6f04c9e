/*
 * Shows a Home item's course list as a nested RecyclerView of BallCourse entries, plus a more
 * button that opens the full course screen. Each bind with a non-null course list builds a fresh
 * MultiTypeAdapter and attaches it. When the list is null, the nested view keeps its old adapter,
 * which for a recycled row still shows the previous courses.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.databinding.ItemListCourseBinding
import com.welbetia.badminton.http.bean.BallCourse
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.ui.home.course.BallStarCourseActivity
import com.welbetia.badminton.utils.click
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.utils.UiUtils
import com.welbetia.library_common.widget.decoration.GridDividerItemDecoration
import me.telvovex.utils.DisplayUtil

class ListCourseItemBinder : ItemViewBinder<Home, ListCourseItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        var binding = ItemListCourseBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        val ballCourses = item.course
        if (ballCourses != null) {
            // The lazy delegate is read only once, at the adapter assignment below, so the adapter
            // is built at that point.
            val ballCourseAdapter by lazy {
                MultiTypeAdapter().apply {
                    register(BallCourse::class, BallCourseItemBinder())
                    this.items = ballCourses
                }
            }
            holder.binding.mBallNewsRecyclerView.apply {
                // Rows are bound again when they scroll back into view; checking the count stops
                // the divider from being added on every bind and stacking its spacing.
                if (holder.binding.mBallNewsRecyclerView.itemDecorationCount == 0) {
                    addItemDecoration(
                        GridDividerItemDecoration(
                            DisplayUtil.dp2px(10f),
                            0
                        )
                    )
                }
                adapter = ballCourseAdapter
            }
        }
        // The screen is started from AppManager's current activity rather than from the row view's
        // context.
        holder.binding.moreView.btnMoreView.click {
            UiUtils.startActivity(
                AppManager.getAppManager().currentActivity,
                BallStarCourseActivity::class.java
            )
        }
    }

    class ViewHolder(binder: ItemListCourseBinding) : RecyclerView.ViewHolder(binder.root) {
        val binding = binder
    }
}

/*
 * Binds a BallCourse into a data-bound course row for a MultiTypeAdapter. The layout is inflated
 * without attaching it to the parent, since RecyclerView adds the row itself.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemBallCourseBinding
import com.welbetia.badminton.http.bean.BallCourse

class BallCourseItemBinder :
    ItemViewBinder<BallCourse, BallCourseItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemBallCourseBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallCourse) {
        // Only the item variable is set, and the layout's binding expressions decide what is
        // displayed from it.
        holder.binding.item = item
    }

    class ViewHolder(val binding: ItemBallCourseBinding) : RecyclerView.ViewHolder(binding.root)

}

/*
 * Renders one photo path as a cell of a three-column image grid, sizing each cell square so that
 * three fit across the screen after the side margins, then passing the path to the layout's
 * binding.
 */
package com.welbetia.badminton.ui.dynamic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemGridDynamicImageBinding

import me.telvovex.utils.DisplayUtil

import timber.log.Timber

class DynamicGridImageItemBinder : ItemViewBinder<String, DynamicGridImageItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        // Width in px is the screen width less 28dp on each side, split three ways; for example,
        // 1080px at density 3 gives (1080 - 84 * 2) / 3 = 304.
        val width = (DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(28f) * 2f) / 3
        Timber.d("${width}????????????")

        //设置图片 宽高 大小
        val width1 = width.toInt()
        val layoutParams = FrameLayout.LayoutParams(width1, width1)
        // The width is truncated to whole pixels and used for both sides, so every cell is square.
        holder.binding.image.layoutParams = layoutParams
        holder.binding.path = item
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemGridDynamicImageBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemGridDynamicImageBinding) :
        RecyclerView.ViewHolder(binding.root)
}

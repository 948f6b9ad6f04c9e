/*
 * Binds Dynamic items into square grid cells for a MultiType RecyclerView list. onCreateViewHolder
 * inflates the cell layout, and onBindViewHolder sizes the image, loads item.photoUrl into it,
 * toggles the player overlay by viewType and forwards clicks. The listener is optional, so with
 * null a tap does nothing.
 */
package com.welbetia.badminton.ui.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemGridUserPhotoBinding
import com.welbetia.badminton.http.bean.Dynamic

import me.telvovex.adapter.OnItemClickListener
import me.telvovex.network.imageloader.ImageLoaderUtils
import me.telvovex.utils.DisplayUtil

import timber.log.Timber

/**
 * 相册适配器
 */
class PhotoItemBinder(val onItemClickListener: OnItemClickListener? = null):ItemViewBinder<Dynamic, PhotoItemBinder.ViewHolder>(){
    override fun onBindViewHolder(holder: ViewHolder, item: Dynamic) {
        // Three cells share the screen width after 28dp is taken off. For example, a 1080px screen
        // with 28dp as 84px gives (1080-84)/3 = 332px per side, and integer division drops any
        // remainder.
        val mWidth = (DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(28f))/3
        Timber.d("$mWidth????????????")
        val params = FrameLayout.LayoutParams(mWidth, mWidth)
        holder.binding.image.layoutParams = params
        ImageLoaderUtils.getInstance().loadImage(holder.itemView.context,holder.binding.image,item.photoUrl)
        // view type 3 shows the play icon over the thumbnail
        if (item.viewType == 3){
            holder.binding.player.visibility = View.VISIBLE
        }else{
            holder.binding.player.visibility = View.GONE
        }
        // The position is read when the tap happens, not at bind time, so it follows moves made
        // after binding.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onClick(it,holder.adapterPosition)
        }
    }

    class ViewHolder(val binding: ItemGridUserPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemGridUserPhotoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}

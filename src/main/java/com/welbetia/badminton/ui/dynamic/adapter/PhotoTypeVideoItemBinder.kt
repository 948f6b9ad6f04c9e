/*
 * Binds a Dynamic item to a video-type photo row and starts inline playback each time a row is
 * bound. One GSYVideoOptionBuilder is shared by every row this binder binds, so each bind rewrites
 * its options, including the URL and play position, before build applies them to that row's
 * player. After build, the title, back and fullscreen controls are hidden and startPlayLogic is
 * called, so scrolling a row into view starts its video.
 */
package com.welbetia.badminton.ui.dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListPhotoTypeVideoBinding
import com.welbetia.badminton.http.bean.Dynamic
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class PhotoTypeVideoItemBinder : ItemViewBinder<Dynamic, PhotoTypeVideoItemBinder.ViewHolder>() {

    /**
     * Reused across rows; each bind sets all the options below again before build, so values from
     * the previous row are overwritten.
     */
    private val gsyVideoOptionBuilder = GSYVideoOptionBuilder()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PhotoTypeVideoItemBinder.ViewHolder {
        val binding = ItemListPhotoTypeVideoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Dynamic) {
        holder.binding.dynamic = item
        // The play tag together with the adapter position read at bind time identify this row's
        // player.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(item.videoUrl)
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("PhotoTypeVideoItemBinder")
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(holder.adapterPosition)
                .setReleaseWhenLossAudio(false)
                .build(holder.binding.mPlayer)
        // These controls are hidden on the player after build has configured it.
        holder.binding.mPlayer.titleTextView.visibility = View.GONE
        holder.binding.mPlayer.backButton.visibility = View.GONE
        holder.binding.mPlayer.fullscreenButton.visibility = View.GONE
        holder.binding.mPlayer.startPlayLogic()
    }

    class ViewHolder(val binding: ItemListPhotoTypeVideoBinding) : RecyclerView.ViewHolder(binding.root)
}

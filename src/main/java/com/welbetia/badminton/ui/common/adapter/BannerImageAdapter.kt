/*
 * Shows each Banner as one full-page image in a carousel: onCreateHolder builds a bare ImageView
 * inside an ImageHolder, and onBindView passes that view and the item's imageUrl to
 * ImageLoaderUtils.
 */
package com.welbetia.badminton.ui.common.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welbetia.badminton.http.bean.Banner
import com.youth.banner.adapter.BannerAdapter

import me.telvovex.network.imageloader.ImageLoaderUtils

class BannerImageAdapter(imageUrls: List<Banner>) : BannerAdapter<Banner, BannerImageAdapter.ImageHolder>(imageUrls) {

    override fun onBindView(holder: ImageHolder, data: Banner?, position: Int, size: Int) {
        //图片加载自己实现
        ImageLoaderUtils.getInstance()
                .loadImage(holder.imageView.context, holder.imageView, data?.imageUrl)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // The parent's context creates the view, so parent must not be null; the assertion throws
        // if it is.
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // CENTER_CROP fills the page and trims any overflow.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder only ever passes an ImageView.
         */
        var imageView: ImageView = view as ImageView
    }
}

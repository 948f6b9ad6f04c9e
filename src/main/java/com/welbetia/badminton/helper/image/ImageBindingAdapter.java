/*
 * Exposes static data binding adapters that fill an ImageView from a layout attribute: a URL, a
 * URL for detail views, a URL with rounded corners, or a drawable resource id. Plain and rounded
 * URLs go through ImageLoaderUtils, while the detail variant calls Glide directly.
 */
package com.welbetia.badminton.helper.image;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import me.telvovex.network.imageloader.ImageLoaderUtils;
import me.telvovex.utils.DisplayUtil;

public class ImageBindingAdapter {

    /**
     * 加载图片
     *
     * @param imageView 图片加载控件
     * @param imageUrl  加载图片链接
     */
    @BindingAdapter(value = {"imageUrl"}, requireAll = false)
    public static void bindImageUrl(ImageView imageView, String imageUrl) {
        ImageLoaderUtils.getInstance().loadImage(imageView.getContext(), imageView, imageUrl);
    }

    /**
     * 详情加载图片
     *
     * @param imageView 图片加载控件
     * @param imageUrl  加载图片链接
     */
    @BindingAdapter(value = {"imageUrlDetail"}, requireAll = false)
    public static void bindImageUrlDetail(ImageView imageView, String imageUrl) {
        // DiskCacheStrategy.RESOURCE stores only the decoded, transformed result on disk, not the
        // original downloaded data.
        Glide.with(imageView).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param imageView 图片加载控件
     * @param imageUrl  加载图片链接
     */
    @BindingAdapter(value = {"imageRoundUrl"}, requireAll = false)
    public static void bindRoundImageUrl(ImageView imageView, String imageUrl) {
        ImageLoaderUtils.getInstance().loadCornerImage(imageView.getContext(), imageView, imageUrl, DisplayUtil.dp2px(8));
    }

    /**
     * 加载图片
     *
     * @param imageView  图片加载控件
     * @param imageResId 图片资源id
     */
    @BindingAdapter(value = {"imageResId"}, requireAll = false)
    public static void bindImageResource(ImageView imageView, int imageResId) {
        imageView.setImageResource(imageResId);
    }
}

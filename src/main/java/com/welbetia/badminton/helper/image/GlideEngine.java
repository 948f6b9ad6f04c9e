/*
 * Supplies the picture selection library with a Glide-backed image loader, handed out as one
 * shared instance through createGlideEngine. Each implemented load method builds a single Glide
 * request from the given context and URL and ends it in the supplied ImageView. Album folder
 * covers are decoded as bitmaps and wrapped in rounded drawables, grid thumbnails are
 * center-cropped to a fixed size, and GIFs are requested as animated resources.
 */
package com.welbetia.badminton.helper.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.welbetia.badminton.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * @describe Glide加载引擎
 */
public class GlideEngine implements ImageEngine {

    /**
     * 加载图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    @Override
    public void loadImage(Context context, @NonNull String imageUrl, ImageView imageView) {
        Glide.with(context).load(imageUrl).into(imageView);
    }

    /**
     * 加载网络长图
     *
     * @param context
     * @param url
     * @param longImageView
     */
    @Override
    public void loadImage(Context context, @NonNull String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
    }

    /**
     * 加载网络图片适配长图方案
     *
     * @param context
     * @param url
     * @param imageView
     * @param longImageView
     * @param callback      网络图片加载监听
     */
    @Override
    public void loadImage(final Context context, @NonNull String url,
                          final ImageView imageView, final SubsamplingScaleImageView longImageView,
                          final OnImageCompleteCallback callback) {

    }

    /**
     * 加载相册目录
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadFolderImage(Context context, @NonNull String url, ImageView imageView) {
        // Decodes at the override of 180 by 180 scaled by sizeMultiplier 0.5, so about 90 by 90
        // pixels, then center-crops; the placeholder shows until setResource runs.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    // Replaces the default bitmap assignment so the view receives a rounded
                    // drawable built from the loaded bitmap instead of the plain bitmap.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius 8 is in the drawable's own pixel units, with no density
                        // conversion applied here.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载gif
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadAsGifImage(Context context, @NonNull String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    @Override
    public void loadGridImage(Context context, @NonNull String url, ImageView imageView) {
        // Grid cells request a 200 by 200 center-cropped image, so every thumbnail has the same
        // size whatever the source dimensions are.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    private GlideEngine() {
    }

    private static GlideEngine instance;

    /**
     * Creates the instance lazily on the first call; the second null check inside the lock stops
     * two threads that both saw null from each building one.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}

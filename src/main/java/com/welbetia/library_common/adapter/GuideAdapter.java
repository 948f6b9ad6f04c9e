/*
 * Builds one full-screen ImageView for each guide page when the ViewPager asks for it and removes
 * it when the page is dropped. The view itself serves as the page's key, which isViewFromObject
 * compares by identity.
 */
package com.welbetia.library_common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welbetia.library_common.model.IGuide;

import java.util.List;

import me.telvovex.network.imageloader.ImageLoaderUtils;

/**
 * One full-screen picture per guide page; a drawable id wins over an image url.
 */
public class GuideAdapter extends PagerAdapter {

    private final List<IGuide> mItems;
    private final Context mContext;

    public GuideAdapter(List<IGuide> items, Context context) {
        this.mItems = items;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        IGuide item = mItems.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A drawable id of 0 means none, and the url is tried next; with neither, the page is a
        // blank view.
        if (item.getImgDrawable() != 0) {
            imageView.setImageResource(item.getImgDrawable());
        } else if (!TextUtils.isEmpty(item.getImgUrl())) {
            // Loaded through ImageLoaderUtils with the adapter's context.
            ImageLoaderUtils.getInstance().loadImage(mContext, imageView, item.getImgUrl());
        }
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Returned as the key that destroyItem later removes.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

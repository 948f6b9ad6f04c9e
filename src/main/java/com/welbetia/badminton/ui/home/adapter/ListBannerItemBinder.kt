/*
 * Turns a Home item into an image carousel. Its banner list feeds a BannerImageAdapter, and
 * tapping a slide opens WebActivity on that banner's jump link. A circle indicator, 16f corner
 * rounding and the host activity's lifecycle are attached again on every bind.
 */
package com.welbetia.badminton.ui.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListBannerBinding
import com.welbetia.badminton.http.bean.Banner
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.ui.common.adapter.BannerImageAdapter
import com.welbetia.library_common.base.WebActivity
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

class ListBannerItemBinder : ItemViewBinder<Home, ListBannerItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        var binding = ItemListBannerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        val binding = holder.binding
        val bannerList = item.banner
        val adapter = BannerImageAdapter(bannerList)
        adapter.setOnBannerListener(object : OnBannerListener<Banner> {
            // The link is read from item.banner by position rather than from data, so position
            // must index the same list that was given to the adapter.
            override fun OnBannerClick(data: Banner?, position: Int) {
                WebActivity.startActivity(
                    holder.itemView.context as Activity,
                    item.banner[position].jumpLink
                )
            }
        })
        binding.mBanner.setIndicator(CircleIndicator(holder.itemView.context))
        binding.mBanner.setBannerRound(16f)
        binding.mBanner.setAdapter(adapter)
        // The row's context must be an AppCompatActivity, or this cast throws; the cast to
        // Activity on click needs the same.
        binding.mBanner.addBannerLifecycleObserver(holder.itemView.context as AppCompatActivity as LifecycleOwner)
    }

    class ViewHolder(binder: ItemListBannerBinding) : RecyclerView.ViewHolder(binder.root) {
        val binding = binder
    }
}

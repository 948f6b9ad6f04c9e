/*
 * Binds a home-feed search row whose only behaviour is navigation. The bound Home item's data is
 * never read, and tapping anywhere on the row starts SearchActivity from the activity AppManager
 * reports as current.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListSearchBinding
import com.welbetia.badminton.http.bean.Home
import com.welbetia.badminton.ui.home.search.SearchActivity
import com.welbetia.library_common.app.AppManager
import com.welbetia.library_common.utils.UiUtils

class ListSearchItemBinder : ItemViewBinder<Home, ListSearchItemBinder.ViewHolder>() {

    class ViewHolder(val binding: ItemListSearchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListSearchBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        // The listener sits on itemView rather than on a child view, so the whole row is the tap
        // target. It is reassigned on each bind.
        holder.itemView.setOnClickListener {
            UiUtils.startActivity(AppManager.getAppManager().currentActivity, SearchActivity::class.java)
        }
    }
}

/*
 * Renders one Arena per row of a multi-type list by inflating the nearby-arena layout and handing
 * the Arena to its data-binding item variable, so the layout's binding expressions decide what is
 * shown.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListNearbyArenaBinding
import com.welbetia.badminton.http.bean.Arena

class NearbyArenaItemBinder : ItemViewBinder<Arena, NearbyArenaItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemListNearbyArenaBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Arena) {
        holder.binding.item = item
    }

    class ViewHolder(val binding: ItemListNearbyArenaBinding) : RecyclerView.ViewHolder(binding.root)
}

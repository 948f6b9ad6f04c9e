/*
 * Binds a Dynamic item to an image-type photo row by handing it to the generated data binding,
 * leaving all display to the layout's binding expressions; no clicks or per-row state are handled
 * here.
 */
package com.welbetia.badminton.ui.dynamic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListPhotoTypeImageBinding
import com.welbetia.badminton.http.bean.Dynamic

class PhotoTypeImageItemBinder : ItemViewBinder<Dynamic, PhotoTypeImageItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PhotoTypeImageItemBinder.ViewHolder {
        val binding = ItemListPhotoTypeImageBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Dynamic) {
        holder.binding.dynamic = item
    }

    /**
     * Keeps the binding so each rebind only swaps the bound item.
     */
    class ViewHolder(val binding: ItemListPhotoTypeImageBinding) : RecyclerView.ViewHolder(binding.root)
}

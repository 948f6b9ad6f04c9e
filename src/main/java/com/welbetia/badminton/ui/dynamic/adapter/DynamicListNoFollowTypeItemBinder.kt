/*
 * Shows a fixed placeholder row for Dynamic entries of this type; the layout is inflated once per
 * holder, and nothing from the item is bound to it.
 */
package com.welbetia.badminton.ui.dynamic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemDynamicNoFollowDataBinding
import com.welbetia.badminton.http.bean.Dynamic

class DynamicListNoFollowTypeItemBinder :
    ItemViewBinder<Dynamic, DynamicListNoFollowTypeItemBinder.ViewHolder>() {

    /**
     * Left empty, so the row looks the same whatever Dynamic is passed.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Dynamic) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemDynamicNoFollowDataBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemDynamicNoFollowDataBinding) :
        RecyclerView.ViewHolder(binding.root)
}

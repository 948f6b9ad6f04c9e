/*
 * Supplies the row view for SystemMessage items in a MultiTypeAdapter. onCreateViewHolder inflates
 * ItemListSystemMessageBinding and the ViewHolder keeps it, while onBindViewHolder sets nothing.
 */
package com.welbetia.badminton.ui.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListSystemMessageBinding
import com.welbetia.badminton.http.bean.SystemMessage

/**
 * 系统消息
 */
class SystemMessageItemBinder : ItemViewBinder<SystemMessage, SystemMessageItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false keeps the row unattached, since RecyclerView adds it to the parent itself.
        return ViewHolder(ItemListSystemMessageBinding.inflate(inflater,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SystemMessage) {
    }

     class ViewHolder(val binding: ItemListSystemMessageBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds Citys entries into a sectioned city list. Each row shows its chineseName, and rows flagged
 * isFirst also show the sort value as a section header above the name.
 */
package com.welbetia.badminton.ui.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListSelectCityBinding
import com.welbetia.badminton.http.bean.Citys

import me.telvovex.adapter.OnItemClickListener

class SelectCityItemBinder(private val onItemClickListener: OnItemClickListener):ItemViewBinder<Citys, SelectCityItemBinder.ViewHolder>(){
    override fun onBindViewHolder(holder: ViewHolder, item: Citys) {
        // The else branch hides the header again, because a recycled holder may still show one
        // from an earlier item.
        if (item.isFirst){
            holder.binding.title.text = item.sort
            holder.binding.title.visibility = View.VISIBLE
        }else{
            holder.binding.title.visibility = View.GONE
        }
        holder.binding.name.text = item.chineseName
        // Only the name view takes clicks, and the callback gets the holder's position at tap
        // time.
        holder.binding.name.setOnClickListener {
            onItemClickListener.onClick(it,holder.adapterPosition)
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListSelectCityBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemListSelectCityBinding) : RecyclerView.ViewHolder(binding.root)
}

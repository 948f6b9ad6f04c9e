/*
 * Binds Country entries into a sectioned country list with the same header rule as the city
 * binder. Rows flagged isFirst show the sort value as a section heading, and the name view reports
 * taps with the current adapter position.
 */
package com.welbetia.badminton.ui.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListSelectCountryBinding
import com.welbetia.badminton.http.bean.Country

import me.telvovex.adapter.OnItemClickListener

class SelectCountryItemBinder(private val onItemClickListener: OnItemClickListener):ItemViewBinder<Country, SelectCountryItemBinder.ViewHolder>(){
    override fun onBindViewHolder(holder: ViewHolder, item: Country) {
        if (item.isFirst){
            holder.binding.title.text = item.sort
            holder.binding.title.visibility = View.VISIBLE
        }else{
            holder.binding.title.visibility = View.GONE
        }
        // Name and dialing code are joined with four spaces and a plus sign. For example,
        // countryName "France" with phoneCode "33" reads "France    +33".
        holder.binding.name.text = item.countryName+"    +"+item.phoneCode
        holder.binding.name.setOnClickListener {
            onItemClickListener.onClick(it,holder.adapterPosition)
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemListSelectCountryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemListSelectCountryBinding) : RecyclerView.ViewHolder(binding.root)
}

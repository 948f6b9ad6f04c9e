/*
 * Binds plain strings as removable tags. The tag text and its delete view both report clicks to
 * the same listener, passing the row's adapter position.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemFlexBoxTagBinding
import me.telvovex.adapter.OnItemClickListener

class FlexBoxTabItemBinder(val onItemClickListener: OnItemClickListener) :
    ItemViewBinder<String, FlexBoxTabItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        var binding = ItemFlexBoxTagBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.binding.name.text = item
        holder.binding.name.setOnClickListener {
            onItemClickListener.onClick(it, holder.adapterPosition)
        }
        // Both clicks share one callback and the same position, so the listener must tell a delete
        // apart from a tap on the name by the view it receives.
        holder.binding.del.setOnClickListener {
            onItemClickListener.onClick(it, holder.adapterPosition)
        }
    }

    class ViewHolder(binder: ItemFlexBoxTagBinding) : RecyclerView.ViewHolder(binder.root) {
        val binding = binder
    }
}

/*
 * Binds each Comment entry of a MultiType list to an inflated comment row, handing the whole
 * object to the data-binding layout so the layout's expressions choose which fields appear.
 */
package com.welbetia.badminton.ui.dynamic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemListCommentBinding
import com.welbetia.badminton.http.bean.Comment

class CommentItemBinder : ItemViewBinder<Comment, CommentItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Comment) {
        holder.binding.comment = item
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        val binding = ItemListCommentBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemListCommentBinding) :
        RecyclerView.ViewHolder(binding.root)

}

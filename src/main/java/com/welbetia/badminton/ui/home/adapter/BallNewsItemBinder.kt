/*
 * Supplies MultiTypeAdapter with rows for BallNews items. It inflates the news layout through view
 * binding with attachToParent false, so RecyclerView can add each row itself.
 */
package com.welbetia.badminton.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welbetia.badminton.databinding.ItemHomeNewsBallstarNewsBinding
import com.welbetia.badminton.http.bean.BallNews

class BallNewsItemBinder :
    ItemViewBinder<BallNews, BallNewsItemBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemHomeNewsBallstarNewsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallNews) {

    }

    /**
     * Holds the generated binding so the layout's views can be reached without findViewById.
     */
    class ViewHolder(val binding: ItemHomeNewsBallstarNewsBinding) :
        RecyclerView.ViewHolder(binding.root)

}

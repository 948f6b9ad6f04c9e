/*
 * Shows five Dynamic items in a horizontal list that snaps to one item per swipe. Each item is
 * bound by PhotoTypeImageItemBinder.
 */
package com.welbetia.badminton.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.databinding.ActivityTestBinding
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.ui.dynamic.adapter.PhotoTypeImageItemBinder
import com.welbetia.library_common.base.BaseToolbarActivity

class TestActivity : BaseToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTestBinding.inflate(layoutInflater, rootView, false)
        setContentView(binding.root)
        val mRecyclerView = binding.mRecyclerView
        // The snap helper makes a fling or drag settle on a single item, so a plain horizontal
        // RecyclerView pages like a pager.
        PagerSnapHelper().attachToRecyclerView(binding.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        val adapter = MultiTypeAdapter().apply {
            // Binding is keyed by class, so every Dynamic in the list goes to this binder. An item
            // of a class that was not registered here has no binder.
            register(Dynamic::class.java, PhotoTypeImageItemBinder())
        }
        val items = ArrayList<Dynamic>()
        items.add(Dynamic(2))
        items.add(Dynamic(2))
        items.add(Dynamic(2))
        items.add(Dynamic(2))
        items.add(Dynamic(2))
        // The five items are in place before the adapter is attached, so the first layout already
        // has data.
        adapter.items = items
        mRecyclerView.adapter = adapter
    }
}

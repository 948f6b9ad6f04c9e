/*
 * Pages through a list of Dynamic entries. An entry whose viewType is 3 gets a video page, and
 * every other entry gets an image page. FragmentStateAdapter creates and saves the fragment for
 * each position.
 */
package com.welbetia.badminton.ui.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.ui.dynamic.GalleryImageFragment
import com.welbetia.badminton.ui.dynamic.GalleryVideoFragment

class GalleryPagerAdapter(mActivity: FragmentActivity, private val list: List<Dynamic>) :
    FragmentStateAdapter(mActivity) {


    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment {
        // The position always lies in 0 until list.size, so list[position] is in range.
        return if (list[position].viewType == 3)
            GalleryVideoFragment.newInstance(list[position])
        else
            GalleryImageFragment.newInstance(list[position])
    }

}

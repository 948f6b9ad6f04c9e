package com.welbetia.badminton.forum

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.dynamic.DynamicListFragment

/** What the forum tests share: the forum tab's lists and the posts a list holds. */
object Forum {
    /** Opens the forum tab of [main]. */
    fun tab(main: MainActivity): MainActivity {
        // Switching tabs commits a fragment transaction; idle() runs it.
        main.findViewById<BottomNavigationView>(R.id.mNavigation).selectedItemId = R.id.navigation_dynamic
        Screens.idle()
        return main
    }

    /** The list page of the given type ("type.all" / "type.follow") in the forum tab, once it is made. */
    fun list(main: MainActivity, type: String): RecyclerView {
        var list: RecyclerView? = null
        Screens.waitFor("forum page $type") {
            // first() throws until the fragment is added, which waitFor counts as not yet.
            val forum = main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "DynamicFragment" }
            list = forum.childFragmentManager.fragments
                .first { it is DynamicListFragment && it.arguments?.getString("type.key") == type }
                .requireView().findViewById(R.id.mRecyclerView)
            true
        }
        return list!!
    }

    /**
     * Every item must be a Dynamic; any other item type fails the cast.
     */
    fun posts(list: RecyclerView) = (list.adapter as MultiTypeAdapter).items.map { it as Dynamic }

    fun refreshOf(list: RecyclerView) =
        generateSequence(list.parent) { it.parent }.first { it is SmartRefreshLayout } as SmartRefreshLayout
}

/*
 * Checks that NewsMainActivity shows one category per tab, and that asking for more items past the
 * end leaves the list unchanged.
 */
package com.welbetia.badminton.home

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.showsOnScreen
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.ui.home.news.news.NewsMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h2400dp")
class NewsTest : AppTest() {
    /** Hot news: one tab per category, each listing only its news; a load-more past the end adds nothing. */
    @Test
    fun hotNewsByCategory() {
        val news = launch(NewsMainActivity::class.java)
        waitFor("match news") { showsOnScreen(news, "混双决赛高天翔组合逆转夺冠") }
        // The gear article must be absent from the match tab, showing each tab lists only its
        // category.
        assertFalse(showsOnScreen(news, "如何挑选适合自己的羽毛球拍"))
        click(news, "装备")
        waitFor("gear news") { showsOnScreen(news, "如何挑选适合自己的羽毛球拍") }

        // The tab on screen is taken to be the fragment that is resumed.
        val first = news.supportFragmentManager.fragments.first { it.isResumed }.requireView()
        val list = first.findViewById<RecyclerView>(R.id.mRecyclerView)
        val count = list.adapter!!.itemCount
        first.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).autoLoadMore()
        // Gives the load-more time to start, so the isLoading poll below does not pass before
        // loading has begun.
        Thread.sleep(300)
        waitFor("load-more answered") { !first.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).isLoading }
        assertEquals(count, list.adapter!!.itemCount)
    }
}

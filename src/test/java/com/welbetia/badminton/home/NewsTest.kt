package com.welbetia.badminton.home

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.home.Screens.click
import com.welbetia.badminton.home.Screens.nextStarted
import com.welbetia.badminton.home.Screens.shows
import com.welbetia.badminton.home.Screens.waitFor
import com.welbetia.badminton.http.data.NewsRepository
import com.welbetia.badminton.http.vm.AccountViewModel
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.home.news.BallStarNewsDetailActivity
import com.welbetia.badminton.ui.home.news.news.NewsMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Config(qualifiers = "w400dp-h2400dp")
class NewsTest : AppTest() {
    @Before @After
    fun loggedOut() = UserHelper.clear()

    /** Hot news: one tab per category, each listing only its news; a load-more past the end adds nothing. */
    @Test
    fun hotNewsByCategory() {
        val news = Robolectric.buildActivity(NewsMainActivity::class.java).setup().get()
        waitFor("match news") { shows(news, "混双决赛高天翔组合逆转夺冠") }
        assertFalse(shows(news, "如何挑选适合自己的羽毛球拍"))
        click(news, "装备")
        waitFor("gear news") { shows(news, "如何挑选适合自己的羽毛球拍") }

        val first = news.supportFragmentManager.fragments.first { it.isResumed }.requireView()
        val list = first.findViewById<RecyclerView>(R.id.mRecyclerView)
        val count = list.adapter!!.itemCount
        first.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).autoLoadMore()
        Thread.sleep(300)
        waitFor("load-more answered") { !first.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).isLoading }
        assertEquals(count, list.adapter!!.itemCount)
    }

    /** Reading news logged out keeps it in Room; after login it is uploaded to the account's history. */
    @Test
    fun readNewsHistoryUploadedAfterLogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val title = "全国羽毛球锦标赛落幕，林晓峰夺得男单冠军"
        click(main, title)
        val detail = Robolectric.buildActivity(BallStarNewsDetailActivity::class.java, nextStarted()).setup().get()
        waitFor("page load") {
            shadowOf(detail.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl.endsWith("information.html?courseID=3001")
        }
        waitFor("kept in Room") { runBlocking { NewsRepository().getDbBallNews() }.any { it.id == "3001" } }

        AccountViewModel(RuntimeEnvironment.getApplication())
            .passwordLogin("86", "13800000002", "badminton02", true)
        waitFor("uploaded and cleared") {
            UserHelper.checkLogin() && runBlocking { NewsRepository().getDbBallNews() }.isEmpty()
        }
        assertTrue(runBlocking { NewsRepository().getNewsHistory() }.any { it.title == title })
    }
}

/*
 * Checks MainActivity's home tab while logged out: the rows the server recommends appear, and each
 * entry point starts the expected screen. After each click, nextStarted reads the intent the click
 * started, and its component class is compared. The banner is reached inside the list's first row.
 * Tapping the star's name opens a BallStarInfoDialog fragment rather than an activity.
 */
package com.welbetia.badminton.home

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.clickable
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.nextStarted
import com.welbetia.badminton.Screens.showsOnScreen
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.dialog.BallStarInfoDialog
import com.welbetia.badminton.ui.home.pk.CityPkActivity
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.badminton.ui.home.news.BallStarNewsDetailActivity
import com.welbetia.badminton.ui.home.news.NewsHomeActivity
import com.welbetia.badminton.ui.home.news.news.NewsMainActivity
import com.welbetia.library_common.base.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A tall screen so all home rows are laid out and their texts can be clicked.
 */
@Config(qualifiers = "w400dp-h2400dp")
class HomeTest : AppTest() {
    /** Home tab: the rows the server recommends, and where the banner, menu, stars and hot news lead. */
    @Test
    fun homeRecommendation() {
        val main = launch(MainActivity::class.java)
        waitFor("home rows") { showsOnScreen(main, "热门话题") && showsOnScreen(main, "林晓峰") }
        assertTrue(showsOnScreen(main, "全国羽毛球锦标赛落幕，林晓峰夺得男单冠军"))
        val list = main.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Exactly four rows; the row at adapter position 0 holds the banner used below.
        assertEquals(4, list.adapter!!.itemCount)

        click(main, "资讯")
        assertEquals(NewsHomeActivity::class.java.name, nextStarted()!!.component!!.className)
        click(main, "城市PK")
        assertEquals(CityPkActivity::class.java.name, nextStarted()!!.component!!.className)
        // Logged out, the club asks for a login first.
        click(main, "俱乐部")
        // While logged out, the club entry leads to LoginActivity rather than the club itself.
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        click(main, "查看更多")
        assertEquals(NewsMainActivity::class.java.name, nextStarted()!!.component!!.className)
        click(main, "全国羽毛球锦标赛落幕，林晓峰夺得男单冠军")
        assertEquals(BallStarNewsDetailActivity::class.java.name, nextStarted()!!.component!!.className)

        // Needs the first row bound, since findViewHolderForAdapterPosition returns null
        // otherwise.
        val banner = list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<com.youth.banner.Banner<*, *>>(R.id.mBanner)
        val page = clickable(banner)!!
        page.performClick()
        val web = nextStarted()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The banner's intent extras must include a "banner-home-" value.
        assertTrue(web.extras.toString().contains("banner-home-"))

        click(main, "林晓峰")
        // The star card is a dialog fragment, so the wait looks for BallStarInfoDialog among the
        // activity's fragments.
        waitFor("star card") {
            (main as FragmentActivity).supportFragmentManager.fragments.any { it is BallStarInfoDialog }
        }
    }
}

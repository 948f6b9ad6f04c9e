/*
 * Tests the badminton star screens: the star card dialog opened from the home tab, the star news
 * home with its ranking, and a star's home page. starCard clicks a star's name on MainActivity and
 * waits until the BallStarInfoDialog shows its loaded fans line. fans parses that line, so the
 * follow tests can compare the count before and after. webUrls gathers the pages that the WebViews
 * under a view have loaded, which lets the home page test check the star id sent to its web parts.
 * Login state is set per test: LoginKit.logIn, a new user saved with UserHelper, or no login at
 * all.
 */
package com.welbetia.badminton.home

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.Person
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.item
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.next
import com.welbetia.badminton.Screens.nextStarted
import com.welbetia.badminton.Screens.showsOnScreen
import com.welbetia.badminton.Screens.textsOnScreen
import com.welbetia.badminton.Screens.views
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.login.LoginKit
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.common.PhotoActivity
import com.welbetia.badminton.ui.dialog.BallStarInfoDialog
import com.welbetia.badminton.ui.home.news.main.BallStarMainActivity
import com.welbetia.badminton.ui.home.news.NewsHomeActivity
import com.welbetia.badminton.ui.home.rank.BallStarRankActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h2400dp")
class StarTest : AppTest() {
    private fun starCard(main: MainActivity, name: String = "林晓峰"): View {
        click(main, name)
        var card: View? = null
        waitFor("star card") {
            // first() needs the dialog to have been added to the activity; its view is read each
            // time, as the dialog may be recreated.
            card = (main as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<BallStarInfoDialog>().first().requireView()
            // The suffix appears only once the star's data has loaded; before that, fans would
            // have no number to parse.
            card!!.findViewById<TextView>(R.id.mTvFansNum).text.endsWith("人已关注")
        }
        return card!!
    }

    /**
     * For each WebView under v, takes the url it last loaded through Robolectric's shadow,
     * skipping WebViews that have loaded nothing.
     */
    private fun webUrls(v: View): List<String> = views(v).filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }.toList()

    /**
     * The fans text is the count, a tab, then the suffix. For example, "128\t人已关注" gives 128.
     */
    private fun fans(card: View) = card.findViewById<TextView>(R.id.mTvFansNum).text.split("\t")[0].toInt()

    /** Star card from the home tab: info, follow then unfollow, photos, more. */
    @Test
    fun starCard() {
        LoginKit.logIn("13800000003", "badminton03")
        val main = launch(MainActivity::class.java)
        waitFor("home stars") { showsOnScreen(main, "林晓峰") }
        val card = starCard(main)
        assertTrue(textsOnScreen(card).contains("林晓峰"))
        val follow = card.findViewById<TextView>(R.id.mBtnFollow)
        val before = fans(card)
        assertEquals("关注", follow.text.toString())
        follow.performClick()
        // Following adds exactly one fan, and unfollowing below must bring the count back to the
        // value before.
        waitFor("followed") { follow.text == "已关注" && fans(card) == before + 1 }
        follow.performClick()
        waitFor("unfollowed") { follow.text == "关注" && fans(card) == before }

        card.findViewById<View>(R.id.image1).performClick()
        val photos = next(PhotoActivity::class.java)
        // The photo page shows the current position over the total, such as "1/6".
        assertTrue(textsOnScreen(photos.window.decorView).any { it.matches(Regex("1/\\d+")) })

        card.findViewById<View>(R.id.btnMoreView).performClick()
        // btnMoreView starts the star's main page for star 20001, the id this test expects for
        // 林晓峰.
        val more = nextStarted()!!
        assertEquals(BallStarMainActivity::class.java.name, more.component!!.className)
        assertEquals("20001", more.getStringExtra("starId"))
    }

    /** A star the user follows and who has no photos shows as followed on the card. */
    @Test
    fun starCardOfAFollowedStarWithoutPhotos() {
        val me = LoginKit.newUser().also { UserHelper.saveLogin(it) }
        // The follow is made on the server before the app starts, so the card must load the
        // followed state rather than set it locally.
        Person(me).call("POST", "user/follow", mapOf("followedUserId" to "20004"))
        val main = launch(MainActivity::class.java)
        waitFor("home stars") { showsOnScreen(main, "林晓峰") }
        item(main.findViewById<RecyclerView>(R.id.mBallStarRecyclerView), "苏梦瑶")
        assertEquals("已关注", starCard(main, "苏梦瑶").findViewById<TextView>(R.id.mBtnFollow).text.toString())
    }

    /** Logged out, following from the star card asks the user to log in instead. */
    @Test
    fun starCardFollowNeedsLogin() {
        // Nobody is logged in here.
        val main = launch(MainActivity::class.java)
        waitFor("home stars") { showsOnScreen(main, "林晓峰") }
        val card = starCard(main)
        val before = fans(card)
        card.findViewById<TextView>(R.id.mBtnFollow).performClick()
        waitFor("login prompt") {
            // Fails through !! until some dialog has been shown. The test then waits for the
            // latest dialog to be showing text about not being logged in.
            ShadowDialog.getLatestDialog()!!.let {
                it.isShowing && textsOnScreen(it.window!!.decorView).any { t -> t.contains("未登录") }
            }
        }
        // The fans count must stay unchanged when the follow is refused.
        assertEquals(before, fans(card))
    }

    /** Star news home: search row, stars, ranking and star news; the ranking opens by type. */
    @Test
    fun starNewsHomeAndRanking() {
        val home = launch(NewsHomeActivity::class.java)
        waitFor("star news home") { showsOnScreen(home, "球星资讯") && showsOnScreen(home, "周雨晴") }
        click(home, "全部排名 >")
        val rank = next(BallStarRankActivity::class.java)
        waitFor("men's singles ranking") { showsOnScreen(rank, "LIN Xiaofeng") }
        click(rank, "女单")
        // Switching to women's singles must replace the men's list, not add to it.
        waitFor("women's singles ranking") { showsOnScreen(rank, "Aya YAMAMOTO") && !showsOnScreen(rank, "LIN Xiaofeng") }
    }

    /** Star home page: header from the server; dynamics tab with like and unlike; courses and news tabs. */
    @Test
    fun starHomePage() {
        LoginKit.logIn("13800000003", "badminton03")
        val main = launch(BallStarMainActivity::class.java, Intent().putExtra("starId", "20001"))
        waitFor("star header") { showsOnScreen(main, "林晓峰") }
        val pages = webUrls(main.window.decorView)
        // The header's web pages must be loaded with this star's id.
        assertTrue(pages.toString(), pages.any { it.endsWith("personal.html?starId=20001") })
        assertTrue(pages.toString(), pages.any { it.endsWith("photo?starID=20001") })
        click(main, "动态")
        waitFor("star dynamics") { showsOnScreen(main, "今天的训练结束，大家加油！") }
        // Looked up again on each use, since the dynamics list may rebind its rows.
        val zan = { main.findViewById<TextView>(R.id.mTvDynamicZan) }
        val likes = zan().text.toString().toInt()
        zan().performClick()
        // Whether the first tap likes or unlikes depends on the post's current state for this
        // user, so only a change of one either way is required.
        waitFor("like toggled") { Math.abs(zan().text.toString().toInt() - likes) == 1 }
        zan().performClick()
        waitFor("like toggled back") { zan().text.toString().toInt() == likes }
        click(main, "课程")
        waitFor("courses tab") { showsOnScreen(main, "正手发高远球") && showsOnScreen(main, "中场启动步法") }
        click(main, "资讯")
        waitFor("news tab") { showsOnScreen(main, "全国羽毛球锦标赛落幕，林晓峰夺得男单冠军") }
    }
}

/*
 * Robolectric tests of the search screen's discovery lists and keyword history, and of the results
 * screen's tabs and follow buttons. Tests create users with Person.fresh, so the results depend on
 * what the server finds. openResults starts SearchResultActivity with the very intent that
 * SearchActivity.search produced, so the results screen gets the same extras the app gives it.
 * page selects a tab by its title, then polls until a resumed fragment of the given type shows
 * texts that satisfy its predicate. The follow tests read the same state back through Api.call and
 * LiveEventBus.
 */
package com.welbetia.badminton.search

import android.content.Intent
import android.view.View
import android.widget.TextView
import java.net.URLEncoder
import androidx.fragment.app.Fragment
import com.welbetia.badminton.Api
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.Person
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.nextStarted
import com.welbetia.badminton.Screens.texts
import com.welbetia.badminton.Screens.views
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.ui.home.search.SearchAllFragment
import com.welbetia.badminton.ui.home.search.SearchBallCourseFragment
import com.welbetia.badminton.ui.home.search.SearchBallNewsFragment
import com.welbetia.badminton.ui.home.search.SearchBallStarFragment
import com.welbetia.badminton.ui.home.search.SearchMemberFragment
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.ui.home.search.SearchActivity
import com.welbetia.badminton.ui.home.search.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/** A tall screen, so that every result section is laid out at once. */
@Config(qualifiers = "w360dp-h2400dp")
class SearchTest : AppTest() {
    /**
     * History outlives the activity, as a second SearchActivity still shows it, so it is cleared
     * before each test; otherwise keywords from an earlier test would break the exact history
     * lists asserted below.
     */
    @Before
    fun noSearchHistory() = UserHelper.clearSearch()

    private fun openSearch() = launch(SearchActivity::class.java)

    /** Types [keyword] and presses the keyboard's search key; the screen started next, if any. */
    private fun SearchActivity.search(keyword: String): Intent? {
        // Setting the text and then firing IME_ACTION_SEARCH stands for typing and pressing the
        // keyboard's search key, in that order, so the action sees the new keyword.
        findViewById<EditText>(R.id.inputSearch).apply {
            setText(keyword)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        waitFor("search handled") { true }
        // This is null when the keyword started nothing; historyRules relies on that for the blank
        // keyword.
        return nextStarted()
    }

    /**
     * The chip list's texts, in screen order, which is newest first.
     */
    private fun SearchActivity.history() = texts(findViewById<View>(R.id.mHistorySearchRecyclerView))

    @Test
    fun searchScreenListsAndKeepsHistory() {
        val screen = openSearch()
        // An adapter that is not set yet counts as 0 items, so the wait continues until all three
        // lists have at least one row.
        waitFor("discovery lists") {
            listOf(R.id.mBallStarRecyclerView, R.id.mNewsRecyclerView, R.id.mCourseRecyclerView)
                .all { (screen.findViewById<RecyclerView>(it).adapter?.itemCount ?: 0) > 0 }
        }
        val shown = texts(screen.window.decorView)
        // The shown texts are the failure message, so a miss prints what was actually on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("林晓峰", "如何挑选适合自己的羽毛球拍", "正手发高远球")))

        // The `!!` asserts that a non-blank keyword starts a screen at all, before the lines below
        // check which screen and with which keyword extra.
        val next = screen.search("林晓峰")!!
        assertEquals(SearchResultActivity::class.java.name, next.component!!.className)
        assertEquals("林晓峰", next.getStringExtra("keyword"))
        screen.search("周雨晴")
        // 周雨晴 was searched after 林晓峰, so it comes first.
        waitFor("history chips") { screen.history() == listOf("周雨晴", "林晓峰") }

        // Kept: a new search screen shows it; cleared: the delete icon empties it for good.
        val again = openSearch()
        waitFor("kept history") { again.history() == listOf("周雨晴", "林晓峰") }
        again.findViewById<View>(R.id.del).performClick()
        waitFor("history cleared") { again.history().isEmpty() }
        // Clearing empties the stored keywords too, not just the list on screen.
        assertEquals(emptyList<String>(), UserHelper.getSearchKey())
    }

    @Test
    fun historyRules() {
        val screen = openSearch()
        // A blank keyword is neither searched nor kept; a repeated one is kept once.
        assertNull(screen.search(""))
        screen.search("高")
        screen.search("韩志远")
        screen.search("高")
        // The searches go 高, 韩志远, 高, and the list is [韩志远, 高]. The repeat neither adds a second
        // chip nor moves 高 to the front.
        waitFor("history") { screen.history() == listOf("韩志远", "高") }
        // A chip's own delete drops only that keyword; tapping a chip searches it again.
        val chips = screen.findViewById<RecyclerView>(R.id.mHistorySearchRecyclerView)
        // Child 0 is the first chip, 韩志远, so only 高 should remain.
        chips.getChildAt(0).findViewById<View>(R.id.del).performClick()
        waitFor("one chip left") { screen.history() == listOf("高") }
        chips.getChildAt(0).findViewById<View>(R.id.name).performClick()
        // Tapping a chip starts the results screen again with that chip's keyword.
        assertEquals("高", nextStarted()!!.getStringExtra("keyword"))
    }

    /** The results screen, started the way SearchActivity starts it for [keyword]. */
    private fun openResults(keyword: String): SearchResultActivity =
        launch(SearchResultActivity::class.java, openSearch().search(keyword))

    /**
     * Tab titles in order, used both for exact comparison and for page's indexOf lookup.
     */
    private fun SearchResultActivity.tabs() = findViewById<TabLayout>(R.id.mTabLayout)
        .let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** Selects the tab named [title] and gives the texts its page shows once they satisfy [ready]. */
    private inline fun <reified F : Fragment> SearchResultActivity.page(
        title: String, crossinline ready: (List<String>) -> Boolean
    ): F {
        // An absent title gives indexOf -1, getTabAt(-1) returns null, and the `!!` then throws
        // rather than waiting.
        findViewById<TabLayout>(R.id.mTabLayout).getTabAt(tabs().indexOf(title))!!.select()
        var page: F? = null
        waitFor("page $title") {
            // Several fragments can sit in the manager, and only a resumed one of type F counts as
            // the page shown.
            page = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
            // A page whose view is not created yet yields null, which makes this false, so polling
            // continues.
            page?.view?.let { ready(texts(it)) } == true
        }
        return page!!
    }

    /**
     * single fails on zero or on several follow buttons, which is why the follow tests search a
     * nickname that only one fresh member has.
     */
    private fun followButton(page: Fragment) =
        views(page.requireView()).single { it.id == R.id.mBtnFollow } as TextView

    @Test
    fun resultTabsShowWhatTheServerFound() {
        Person.fresh(nickName = "高远球迷")
        val results = openResults("高")
        // Only sections with finds get a tab; "高" finds something in all four, so all four appear
        // after 全部.
        waitFor("tabs") { results.tabs() == listOf("全部", "球星", "资讯", "课程", "用户") }
        results.page<SearchAllFragment>("全部") {
            it.containsAll(listOf("球星", "高天翔", "资讯", "三个动作练好反手高远球", "课程", "正手发高远球", "用户", "高远球迷"))
        }
        // 林晓峰 is absent here, so the 球星 tab shows matches only, not the whole list shown on the
        // search screen.
        results.page<SearchBallStarFragment>("球星") { it.contains("高天翔") && !it.contains("林晓峰") }
        results.page<SearchBallNewsFragment>("资讯") {
            it.containsAll(listOf("三个动作练好反手高远球", "混双决赛高天翔组合逆转夺冠")) && !it.contains("周雨晴：防守是我最大的武器")
        }
        results.page<SearchBallCourseFragment>("课程") { it.contains("正手发高远球") && !it.contains("反手发网前球") }
        results.page<SearchMemberFragment>("用户") { it.contains("高远球迷") }
    }

    @Test
    fun resultTabRules() {
        // Nothing found: only the "全部" tab.
        val none = openResults("没有这个词")
        // An unmatched keyword leaves 全部 as the only tab.
        waitFor("searched") { none.tabs() == listOf("全部") }
        // A section with more than four finds offers the rest, which opens that section's tab.
        val results = openResults("球")
        // "球" finds no star, so 球星 has no tab.
        waitFor("tabs") { results.tabs() == listOf("全部", "资讯", "课程", "用户") }
        val all = results.page<SearchAllFragment>("全部") { it.contains("点击查看剩余4条内容") }
        // Some more buttons in the hierarchy may be hidden, so the first one that is shown is
        // clicked; the next line checks that it led to 资讯.
        views(all.requireView()).first { it.id == R.id.btnMoreView && it.isShown }.performClick()
        waitFor("news tab") { findTab(results) == "资讯" }
    }

    /**
     * The title of the currently selected tab.
     */
    private fun findTab(a: SearchResultActivity) = a.findViewById<TabLayout>(R.id.mTabLayout)
        .let { it.getTabAt(it.selectedTabPosition)!!.text.toString() }

    @Test
    fun followMemberFromResults() {
        val member = Person.fresh(nickName = "阿明搜索会员")
        // A second, logged-in user does the following, since the member cannot follow themself
        // through this screen.
        UserHelper.saveLogin(Person.fresh().login)
        val results = openResults("阿明搜索会员")
        waitFor("tabs") { results.tabs() == listOf("全部", "用户") }
        // List contains compares whole texts, so "关注" matches the unfollowed button and not "已关注".
        val members = results.page<SearchMemberFragment>("用户") { it.contains("关注") }
        followButton(members).performClick()
        waitFor("followed") { followButton(members).text == "已关注" }
        // The other tab follows the change ("follow.status"), and so does the server.
        val all = results.page<SearchAllFragment>("全部") { it.contains("已关注") }
        // The keyword is URL-encoded because it sits in the path, and the token is the logged-in
        // user's, so followStatus is as seen by that user.
        val found = Api.call("GET", "course/search/authPass/all/" + URLEncoder.encode("阿明搜索会员", "UTF-8"), token = UserHelper.getLogin()!!.token)
        assertEquals(member.userId, found["user"].asJsonObject["list"].asJsonArray[0].asJsonObject["userId"].asString)
        assertEquals(0, found["user"].asJsonObject["list"].asJsonArray[0].asJsonObject["followStatus"].asInt)
        // Unfollowing from the "全部" tab turns both back.
        followButton(all).performClick()
        waitFor("unfollowed") { followButton(all).text == "关注" }
        results.page<SearchMemberFragment>("用户") { it.contains("关注") && !it.contains("已关注") }
    }

    @Test
    fun followWhileLoggedOutAsksToLogIn() {
        Person.fresh(nickName = "阿亮搜索会员")
        val results = openResults("阿亮搜索会员")
        waitFor("tabs") { results.tabs() == listOf("全部", "用户") }
        // tokenError stays null until the bus posts, and the results activity owns the observer's
        // lifecycle.
        var tokenError: Boolean? = null
        LiveEventBus.get("token.error", Boolean::class.java).observe(results) { tokenError = it }
        val members = results.page<SearchMemberFragment>("用户") { it.contains("关注") }
        followButton(members).performClick()
        waitFor("login asked") { tokenError == true }
        // The refused follow leaves the button unchanged.
        assertEquals("关注", followButton(members).text)
    }
}

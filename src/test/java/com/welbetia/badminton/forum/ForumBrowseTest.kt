package com.welbetia.badminton.forum

import android.app.Dialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.dynamic.DynamicListFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

class ForumBrowseTest : AppTest() {
    @After
    fun close() = Forum.close()

    private fun openForum(): MainActivity {
        val main = Forum.start(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.mNavigation).selectedItemId = R.id.navigation_dynamic
        Forum.idle()
        return main
    }

    /** The list page of the given type ("type.all" / "type.follow") in the forum tab. */
    private fun list(main: MainActivity, type: String): RecyclerView {
        val forum = main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "DynamicFragment" }
        val page = forum.childFragmentManager.fragments
            .first { it is DynamicListFragment && it.arguments?.getString("type.key") == type }
        return page.requireView().findViewById(R.id.mRecyclerView)
    }

    private fun items(rv: RecyclerView) = (rv.adapter as MultiTypeAdapter).items.map { it as Dynamic }

    /** The row showing the post with this text, scrolled into view. */
    private fun row(rv: RecyclerView, content: String): View {
        val i = items(rv).indexOfFirst { it.content == content }
        assertTrue("post '$content' is listed", i >= 0)
        rv.scrollToPosition(i)
        Forum.waitUntil("row $i laid out") { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun refreshOf(rv: RecyclerView) =
        generateSequence(rv.parent) { it.parent }.first { it is SmartRefreshLayout } as SmartRefreshLayout

    @Test
    fun browseLikeUnlikeAndFollowFromAPost() {
        Forum.login("13800000003", "badminton03")
        val main = openForum()
        val all = list(main, "type.all")
        Forum.waitUntil("all posts listed") { items(all).size >= 7 }
        assertTrue(Forum.texts(all).contains(items(all)[0].content))

        // Like and unlike a post by someone else: the count on the row moves by one each way.
        val post = "周六上午在南山体育馆约球，有一起的吗？"
        val zan = { row(all, post).findViewById<TextView>(R.id.mTvDynamicZan) }
        val before = zan().text.toString().toInt()
        val step = if (items(all).first { it.content == post }.ifLike()) -1 else 1
        zan().performClick()
        Forum.waitUntil("like toggled") { zan().text.toString() == "${before + step}" }
        zan().performClick()
        Forum.waitUntil("like toggled back") { zan().text.toString() == "$before" }

        // Follow the author from the post: every post of theirs shows followed; the followed list has them.
        val follow = { c: String -> row(all, c).findViewById<TextView>(R.id.mBtnFollow) }
        assertEquals("关注", follow("新拍子到手，手感不错").text)
        follow("新拍子到手，手感不错").performClick()
        Forum.waitUntil("followed") { follow("新拍子到手，手感不错").text == "已关注" }
        assertEquals("已关注", follow("北京朝阳约双打，水平中级，周日下午").text)
        val followed = list(main, "type.follow")
        refreshOf(followed).autoRefresh()
        Forum.waitUntil("followed list shows the author") { items(followed).any { it.content == "新拍子到手，手感不错" } }

        // And unfollow again from the same button.
        follow("新拍子到手，手感不错").performClick()
        Forum.waitUntil("unfollowed") { follow("新拍子到手，手感不错").text == "关注" }
    }

    @Test
    fun searchWordFiltersTheForumLists() {
        Forum.login("13800000003", "badminton03")
        val main = openForum()
        val all = list(main, "type.all")
        Forum.waitUntil("all posts listed") { items(all).size >= 7 }
        val input = main.findViewById<EditText>(R.id.inputSearch)
        input.setText("球拍")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Forum.waitUntil("list filtered") { items(all).isNotEmpty() && items(all).all { it.content.contains("球拍") } }
        assertTrue(Forum.texts(all).contains("求推荐适合初学者的球拍"))
    }

    @Test
    fun aRefusedLoadEndsThePullAndANoMatchSearchClosesTheLoadingDialog() {
        val main = openForum()
        val followed = list(main, "type.follow")
        val refresh = refreshOf(followed)
        // Logged out, the server refuses the followed list: the pull ends all the same.
        Forum.waitUntil("request refused") { Forum.toast() == "请先登录" }
        Forum.waitUntil("pull ended") { refresh.state == RefreshState.None }
        Screens.dialogs().forEach { Forum.click(it.window!!.decorView, "取消") }
        Forum.login("13800000001", "badminton01")
        assertTrue(refresh.autoRefresh())
        Forum.waitUntil("followed users' posts") { items(followed).any { it.content == "今天的训练结束，大家加油！" } }

        val input = main.findViewById<EditText>(R.id.inputSearch)
        input.setText("没有这样的帖子")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Forum.waitUntil("empty state") { Forum.texts(main.window.decorView).contains("暂时还没有任何内容哦～") }
        Forum.waitUntil("loading dialog closed") { Screens.dialogs().none { it.javaClass == Dialog::class.java } }
    }

    @Test
    fun followedListWithoutFollowsShowsThePlaceholderThenRecommendations() {
        Forum.login("13800000009", "badminton09")
        val main = openForum()
        val followed = list(main, "type.follow")
        Forum.waitUntil("followed list loaded") { items(followed).size > 1 }
        assertEquals(-1, items(followed)[0].viewType)
        followed.scrollToPosition(0)
        Forum.idle()
        assertTrue(Forum.texts(followed).contains("还没有关注的人发布动态，去看看推荐吧"))
    }

    @Test
    fun loadingPastTheLastPageKeepsTheList() {
        Forum.login("13800000003", "badminton03")
        val main = openForum()
        val all = list(main, "type.all")
        Forum.waitUntil("all posts listed") { items(all).size >= 7 }
        val count = items(all).size
        val refresh = refreshOf(all)
        refresh.autoLoadMore()
        val noMore = SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData")
            .apply { isAccessible = true }
        Forum.waitUntil("no more data") { noMore.getBoolean(refresh) }
        assertEquals(count, items(all).size)
    }
}

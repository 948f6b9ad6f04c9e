package com.welbetia.badminton.forum

import android.app.Dialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.dialogs
import com.welbetia.badminton.Screens.find
import com.welbetia.badminton.Screens.item
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.texts
import com.welbetia.badminton.Screens.toast
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.forum.Forum.list
import com.welbetia.badminton.forum.Forum.posts
import com.welbetia.badminton.forum.Forum.refreshOf
import com.welbetia.badminton.login.LoginKit
import com.welbetia.badminton.ui.common.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ForumBrowseTest : AppTest() {
    private fun openForum() = Forum.tab(launch(MainActivity::class.java))

    /** Signed in as a seed user: the forum tab, and its "all" list once the seed posts are in. */
    private fun allPosts(): Pair<MainActivity, RecyclerView> {
        LoginKit.logIn("13800000003", "badminton03")
        val main = openForum()
        val all = list(main, "type.all")
        // Waits on the adapter's items, so later lookups by content index into a list that is
        // already filled.
        waitFor("all posts listed") { posts(all).size >= 7 }
        return main to all
    }

    /** The row showing the post with this text, scrolled into view. */
    private fun row(rv: RecyclerView, content: String): View {
        // indexOfFirst gives -1 for a missing post, and the assertion stops the test there instead
        // of asking item() for position -1.
        val i = posts(rv).indexOfFirst { it.content == content }
        assertTrue("post '$content' is listed", i >= 0)
        return item(rv, i)
    }

    @Test
    fun browseLikeUnlikeAndFollowFromAPost() {
        val (main, all) = allPosts()
        assertTrue(texts(all).contains(posts(all)[0].content))

        // Like and unlike a post by someone else: the count on the row moves by one each way.
        val post = "周六上午在南山体育馆约球，有一起的吗？"
        // Kept as a lambda so every read finds the row again, because a tap can rebind or recycle
        // the view that was shown before.
        val zan = { row(all, post).findViewById<TextView>(R.id.mTvDynamicZan) }
        val before = zan().text.toString().toInt()
        // If the post is already liked, the first tap unlikes it. For example, 5 with a like
        // expects 4 and then 5 again, while 5 without a like expects 6 and then 5.
        val step = if (posts(all).first { it.content == post }.ifLike()) -1 else 1
        zan().performClick()
        waitFor("like toggled") { zan().text.toString() == "${before + step}" }
        zan().performClick()
        waitFor("like toggled back") { zan().text.toString() == "$before" }

        // Follow the author from the post: every post of theirs shows followed; the followed list has them.
        val follow = { c: String -> row(all, c).findViewById<TextView>(R.id.mBtnFollow) }
        assertEquals("关注", follow("新拍子到手，手感不错").text)
        follow("新拍子到手，手感不错").performClick()
        waitFor("followed") { follow("新拍子到手，手感不错").text == "已关注" }
        // This post is by the same author and is not tapped, so its label can only change through
        // the follow made on the other post.
        assertEquals("已关注", follow("北京朝阳约双打，水平中级，周日下午").text)
        val followed = list(main, "type.follow")
        // Forces a reload, so the followed list reflects the new follow rather than whatever it
        // loaded earlier.
        refreshOf(followed).autoRefresh()
        waitFor("followed list shows the author") { posts(followed).any { it.content == "新拍子到手，手感不错" } }

        // And unfollow again from the same button.
        follow("新拍子到手，手感不错").performClick()
        waitFor("unfollowed") { follow("新拍子到手，手感不错").text == "关注" }
    }

    @Test
    fun searchWordFiltersTheForumLists() {
        val (main, all) = allPosts()
        val input = main.findViewById<EditText>(R.id.inputSearch)
        input.setText("球拍")
        // Sends the keyboard's search action; the filtering is awaited only after this.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The isNotEmpty guard matters because all() is true on an empty list.
        waitFor("list filtered") { posts(all).isNotEmpty() && posts(all).all { it.content.contains("球拍") } }
        assertTrue(texts(all).contains("求推荐适合初学者的球拍"))
    }

    @Test
    fun aRefusedLoadEndsThePullAndANoMatchSearchClosesTheLoadingDialog() {
        val main = openForum()
        val followed = list(main, "type.follow")
        val refresh = refreshOf(followed)
        // Logged out, the server refuses the followed list: the pull ends all the same.
        waitFor("request refused") { toast() == "请先登录" }
        waitFor("pull ended") { refresh.state == RefreshState.None }
        // Cancel the login prompts the refused requests raised.
        dialogs().filter { find(it.window?.decorView, "取消") != null }.forEach { click(it.window!!.decorView, "取消") }
        LoginKit.logIn("13800000001", "badminton01")
        // autoRefresh() returns false when no pull starts, so this also shows that the earlier
        // pull really ended.
        assertTrue(refresh.autoRefresh())
        waitFor("followed users' posts") { posts(followed).any { it.content == "今天的训练结束，大家加油！" } }

        val input = main.findViewById<EditText>(R.id.inputSearch)
        input.setText("没有这样的帖子")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("empty state") { texts(main.window.decorView).contains("暂时还没有任何内容哦～") }
        // Matches the exact Dialog class, so AlertDialogs and other subclasses are not counted as
        // the loading dialog.
        waitFor("loading dialog closed") { dialogs().none { it.javaClass == Dialog::class.java } }
    }

    @Test
    fun followedListWithoutFollowsShowsThePlaceholderThenRecommendations() {
        LoginKit.logIn("13800000009", "badminton09")
        val main = openForum()
        val followed = list(main, "type.follow")
        waitFor("followed list loaded") { posts(followed).size > 1 }
        // A viewType of -1 is expected on the first row, the placeholder, and the size check above
        // ensures rows follow it.
        assertEquals(-1, posts(followed)[0].viewType)
        followed.scrollToPosition(0)
        // Reading texts before the scroll is laid out could miss the placeholder row.
        waitFor("list laid out at the top") { !followed.isLayoutRequested }
        assertTrue(texts(followed).contains("还没有关注的人发布动态，去看看推荐吧"))
    }

    @Test
    fun loadingPastTheLastPageKeepsTheList() {
        val (_, all) = allPosts()
        val count = posts(all).size
        val refresh = refreshOf(all)
        // A load-more only starts from rest, which the assertion on autoLoadMore() below depends
        // on.
        waitFor("list at rest") { refresh.state == RefreshState.None }
        assertTrue(refresh.autoLoadMore())
        // The no-more-data flag is a private field of the refresh layout, so it is read by
        // reflection.
        val noMore = SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData")
            .apply { isAccessible = true }
        waitFor("no more data") { noMore.getBoolean(refresh) }
        assertEquals(count, posts(all).size)
    }
}

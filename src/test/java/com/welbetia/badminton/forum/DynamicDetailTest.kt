/*
 * Exercises the post detail pages end to end on the app's screens. Each test logs in through
 * LoginKit and launches MainActivity before reaching a post. It reaches the post by tapping its
 * row in a user's dynamics list (userPage, then openDetail) or by starting DynamicDetailActivity
 * with a post object taken from a loaded list. It then acts on the detail page and polls with
 * waitFor until the screens show the result. Posts created with Api.release exist on the server
 * before the app is launched, so the lists load with them already in place.
 */
package com.welbetia.badminton.forum

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.Api
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens.clickable
import com.welbetia.badminton.Screens.dialog
import com.welbetia.badminton.Screens.item
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.next
import com.welbetia.badminton.Screens.toast
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.forum.Forum.posts
import com.welbetia.badminton.http.bean.Comment
import com.welbetia.badminton.login.LoginKit
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.dialog.CommentDialog
import com.welbetia.badminton.ui.dynamic.DynamicCommentFragment
import com.welbetia.badminton.ui.dynamic.DynamicDetailActivity
import com.welbetia.badminton.ui.dynamic.DynamicDetailWebActivity
import com.welbetia.badminton.ui.mine.main.UserDynamicFragment
import com.welbetia.badminton.ui.mine.main.UserMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class DynamicDetailTest : AppTest() {
    /** The user's page, on its dynamics list, once that list has loaded. */
    private fun userPage(userId: String): Pair<UserMainActivity, RecyclerView> {
        UserMainActivity.startActivity(userId)
        val page = next(UserMainActivity::class.java)
        // requireView throws while the fragment has no view, so wait until the fragment is both
        // added and has created its view.
        waitFor("dynamics tab") { page.supportFragmentManager.fragments.any { it is UserDynamicFragment && it.view != null } }
        val rv = page.supportFragmentManager.fragments.first { it is UserDynamicFragment }
            .requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // The list fills asynchronously; until it does, posts(rv) is empty and a lookup by id
        // would find no row.
        waitFor("user's dynamics listed") { posts(rv).isNotEmpty() }
        return page to rv
    }

    /** Taps the row of this post, which opens its detail page. */
    private fun openDetail(rv: RecyclerView, id: Int): DynamicDetailWebActivity {
        // The row position is the index of the post with this id among the list's posts, so the
        // post must already be listed; a row with no clickable view fails the test here through
        // !!.
        clickable(item(rv, posts(rv).indexOfFirst { it.id == id }))!!.performClick()
        return next(DynamicDetailWebActivity::class.java)
    }

    @Test
    fun deleteOwnPostFromItsDetailLeavesTheUsersList() {
        val me = LoginKit.logIn("13800000003", "badminton03")
        val id = Api.release(me, "这条动态稍后删除")
        launch(MainActivity::class.java)
        // Someone else's post offers no delete.
        val (_, others) = userPage("10002")
        // isShown is true only when the view and all its ancestors are visible and attached, so a
        // hidden delete button fails this check.
        assertFalse(openDetail(others, posts(others)[0].id).findViewById<View>(R.id.mIvDelete).isShown)

        // Opens a second user page on top, for the logged-in user, whose list contains the post
        // created above.
        val (_, rv) = userPage(me.userId)
        val detail = openDetail(rv, id)
        val delete = detail.findViewById<View>(R.id.mIvDelete)
        assertTrue(delete.isShown)
        delete.performClick()
        // Deleting closes the detail page.
        waitFor("detail closed") { detail.isFinishing }
        // The user's list underneath must then drop the post without being reopened.
        waitFor("gone from the user's list") { posts(rv).none { it.id == id } }
    }

    @Test
    fun commentOnADynamicAndSeeIt() {
        val me = LoginKit.logIn("13800000003", "badminton03")
        launch(MainActivity::class.java)
        val (_, rv) = userPage(me.userId)
        DynamicDetailActivity.startActivity(posts(rv).first { it.content == "求推荐适合初学者的球拍" })
        val detail = next(DynamicDetailActivity::class.java)
        // Re-read on every call, because the comment fragment, its view and its adapter may not
        // exist yet; until then this gives an empty list rather than failing.
        val comments = {
            (detail.supportFragmentManager.fragments.firstOrNull { it is DynamicCommentFragment }?.view
                ?.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter as? MultiTypeAdapter)?.items?.map { (it as Comment).content } ?: emptyList()
        }
        waitFor("comments listed") { comments().contains("入门可以选4U的") }

        detail.findViewById<View>(R.id.btnComment).performClick()
        val dialog = dialog<CommentDialog>(detail).requireView()
        // Sending with an empty input must not post anything and shows a toast instead.
        dialog.findViewById<View>(R.id.btnSend).performClick()
        assertEquals("评论信息不能为空", toast())

        dialog.findViewById<EditText>(R.id.inputComment).setText("我也去，带两罐球")
        dialog.findViewById<View>(R.id.btnSend).performClick()
        waitFor("comment shown") { comments().contains("我也去，带两罐球") }
        assertTrue(ShadowToast.showedToast("评论成功"))
        // After the list refreshes with the new comment, the comment that was already there still
        // appears exactly once, so the refresh adds no duplicate rows.
        assertEquals(1, comments().count { it == "入门可以选4U的" })
    }

    @Test
    fun followAndUnfollowThePostsAuthor() {
        LoginKit.logIn("13800000003", "badminton03")
        val all = Forum.list(Forum.tab(launch(MainActivity::class.java)), "type.all")
        // The wait is for a post by user 10002, which is the author this test follows and
        // unfollows.
        waitFor("forum posts") { posts(all).any { it.userId == "10002" } }
        DynamicDetailActivity.startActivity(posts(all).first { it.userId == "10002" })
        val detail = next(DynamicDetailActivity::class.java)
        val follow = detail.findViewById<TextView>(R.id.mBtnFollow)
        assertTrue(follow.isShown)
        assertEquals("关注", follow.text.toString())
        follow.performClick()
        // The button's text flips once the server call returns, so it is polled rather than
        // checked at once.
        waitFor("followed") { follow.text == "已关注" }
        follow.performClick()
        waitFor("unfollowed") { follow.text == "关注" }
    }

    @Test
    fun dragTheCommentsOfAPostWithNone() {
        val me = LoginKit.logIn("13800000003", "badminton03")
        val id = Api.release(me, "还没有人评论这条")
        launch(MainActivity::class.java)
        val (_, rv) = userPage(me.userId)
        DynamicDetailActivity.startActivity(posts(rv).first { it.id == id })
        val detail = next(DynamicDetailActivity::class.java)
        var list: RecyclerView? = null
        // The list is only assigned once the fragment has a view, and it is only used after it has
        // been laid out, so the scroll has a measured list to act on.
        waitFor("comments list") {
            list = detail.supportFragmentManager.fragments.first { it is DynamicCommentFragment }.view?.findViewById(R.id.mRecyclerView)
            list?.isLaidOut == true
        }
        // A post with no comments has an empty list. The test only requires that a scroll settles
        // back to idle on it without crashing.
        list!!.smoothScrollBy(0, 200)
        waitFor("drag ended") { list!!.scrollState == RecyclerView.SCROLL_STATE_IDLE }
    }
}

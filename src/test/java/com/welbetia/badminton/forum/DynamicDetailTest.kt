package com.welbetia.badminton.forum

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.http.bean.Comment
import com.welbetia.badminton.http.bean.Dynamic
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
import org.junit.After
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class DynamicDetailTest : AppTest() {
    @After
    fun close() = Forum.close()

    private fun items(rv: RecyclerView) = (rv.adapter as MultiTypeAdapter).items

    /** The user's page, on its dynamics list, once that list has loaded. */
    private fun userPage(main: MainActivity, userId: String): Pair<UserMainActivity, RecyclerView> {
        UserMainActivity.startActivity(userId)
        val page = Forum.next(main) as UserMainActivity
        Forum.waitUntil("dynamics tab") { page.supportFragmentManager.fragments.any { it is UserDynamicFragment && it.view != null } }
        val rv = page.supportFragmentManager.fragments.first { it is UserDynamicFragment }
            .requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        Forum.waitUntil("user's dynamics listed") { items(rv).isNotEmpty() }
        return page to rv
    }

    /** Taps the row of this post, which opens its detail page. */
    private fun openDetail(from: android.app.Activity, rv: RecyclerView, id: Int): DynamicDetailWebActivity {
        val i = items(rv).indexOfFirst { (it as Dynamic).id == id }
        rv.scrollToPosition(i)
        Forum.waitUntil("row shown") { rv.findViewHolderForAdapterPosition(i) != null }
        fun tappable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        tappable(rv.findViewHolderForAdapterPosition(i)!!.itemView)!!.performClick()
        return Forum.next(from) as DynamicDetailWebActivity
    }

    @Test
    fun deleteOwnPostFromItsDetailLeavesTheUsersList() {
        val me = Forum.login("13800000003", "badminton03")
        val id = Forum.release(me, "这条动态稍后删除")
        val main = Forum.start(MainActivity::class.java)
        val (page, rv) = userPage(main, me.userId)
        val detail = openDetail(page, rv, id)
        val delete = detail.findViewById<View>(R.id.mIvDelete)
        assertTrue(delete.isShown)
        delete.performClick()
        Forum.waitUntil("detail closed") { detail.isFinishing }
        Forum.waitUntil("gone from the user's list") { items(rv).none { (it as Dynamic).id == id } }
    }

    @Test
    fun othersPostsHaveNoDelete() {
        Forum.login("13800000003", "badminton03")
        val main = Forum.start(MainActivity::class.java)
        val (page, rv) = userPage(main, "10002")
        val detail = openDetail(page, rv, (items(rv)[0] as Dynamic).id)
        assertFalse(detail.findViewById<View>(R.id.mIvDelete).isShown)
    }

    @Test
    fun commentOnADynamicAndSeeIt() {
        val me = Forum.login("13800000003", "badminton03")
        val main = Forum.start(MainActivity::class.java)
        val (page, rv) = userPage(main, me.userId)
        DynamicDetailActivity.startActivity(items(rv).map { it as Dynamic }.first { it.content == "求推荐适合初学者的球拍" })
        val detail = Forum.next(page) as DynamicDetailActivity
        val comments = {
            (detail.supportFragmentManager.fragments.firstOrNull { it is DynamicCommentFragment }?.view
                ?.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter as? MultiTypeAdapter)?.items?.map { (it as Comment).content } ?: emptyList()
        }
        Forum.waitUntil("comments listed") { comments().contains("入门可以选4U的") }

        detail.findViewById<View>(R.id.btnComment).performClick()
        var dialog = Forum.dialog(detail, CommentDialog::class.java)
        dialog.findViewById<View>(R.id.btnSend).performClick()
        assertEquals("评论信息不能为空", ShadowToast.getTextOfLatestToast())

        dialog.findViewById<EditText>(R.id.inputComment).setText("我也去，带两罐球")
        dialog.findViewById<View>(R.id.btnSend).performClick()
        Forum.waitUntil("comment shown") { comments().contains("我也去，带两罐球") }
        assertTrue(ShadowToast.showedToast("评论成功"))
        assertEquals(1, comments().count { it == "入门可以选4U的" })
    }
}

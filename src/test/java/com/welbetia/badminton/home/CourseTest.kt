/*
 * Checks the course classroom and the course filter screen against the server's seed courses, on a
 * tall screen so the rows are laid out and visible. The first test also covers watch history. A
 * course opened while logged out is stored in Room through CourseRepository. A password login
 * through AccountViewModel then uploads and clears it, and afterwards the history row comes from
 * the server. Screens are checked by visible text with showsOnScreen and textsOnScreen.
 */
package com.welbetia.badminton.home

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.clickable
import com.welbetia.badminton.Screens.comeBack
import com.welbetia.badminton.Screens.find
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.next
import com.welbetia.badminton.Screens.nextStarted
import com.welbetia.badminton.Screens.showsOnScreen
import com.welbetia.badminton.Screens.textsOnScreen
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.http.data.CourseRepository
import com.welbetia.badminton.http.vm.AccountViewModel
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.home.adapter.BallCourseItemBinder
import com.welbetia.badminton.ui.home.course.BallStarCourseActivity
import com.welbetia.badminton.ui.home.course.BallStarCourseDetailActivity
import com.welbetia.badminton.ui.home.course.CourseSortActivity
import com.welbetia.library_common.base.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * 400dp wide and 2400dp tall, so long lists lay out enough rows for the on-screen text checks to
 * find them.
 */
@Config(qualifiers = "w400dp-h2400dp")
class CourseTest : AppTest() {
    /**
     * Course classroom: banner, grade tabs and their course rows (data-binding rows of
     * BallCourseItemBinder whose click opens the course); a course watched logged out shows in the
     * history row from Room, and after login it is uploaded and the history comes from the server.
     */
    @Test
    fun courseClassroom() {
        // MainActivity uploads the kept history once logged in.
        launch(MainActivity::class.java)
        val room = launch(BallStarCourseActivity::class.java)
        waitFor("all courses") { showsOnScreen(room, "初级") && showsOnScreen(room, "中场启动步法") }
        click(room, "初级")
        // Tapping "初级" narrows the list: a beginner course shows and "中场启动步法" is gone.
        waitFor("beginner courses") { showsOnScreen(room, "正手发高远球") && !showsOnScreen(room, "中场启动步法") }

        val banner = room.findViewById<View>(R.id.mBanner)
        // clickable finds a clickable view inside the banner; its click must start WebActivity
        // with extras containing "banner-course-".
        clickable(banner)!!.performClick()
        assertTrue(nextStarted()!!.let { it.component!!.className == WebActivity::class.java.name &&
            it.extras.toString().contains("banner-course-") })

        val title = find(room.window.decorView, "正手发高远球", onScreen = true)!!
        var row: View = title
        // Climbs from the title's TextView until the parent is the RecyclerView, so row is the
        // item view and can be mapped to its view holder.
        while (row.parent !is RecyclerView) row = row.parent as View
        val holder = (row.parent as RecyclerView).getChildViewHolder(row) as BallCourseItemBinder.ViewHolder
        // The bound item's id shows this row is course "4001", the id the detail page's url ends
        // with.
        assertEquals("4001", holder.binding.item!!.id)
        row.performClick()
        val watch = next(BallStarCourseDetailActivity::class.java)
        waitFor("course page") {
            shadowOf(watch.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl.endsWith("theroom.html?courseID=4001")
        }
        // The repository calls are suspend functions, so each poll wraps them in runBlocking.
        waitFor("kept in Room") { runBlocking { CourseRepository().getDbBallCourses() }.any { it.id == "4001" } }
        comeBack(room)
        val history = room.findViewById<RecyclerView>(R.id.mHistoryRecyclerView)
        waitFor("local history row") { textsOnScreen(history).contains("正手发高远球") }

        // Logs in for "13800000002" through the app's own view model, so the app's login path is
        // the one that uploads the stored history.
        AccountViewModel(RuntimeEnvironment.getApplication())
            .passwordLogin("86", "13800000002", "badminton02", true)
        // Both conditions are needed: logged in, and Room emptied by the upload.
        waitFor("uploaded and cleared") {
            UserHelper.checkLogin() && runBlocking { CourseRepository().getDbBallCourses() }.isEmpty()
        }
        assertTrue(runBlocking { CourseRepository().getWatchHistory() }.any { it.title == "正手发高远球" })
        comeBack(room)
        waitFor("server history row") { textsOnScreen(history).contains("正手发高远球") }
    }

    /** Course filter: category, then cost, narrow the list; the filters add up. */
    @Test
    fun courseFilter() {
        val room = launch(BallStarCourseActivity::class.java)
        waitFor("classroom") { showsOnScreen(room, "正手发高远球") }
        room.findViewById<View>(R.id.mIvSort).performClick()
        val sort = next(CourseSortActivity::class.java)
        waitFor("all courses") { showsOnScreen(sort, "后场重杀发力") && showsOnScreen(sort, "步法") }
        // The filters add up: after "步法" and then "限时免费", "网前扑球与搓球" stays while "中场启动步法" drops
        // out, so the second filter narrows the first one's result.
        click(sort, "步法")
        waitFor("footwork") { showsOnScreen(sort, "中场启动步法") && !showsOnScreen(sort, "后场重杀发力") }
        assertTrue(showsOnScreen(sort, "网前扑球与搓球"))
        click(sort, "限时免费")
        waitFor("footwork, free for now") { showsOnScreen(sort, "网前扑球与搓球") && !showsOnScreen(sort, "中场启动步法") }
    }
}

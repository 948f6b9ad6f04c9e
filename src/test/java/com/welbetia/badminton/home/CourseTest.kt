package com.welbetia.badminton.home

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.home.Screens.click
import com.welbetia.badminton.home.Screens.nextStarted
import com.welbetia.badminton.home.Screens.shows
import com.welbetia.badminton.home.Screens.texts
import com.welbetia.badminton.home.Screens.waitFor
import com.welbetia.badminton.http.data.CourseRepository
import com.welbetia.badminton.http.vm.AccountViewModel
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.home.adapter.BallCourseItemBinder
import com.welbetia.badminton.ui.home.course.BallStarCourseActivity
import com.welbetia.badminton.ui.home.course.BallStarCourseDetailActivity
import com.welbetia.badminton.ui.home.course.CourseSortActivity
import com.welbetia.library_common.base.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Config(qualifiers = "w400dp-h2400dp")
class CourseTest : AppTest() {
    @Before @After
    fun loggedOut() = UserHelper.clear()

    /**
     * Course classroom: banner, grade tabs and their course rows (data-binding rows of
     * BallCourseItemBinder whose click opens the course); a course watched logged out shows in the
     * history row from Room, and after login it is uploaded and the history comes from the server.
     */
    @Test
    fun courseClassroom() {
        // MainActivity uploads the kept history once logged in.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val classroom = Robolectric.buildActivity(BallStarCourseActivity::class.java).setup()
        val room = classroom.get()
        waitFor("all courses") { shows(room, "初级") && shows(room, "中场启动步法") }
        click(room, "初级")
        waitFor("beginner courses") { shows(room, "正手发高远球") && !shows(room, "中场启动步法") }

        val banner = room.findViewById<View>(R.id.mBanner)
        Screens.clickable(banner)!!.performClick()
        assertTrue(nextStarted()!!.let { it.component!!.className == WebActivity::class.java.name &&
            it.extras.toString().contains("banner-course-") })

        val title = Screens.findText(room.window.decorView, "正手发高远球")!!
        var row: View = title
        while (row.parent !is RecyclerView) row = row.parent as View
        val holder = (row.parent as RecyclerView).getChildViewHolder(row) as BallCourseItemBinder.ViewHolder
        assertEquals("4001", holder.binding.item!!.id)
        row.performClick()
        val watch = Robolectric.buildActivity(BallStarCourseDetailActivity::class.java, nextStarted()).setup().get()
        waitFor("course page") {
            shadowOf(watch.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl.endsWith("theroom.html?courseID=4001")
        }
        waitFor("kept in Room") { runBlocking { CourseRepository().getDbBallCourses() }.any { it.id == "4001" } }
        classroom.pause().resume()
        val history = room.findViewById<RecyclerView>(R.id.mHistoryRecyclerView)
        waitFor("local history row") { texts(history).contains("正手发高远球") }

        AccountViewModel(RuntimeEnvironment.getApplication())
            .passwordLogin("86", "13800000002", "badminton02", true)
        waitFor("uploaded and cleared") {
            UserHelper.checkLogin() && runBlocking { CourseRepository().getDbBallCourses() }.isEmpty()
        }
        assertTrue(runBlocking { CourseRepository().getWatchHistory() }.any { it.title == "正手发高远球" })
        classroom.pause().resume()
        waitFor("server history row") { texts(history).contains("正手发高远球") }
    }

    /** Course filter: category, then cost, narrow the list; the filters add up. */
    @Test
    fun courseFilter() {
        val room = Robolectric.buildActivity(BallStarCourseActivity::class.java).setup().get()
        waitFor("classroom") { shows(room, "正手发高远球") }
        room.findViewById<View>(R.id.mIvSort).performClick()
        val sort = Robolectric.buildActivity(CourseSortActivity::class.java, nextStarted()).setup().get()
        waitFor("all courses") { shows(sort, "后场重杀发力") && shows(sort, "步法") }
        click(sort, "步法")
        waitFor("footwork") { shows(sort, "中场启动步法") && !shows(sort, "后场重杀发力") }
        assertTrue(shows(sort, "网前扑球与搓球"))
        click(sort, "限时免费")
        waitFor("footwork, free for now") { shows(sort, "网前扑球与搓球") && !shows(sort, "中场启动步法") }
    }
}

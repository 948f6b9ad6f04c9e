package com.welbetia.badminton.home

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.count
import com.welbetia.badminton.Screens.item
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.showsOnScreen
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.download.RxDownloadRecorder
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.ui.home.course.BallStarCourseDetailActivity
import com.welbetia.badminton.ui.mine.DownloadActivity
import com.welbetia.badminton.utils.AndroidToJs
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import zlc.season.rxdownload4.DEFAULT_SAVE_PATH
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Failed
import java.io.File

@Config(qualifiers = "w400dp-h2400dp")
class DownloadTest : AppTest() {
    /**
     * The course page's download button (JS bridge) downloads the video; My downloads lists it as
     * completed, cancelling a failed download removes its row, and clearing the list deletes the
     * task and its file.
     */
    @Test
    fun downloadCourseVideo() {
        val page = launch(BallStarCourseDetailActivity::class.java,
            Intent().putExtra("url", ApiHost.getBallCourseNews("4001")))
        val bridge = shadowOf(page.findViewById<WebView>(R.id.mWebView))
            .getJavascriptInterface("JavascriptInterface") as AndroidToJs
        val course = TestServer.server.baseUrl() + "files/seed/course-4001.mp4"
        bridge.download(course, "正手发高远球.mp4")
        val file = File(DEFAULT_SAVE_PATH, "正手发高远球.mp4")
        waitFor("downloaded and recorded") {
            file.length() == 262144L && RxDownloadRecorder.getAllTaskWithStatus(Completed()).blockingGet().isNotEmpty()
        }

        // Two downloads that fail, listed above the completed one: the list is ordered by task id,
        // the url's hash, highest first.
        val (first, second) = generateSequence(0) { it + 1 }.map { TestServer.server.baseUrl() + "files/none-$it.mp4" }
            .filter { it.hashCode() > course.hashCode() }
            .take(2).sortedByDescending { it.hashCode() }.toList()
        bridge.download(first, "不存在1.mp4")
        bridge.download(second, "不存在2.mp4")
        waitFor("failed") { RxDownloadRecorder.getAllTaskWithStatus(Failed()).blockingGet().size == 2 }

        val downloads = launch(DownloadActivity::class.java)
        val list = downloads.findViewById<RecyclerView>(R.id.mRecyclerView)
        val rows = {
            (0 until count(list)).map { item(list, it) }
                .map { row -> listOf(R.id.tv_name, R.id.tv_status).map { row.findViewById<TextView>(it).text.toString() } }
        }
        waitFor("rows") { rows() == listOf(listOf("不存在1.mp4", "下载失败"), listOf("不存在2.mp4", "下载失败"), listOf("正手发高远球.mp4", "已完成")) }
        // Cancelling the top row removes it; the row that showed the second download now shows the
        // completed one, and the second download's retry (it fails again) leaves that row as it is.
        item(list, "不存在1.mp4").findViewById<View>(R.id.btn_cancel).performClick()
        waitFor("cancelled") { !showsOnScreen(downloads, "不存在1.mp4") }
        item(list, "不存在2.mp4").findViewById<View>(R.id.btn_start).performClick()
        waitFor("retried") { rows() == listOf(listOf("不存在2.mp4", "下载失败"), listOf("正手发高远球.mp4", "已完成")) }
        click(downloads, "清空")
        waitFor("cleared") { !showsOnScreen(downloads, "正手发高远球.mp4") && !file.exists() }
    }
}

package com.welbetia.badminton.home

import android.content.Intent
import android.webkit.WebView
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.showsOnScreen
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.download.RxDownloadRecorder
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.ui.home.course.BallStarCourseDetailActivity
import com.welbetia.badminton.ui.mine.DownloadActivity
import com.welbetia.badminton.utils.AndroidToJs
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import zlc.season.rxdownload4.DEFAULT_SAVE_PATH
import zlc.season.rxdownload4.manager.Completed
import java.io.File

@Config(qualifiers = "w400dp-h2400dp")
class DownloadTest : AppTest() {
    /**
     * The course page's download button (JS bridge) downloads the video; My downloads lists it as
     * completed, and clearing the list deletes the task and its file.
     */
    @Test
    fun downloadCourseVideo() {
        val page = launch(BallStarCourseDetailActivity::class.java,
            Intent().putExtra("url", ApiHost.getBallCourseNews("4001")))
        // The page's bridge is fetched under its registered name and called directly, as the web
        // page would call it.
        val bridge = shadowOf(page.findViewById<WebView>(R.id.mWebView))
            .getJavascriptInterface("JavascriptInterface") as AndroidToJs
        bridge.download(TestServer.server.baseUrl() + "files/seed/course-4001.mp4", "正手发高远球.mp4")
        // The file lands under DEFAULT_SAVE_PATH with the name passed to download().
        val file = File(DEFAULT_SAVE_PATH, "正手发高远球.mp4")
        waitFor("downloaded and recorded") {
            // 262144 bytes (256 KiB) is the full file, so a partial download does not pass. The
            // recorder must also list the task as completed.
            file.length() == 262144L && RxDownloadRecorder.getAllTaskWithStatus(Completed()).blockingGet().isNotEmpty()
        }

        val downloads = launch(DownloadActivity::class.java)
        waitFor("completed row") { showsOnScreen(downloads, "正手发高远球.mp4") && showsOnScreen(downloads, "已完成") }
        click(downloads, "清空")
        // Clearing must both remove the row and delete the file from disk.
        waitFor("cleared") { !showsOnScreen(downloads, "正手发高远球.mp4") && !file.exists() }
    }
}

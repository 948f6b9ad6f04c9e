/*
 * Covers the feedback form and the update check. Feedback is refused until it has both text and a
 * photo, and the photo arrives as a PictureSelector result. A release put on the test server is
 * reported by AboutActivity and then offered and downloaded by MainActivity. The release is
 * changed through TestServer.server.releaseApp and restored in a finally block, because later
 * tests read the same server.
 */
package com.welbetia.badminton.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.EditText
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens.dialog
import com.welbetia.badminton.Screens.dialogOf
import com.welbetia.badminton.Screens.idle
import com.welbetia.badminton.Screens.item
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.nextStarted
import com.welbetia.badminton.Screens.texts
import com.welbetia.badminton.Screens.toast
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.login.LoginKit
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.mine.AboutActivity
import com.welbetia.badminton.ui.mine.FeedBackActivity
import com.welbetia.library_common.dialog.BottomListDialog
import com.welbetia.library_common.dialog.DownloadDialog
import com.welbetia.library_common.widget.LineTextLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class FeedbackUpdateTest : AppTest() {
    @Test
    fun feedbackSendsTextAndImages() {
        // Feedback needs a login, so a fresh user is saved as the stored login.
        UserHelper.saveLogin(LoginKit.newUser())
        val fb = launch(FeedBackActivity::class.java)
        val send = fb.findViewById<View>(R.id.btnComplete)
        send.performClick()
        idle()
        // The checks come in order: empty text is refused first, then a missing photo.
        assertEquals("请输入意见内容", toast())
        fb.findViewById<EditText>(R.id.inputView).setText("球馆列表希望能按距离排序")
        send.performClick()
        idle()
        assertEquals("请提供相关照片", toast())

        // Add a photo: the add tile, "相册", and the picker's answer.
        item(fb.findViewById(R.id.mRecyclerView), 0).findViewById<View>(R.id.fiv).performClick()
        idle()
        // Item 1 of the bottom list starts the picker for a result, which
        // nextStartedActivityForResult picks up below.
        item(dialogOf<BottomListDialog>(fb)!!.requireView().findViewById(R.id.mRecyclerView), 1).performClick()
        idle()
        val picker = shadowOf(fb).nextStartedActivityForResult
        // A small real PNG file is written so that the picked path points at an actual image.
        val photo = File(fb.cacheDir, "court.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path; mimeType = "image/png" }
        // The result is delivered against the picker's own intent, so the activity's result
        // handling receives the packed LocalMedia list.
        shadowOf(fb).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        idle()
        send.performClick()
        waitFor("feedback sent") { fb.isFinishing }
        assertEquals("提交成功", toast())
    }

    @Test
    fun newVersionIsOfferedAndDownloaded() {
        val app = RuntimeEnvironment.getApplication()
        // The storage permission lets the download write the apk.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Same version as the app: About says so and MainActivity offers nothing.
        val about = launch(AboutActivity::class.java)
        about.findViewById<View>(R.id.viewVersion).performClick()
        waitFor("up to date") { toast() == "已是最新版本" }

        // From here the server reports v9.0.0 with updateFlag 0 and these release notes.
        TestServer.server.releaseApp("v9.0.0", 0, "1. 城市约球支持按区筛选")
        try {
            val about2 = launch(AboutActivity::class.java)
            waitFor("about sees it") { about2.findViewById<LineTextLayout>(R.id.viewVersion).rightText == "检测到新版本" }

            val main = launch(MainActivity::class.java)
            val update = dialog<DownloadDialog>(main)
            assertTrue(texts(update.requireView()).any { it.contains("城市约球支持按区筛选") })
            // A normal update can be put off, so the cancel action is visible.
            assertEquals(View.VISIBLE, update.requireView().findViewById<View>(R.id.actionCancel).visibility)
            update.requireView().findViewById<View>(R.id.actionOk).performClick()
            // The dialog closes when the download ends, which is what this wait polls for.
            waitFor("download finished") { dialogOf<DownloadDialog>(main) == null }
            val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name) + ".apk")
            // The file length is compared exactly, so a partial download fails the test.
            assertEquals(262144L, apk.length())
            val install = nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)

            // A forced update (updateFlag 1) offers no way to put it off.
            TestServer.server.releaseApp("v9.0.1", 1, "重要更新")
            val forced = launch(MainActivity::class.java)
            assertEquals(View.GONE, dialog<DownloadDialog>(forced).requireView().findViewById<View>(R.id.actionCancel).visibility)
        } finally {
            // Restores the release the other tests expect, even after a failed assertion.
            TestServer.server.releaseApp("v1.1.2", 0, "1. 优化城市约球体验\n2. 修复已知问题")
        }
    }
}

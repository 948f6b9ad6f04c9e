package com.welbetia.badminton.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.mine.Ui.item
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.mine.AboutActivity
import com.welbetia.badminton.ui.mine.FeedBackActivity
import com.welbetia.library_common.dialog.BottomListDialog
import com.welbetia.library_common.dialog.DownloadDialog
import com.welbetia.library_common.widget.LineTextLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class FeedbackUpdateTest : AppTest() {
    @Before
    fun fresh() = Ui.freshProcess()

    @Test
    fun feedbackSendsTextAndImages() {
        MineTest.newUser()
        val fb = Ui.start(FeedBackActivity::class.java)
        val send = fb.findViewById<View>(R.id.btnComplete)
        send.performClick()
        Ui.idle()
        assertEquals("请输入意见内容", ShadowToast.getTextOfLatestToast())
        fb.findViewById<EditText>(R.id.inputView).setText("球馆列表希望能按距离排序")
        send.performClick()
        Ui.idle()
        assertEquals("请提供相关照片", ShadowToast.getTextOfLatestToast())

        // Add a photo: the add tile, "相册", and the picker's answer.
        fb.findViewById<RecyclerView>(R.id.mRecyclerView).item(0).findViewById<View>(R.id.fiv).performClick()
        Ui.idle()
        Ui.dialog(fb, BottomListDialog::class.java)!!.requireView()
            .findViewById<RecyclerView>(R.id.mRecyclerView).item(1).performClick()
        Ui.idle()
        val picker = shadowOf(fb).nextStartedActivityForResult
        val photo = File(fb.cacheDir, "court.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path; mimeType = "image/png" }
        shadowOf(fb).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        Ui.idle()
        send.performClick()
        Ui.waitFor("feedback sent") { fb.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun newVersionIsOfferedAndDownloaded() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Same version as the app: About says so and MainActivity offers nothing.
        val about = Ui.start(AboutActivity::class.java)
        about.findViewById<View>(R.id.viewVersion).performClick()
        Ui.waitFor("up to date") { ShadowToast.getTextOfLatestToast() == "已是最新版本" }

        Ui.server.releaseApp("v9.0.0", 0, "1. 城市约球支持按区筛选")
        try {
            val about2 = Ui.start(AboutActivity::class.java)
            Ui.waitFor("about sees it") { about2.findViewById<LineTextLayout>(R.id.viewVersion).rightText == "检测到新版本" }

            val main = Ui.start(MainActivity::class.java)
            Ui.waitFor("update dialog") { Ui.dialog(main, DownloadDialog::class.java) != null }
            val dialog = Ui.dialog(main, DownloadDialog::class.java)!!
            assertTrue(Ui.texts(dialog.requireView()).any { it.contains("城市约球支持按区筛选") })
            assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.actionCancel).visibility)
            dialog.requireView().findViewById<View>(R.id.actionOk).performClick()
            Ui.waitFor("download finished") { Ui.dialog(main, DownloadDialog::class.java) == null }
            val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name) + ".apk")
            assertEquals(262144L, apk.length())
            val install = Ui.nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)

            // A forced update (updateFlag 1) offers no way to put it off.
            Ui.server.releaseApp("v9.0.1", 1, "重要更新")
            val forced = Ui.start(MainActivity::class.java)
            Ui.waitFor("forced update dialog") { Ui.dialog(forced, DownloadDialog::class.java) != null }
            assertEquals(View.GONE, Ui.dialog(forced, DownloadDialog::class.java)!!.requireView().findViewById<View>(R.id.actionCancel).visibility)
        } finally {
            Ui.server.releaseApp("v1.1.2", 0, "1. 优化城市约球体验\n2. 修复已知问题")
        }
    }
}

/*
 * Tests composing a forum post: from the main screen's centre button through ShowDynamicDialog
 * into AddDynamicActivity, adding media with the camera screen, then sending. The helpers chain in
 * order: openPostScreen logs in, launches MainActivity, grants location and taps the chosen dialog
 * entry; openCamera goes from the grid's last tile through BottomListDialog to CameraActivity;
 * shutter finds the capture button there. After a send, allPosts refreshes the forum's "all" list
 * and the tests pick the new post out by its text. The companion sets the storage url once for the
 * whole class.
 */
package com.welbetia.badminton.forum

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.hbzhou.open.flowcamera.CaptureImageButton
import com.welbetia.badminton.Api
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.count
import com.welbetia.badminton.Screens.dialog
import com.welbetia.badminton.Screens.item
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.next
import com.welbetia.badminton.Screens.toast
import com.welbetia.badminton.Screens.views
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.forum.Forum.posts
import com.welbetia.badminton.forum.Forum.refreshOf
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.login.LoginKit
import com.welbetia.badminton.ui.common.CameraActivity
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.common.adapter.GridImageAdapter
import com.welbetia.badminton.ui.dialog.ShowDynamicDialog
import com.welbetia.badminton.ui.dynamic.AddDynamicActivity
import com.welbetia.library_common.dialog.BottomListDialog
import com.amap.api.location.AMapLocationClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

class PostDynamicTest : AppTest() {
    companion object {
        /**
         * Runs once before any test in the class, so every upload in these tests sees
         * badminton.oss.url set to the test server's base url.
         */
        @BeforeClass @JvmStatic
        fun objectStorage() {
            // Object storage: the API stand-in takes the uploads.
            System.setProperty("badminton.oss.url", TestServer.server.baseUrl())
        }
    }

    /**
     * Grants fine and coarse location at application level through its shadow; the refusal test
     * instead denies both.
     */
    private fun grantLocation(activity: Activity) = shadowOf(activity.application)
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** From the forum tab's centre button to the post screen, through the chosen dialog entry. */
    private fun openPostScreen(entry: Int): Pair<MainActivity, AddDynamicActivity> {
        LoginKit.logIn("13800000003", "badminton03")
        val main = launch(MainActivity::class.java)
        grantLocation(main)
        main.findViewById<View>(R.id.mBtnShow).performClick()
        dialog<ShowDynamicDialog>(main).requireView().findViewById<View>(entry).performClick()
        return main to next(AddDynamicActivity::class.java)
    }

    /** The add tile -> "相机" -> the camera screen. */
    private fun openCamera(add: AddDynamicActivity): CameraActivity {
        val grid = add.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The add tile is taken as the grid's last item, index count - 1, and its fiv child gets
        // the click.
        item(grid, count(grid) - 1).findViewById<View>(R.id.fiv).performClick()
        click(dialog<BottomListDialog>(add).requireView(), "相机")
        return next(CameraActivity::class.java)
    }

    /**
     * Found by type: the first CaptureImageButton anywhere in the camera window's view tree.
     */
    private fun shutter(camera: CameraActivity): View = views(camera.window.decorView).first { it is CaptureImageButton }

    /**
     * Cast to GridImageAdapter so the tests can read the chosen media in data and the limit in
     * max.
     */
    private fun grid(add: AddDynamicActivity) = add.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as GridImageAdapter

    private fun send(add: AddDynamicActivity) = click(add, "发布")

    /** The forum's "all" list after a pull to refresh. */
    private fun allPosts(main: MainActivity): List<Dynamic> {
        // Waits for a first non-empty load, then forces a refresh and waits until it is neither
        // finishing nor refreshing, so a post sent just before is among the posts read.
        val rv = Forum.list(Forum.tab(main), "type.all")
        waitFor("forum list loaded") { count(rv) > 0 }
        val refresh = refreshOf(rv)
        refresh.autoRefresh()
        waitFor("refreshed") { refresh.state.isFinishing.not() && !refresh.isRefreshing }
        return posts(rv)
    }

    @Test
    fun postADynamicWithACameraPhoto() {
        val (main, add) = openPostScreen(R.id.viewAddDynamic)
        add.findViewById<EditText>(R.id.inputView).setText("新球馆打卡，灯光很好")
        // A short click on the shutter takes a photo; the PK test long-clicks it to record a video
        // instead.
        shutter(openCamera(add)).performClick()
        waitFor("photo in the grid") { grid(add).data.size == 1 }
        send(add)
        waitFor("sent") { add.isFinishing }
        assertEquals("发表成功", toast())
        val post = allPosts(main).first { it.content == "新球馆打卡，灯光很好" }
        assertEquals(Dynamic.IMAGE, post.viewType)
        assertEquals(1, post.photoList.size)
    }

    @Test
    fun postAPkInviteWithARecordedVideo() {
        // Fixes the location the AMap client reports to Guangzhou coordinates with city "广州市"; the
        // finally clears it with null even if the test fails, so later tests do not see it.
        AMapLocationClient.setStandInLocation(23.1291, 113.2644, "广州市", "广东省广州市天河区")
        try {
            postPkInvite()
        } finally {
            AMapLocationClient.setStandInLocation(null)
        }
    }

    private fun postPkInvite() {
        val (main, add) = openPostScreen(R.id.viewAddPk)
        add.findViewById<EditText>(R.id.inputView).setText("周末天河约球，来两位")
        shutter(openCamera(add)).performLongClick()
        // For a video, both one entry and a max of 1 are awaited, so the grid offers no room for
        // more media.
        waitFor("video in the grid") { grid(add).data.size == 1 && grid(add).max == 1 }
        send(add)
        // A longer wait than the others, as this send includes the recorded video's upload.
        waitFor("sent", 20_000) { add.isFinishing }
        val post = allPosts(main).first { it.content == "周末天河约球，来两位" }
        assertEquals(Dynamic.VIDEO, post.viewType)
        // A PK invite carries the city the device is in.
        val json = Api.call("GET", "user/post/authPass/list?limit=50").getAsJsonArray("records")
            .map { it.asJsonObject }.first { it.get("id").asInt == post.id }
        assertEquals("2" to "广州市", json.get("logsType").asString to json.get("address").asString)
        // The video went to object storage and is served from there.
        val bytes = URL(post.videoUrl).readBytes()
        // An MP4 file holds "ftyp" at bytes 4 to 7, so this shows real video bytes came back; the
        // size check makes sure that slice exists.
        assertTrue(bytes.size > 8 && String(bytes, 4, 4) == "ftyp")
    }

    @Test
    fun aPhotoTakenFromTheDialogOpensThePostScreenWithIt() {
        LoginKit.logIn("13800000003", "badminton03")
        val main = launch(MainActivity::class.java)
        grantLocation(main)
        main.findViewById<View>(R.id.mBtnShow).performClick()
        dialog<ShowDynamicDialog>(main).requireView().findViewById<View>(R.id.viewAddPhoto).performClick()
        shutter(next(CameraActivity::class.java)).performClick()
        // Peeks at the next started intent rather than calling next at once, so the wait passes
        // only when an AddDynamicActivity start is queued; next then takes it.
        waitFor("post screen opened") { shadowOf(main.application).peekNextStartedActivity()?.component?.className == AddDynamicActivity::class.java.name }
        val add = next(AddDynamicActivity::class.java)
        // A photo taken from the dialog's photo entry is already in the post screen's grid.
        assertEquals(1, grid(add).data.size)
    }

    @Test
    fun emptyTextIsRefusedAndARefusedLocationIsSaid() {
        LoginKit.logIn("13800000003", "badminton03")
        val main = launch(MainActivity::class.java)
        // Denies both location permissions before the post screen opens, so its request can be
        // answered with a refusal.
        shadowOf(main.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main.findViewById<View>(R.id.mBtnShow).performClick()
        dialog<ShowDynamicDialog>(main).requireView().findViewById<View>(R.id.viewAddDynamic).performClick()
        val add = next(AddDynamicActivity::class.java)
        // The user answers the location request with "deny".
        waitFor("location asked") { shadowOf(add).lastRequestedPermission != null }
        val asked = shadowOf(add).lastRequestedPermission
        // Delivers the answer by hand with the request's own code, and an IntArray sized to the
        // requested permissions with PERMISSION_DENIED in every slot.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitFor("location refusal said") { toast() == "您拒绝了定位权限" }
        // The text box was never filled, so sending must show the empty-content toast and the
        // screen stays open.
        send(add)
        waitFor("empty text refused") { toast() == "动态内容不能为空哦~" }
        assertFalse(add.isFinishing)
    }
}

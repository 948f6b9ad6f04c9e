package com.welbetia.badminton.forum

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.hbzhou.open.flowcamera.CaptureImageButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.ui.common.CameraActivity
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.common.adapter.GridImageAdapter
import com.welbetia.badminton.ui.dialog.ShowDynamicDialog
import com.welbetia.badminton.ui.dynamic.AddDynamicActivity
import com.welbetia.badminton.ui.dynamic.DynamicListFragment
import com.welbetia.library_common.dialog.BottomListDialog
import com.amap.api.location.AMapLocationClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PostDynamicTest : AppTest() {
    companion object {
        @BeforeClass @JvmStatic
        fun objectStorage() {
            // Object storage: the API stand-in takes the uploads.
            System.setProperty("badminton.oss.url", TestServer.server.baseUrl())
        }
    }

    @After
    fun close() = Forum.close()

    private fun grantLocation(activity: Activity) = shadowOf(activity.application)
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** From the forum tab's centre button to the post screen, through the chosen dialog entry. */
    private fun openPostScreen(entry: Int): Pair<MainActivity, AddDynamicActivity> {
        Forum.login("13800000003", "badminton03")
        val main = Forum.start(MainActivity::class.java)
        grantLocation(main)
        main.findViewById<View>(R.id.mBtnShow).performClick()
        Forum.dialog(main, ShowDynamicDialog::class.java).findViewById<View>(entry).performClick()
        return main to Forum.next(main) as AddDynamicActivity
    }

    /** The add tile -> "相机" -> the camera screen. */
    private fun openCamera(add: AddDynamicActivity): CameraActivity {
        val grid = add.findViewById<RecyclerView>(R.id.mRecyclerView)
        Forum.waitUntil("add tile") { grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1) != null }
        grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.fiv).performClick()
        Forum.click(Forum.dialog(add, BottomListDialog::class.java), "相机")
        return Forum.next(add) as CameraActivity
    }

    private fun shutter(camera: CameraActivity): View {
        fun find(v: View): View? = if (v is CaptureImageButton) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(camera.window.decorView)!!
    }

    private fun grid(add: AddDynamicActivity) = add.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as GridImageAdapter

    private fun send(add: AddDynamicActivity) = Forum.click(add.window.decorView, "发布")

    /** The forum's "all" list after a pull to refresh. */
    private fun allPosts(main: MainActivity): List<Dynamic> {
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.mNavigation)
            .selectedItemId = R.id.navigation_dynamic
        Forum.idle()
        val forum = main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "DynamicFragment" }
        val page = forum.childFragmentManager.fragments.first { it is DynamicListFragment && it.arguments?.getString("type.key") == "type.all" }
        val rv = page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        Forum.waitUntil("forum list loaded") { rv.adapter!!.itemCount > 0 }
        page.requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).autoRefresh()
        Forum.waitUntil("refreshed") { page.requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).state.isFinishing.not() &&
            !page.requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefresh).isRefreshing }
        return (rv.adapter as MultiTypeAdapter).items.map { it as Dynamic }
    }

    @Test
    fun postADynamicWithACameraPhoto() {
        val (main, add) = openPostScreen(R.id.viewAddDynamic)
        add.findViewById<EditText>(R.id.inputView).setText("新球馆打卡，灯光很好")
        shutter(openCamera(add)).performClick()
        Forum.waitUntil("photo in the grid") { grid(add).data.size == 1 }
        send(add)
        Forum.waitUntil("sent") { add.isFinishing }
        assertEquals("发表成功", Forum.toast())
        val post = allPosts(main).first { it.content == "新球馆打卡，灯光很好" }
        assertEquals(Dynamic.IMAGE, post.viewType)
        assertEquals(1, post.photoList.size)
    }

    @Test
    fun postAPkInviteWithARecordedVideo() {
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
        Forum.waitUntil("video in the grid") { grid(add).data.size == 1 && grid(add).max == 1 }
        send(add)
        Forum.waitUntil("sent", 20) { add.isFinishing }
        val post = allPosts(main).first { it.content == "周末天河约球，来两位" }
        assertEquals(Dynamic.VIDEO, post.viewType)
        // A PK invite carries the city the device is in.
        val listed = OkHttpClient().newCall(Request.Builder().url(TestServer.server.baseUrl() + "user/post/authPass/list?limit=50").build())
            .execute().use { it.body!!.string() }
        val json = Gson().fromJson(listed, JsonObject::class.java).getAsJsonObject("data").getAsJsonArray("records")
            .map { it.asJsonObject }.first { it.get("id").asInt == post.id }
        assertEquals("2" to "广州市", json.get("logsType").asString to json.get("address").asString)
        // The video went to object storage and is served from there.
        val bytes = OkHttpClient().newCall(Request.Builder().url(post.videoUrl).build()).execute().use { it.body!!.bytes() }
        assertTrue(bytes.size > 8 && String(bytes, 4, 4) == "ftyp")
    }

    @Test
    fun aPhotoTakenFromTheDialogOpensThePostScreenWithIt() {
        Forum.login("13800000003", "badminton03")
        val main = Forum.start(MainActivity::class.java)
        grantLocation(main)
        main.findViewById<View>(R.id.mBtnShow).performClick()
        Forum.dialog(main, ShowDynamicDialog::class.java).findViewById<View>(R.id.viewAddPhoto).performClick()
        shutter(Forum.next(main) as CameraActivity).performClick()
        Forum.waitUntil("post screen opened") { shadowOf(main.application).peekNextStartedActivity()?.component?.className == AddDynamicActivity::class.java.name }
        val add = Forum.next(main) as AddDynamicActivity
        assertEquals(1, grid(add).data.size)
    }

    @Test
    fun emptyTextIsRefusedAndARefusedLocationIsSaid() {
        Forum.login("13800000003", "badminton03")
        val main = Forum.start(MainActivity::class.java)
        shadowOf(main.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main.findViewById<View>(R.id.mBtnShow).performClick()
        Forum.dialog(main, ShowDynamicDialog::class.java).findViewById<View>(R.id.viewAddDynamic).performClick()
        val add = Forum.next(main) as AddDynamicActivity
        // The user answers the location request with "deny".
        Forum.waitUntil("location asked") { shadowOf(add).lastRequestedPermission != null }
        val asked = shadowOf(add).lastRequestedPermission
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        Forum.waitUntil("location refusal said") { Forum.toast() == "您拒绝了定位权限" }
        send(add)
        Forum.waitUntil("empty text refused") { Forum.toast() == "动态内容不能为空哦~" }
        assertFalse(add.isFinishing)
    }
}

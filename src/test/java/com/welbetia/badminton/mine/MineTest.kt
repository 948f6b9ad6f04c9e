/*
 * Walks the Mine tab and the screens it opens: profile display and editing, own and others' home
 * pages, follow lists, browsing history and settings. Each test sets the login through LoginKit or
 * UserHelper and opens MainActivity on the user tab with mineTab. It then checks the views against
 * what the server's repositories return, read with runBlocking from the test thread. The browsing
 * test moves history from the local Room store to the server by posting "login.success". The
 * settings test watches "exit.login" on LiveEventBus.
 */
package com.welbetia.badminton.mine

import android.app.Activity
import android.graphics.Bitmap
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.count
import com.welbetia.badminton.Screens.dialogOf
import com.welbetia.badminton.Screens.dialogTexts
import com.welbetia.badminton.Screens.find
import com.welbetia.badminton.Screens.idle
import com.welbetia.badminton.Screens.item
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.next
import com.welbetia.badminton.Screens.nextStarted
import com.welbetia.badminton.Screens.texts
import com.welbetia.badminton.Screens.toast
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.helper.HttpRequestHelper
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.http.api.CourseApiService
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.http.bean.request.HistoryRequest
import com.welbetia.badminton.login.LoginKit
import com.welbetia.badminton.http.data.NewsRepository
import com.welbetia.badminton.http.data.UserRepository
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.common.MyActivityActivity
import com.welbetia.badminton.ui.common.MyBalanceActivity
import com.welbetia.badminton.ui.common.address.SelectCityActivity
import com.welbetia.badminton.ui.dialog.CommonInputDialog
import com.welbetia.badminton.ui.home.news.BallStarNewsDetailActivity
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.badminton.ui.mine.FollowActivity
import com.welbetia.badminton.ui.mine.SettingActivity
import com.welbetia.badminton.ui.mine.UserInfoActivity
import com.welbetia.badminton.ui.mine.browse.BrowseRecordingActivity
import com.welbetia.badminton.ui.mine.browse.BrowseRecordingCourseFragment
import com.welbetia.badminton.ui.mine.main.UserMainActivity
import com.welbetia.library_common.dialog.BottomListDialog
import com.welbetia.library_common.utils.liveeventbus.LiveEventBus
import com.welbetia.library_common.widget.LineTextLayout
import kotlinx.coroutines.runBlocking
import me.telvovex.network.RetrofitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class MineTest : AppTest() {
    /**
     * Selecting navigation_user and then idling lets the Mine fragment attach before any of its
     * views are looked up.
     */
    private fun mineTab(): MainActivity = launch(MainActivity::class.java).also {
        it.findViewById<BottomNavigationView>(R.id.mNavigation).selectedItemId = R.id.navigation_user
        idle()
    }

    /**
     * Reads a profile straight from the server, blocking the test thread, so expected values
     * follow the server's data.
     */
    private fun userInfo(id: String) = runBlocking { UserRepository().getUserInfo(id) }

    @Test
    fun mineTabShowsUserAndOpensBalanceAndActivity() {
        val login = LoginKit.logIn("13800000002", "badminton02")
        val main = mineTab()
        // The expected nickname is not fixed in the test; it is whatever the server holds for that
        // seed user.
        val nick = userInfo(login.userId).nickName
        waitFor("nickname") { main.findViewById<TextView>(R.id.mTvNickName).text.toString() == nick }
        main.findViewById<View>(R.id.myBalance).performClick()
        // Both screens are checked only by the title text they show.
        assertTrue(texts(next(MyBalanceActivity::class.java)).contains("MyBalance"))
        main.findViewById<View>(R.id.myActivity).performClick()
        assertTrue(texts(next(MyActivityActivity::class.java)).contains("MyActivity"))
    }

    @Test
    fun loggedOutMineAsksForLogin() {
        val main = mineTab()
        // With no login, the nickname view shows the logged-out label.
        assertEquals("未登录", main.findViewById<TextView>(R.id.mTvNickName).text.toString())
        main.findViewById<View>(R.id.viewUserMain).performClick()
        // The home page and balance entries start LoginActivity directly, unlike feedback below.
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        main.findViewById<View>(R.id.myBalance).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        // Feedback goes through "token.error", which MainActivity answers with its login prompt.
        main.findViewById<View>(R.id.viewFoodBook).performClick()
        idle()
        assertTrue(dialogTexts().contains("检测到您未登录哦,立即去登录？"))
    }

    @Test
    fun userHomePageShowsOwnTabsAndLists() {
        val login = LoginKit.logIn("13800000001", "badminton01")
        val main = mineTab()
        main.findViewById<View>(R.id.viewUserMain).performClick()
        val page = next(UserMainActivity::class.java)
        val tabs = page.findViewById<TabLayout>(R.id.mTabLayout)
        // One's own page has four tabs and a visible edit button.
        assertEquals(listOf("动态", "我的收藏", "我的点赞", "相册"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btnEditUserInfo).visibility)
        val nick = userInfo(login.userId).nickName
        waitFor("profile and dynamics") {
            page.findViewById<TextView>(R.id.mTvNickName).text.toString() == nick &&
                texts(page).any { it.startsWith("周六上午在南山体育馆约球") }
        }
        // Someone else's page: dynamics and photos only, with the follow button.
        UserMainActivity.startActivity("10002")
        // The page for user 10002 is opened from outside the Mine tab and shows two tabs, with no
        // edit button.
        val other = next(UserMainActivity::class.java)
        val otherTabs = other.findViewById<TabLayout>(R.id.mTabLayout)
        assertEquals(2, otherTabs.tabCount)
        // The follow button's text is loaded from the server, so the test waits for it rather than
        // reading it at once.
        waitFor("follow state") { other.findViewById<TextView>(R.id.mBtnFollow).text.toString() == "互相关注" }
        assertEquals(View.GONE, other.findViewById<View>(R.id.btnEditUserInfo).visibility)
    }

    @Test
    fun editProfileSavesNicknameSexRegionAndAvatar() {
        // A user of its own, so edits touch no seed user.
        val me = LoginKit.newUser()
        UserHelper.saveLogin(me)
        val phone = me.phone
        val userId = me.userId
        val info = launch(UserInfoActivity::class.java)
        // Waiting for the phone row ensures the profile has loaded before any edit starts.
        waitFor("profile") { info.findViewById<LineTextLayout>(R.id.viewPhone).rightText == phone }

        info.findViewById<View>(R.id.viewNickName).performClick()
        idle()
        val input = dialogOf<CommonInputDialog>(info)!!
        val edit = input.requireView().findViewById<EditText>(R.id.inputView)
        // An empty nickname is refused with a toast, and the same dialog is reused for the next
        // try.
        edit.setText("")
        input.requireView().findViewById<View>(R.id.btnSend).performClick()
        assertEquals("内容不能为空哦", toast())
        edit.setText("周末球友")
        input.requireView().findViewById<View>(R.id.btnSend).performClick()
        idle()

        info.findViewById<View>(R.id.viewSex).performClick()
        idle()
        // Item 1 of the sex list is what later reads back from the server as sex 2.
        item(dialogOf<BottomListDialog>(info)!!.requireView().findViewById(R.id.mRecyclerView), 1).performClick()

        info.findViewById<View>(R.id.viewAddress).performClick()
        val provinces = next(SelectCityActivity::class.java)
        click(item(provinces.findViewById(R.id.mRecyclerView), "广东省"), "广东省")
        val cities = next(SelectCityActivity::class.java)
        click(item(cities.findViewById(R.id.mRecyclerView), "深圳市"), "深圳市")
        // Province and city are joined with a comma, and both picker screens finish themselves.
        assertEquals("广东省,深圳市", info.findViewById<LineTextLayout>(R.id.viewAddress).rightText)
        assertTrue(provinces.isFinishing && cities.isFinishing)

        // Avatar: "相册", the picker's cropped photo, uploaded as Base64.
        val oldAvatar = userInfo(userId).avatar
        // The old avatar was kept so that a changed value proves a new one was saved.
        info.findViewById<View>(R.id.viewAvatar).performClick()
        idle()
        item(dialogOf<BottomListDialog>(info)!!.requireView().findViewById(R.id.mRecyclerView), 1).performClick()
        val picker = shadowOf(info).nextStartedActivityForResult
        val photo = File(info.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // isCut and cutPath mark the file as the crop result, and both paths point at the same
        // file.
        val media = LocalMedia().apply { path = photo.path; isCut = true; cutPath = photo.path }
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))

        // The server is polled until all four edits are there, including an avatar different from
        // the old one.
        waitFor("saved profile") {
            userInfo(userId).run { nickName == "周末球友" && sex == 2 && location == "广东省,深圳市" && avatar != oldAvatar }
        }
        // A fresh screen confirms the values come back from the server, with sex 2 shown as 女.
        val again = launch(UserInfoActivity::class.java)
        waitFor("reloaded profile") { again.findViewById<LineTextLayout>(R.id.viewNickName).rightText == "周末球友" }
        assertEquals("女", again.findViewById<LineTextLayout>(R.id.viewSex).rightText)
    }

    @Test
    fun followsAndFansLists() {
        LoginKit.logIn("13800000001", "badminton01")
        val main = mineTab()
        main.findViewById<View>(R.id.viewFollow).performClick()
        val follows = next(FollowActivity::class.java)
        waitFor("follows") { texts(follows).contains("杀球王阿杰") }
        assertTrue(texts(follows).contains("我的关注"))
        // Another user's fans: read-only list with its own title.
        com.welbetia.badminton.http.bean.User().onClickFans("10002")
        // onClickFans on a bare User bean is enough to start the fans list for user 10002.
        val fans = next(FollowActivity::class.java)
        waitFor("fans") { texts(fans).contains("羽球新手小王") }
        assertTrue(texts(fans).contains("他的粉丝"))
    }

    @Test
    fun browseHistoryFromRoomThenServerAfterLogin() {
        // Parsed the same way as in the share test, but with its own id, 3001.
        val news = Gson().fromJson("""{"id":"3001","title":"全国羽毛球锦标赛落幕","likeCount":"0","readCount":0}""", BallNews::class.java)
        val main = mineTab()
        BallStarNewsDetailActivity.startActivity(ApiHost.getBallStarNews(news.id), news)
        val page = next(BallStarNewsDetailActivity::class.java)
        waitFor("page load") {
            shadowOf(page.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl.endsWith("information.html?courseID=3001")
        }
        // Reading a news item while logged out stores it in Room; the poll waits until it appears
        // there.
        waitFor("news kept in Room") { runBlocking { NewsRepository().getDbBallNews() }.any { it.id == "3001" } }
        main.findViewById<View>(R.id.viewBrowseRecording).performClick()
        val local = next(BrowseRecordingActivity::class.java)
        waitFor("local history") { texts(local).contains("全国羽毛球锦标赛落幕") }
        // loginView shows on the local list because nobody is logged in.
        assertEquals(View.VISIBLE, local.findViewById<View>(R.id.loginView).visibility)

        // Signing in uploads what was read while logged out; the history then comes from the server.
        UserHelper.saveLogin(LoginKit.newUser())
        // Posting login.success starts the upload; the poll then needs both the server history
        // entry and an empty Room store.
        LiveEventBus.get("login.success", Boolean::class.java).post(true)
        waitFor("uploaded history, Room cleared") {
            runBlocking { UserRepository().getBrowsingNesHistory(10, 1) }.toString().contains("锦标赛") &&
                runBlocking { NewsRepository().getDbBallNews() }.isEmpty()
        }
        val remote = launch(BrowseRecordingActivity::class.java)
        waitFor("server history") { texts(remote).any { it.startsWith("全国羽毛球锦标赛落幕") } }
        // Edit mode must be on for the select and delete controls to act.
        find(remote.window.decorView, "编辑")!!.performClick()
        idle()
        val del = remote.findViewById<TextView>(R.id.mDel)
        del.performClick()
        // Deleting with nothing selected is refused with a toast.
        assertEquals("请选择要删除的记录", toast())
        remote.findViewById<View>(R.id.mSelect).performClick()
        // The delete label counts the selected rows: one row gives 1.
        assertEquals("删除(1)", del.text.toString())
        del.performClick()
        waitFor("history deleted") { texts(remote).none { it.startsWith("全国羽毛球锦标赛落幕") } }

        // A course watched logged in (its page reports the watch, 200 s of 480): the 课程 tab lists the server's row.
        runBlocking {
            // The course watch is posted straight to the history API with 200 seconds watched.
            RetrofitManager.getInstance().createRetrofitService(CourseApiService::class.java).recordHistory(HttpRequestHelper.getBody(
                HistoryRequest().setUserCourseHistoryList(listOf(HistoryRequest.HCourse().setCourseId("4001").setWatchedTime(200)))))
        }
        remote.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select()
        val courses = remote.supportFragmentManager.fragments.filterIsInstance<BrowseRecordingCourseFragment>()[0]
            .requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        waitFor("server course history") { count(courses) == 1 }
        val row = item(courses, 0)
        assertEquals("正手发高远球", row.findViewById<TextView>(R.id.mTvTitle).text.toString())
        // 200 of 480 seconds is about 41.7 percent, and both the bar and the label are expected to
        // show 41.
        assertEquals(41, row.findViewById<ProgressBar>(R.id.mProgressBar).progress)
        assertEquals("以观看至41%", row.findViewById<TextView>(R.id.nTvProgress).text.toString())
    }

    @Test
    fun settingsClearCacheAndLogOut() {
        LoginKit.logIn("13800000003", "badminton03")
        val app = RuntimeEnvironment.getApplication()
        // 4096 bytes of junk make sure the shown cache size does not start with 0.
        File(app.cacheDir, "junk.bin").writeBytes(ByteArray(4096))
        var exited = false
        val settings = launch(SettingActivity::class.java)
        // The observer stores whether exit.login carried true, with settings as its lifecycle
        // owner.
        LiveEventBus.get("exit.login", Boolean::class.java).observe(settings) { exited = it }
        val cache = settings.findViewById<LineTextLayout>(R.id.viewCacheSize)
        assertFalse(cache.rightText.startsWith("0"))
        cache.performClick()
        idle()
        // The confirmation is the latest dialog shown, and its button is found by text.
        find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        idle()
        assertFalse(File(app.cacheDir, "junk.bin").exists())

        settings.findViewById<View>(R.id.btnExit).performClick()
        idle()
        find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()
        // Logout counts as done once the event has arrived and the screen is finishing; the stored
        // login must then be gone.
        waitFor("logout") { exited && settings.isFinishing }
        assertNull(UserHelper.getLogin())
    }
}

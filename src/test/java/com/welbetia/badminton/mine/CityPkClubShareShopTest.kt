/*
 * Exercises the city match screen, the club screen's script bridge, the news share sheet and the
 * shop tab. Each test launches activities through the Screens helpers and waits until the views
 * show what the test server returns. Location comes from Robolectric's shadow LocationManager once
 * locationOn grants permissions, and login state comes from LoginKit. The club and news pages are
 * driven through their on-page buttons or the WebView's registered JavaScript interface. The
 * camera check relies on MainActivity being alive to show its login prompt for "token.error".
 */
package com.welbetia.badminton.mine

import android.Manifest
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import com.welbetia.badminton.Screens.views
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.login.LoginKit
import com.welbetia.badminton.ui.common.ClubReactActivity
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.common.ShopH5Activity
import com.welbetia.badminton.ui.common.address.SelectCityActivity
import com.welbetia.badminton.ui.dialog.ShareDialog
import com.welbetia.badminton.ui.dialog.ShowDynamicDialog
import com.welbetia.badminton.ui.home.news.BallStarNewsDetailActivity
import com.welbetia.badminton.ui.home.pk.CityDynamicListFragment
import com.welbetia.badminton.ui.home.pk.CityPkActivity
import com.welbetia.badminton.ui.home.pk.NearbyArenaFragment
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.badminton.utils.AndroidToJs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CityPkClubShareShopTest : AppTest() {
    private fun locationOn() {
        val app = RuntimeEnvironment.getApplication()
        // Must run before CityPkActivity is launched, since the located city is awaited right
        // after launch.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Returns the mRecyclerView of the first attached fragment of cls; first throws if no such
     * fragment is attached, and requireView throws if it has no view yet.
     */
    private fun list(a: FragmentActivity, cls: Class<out Fragment>): RecyclerView =
        a.supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView().findViewById(R.id.mRecyclerView)

    @Test
    fun cityPkLocatesSearchesAndPicksACity() {
        locationOn()
        val pk = launch(CityPkActivity::class.java)
        val city = pk.findViewById<TextView>(R.id.mCityName)
        // The page root is kept as well as its list, because the empty-state text after a search
        // is looked for on the whole page rather than only in the list.
        val matchesPage = pk.supportFragmentManager.fragments.first { it is CityDynamicListFragment }.requireView()
        val matches = list(pk, CityDynamicListFragment::class.java)
        val courts = list(pk, NearbyArenaFragment::class.java)
        waitFor("located lists") {
            city.text.toString() == "深圳市" && texts(matches).any { it.startsWith("周六上午在南山体育馆约球") } &&
                texts(courts).containsAll(listOf("南山文体中心羽毛球馆", "福田体育公园羽毛球馆"))
        }

        val search = pk.findViewById<EditText>(R.id.inputSearch)
        search.setText("福田")
        // IME_ACTION_SEARCH runs the search; the keyword must narrow the courts to one and leave
        // no matches.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("keyword") {
            count(courts) == 1 && texts(courts).contains("福田体育公园羽毛球馆") && texts(matchesPage).contains("暂时还没有任何内容哦～")
        }
        // Clearing the keyword and searching again keeps it from filtering the Beijing lists
        // below.
        search.setText("")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        city.performClick()
        // Each pick opens the next SelectCityActivity level: province, then city, then district.
        // That is why the same name is tapped twice.
        for (name in listOf("北京市", "北京市", "朝阳区")) {
            val picker = next(SelectCityActivity::class.java)
            click(item(picker.findViewById<RecyclerView>(R.id.mRecyclerView), name), name)
        }
        idle()
        assertEquals("朝阳区", city.text.toString())
        waitFor("Beijing lists") {
            texts(matches).any { it.startsWith("北京朝阳约双打") } && texts(matches).none { it.startsWith("周六上午") } &&
                texts(courts).contains("朝阳体育中心羽毛球馆") && count(courts) == 1
        }
        // A later fix no longer overrides the picked city.
        assertEquals("朝阳区", city.text.toString())
    }

    @Test
    fun cityPkCameraButtonNeedsLogin() {
        launch(MainActivity::class.java)
        val pk = launch(CityPkActivity::class.java)
        // Nobody is logged in here, so the camera button must not open its dialog.
        pk.findViewById<View>(R.id.mIvCamera).performClick()
        idle()
        // "token.error": MainActivity puts its login prompt over the top screen.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("检测到您未登录哦,立即去登录？"))
        assertEquals(null, dialogOf<ShowDynamicDialog>(pk))

        // Once logged in, the same button opens ShowDynamicDialog on the city screen.
        LoginKit.logIn("13800000003", "badminton03")
        pk.findViewById<View>(R.id.mIvCamera).performClick()
        idle()
        assertNotNull(dialogOf<ShowDynamicDialog>(pk))
    }

    @Test
    fun clubScreenAnswersTokenOpensLoginAndGoesBack() {
        val login = LoginKit.logIn("13800000001", "badminton01")
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.mNavigation).selectedItemId = R.id.navigation_user
        idle()
        main.findViewById<View>(R.id.club).performClick()
        val club = next(ClubReactActivity::class.java)
        // Buttons on this screen are found by their text under the window's decor view.
        val root = club.window.decorView
        find(root, "RNRCTDeviceEvent.rnCallNativePromise()")!!.performClick()
        // The promise is answered with the token of the stored login.
        assertTrue(texts(club).any { it.contains("RNRCTDeviceEvent.rnCallNativePromise resolved: " + login.token) })
        // A login made while the screen is open is the one answered.
        val other = LoginKit.logIn("13800000002", "badminton02")
        find(root, "RNRCTDeviceEvent.rnCallNativePromise()")!!.performClick()
        assertTrue(texts(club).any { it.contains("RNRCTDeviceEvent.rnCallNativePromise resolved: " + other.token) })
        // RNEvent must start LoginActivity; only the started intent is checked, and the screen
        // itself is not driven.
        find(root, "RNRCTDeviceEvent.RNEvent()")!!.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        find(root, "RNRCTDeviceEvent.gotoBack()")!!.performClick()
        assertTrue(club.isFinishing)
    }

    @Test
    fun shareFromANewsPageToQqAndWeChat() {
        // A minimal news item parsed with Gson; its id builds the page address and also appears in
        // the shared link.
        val news = Gson().fromJson("""{"id":"3002","title":"新款球拍评测","likeCount":"0","readCount":0}""", BallNews::class.java)
        launch(MainActivity::class.java)
        BallStarNewsDetailActivity.startActivity(ApiHost.getBallStarNews(news.id), news)
        val page = next(BallStarNewsDetailActivity::class.java)
        val web = views(page.window.decorView).filterIsInstance<WebView>().first()
        // The page's bridge object is fetched from the WebView's interface registered as
        // JavascriptInterface and is called directly.
        val bridge = shadowOf(web).getJavascriptInterface("JavascriptInterface") as AndroidToJs

        bridge.share("http://www.demoapp.example/information.html?courseID=3002")
        idle()
        var sheet = dialogOf<ShareDialog>(page)!!
        val tiles = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The first text of each of the first four tiles is its label, and the order must match
        // exactly.
        assertEquals(listOf("QQ", "QQ空间", "微信", "朋友圈"), (0 until 4).map { texts(item(tiles, it)).first() })
        // Resetting the toast count first lets the QQ tap be checked as closing the sheet without
        // showing any toast.
        ShadowToast.reset()
        item(tiles, 0).performClick()
        idle()
        assertEquals(null, dialogOf<ShareDialog>(page))
        assertEquals(0, ShadowToast.shownToastCount())

        bridge.share("http://www.demoapp.example/information.html?courseID=3002")
        idle()
        sheet = dialogOf<ShareDialog>(page)!!
        // Tile 2 is the third label in the list above; the sheet is reopened because the QQ tap
        // closed it.
        item(sheet.requireView().findViewById<RecyclerView>(R.id.recycler), 2).performClick()
        idle()
        // With no WeChat client present, the expected toast is the install prompt.
        assertEquals("请先安装微信客户端", toast())
    }

    @Test
    fun shopOpensFromBottomNavigation() {
        val main = launch(MainActivity::class.java)
        // Selecting the shop item starts ShopH5Activity, whose WebView must have loaded
        // ApiHost.SHOP_URL last.
        main.findViewById<BottomNavigationView>(R.id.mNavigation).selectedItemId = R.id.navigation_shop
        val shop = next(ShopH5Activity::class.java)
        assertTrue(texts(shop).contains("商城"))
        assertEquals(ApiHost.SHOP_URL, shadowOf(shop.findViewById<WebView>(R.id.shopWebView)).lastLoadedUrl)
    }
}

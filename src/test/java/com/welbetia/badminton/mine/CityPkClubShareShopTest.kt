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
import com.welbetia.badminton.http.api.ApiHost
import com.welbetia.badminton.http.bean.BallNews
import com.welbetia.badminton.mine.Ui.count
import com.welbetia.badminton.mine.Ui.find
import com.welbetia.badminton.mine.Ui.item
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CityPkClubShareShopTest : AppTest() {
    @Before
    fun fresh() = Ui.freshProcess()

    private fun locationOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun list(a: FragmentActivity, cls: Class<out Fragment>): RecyclerView =
        a.supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView().findViewById(R.id.mRecyclerView)

    @Test
    fun cityPkLocatesSearchesAndPicksACity() {
        locationOn()
        val pk = Ui.start(CityPkActivity::class.java)
        val city = pk.findViewById<TextView>(R.id.mCityName)
        val matchesPage = pk.supportFragmentManager.fragments.first { it is CityDynamicListFragment }.requireView()
        val matches = list(pk, CityDynamicListFragment::class.java)
        val courts = list(pk, NearbyArenaFragment::class.java)
        Ui.waitFor("located lists") {
            city.text.toString() == "深圳市" && Ui.texts(matches).any { it.startsWith("周六上午在南山体育馆约球") } &&
                Ui.texts(courts).containsAll(listOf("南山文体中心羽毛球馆", "福田体育公园羽毛球馆"))
        }

        val search = pk.findViewById<EditText>(R.id.inputSearch)
        search.setText("福田")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Ui.waitFor("keyword") {
            courts.count() == 1 && Ui.texts(courts).contains("福田体育公园羽毛球馆") && Ui.texts(matchesPage).contains("暂时还没有任何内容哦～")
        }
        search.setText("")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        city.performClick()
        for (name in listOf("北京市", "北京市", "朝阳区")) {
            val picker = Ui.next(SelectCityActivity::class.java)
            val rv = picker.findViewById<RecyclerView>(R.id.mRecyclerView)
            Ui.waitFor("places") { rv.count() > 0 }
            rv.item(0)
            rv.find(name)!!.performClick()
        }
        Ui.idle()
        assertEquals("朝阳区", city.text.toString())
        Ui.waitFor("Beijing lists") {
            Ui.texts(matches).any { it.startsWith("北京朝阳约双打") } && Ui.texts(matches).none { it.startsWith("周六上午") } &&
                Ui.texts(courts).contains("朝阳体育中心羽毛球馆") && courts.count() == 1
        }
        // A later fix no longer overrides the picked city.
        assertEquals("朝阳区", city.text.toString())
    }

    @Test
    fun cityPkCameraButtonNeedsLogin() {
        Ui.start(MainActivity::class.java)
        val pk = Ui.start(CityPkActivity::class.java)
        pk.findViewById<View>(R.id.mIvCamera).performClick()
        Ui.idle()
        // "token.error": MainActivity puts its login prompt over the top screen.
        assertTrue(Ui.dialogTexts().toString(), Ui.dialogTexts().contains("检测到您未登录哦,立即去登录？"))
        assertEquals(null, Ui.dialog(pk, ShowDynamicDialog::class.java))

        Ui.login("13800000003", "badminton03")
        pk.findViewById<View>(R.id.mIvCamera).performClick()
        Ui.idle()
        assertNotNull(Ui.dialog(pk, ShowDynamicDialog::class.java))
    }

    @Test
    fun clubScreenAnswersTokenOpensLoginAndGoesBack() {
        val login = Ui.login("13800000001", "badminton01")
        val main = Ui.start(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.mNavigation).selectedItemId = R.id.navigation_user
        Ui.idle()
        main.findViewById<View>(R.id.club).performClick()
        val club = Ui.next(ClubReactActivity::class.java)
        val root = club.window.decorView
        root.find("RNRCTDeviceEvent.rnCallNativePromise()")!!.performClick()
        assertTrue(Ui.screen(club).any { it.contains("RNRCTDeviceEvent.rnCallNativePromise resolved: " + login.token) })
        root.find("RNRCTDeviceEvent.RNEvent()")!!.performClick()
        assertEquals(LoginActivity::class.java.name, Ui.nextStarted()?.component?.className)
        root.find("RNRCTDeviceEvent.gotoBack()")!!.performClick()
        assertTrue(club.isFinishing)
    }

    @Test
    fun shareFromANewsPageToQqAndWeChat() {
        val news = Gson().fromJson("""{"id":"3002","title":"新款球拍评测","likeCount":"0","readCount":0}""", BallNews::class.java)
        Ui.start(MainActivity::class.java)
        BallStarNewsDetailActivity.startActivity(ApiHost.getBallStarNews(news.id), news)
        val page = Ui.next(BallStarNewsDetailActivity::class.java)
        val web = page.window.decorView.let { findWeb(it) }!!
        val bridge = shadowOf(web).getJavascriptInterface("JavascriptInterface") as AndroidToJs

        bridge.share("http://www.demoapp.example/information.html?courseID=3002")
        Ui.idle()
        var sheet = Ui.dialog(page, ShareDialog::class.java)!!
        val tiles = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("QQ", "QQ空间", "微信", "朋友圈"), (0 until 4).map { Ui.texts(tiles.item(it)).first() })
        ShadowToast.reset()
        tiles.item(0).performClick()
        Ui.idle()
        assertEquals(null, Ui.dialog(page, ShareDialog::class.java))
        assertEquals(0, ShadowToast.shownToastCount())

        bridge.share("http://www.demoapp.example/information.html?courseID=3002")
        Ui.idle()
        sheet = Ui.dialog(page, ShareDialog::class.java)!!
        sheet.requireView().findViewById<RecyclerView>(R.id.recycler).item(2).performClick()
        Ui.idle()
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
    }

    private fun findWeb(v: View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findWeb(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun shopOpensFromBottomNavigation() {
        val main = Ui.start(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.mNavigation).selectedItemId = R.id.navigation_shop
        val shop = Ui.next(ShopH5Activity::class.java)
        assertTrue(Ui.screen(shop).contains("商城"))
        assertEquals(ApiHost.SHOP_URL, shadowOf(shop.findViewById<WebView>(R.id.shopWebView)).lastLoadedUrl)
    }
}

/*
 * Checks that a user's photo wall opens in a paged gallery and that both the gallery and the image
 * detail screen start playback once they are on a video page. Each test logs in first. It then
 * either releases two posts through Api or builds a list of Dynamic items in memory. After that it
 * launches MainActivity, follows the screens with next and polls with waitFor. The page title is
 * read as "position/count" text, and playback is detected by a "▶ Playing" text anywhere in the
 * window.
 */
package com.welbetia.badminton.forum

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welbetia.badminton.Api
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.Screens.click
import com.welbetia.badminton.Screens.item
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.next
import com.welbetia.badminton.Screens.texts
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.forum.Forum.posts
import com.welbetia.badminton.login.LoginKit
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.dynamic.GalleryActivity
import com.welbetia.badminton.ui.dynamic.ImageDetailActivity
import com.welbetia.badminton.ui.mine.main.UserMainActivity
import com.welbetia.badminton.ui.mine.main.UserPhotoFragment
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream

class GalleryTest : AppTest() {
    /**
     * Encodes a 64x64 ARGB bitmap as PNG at quality 100, so the picture post released below
     * carries real image bytes.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Playback counts as started when any text in the tree under root starts with "▶ Playing";
     * both tests pass the window's decor view, so the check does not depend on which view shows
     * it.
     */
    private fun playing(root: android.view.View) = texts(root).any { it.startsWith("▶ Playing") }

    /** A user's photo wall (a picture post and a video post of their own) opened in the gallery. */
    @Test
    fun galleryShowsAUsersPicturesAndPlaysTheVideoPage() {
        val me = LoginKit.logIn("13800000003", "badminton03")
        // One picture post and one video post pointing at a seed mp4 on the test server, so the
        // wall holds both view types.
        Api.release(me, "球拍特写", png())
        Api.release(me, "杀球慢动作", videoUrl = TestServer.server.baseUrl() + "files/seed/post-4.mp4")
        launch(MainActivity::class.java)
        UserMainActivity.startActivity(me.userId)
        val page = next(UserMainActivity::class.java)
        // Opens the "相册" tab; only after this is the UserPhotoFragment looked up among the page's
        // fragments.
        click(page, "相册")
        val wall = page.supportFragmentManager.fragments.first { it is UserPhotoFragment }.requireView()
            .findViewById<RecyclerView>(R.id.mRecyclerView)
        // A lambda, so every call re-reads the wall's current entries while it is still loading.
        val photos = { posts(wall) }
        // The wait needs a video entry and at least three entries, more than the two posts
        // released above.
        waitFor("photo wall loaded") { photos().any { it.viewType == Dynamic.VIDEO } && photos().size >= 3 }
        item(wall, 0).performClick()

        val gallery = next(GalleryActivity::class.java)
        // Read after the gallery opens and used as the title's denominator, e.g. with 5 entries
        // the first page shows "1/5".
        val count = photos().size
        val title = gallery.findViewById<TextView>(R.id.mTvTitle)
        assertEquals("1/$count", title.text.toString())
        val video = photos().indexOfFirst { it.viewType == Dynamic.VIDEO }
        // Sets the pager directly to the video's index; the title is 1-based, so index 2 must read
        // "3/count".
        gallery.findViewById<ViewPager2>(R.id.mViewPager).currentItem = video
        waitFor("video page plays") { playing(gallery.window.decorView) }
        assertEquals("${video + 1}/$count", title.text.toString())
        // The video page shows its url, matched by the seed file name at its end.
        assertTrue(texts(gallery.window.decorView).any { it.endsWith("post-4.mp4") })
    }

    /** The paged picture view plays a video page once it settles on it. */
    @Test
    fun imageDetailPlaysTheVideoPageItSettlesOn() {
        LoginKit.logIn("13800000003", "badminton03")
        launch(MainActivity::class.java)
        // An image item then a video item, both served from the test server's seed files; the
        // screen is started at index 0.
        val items = arrayListOf(
            Dynamic(Dynamic.IMAGE).apply { photoUrl = TestServer.server.baseUrl() + "files/seed/post-2-1.png" },
            Dynamic(Dynamic.VIDEO).apply { videoUrl = TestServer.server.baseUrl() + "files/seed/post-4.mp4" })
        ImageDetailActivity.startActivity(items, 0)
        val detail = next(ImageDetailActivity::class.java)
        val title = detail.findViewById<TextView>(R.id.mTvTitle)
        assertEquals("1/2", title.text.toString())
        val list = detail.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Scrolls smoothly so the list settles on position 1, the case named by the test; the
        // title changes from "1/2" to "2/2" before playback is awaited.
        list.smoothScrollToPosition(1)
        waitFor("on the video page") { title.text.toString() == "2/2" }
        waitFor("video page plays") { playing(detail.window.decorView) }
    }
}

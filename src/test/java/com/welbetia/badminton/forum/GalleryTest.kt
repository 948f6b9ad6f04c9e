package com.welbetia.badminton.forum

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.R
import com.welbetia.badminton.TestServer
import com.welbetia.badminton.http.bean.Dynamic
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.dynamic.GalleryActivity
import com.welbetia.badminton.ui.dynamic.ImageDetailActivity
import com.welbetia.badminton.ui.mine.main.UserMainActivity
import com.welbetia.badminton.ui.mine.main.UserPhotoFragment
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import java.io.ByteArrayOutputStream

class GalleryTest : AppTest() {
    @After
    fun close() = Forum.close()

    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    private fun playing(root: android.view.View) = Forum.texts(root).any { it.startsWith("▶ Playing") }

    /** A user's photo wall (a picture post and a video post of their own) opened in the gallery. */
    @Test
    fun galleryShowsAUsersPicturesAndPlaysTheVideoPage() {
        val me = Forum.login("13800000003", "badminton03")
        Forum.release(me, "球拍特写", png())
        Forum.release(me, "杀球慢动作", videoUrl = TestServer.server.baseUrl() + "files/seed/post-4.mp4")
        val main = Forum.start(MainActivity::class.java)
        UserMainActivity.startActivity(me.userId)
        val page = Forum.next(main) as UserMainActivity
        Forum.click(page.window.decorView, "相册")
        val wall = page.supportFragmentManager.fragments.first { it is UserPhotoFragment }.requireView()
            .findViewById<RecyclerView>(R.id.mRecyclerView)
        val photos = { (wall.adapter as MultiTypeAdapter).items.map { it as Dynamic } }
        Forum.waitUntil("photo wall loaded") { photos().any { it.viewType == Dynamic.VIDEO } && photos().size >= 3 }
        Forum.waitUntil("first photo shown") { wall.findViewHolderForAdapterPosition(0) != null }
        wall.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val gallery = Forum.next(page) as GalleryActivity
        val count = photos().size
        val title = gallery.findViewById<TextView>(R.id.mTvTitle)
        assertEquals("1/$count", title.text.toString())
        val video = photos().indexOfFirst { it.viewType == Dynamic.VIDEO }
        gallery.findViewById<ViewPager2>(R.id.mViewPager).currentItem = video
        Forum.waitUntil("video page plays") { playing(gallery.window.decorView) }
        assertEquals("${video + 1}/$count", title.text.toString())
        assertTrue(Forum.texts(gallery.window.decorView).any { it.endsWith("post-4.mp4") })
    }

    /** The paged picture view plays a video page once it settles on it. */
    @Test
    fun imageDetailPlaysTheVideoPageItSettlesOn() {
        Forum.login("13800000003", "badminton03")
        val main = Forum.start(MainActivity::class.java)
        val items = arrayListOf(
            Dynamic(Dynamic.IMAGE).apply { photoUrl = TestServer.server.baseUrl() + "files/seed/post-2-1.png" },
            Dynamic(Dynamic.VIDEO).apply { videoUrl = TestServer.server.baseUrl() + "files/seed/post-4.mp4" })
        ImageDetailActivity.startActivity(items, 0)
        val detail = Forum.next(main) as ImageDetailActivity
        val title = detail.findViewById<TextView>(R.id.mTvTitle)
        assertEquals("1/2", title.text.toString())
        val list = detail.findViewById<RecyclerView>(R.id.mRecyclerView)
        list.smoothScrollToPosition(1)
        Forum.waitUntil("on the video page") { title.text.toString() == "2/2" }
        Forum.waitUntil("video page plays") { playing(detail.window.decorView) }
    }
}

package com.welbetia.badminton.search

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.welbetia.badminton.Api
import com.welbetia.badminton.AppTest
import com.welbetia.badminton.Person
import com.welbetia.badminton.Screens.launch
import com.welbetia.badminton.Screens.nextStarted
import com.welbetia.badminton.Screens.texts
import com.welbetia.badminton.Screens.waitFor
import com.welbetia.badminton.R
import com.welbetia.badminton.helper.UserHelper
import com.welbetia.badminton.ui.common.MainActivity
import com.welbetia.badminton.ui.login.LoginActivity
import com.welbetia.badminton.ui.message.MessageFragment
import com.welbetia.badminton.ui.message.OtherMessageFragment
import com.welbetia.badminton.ui.mine.UserFragment
import com.welbetia.badminton.ui.mine.main.UserMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@Config(qualifiers = "w360dp-h1200dp")
class MessageTest : AppTest() {
    private fun openMain() = launch(MainActivity::class.java)

    /**
     * Only a resumed, unhidden fragment counts, so a fragment of another tab that is still
     * attached is never picked.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(): F {
        var f: F? = null
        waitFor("${F::class.java.simpleName} shown") {
            f = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed && !it.isHidden }
            f != null
        }
        // f holds the match from the check that ended the wait.
        return f!!
    }

    /** Messages, the way a user opens them: 我的 → 消息 (posts "nav.message"). */
    private fun MainActivity.openMessages(): OtherMessageFragment {
        findViewById<BottomNavigationView>(R.id.mNavigation).selectedItemId = R.id.navigation_user
        shown<UserFragment>().requireView().findViewById<View>(R.id.viewMessageBtn).performClick()
        // single() fails if the message screen holds no OtherMessageFragment or more than one.
        return shown<MessageFragment>().childFragmentManager.fragments.filterIsInstance<OtherMessageFragment>().single()
    }

    /** The bottom navigation badge: its count, or "" while hidden. */
    private fun MainActivity.badge() = findViewById<TextView>(R.id.mBadgeShow).let { if (it.isShown) it.text.toString() else "" }

    private fun OtherMessageFragment.tabs() = requireView().findViewById<TabLayout>(R.id.mTabLayout)

    /** Each tab's unread count as shown on it ("" when hidden): likes, comments, new followers. */
    private fun OtherMessageFragment.counts() = (0 until 3).map { i ->
        tabs().getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.mTvNum).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
    }

    private fun OtherMessageFragment.list() = texts(requireView().findViewById<View>(R.id.frame_content))

    /** A person with a post of their own that [other] likes, comments on and whose author they follow. */
    private fun someoneActsOnMyPost(me: Person, other: Person) {
        // The new post's id is passed on as a string in the request fields.
        val post = Api.release(me.login, "今晚有人打球吗").toString()
        other.call("POST", "user/post/like", mapOf("logsId" to post))
        other.call("POST", "user/comment/submit", mapOf("logsId" to post, "content" to "算我一个"))
        other.call("POST", "user/follow", mapOf("followedUserId" to me.userId))
    }

    @Test
    fun likesCommentsAndFollowersOfAnotherUser() {
        val me = Person.fresh(nickName = "消息测试甲")
        val other = Person.fresh(nickName = "消息测试乙")
        someoneActsOnMyPost(me, other)
        UserHelper.saveLogin(me.login)
        val main = openMain()
        // One like, one comment and one follow make three unread.
        waitFor("unread badge") { main.badge() == "3" }

        // The likes list is read first, so only its count goes; the other two tabs keep theirs.
        val messages = main.openMessages()
        waitFor("likes") {
            messages.list().containsAll(listOf("消息测试乙", "今晚有人打球吗")) && messages.counts() == listOf("", "1", "1")
        }
        // Reading the likes tab removes its 1, so 3 − 1 = 2.
        waitFor("badge after likes") { main.badge() == "2" }
        messages.tabs().getTabAt(1)!!.select()
        waitFor("comments") {
            messages.list().contains("算我一个") && messages.counts() == listOf("", "", "1") && main.badge() == "1"
        }
        messages.tabs().getTabAt(2)!!.select()
        waitFor("followers") {
            messages.list().contains("消息测试乙") && messages.counts() == listOf("", "", "") && main.badge() == ""
        }

        // The liker's avatar: starFlag says a user, so their home page opens.
        messages.tabs().getTabAt(0)!!.select()
        waitFor("likes again") { messages.list().contains("今晚有人打球吗") }
        messages.requireView().findViewById<View>(R.id.mIvAvatar).performClick()
        waitFor("their home page started") {
            // Started intents are drained until the match, so any screens started earlier are
            // skipped rather than failing the check.
            generateSequence { nextStarted() }
                .any { it.component?.className == UserMainActivity::class.java.name && it.getStringExtra("userId") == other.userId }
        }
    }

    @Test
    fun messagesNeedALogin() {
        // Logged out: no counts are asked and 消息 leads to the login screen.
        val main = openMain()
        main.findViewById<BottomNavigationView>(R.id.mNavigation).selectedItemId = R.id.navigation_user
        main.shown<UserFragment>().requireView().findViewById<View>(R.id.viewMessageBtn).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        // Logged out, MessageFragment is never created.
        assertFalse(main.supportFragmentManager.fragments.any { it is MessageFragment })
        assertEquals("", main.badge())

        // A login the server no longer knows: asking the counts says so and forgets it.
        val me = Person.fresh()
        UserHelper.saveLogin(me.login)
        // Logging out on the server invalidates the token while the app still keeps it locally.
        me.call("POST", "user/logout", emptyMap<String, String>())
        openMain()
        waitFor("expired login told") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("您的登录已失效,请重新登录～") } == true
        }
        assertFalse(UserHelper.checkLogin())
    }

    @Test
    fun pushedCountsReachBadgeAndTabs() {
        val me = Person.fresh()
        UserHelper.saveLogin(me.login)
        val main = openMain()
        val messages = main.openMessages()
        waitFor("no unread") { messages.counts() == listOf("", "", "") && main.badge() == "" }

        // Someone follows; the push service hands the counts the server now has to the app.
        Person.fresh().call("POST", "user/follow", mapOf("followedUserId" to me.userId))
        // The server's current counts are sent as the custom message body, as a push would carry
        // them.
        val counts = me.call("GET", "user/message/unReadCount").toString()
        JPushInterface.deliverCustomMessage(RuntimeEnvironment.getApplication(), CustomMessage("", counts, ""))
        waitFor("pushed counts") { main.badge() == "1" && messages.counts() == listOf("", "", "1") }
    }

    @Test
    fun pushRules() {
        UserHelper.saveLogin(Person.fresh().login)
        val main = openMain()
        val app = RuntimeEnvironment.getApplication()
        // Counts may also come in a notification's extras; more than 99 shows as "99+".
        val many = """{"commentedMsg":"100","followedMsg":"20","likeMsg":"0","total":"120"}"""
        JPushInterface.deliverNotification(app, NotificationMessage("消息", "你有新消息", many))
        waitFor("99+") { main.badge() == "99+" }
        // A push that carries no counts changes nothing; zero hides the badge.
        JPushInterface.deliverCustomMessage(app, CustomMessage("", "今晚八点直播", ""))
        // Lets any work triggered by the push run once before the unchanged badge is asserted.
        waitFor("still shown") { true }
        assertEquals("99+", main.badge())
        // Here the counts travel in the third argument, not the message body; a total of 0 hides
        // the badge.
        JPushInterface.deliverCustomMessage(app, CustomMessage("", "", """{"commentedMsg":"0","followedMsg":"0","likeMsg":"0","total":"0"}"""))
        waitFor("badge hidden") { main.badge() == "" }
    }
}

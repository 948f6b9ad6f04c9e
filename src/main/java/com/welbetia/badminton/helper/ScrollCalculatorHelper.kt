package com.welbetia.badminton.helper

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Plays the video of the page that settles on screen in a paged RecyclerView and pauses the one
 * that scrolls away.
 *
 * @param playId id of the player view inside an item
 * @param rangeWidth width of the area a player's centre must lie in (the screen width)
 * @param rangeHeight height of that area (the screen height)
 */
class ScrollCalculatorHelper(
    private val playId: Int,
    private val rangeWidth: Int,
    private val rangeHeight: Int
) {

    private var firstVisible = -1
    private var lastVisible = -1

    /** The player this helper started last; null when none is playing. */
    private var playingPlayer: StandardGSYVideoPlayer? = null

    private val playHandler = Handler(Looper.getMainLooper())
    private var playRunnable: Runnable? = null

    fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view)
        }
    }

    fun onScroll(view: RecyclerView, firstVisibleItem: Int, lastVisibleItem: Int, visibleItemCount: Int) {
        // Repeated calls with the same visible range return here, so the pause check runs only
        // when the visible items change.
        if (firstVisible == firstVisibleItem && lastVisible == lastVisibleItem) {
            return
        }
        firstVisible = firstVisibleItem
        lastVisible = lastVisibleItem
        // Once the playing page has left the screen its video is paused.
        playingPlayer?.let {
            if (!isInRange(it)) {
                it.onVideoPause()
                playingPlayer = null
            }
        }
    }

    /**
     * Starts the first fully shown player among the laid-out items, after a short delay so a
     * quick fling over a page does not start it.
     */
    private fun playVideo(view: RecyclerView) {
        val layoutManager = view.layoutManager ?: return
        var target: StandardGSYVideoPlayer? = null
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val player = child.findViewById<View>(playId) as? StandardGSYVideoPlayer ?: continue
            val rect = Rect()
            player.getLocalVisibleRect(rect)
            // Only a player with no clipped edge counts. For a 1080x600 player the visible rect
            // must be exactly 0,0 to 1080,600.
            if (rect.top == 0 && rect.bottom == player.height && rect.left == 0 && rect.right == player.width) {
                target = player
                break
            }
        }
        // The player already playing is not restarted when the list settles on it again.
        if (target == null || target === playingPlayer) {
            return
        }
        // Only the newest pending start survives; one queued for an earlier page is dropped.
        playRunnable?.let { playHandler.removeCallbacks(it) }
        val player: StandardGSYVideoPlayer = target
        playRunnable = Runnable {
            // Checked again after the delay, as the list may have moved meanwhile.
            if (isInRange(player)) {
                playingPlayer = player
                player.startPlayLogic()
            }
        }.also { playHandler.postDelayed(it, PLAY_DELAY) }
    }

    /** Whether the player is attached and its centre lies inside the range. */
    private fun isInRange(player: View): Boolean {
        // A detached view's screen location says nothing about what is shown, so it counts as out
        // of range.
        if (!player.isAttachedToWindow) {
            return false
        }
        val location = IntArray(2)
        player.getLocationOnScreen(location)
        val centerX = location[0] + player.width / 2
        val centerY = location[1] + player.height / 2
        // Both bounds are inclusive. With rangeWidth 1080, a 1080-wide player at left -600 has
        // centre -60 and is out.
        return centerX in 0..rangeWidth && centerY in 0..rangeHeight
    }

    companion object {
        /**
         * Milliseconds a page must stay settled before its video starts.
         */
        private const val PLAY_DELAY = 400L
    }
}

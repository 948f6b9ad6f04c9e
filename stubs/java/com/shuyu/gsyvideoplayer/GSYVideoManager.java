// Stand-in for GSYVideoPlayer (not served): the shared player manager; it knows the one player
// that is playing and pauses, resumes or releases it for the screen's lifecycle.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> sCurrent;

    private GSYVideoManager() {
    }

    /** Stand-in plumbing: a player that starts replaces (and stops) the one playing before. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = current();
        if (old != null && old != player) {
            old.release();
        }
        sCurrent = new WeakReference<>(player);
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = current();
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = current();
        if (player != null) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current();
        if (player != null) {
            player.release();
        }
        sCurrent = null;
    }

    /** No player enters a full-screen window here, so there is none to leave. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    private static StandardGSYVideoPlayer current() {
        return sCurrent == null ? null : sCurrent.get();
    }
}

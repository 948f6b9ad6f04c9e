// Stand-in for GSYVideoPlayer (not served): a video renderer view. No video is decoded: the view
// shows a title bar, the source and the playback state (preparing, playing, paused, stopped), and
// at most one player plays at a time, as GSYVideoManager keeps it.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * States advance by posting to the main looper, not by decoder callbacks: startPlayLogic registers
 * with GSYVideoManager and shows preparing, and a posted task moves to playing unless a pause or
 * release came first.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;
    private static final int STATE_ERROR = 7;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final TextView mStateView;
    private String mUrl;
    private String mPlayTag = "";
    private int mPlayPosition = -1;
    private boolean mLooping;
    private boolean mTouchWiget = true;
    private int mState = STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        float density = getResources().getDisplayMetrics().density;
        int bar = (int) (44 * density);

        mStateView = new TextView(context);
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setTextColor(Color.WHITE);
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton, new LinearLayout.LayoutParams(bar, bar));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.TOP));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(bar, bar, Gravity.BOTTOM | Gravity.END));

        mStateView.setOnClickListener(v -> {
            if (!mTouchWiget) {
                return;
            }
            if (mState == STATE_PLAYING) {
                onVideoPause();
            } else if (mState == STATE_PAUSE) {
                onVideoResume();
            } else if (mState == STATE_NORMAL || mState == STATE_ERROR) {
                startPlayLogic();
            }
        });
        render();
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** Sets the source; cacheWithPlay is accepted but nothing is cached. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mState == STATE_PLAYING || mState == STATE_PREPARING || mState == STATE_PAUSE) {
            release();
        }
        mUrl = url;
        mTitleTextView.setText(title == null ? "" : title);
        render();
        return !TextUtils.isEmpty(url);
    }

    /**
     * Looping only adds the loop mark to the playing label here; since nothing ever ends there is
     * nothing to replay, unlike the library, where the video restarts at its end.
     */
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag == null ? "" : playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mTouchWiget = isTouchWiget;
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            mState = STATE_ERROR;
            render();
            return;
        }
        GSYVideoManager.setCurrentPlayer(this);
        mState = STATE_PREPARING;
        render();
        // Playing follows one main-loop turn later rather than after media preparation; a pause in
        // between moves to paused and release removes this task, so the check keeps it from
        // overriding either.
        mHandler.post(() -> {
            if (mState == STATE_PREPARING) {
                mState = STATE_PLAYING;
                render();
            }
        });
    }

    public void onVideoPause() {
        if (mState == STATE_PLAYING || mState == STATE_PREPARING) {
            mState = STATE_PAUSE;
            render();
        }
    }

    public void onVideoResume() {
        if (mState == STATE_PAUSE) {
            mState = STATE_PLAYING;
            render();
        }
    }

    /** Stand-in plumbing: stops playback; called by GSYVideoManager. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mState = STATE_NORMAL;
        render();
    }

    private void render() {
        String source = TextUtils.isEmpty(mUrl) ? "" : Uri.parse(mUrl).getLastPathSegment();
        String state;
        switch (mState) {
            case STATE_PREPARING:
                state = "Loading video…";
                break;
            case STATE_PLAYING:
                state = "▶ Playing" + (mLooping ? " (loop)" : "");
                break;
            case STATE_PAUSE:
                state = "❚❚ Paused";
                break;
            case STATE_ERROR:
                state = "No video source";
                break;
            default:
                state = "▶";
                break;
        }
        mStateView.setText(TextUtils.isEmpty(source) ? state : state + "\n" + source);
    }
}

package me.telvovex.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 描述：软键盘相关
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Works around Android issue 5497: with a full-screen (status bar overlapping) window,
     * adjustResize does not shrink the content when the soft keyboard opens. The content's first
     * child is resized to the visible area instead. Call after setContentView.
     */
    public static void fixAndroidBug5497(Activity activity) {
        final FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        final View child = content.getChildAt(0);
        // An array so the lambda can update it. It starts at 0 so the first layout pass always
        // applies.
        final int[] lastUsableHeight = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            // The visible frame starts below the status bar; the content may be drawn under it.
            int usableHeight = visible.bottom;
            // Layout passes where the visible bottom has not changed are skipped, which also stops
            // requestLayout from retriggering this listener forever.
            if (usableHeight == lastUsableHeight[0]) {
                return;
            }
            int fullHeight = child.getRootView().getHeight();
            int keyboardHeight = fullHeight - usableHeight;
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // A hidden region larger than a quarter of the root height is treated as an open
            // keyboard. For example, with a 2000px root and a visible bottom of 1200, 800 > 500.
            if (keyboardHeight > fullHeight / 4) {
                int[] location = new int[2];
                content.getLocationOnScreen(location);
                // Subtracting the content's top on screen turns the visible bottom into a height
                // inside the content.
                params.height = usableHeight - location[1];
            } else {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            child.requestLayout();
            lastUsableHeight[0] = usableHeight;
        });
    }
}

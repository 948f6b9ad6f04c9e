package com.welbetia.badminton.helper

import android.widget.FrameLayout
import android.widget.LinearLayout
import me.telvovex.utils.BarUtils
import me.telvovex.utils.DisplayUtil

/**
 * Builds match-parent-width layout params for title bars whose height includes the status bar.
 */
object BarHelper {

    /**
     * Height is status bar plus 48dp. For example, a 72px status bar at density 3 gives 72 + 144 =
     * 216px.
     */
    @JvmStatic
    fun getBarLayoutParams(): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(-1, BarUtils.getStatusBarHeight() + DisplayUtil.dp2px(48f))

    fun getFrameBarLayoutParams(): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(-1, BarUtils.getStatusBarHeight() + DisplayUtil.dp2px(48f))

    /**
     * Covers only the status bar area, with no 48dp toolbar part.
     */
    fun getStatusBarLayoutParams(): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(-1, BarUtils.getStatusBarHeight())

}

package com.welbetia.library_common.widget.photoview;

import android.view.MotionEvent;

/**
 * @description Callback when the user flings a ImageView with a single finger
 */
public interface OnSingleFlingListener {
	/**
	 * Mirrors GestureDetector's onFling: e1 is the down event, e2 the current one.
	 */
	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

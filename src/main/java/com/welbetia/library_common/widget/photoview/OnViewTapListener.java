package com.welbetia.library_common.widget.photoview;

import android.view.View;

/**
 * @description Interface definition for a callback to be invoked when the ImageView is tapped
 */
public interface OnViewTapListener {

	/**
	 * A callback to receive where the user taps on a ImageView. You will only
	 * receive a callback if the user taps on the actual ImageView.
	 * 
	 * @param view
	 *            - View the user tapped.
	 * @param x
	 *            - where the user tapped from the left of the Drawable, as
	 *            percentage of the Drawable width.
	 * @param y
	 *            - where the user tapped from the top of the Drawable, as
	 *            percentage of the Drawable height.
	 */
	void onViewTap(View view, float x, float y);
}

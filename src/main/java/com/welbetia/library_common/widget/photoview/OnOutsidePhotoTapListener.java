package com.welbetia.library_common.widget.photoview;

import android.widget.ImageView;

/**
 * @description Interface definition for a callback to be invoked when the area outside the photo is tapped
 */
public interface OnOutsidePhotoTapListener {

	/**
	 * The outside of the photo has been taped
	 *
	 * @param imageView
	 *            - ImageView that was tapped
	 */
	void onOutsidePhotoTap(ImageView imageView);
}

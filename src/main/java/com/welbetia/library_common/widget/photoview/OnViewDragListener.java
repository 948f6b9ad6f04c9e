package com.welbetia.library_common.widget.photoview;

/**
 * @description Interface definition for a callback to be invoked when PhotoView is dragged
 */
public interface OnViewDragListener {
	/**
	 * Callback for when the view is dragged.
	 *
	 * @param dx - The change of the coordinates in the x-direction
	 * @param dy - The change of the coordinates in the y-direction
	 */
	void onDrag(float dx, float dy);
}

package com.welbetia.library_common.widget.photoview;

/**
 * @description Listener for drag, fling and scale gestures
 */
interface OnGestureListener {

    /**
     * Package-private, so only classes in this package implement it.
     */
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}

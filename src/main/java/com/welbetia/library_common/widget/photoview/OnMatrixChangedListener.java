package com.welbetia.library_common.widget.photoview;

import android.graphics.RectF;

/**
 * @description When the gallery scale or move.Call back to this interface
 */
public interface OnMatrixChangedListener {

    /**
     *
     * @param rect Get the information of the picture
     *
     */
    void onMatrixChanged(RectF rect);
}

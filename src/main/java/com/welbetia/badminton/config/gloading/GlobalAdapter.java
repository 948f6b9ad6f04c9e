/*
 * Supplies every Gloading holder with a GlobalLoadingStatusView. It reuses the view passed back as
 * wrapper when it is one, and builds a new one otherwise, then applies the requested status code
 * to it.
 */
package com.welbetia.badminton.config.gloading;

import android.view.View;

import com.welbetia.library_common.widget.empty.Gloading;

/**
 * Description:所有的Loading使用同一种
 */
public class GlobalAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View wrapper, int code) {
        GlobalLoadingStatusView statusView = null;
        // Any other wrapper type, or null, counts as not created and leads to a new view.
        if (wrapper != null && wrapper instanceof GlobalLoadingStatusView) {
            statusView = (GlobalLoadingStatusView) wrapper;
        }
        if(statusView == null){
            //如果view没有被创建则创建一个，否则则返回wrapper
            statusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        }
        // The same code values handled by GlobalLoadingStatusView.setStatus arrive here unchanged.
        statusView.setStatus(code);
        return statusView;
    }
}

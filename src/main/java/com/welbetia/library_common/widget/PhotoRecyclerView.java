/*
 * A RecyclerView that hands each touch event to its base class and catches any
 * IllegalArgumentException that comes back, so a bad multi-pointer event is dropped instead of
 * crashing the app.
 */
package com.welbetia.library_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 放图片缩放页（PhotoView）的 RecyclerView：多指缩放时可能抛出
 * "pointerIndex out of range"，这里吞掉该异常。
 */
public class PhotoRecyclerView extends RecyclerView {

    public PhotoRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PhotoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The event reaches RecyclerView unchanged. Only when it throws is false returned, so the
        // list does not take the gesture from its child.
        try {
            return super.onInterceptTouchEvent(e);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        try {
            return super.onTouchEvent(e);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}

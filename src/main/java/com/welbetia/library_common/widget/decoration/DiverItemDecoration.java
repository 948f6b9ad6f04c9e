/*
 * Gives each list item a bottom offset the size of the divider height and paints that strip under
 * the item, optionally leaving out the last item. Offsets and drawing share one test, so the
 * painted strip matches the space left.
 */
package com.welbetia.library_common.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表的分割线：每一项下方留出 height 像素，并用 color 填充。
 */
public class DiverItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mHeight;
    /**
     * 最后一项下方是否也画分割线
     */
    private final boolean mShowLast;

    public DiverItemDecoration(int color, int height) {
        this(color, height, true);
    }

    public DiverItemDecoration(int color, int height, boolean showLast) {
        this.mHeight = height;
        this.mShowLast = showLast;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent, state) ? mHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // onDraw paints below the items, so an opaque item background hides any part of a strip it
        // overlaps.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the item's bottom margin and follows its translationY, so it
            // moves with the item during animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    /**
     * With mShowLast set, every item gets a divider. Otherwise, with 5 items, only positions 0 to
     * 3 get one. A view with no adapter position, such as one being removed, gets none.
     */
    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        if (mShowLast) {
            return true;
        }
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }
}

/*
 * Spaces the items of grid, staggered-grid and linear lists by mSpace between neighbours, with
 * none at the outer edges, and optionally paints those gaps. getItemOffsets finds each item's span
 * index, span size, span count, orientation and first-line flag, then splits every inner gap
 * between the two neighbouring cells. onDraw reads the resulting insets back from the layout
 * manager and fills them.
 */
package com.welbetia.library_common.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格间距：相邻两项之间留出 space 像素（四周边缘不留），并用 color 填充（0 为透明）。
 * Also works for linear lists (one span), vertical or horizontal.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final Paint mPaint;

    public GridDividerItemDecoration(int space, int color) {
        this.mSpace = space;
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Reset first, so a view with no adapter position ends up with no offsets.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // These defaults describe a one-span list, where start and end below both come out 0.
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        boolean firstLine;
        boolean vertical = true;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            spanCount = glm.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            // The first line is span group 0: the first row of a vertical grid, or the first
            // column of a horizontal one.
            firstLine = lookup.getSpanGroupIndex(position, spanCount) == 0;
            vertical = glm.getOrientation() == RecyclerView.VERTICAL;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) lm;
            StaggeredGridLayoutManager.LayoutParams lp =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = sglm.getSpanCount();
            spanIndex = lp.isFullSpan() ? 0 : lp.getSpanIndex();
            spanSize = lp.isFullSpan() ? spanCount : 1;
            // The first spanCount adapter positions are counted as the first line.
            firstLine = position < spanCount;
            vertical = sglm.getOrientation() == RecyclerView.VERTICAL;
        } else {
            if (lm instanceof LinearLayoutManager) {
                vertical = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
            }
            firstLine = position == 0;
        }
        // Each column gives up the same total width: the inner gaps are spread evenly over the
        // spans, so all cells keep one size.
        int start = spanIndex * mSpace / spanCount;
        // Example with spanCount 3 and space 30: spans 0, 1 and 2 get start/end of 0/20, 10/10 and
        // 20/0, so each inner gap is 30 and both outer edges are 0. A full-span item gets 0/0.
        int end = mSpace - (spanIndex + spanSize) * mSpace / spanCount;
        // Only the leading side of a line gets space, so the first line touches the edge and later
        // lines sit exactly one mSpace apart.
        int before = firstLine ? 0 : mSpace;
        if (vertical) {
            outRect.set(start, before, end, 0);
        } else {
            // In a horizontal list the axes swap: lines run left to right and spans run top to
            // bottom.
            outRect.set(before, start, 0, end);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A colour of 0 is fully transparent, which gives spacing with nothing painted.
        if (mPaint.getColor() == 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // These are the child's total insets from every decoration on the RecyclerView, not
            // only from this one.
            int l = lm.getLeftDecorationWidth(child);
            int t = lm.getTopDecorationHeight(child);
            int r = lm.getRightDecorationWidth(child);
            int b = lm.getBottomDecorationHeight(child);
            // The side strips are stretched by the top and bottom insets to fill the corners. The
            // top and bottom strips cover only the child's width, so no corner is painted twice.
            if (l > 0) c.drawRect(left - l, top - t, left, bottom + b, mPaint);
            if (r > 0) c.drawRect(right, top - t, right + r, bottom + b, mPaint);
            if (t > 0) c.drawRect(left, top - t, right, top, mPaint);
            if (b > 0) c.drawRect(left, bottom, right, bottom + b, mPaint);
        }
    }
}

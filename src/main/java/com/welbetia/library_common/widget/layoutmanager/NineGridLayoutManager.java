/*
 * Lays out at most the first nine adapter items as equal squares in a grid, with the cell size
 * derived from the available width, so the parent's width decides every size. Each layout pass
 * scraps the attached views and rebuilds them from position 0. With auto-measure on, RecyclerView
 * sizes its height from the children placed here.
 */
package com.welbetia.library_common.widget.layoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 九宫格图片布局：最多显示 9 项，1 张时显示一张较大的方图，4 张时 2x2，其余按 3 列排列。
 * Cells are square; the height wraps the rows, nothing scrolls.
 */
public class NineGridLayoutManager extends RecyclerView.LayoutManager {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    private static final float SPACE_DP = 4f;

    private final int mSpace;

    public NineGridLayoutManager(Context context) {
        // 4dp gap between cells, in pixels.
        mSpace = Math.round(SPACE_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Items past the ninth are never laid out.
        int count = Math.min(state.getItemCount(), MAX_COUNT);
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Width is 0 before the first measure, so nothing is placed until real width is known.
        if (count == 0 || available <= 0) {
            return;
        }
        // Example: 300px available and a 4px gap gives (300 - 8) / 3 = 97px cells. The remainder
        // of the integer division is left empty at the right edge.
        int cell = (available - mSpace * (COLUMNS - 1)) / COLUMNS;
        // Four items use a 2x2 grid with the same cell size as the three-column layout.
        int columns = count == 4 ? 2 : COLUMNS;
        // Example: with a 97px cell and a 4px gap, a single item becomes 97*2 + 4 = 198px square.
        if (count == 1) {
            // A single image takes two cells' width.
            cell = cell * 2 + mSpace;
            columns = 1;
        }
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are taken out of the cell so the child plus its margins fills exactly one
            // cell. Negative results are clamped to 0 on the next line.
            int width = cell - lp.leftMargin - lp.rightMargin;
            int height = cell - lp.topMargin - lp.bottomMargin;
            child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(height, 0), View.MeasureSpec.EXACTLY));
            // Example: i = 5 with three columns goes to column 2, row 1; i = 3 with four items
            // goes to column 1, row 1.
            int left = getPaddingLeft() + (i % columns) * (cell + mSpace) + lp.leftMargin;
            int top = getPaddingTop() + (i / columns) * (cell + mSpace) + lp.topMargin;
            layoutDecorated(child, left, top, left + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());
        }
    }
}

/*
 * Draws one dot per page of a ViewPager in a centred row, with the current page in the selected
 * colour and the others in the unselected colour. setViewPager is the single binding path: it
 * removes the listeners and adapter observer from the old pager, then registers on the new pager
 * and copies its adapter and current item. setAdapter and the DataSetObserver keep mCount equal to
 * the adapter's count, and a new layout is requested only when that number changes, because the
 * width depends on it. Attaching looks for a pager if none is bound, and detaching unbinds it.
 */
package com.welbetia.library_common.widget.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welbetia.library_common.R;

/**
 * 圆点页码指示器：跟随 ViewPager 的页数和当前页。
 * The pager is found on attach: the one named by piv_viewPager, or else the first ViewPager
 * among the siblings; the page count follows the pager's adapter as it is set or changed.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener,
        ViewPager.OnAdapterChangeListener {

    /**
     * Shared by every dot; onDraw switches its colour per dot.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelectedColor;
    private int mUnselectedColor;
    private int mRadius;
    private int mPadding;
    /**
     * Id from piv_viewPager, or View.NO_ID; with NO_ID, findViewPager checks ancestors' direct
     * children for a ViewPager instead of searching by id.
     */
    private int mViewPagerId;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    /**
     * Number of dots. It is 0 with no adapter, which measures to just the padding and draws
     * nothing.
     */
    private int mCount;
    /**
     * Index of the highlighted dot, taken from the pager's current item and then from each
     * selected page.
     */
    private int mSelection;

    /**
     * Re-reads the count whenever the adapter reports a data set change, such as after
     * notifyDataSetChanged.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateCount();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used to turn the 4dp radius and 8dp gap defaults into pixels.
        float density = getResources().getDisplayMetrics().density;
        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.PageIndicatorView, defStyleAttr, 0);
        mViewPagerId = ta.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, View.NO_ID);
        mSelectedColor = ta.getColor(R.styleable.PageIndicatorView_piv_selectedColor, 0xffffffff);
        // Unselected default is white at 0x66 alpha, so it shows as a dimmer version of the
        // selected white.
        mUnselectedColor = ta.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, 0x66ffffff);
        mRadius = ta.getDimensionPixelSize(R.styleable.PageIndicatorView_piv_radius, Math.round(4 * density));
        mPadding = ta.getDimensionPixelSize(R.styleable.PageIndicatorView_piv_padding, Math.round(8 * density));
        ta.recycle();
    }

    /**
     * 绑定 ViewPager（不调用时在 attach 时自动查找）
     */
    public void setViewPager(@Nullable ViewPager pager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
            mViewPager.removeOnAdapterChangeListener(this);
        }
        // Detaches the observer from the old adapter before the pager changes, so that adapter can
        // no longer change the count.
        setAdapter(null);
        mViewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            pager.addOnAdapterChangeListener(this);
            setAdapter(pager.getAdapter());
            // Without a pager the previous selection is kept, but with a count of 0 nothing is
            // drawn.
            mSelection = pager.getCurrentItem();
        }
        // Relayout because the width follows the count, and invalidate because the highlighted dot
        // may have moved.
        requestLayout();
        invalidate();
    }

    private void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        updateCount();
    }

    private void updateCount() {
        // A null adapter counts as 0 pages.
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count != mCount) {
            mCount = count;
            requestLayout();
        }
        // Invalidates even when the count is unchanged, because the dots may still need a redraw.
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Searches only when nothing is bound. Detach clears the binding, so every re-attach
        // searches again.
        if (mViewPager == null) {
            setViewPager(findViewPager());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unbinding before super removes the listeners and observer, so the pager and adapter stop
        // calling into a detached view.
        setViewPager(null);
        super.onDetachedFromWindow();
    }

    /**
     * Walks up the ancestors, nearest first. With an id, it searches each ancestor's whole
     * subtree. Without one, it checks only that ancestor's direct children, in child order.
     * Returns null once it runs past the root.
     */
    private ViewPager findViewPager() {
        ViewParent parent = getParent();
        while (parent instanceof View) {
            View root = (View) parent;
            if (mViewPagerId != View.NO_ID) {
                View view = root.findViewById(mViewPagerId);
                if (view instanceof ViewPager) {
                    return (ViewPager) view;
                }
            } else if (root instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof ViewPager) {
                        return (ViewPager) group.getChildAt(i);
                    }
                }
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = mRadius * 2;
        // Example: radius 4px, gap 8px, 5 pages gives 8*5 + 8*4 = 72px, plus the horizontal
        // padding.
        int width = mCount == 0 ? 0 : diameter * mCount + mPadding * (mCount - 1);
        width += getPaddingLeft() + getPaddingRight();
        int height = diameter + getPaddingTop() + getPaddingBottom();
        // resolveSize clamps to an AT_MOST limit and yields to an EXACTLY size from the parent.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        int diameter = mRadius * 2;
        int total = diameter * mCount + mPadding * (mCount - 1);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // x starts at the centre of the first dot, with the row centred in the content width. If
        // the view is narrower than the row, the start moves left past the padding.
        float x = getPaddingLeft() + (contentWidth - total) / 2f + mRadius;
        // Dots are vertically centred in the content height, whatever height the parent imposed.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? mSelectedColor : mUnselectedColor);
            canvas.drawCircle(x, y, mRadius, mPaint);
            // Advances by one diameter plus one gap to the next dot's centre.
            x += diameter + mPadding;
        }
    }

    /**
     * Scroll progress is not shown; the highlight moves only when onPageSelected fires.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mSelection = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                 @Nullable PagerAdapter newAdapter) {
        setAdapter(newAdapter);
        // Reads the current item again because the pager may sit on a different page under the new
        // adapter.
        mSelection = viewPager.getCurrentItem();
        invalidate();
    }
}

/*
 * A FrameLayout that stacks a SideBar on its end edge and a centred hint label. It registers
 * itself as the bar's listener: a chosen letter is shown in the hint, and the hint is hidden when
 * the finger lifts. Both callbacks are then passed on to its own listener. The sb_* style
 * attributes are read here and pushed into the bar with setStyle.
 */
package com.welbetia.library_common.widget.sidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welbetia.library_common.R;

/**
 * 带提示的字母索引条：右侧是 {@link SideBar}，选中字母时在中间显示一个放大的提示框。
 * Meant to lie over the list (match_parent); touches outside the bar fall through to it.
 */
public class HintSideBar extends FrameLayout implements SideBar.OnChooseLetterChangedListener {

    private final SideBar mSideBar;
    private final TextView mHint;
    private SideBar.OnChooseLetterChangedListener mListener;

    public HintSideBar(Context context) {
        this(context, null);
    }

    public HintSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used to turn the hint's 64dp size and 8dp corner radius into pixels.
        float density = getResources().getDisplayMetrics().density;
        // The bar gets no AttributeSet: it would copy this view's id, padding and background.
        mSideBar = new SideBar(context);
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        // Uses the same defaults as SideBar's own constructor, so a bar styled here matches one
        // inflated on its own.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HintSideBar, defStyleAttr, 0);
        // The default size is 12sp converted to pixels through scaledDensity, which follows the
        // user's font scale.
        mSideBar.setStyle(ta.getColor(R.styleable.HintSideBar_sb_textColor, 0xff666666),
                ta.getColor(R.styleable.HintSideBar_sb_chooseTextColor, 0xff2196f3),
                ta.getDimension(R.styleable.HintSideBar_sb_textSize, 12 * scaledDensity));
        ta.recycle();
        // The bar wraps its width, fills the height and is pinned to the end edge.
        addView(mSideBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        // The bar reports only to this view; outside code gets the events through mListener.
        mSideBar.setOnChooseLetterChangedListener(this);

        mHint = new TextView(context);
        // A 64dp square, rounded to whole pixels.
        int size = Math.round(64 * density);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(8 * density);
        mHint.setBackground(bg);
        mHint.setGravity(Gravity.CENTER);
        mHint.setTextColor(0xffffffff);
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        // Hidden until the first onChooseLetter.
        mHint.setVisibility(GONE);
        addView(mHint, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setOnChooseLetterChangedListener(SideBar.OnChooseLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onChooseLetter(String s) {
        // The one hint view is reused; sliding across letters just replaces its text.
        mHint.setText(s);
        mHint.setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onChooseLetter(s);
        }
    }

    @Override
    public void onNoChooseLetter() {
        // Hidden on both finger-up and cancel, since SideBar reports both through this callback.
        mHint.setVisibility(GONE);
        if (mListener != null) {
            mListener.onNoChooseLetter();
        }
    }
}

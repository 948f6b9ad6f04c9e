/*
 * A vertical index that draws 27 labels (# then A–Z) in equal slots across its padded height. A
 * touch's y position is mapped to a slot. When the slot changes it is highlighted and reported;
 * finger-up or cancel clears the highlight and reports that no letter is chosen. onMeasure fits
 * the width to one letter plus padding and takes whatever height it is given.
 */
package com.welbetia.library_common.widget.sidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welbetia.library_common.R;

/**
 * 字母索引条：竖排 # A-Z，手指按下或滑过时回调所在字母，抬起时回调 onNoChooseLetter。
 * "#" is first: the lists map it to their top.
 */
public class SideBar extends View {

    /**
     * The array order defines the slot index, so slot 0 is "#".
     */
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnChooseLetterChangedListener {
        void onChooseLetter(String s);

        void onNoChooseLetter();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor;
    private int mChooseTextColor;
    /**
     * -1 means no letter is highlighted. It is also compared in onTouchEvent so the listener fires
     * only when the slot changes.
     */
    private int mChoose = -1;
    private OnChooseLetterChangedListener mListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SideBar, defStyleAttr, 0);
        mTextColor = ta.getColor(R.styleable.SideBar_sb_textColor, 0xff666666);
        mChooseTextColor = ta.getColor(R.styleable.SideBar_sb_chooseTextColor, 0xff2196f3);
        // The default is 12sp in pixels, through the font-scaled density.
        mPaint.setTextSize(ta.getDimension(R.styleable.SideBar_sb_textSize, 12 * scaledDensity));
        ta.recycle();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setFakeBoldText(true);
    }

    /**
     * Used by {@link HintSideBar}, which reads the sb_* attributes itself.
     */
    void setStyle(int textColor, int chooseTextColor, float textSize) {
        mTextColor = textColor;
        mChooseTextColor = chooseTextColor;
        mPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public void setOnChooseLetterChangedListener(OnChooseLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content width: the widest letter plus padding.
        int desired = (int) Math.ceil(mPaint.measureText("W")) + getPaddingLeft() + getPaddingRight()
                + Math.round(12 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the desired width under wrap_content unless the parent's limit is
        // smaller. getDefaultSize takes the parent's height for both exact and at-most specs.
        setMeasuredDimension(resolveSize(desired, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        // The horizontal centre of the padded area, which suits the CENTER text alignment set in
        // the constructor.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // ascent is negative, so subtracting the average of ascent and descent centres the glyphs
        // in the slot. With itemHeight 20, ascent -11 and descent 3, the offset is 10 + 4 = 14.
        float baselineOffset = itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? mChooseTextColor : mTextColor);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + itemHeight * i + baselineOffset, mPaint);
        }
    }

    private float itemHeight() {
        // This is 0 before layout, and onTouchEvent guards against that.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        // With 540 px of height and no padding each slot is 20 px, so y = 45 gives index 2, "B". A
        // zero height gives -1, which the next line clamps to 0.
        int index = itemHeight <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / itemHeight);
        // Touches above or below the bar snap to "#" or "Z" instead of going out of range.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while the finger
                    // slides along the bar.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (index != mChoose) {
                    mChoose = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onChooseLetter(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onNoChooseLetter();
                }
                return true;
            default:
                // Returning true for every action keeps the rest of the gesture coming to this
                // view.
                return true;
        }
    }
}

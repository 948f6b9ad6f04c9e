/*
 * Builds a one-line settings row in code: an optional left icon, a single-line title, a right-hand
 * value that takes the remaining width, and an arrow. The constructor reads the custom attributes
 * and then adds the four children in that order. It fills in default side padding, minimum height
 * and a touch-feedback background only where the layout gives none. onDraw draws an optional
 * bottom divider. The right text can be read and changed at runtime through setRightText and
 * getRightText.
 */
package com.welbetia.library_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.welbetia.library_common.R;

/**
 * 设置页里的一行：左侧图标和标题，右侧文字和箭头，底部可选分割线。
 */
public class LineTextLayout extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final TextView mLeftText;
    private final TextView mRightText;
    private final ImageView mLeftIcon;
    private final ImageView mArrow;
    private final Paint mLinePaint = new Paint();
    private boolean mShowLine;
    private final int mLineHeight;

    public LineTextLayout(Context context) {
        this(context, null);
    }

    public LineTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Without a background, a LinearLayout skips onDraw, and the divider would never be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // The divider is half a dp rounded to whole pixels, never less than 1. For example,
        // density 1.5 gives 1 px and density 3 gives 2 px.
        mLineHeight = Math.max(1, Math.round(0.5f * density));

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineTextLayout, defStyleAttr, 0);
        CharSequence leftText = ta.getText(R.styleable.LineTextLayout_ltl_leftText);
        int leftColor = ta.getColor(R.styleable.LineTextLayout_ltl_leftTextColor, 0xff333333);
        // Text size defaults are in sp and converted to px here. They are later applied with
        // COMPLEX_UNIT_PX so they are not scaled twice.
        int leftSize = ta.getDimensionPixelSize(R.styleable.LineTextLayout_ltl_leftTextSize, Math.round(15 * scaledDensity()));
        Drawable leftIcon = ta.getDrawable(R.styleable.LineTextLayout_ltl_leftIcon);
        CharSequence rightText = ta.getText(R.styleable.LineTextLayout_ltl_rightText);
        int rightColor = ta.getColor(R.styleable.LineTextLayout_ltl_rightTextColor, 0xff999999);
        int rightSize = ta.getDimensionPixelSize(R.styleable.LineTextLayout_ltl_rightTextSize, Math.round(14 * scaledDensity()));
        boolean showArrow = ta.getBoolean(R.styleable.LineTextLayout_ltl_showArrow, true);
        mShowLine = ta.getBoolean(R.styleable.LineTextLayout_ltl_showLine, false);
        mLinePaint.setColor(ta.getColor(R.styleable.LineTextLayout_ltl_lineColor, 0xffeeeeee));
        ta.recycle();

        int gap = Math.round(10 * density);
        mLeftIcon = new ImageView(context);
        mLeftIcon.setImageDrawable(leftIcon);
        // A missing icon is GONE, so its margin and space disappear and the title starts at the
        // padding.
        mLeftIcon.setVisibility(leftIcon == null ? GONE : VISIBLE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = gap;
        addView(mLeftIcon, iconParams);

        mLeftText = new TextView(context);
        mLeftText.setTextColor(leftColor);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        mLeftText.setSingleLine();
        mLeftText.setText(leftText);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The right text takes the remaining width and is pushed to the end.
        mRightText = new TextView(context);
        mRightText.setTextColor(rightColor);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        mRightText.setSingleLine();
        mRightText.setEllipsize(TextUtils.TruncateAt.END);
        mRightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRightText.setText(rightText);
        // With zero width and weight 1, this view absorbs all spare width. END gravity pushes the
        // text against the arrow, and long text is cut with an ellipsis.
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        rightParams.leftMargin = gap;
        addView(mRightText, rightParams);

        mArrow = new ImageView(context);
        // The arrow is 14dp square, light grey and stroked 1.5dp wide.
        mArrow.setImageDrawable(new ArrowDrawable(Math.round(14 * density), 0xffbbbbbb, 1.5f * density));
        mArrow.setVisibility(showArrow ? VISIBLE : GONE);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = Math.round(4 * density);
        addView(mArrow, arrowParams);

        // Defaults for a row when the layout gives none.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = Math.round(16 * density);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        // The 50dp minimum height applies only when the XML does not set android:minHeight.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "minHeight") == null) {
            setMinimumHeight(Math.round(50 * density));
        }
        if (getBackground() == null) {
            TypedValue value = new TypedValue();
            // The theme's selectable background gives touch feedback, but only when it resolves to
            // a resource. A zero resourceId leaves the row without a background.
            if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)
                    && value.resourceId != 0) {
                setBackground(ContextCompat.getDrawable(context, value.resourceId));
            }
        }
    }

    private float scaledDensity() {
        return getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 设置右侧文字
     */
    public void setRightText(String text) {
        mRightText.setText(text);
    }

    /**
     * 获取右侧文字
     */
    public String getRightText() {
        return mRightText.getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowLine) {
            // The divider starts at the left padding and runs to the right edge, sitting in the
            // bottom mLineHeight pixels of the row.
            canvas.drawRect(getPaddingLeft(), getHeight() - mLineHeight, getWidth(), getHeight(), mLinePaint);
        }
    }

    /**
     * 右侧箭头 ">"
     */
    private static class ArrowDrawable extends Drawable {
        private final int mSize;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        ArrowDrawable(int size, int color, float stroke) {
            mSize = size;
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float w = b.width(), h = b.height();
            mPath.reset();
            // The chevron runs from 35%/20% to 65%/50% and back to 35%/80% of the bounds. For
            // example, 42 px bounds give (14.7, 8.4), (27.3, 21) and (14.7, 33.6).
            mPath.moveTo(b.left + w * 0.35f, b.top + h * 0.2f);
            mPath.lineTo(b.left + w * 0.65f, b.top + h * 0.5f);
            mPath.lineTo(b.left + w * 0.35f, b.top + h * 0.8f);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Most of the bounds stay transparent around the stroke.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

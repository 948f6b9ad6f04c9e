/*
 * A check box that, unless the layout sets android:button, replaces its button with a drawable it
 * paints itself: a grey ring when unchecked, and a filled circle with a white tick when checked.
 * Colours and size come from the rcb_ attributes, with the theme's colorAccent as the default
 * checked colour. The drawable follows the check state through the drawable state, and it redraws
 * only when the checked flag flips.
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
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.welbetia.library_common.R;

/**
 * 圆形复选框：未选中是灰色圆圈，选中是实心圆加白色对勾。
 * An android:button set in the layout is kept as it is.
 */
public class RoundCheckBox extends AppCompatCheckBox {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public RoundCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A button given in XML wins. Nothing here is applied to it, not even the tint change, so
        // that drawable keeps its usual look.
        if (attrs != null && attrs.getAttributeValue(ANDROID_NS, "button") != null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int checkedColor = themeColor(context, android.R.attr.colorAccent, 0xff2196f3);
        int strokeColor = 0xffc4c4c4;
        // The default edge length is 20dp in pixels, for example 40 at density 2.0, and rcb_size
        // overrides it.
        int size = Math.round(20 * density);
        if (attrs != null) {
            // Read only when attrs exist, so a check box built in code keeps the defaults above.
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundCheckBox);
            checkedColor = ta.getColor(R.styleable.RoundCheckBox_rcb_checkedColor, checkedColor);
            strokeColor = ta.getColor(R.styleable.RoundCheckBox_rcb_strokeColor, strokeColor);
            size = ta.getDimensionPixelSize(R.styleable.RoundCheckBox_rcb_size, size);
            ta.recycle();
        }
        setButtonDrawable(new RoundDrawable(size, checkedColor, strokeColor, density));
        // The AppCompat tint would recolour the drawable's own colours.
        CompoundButtonCompat.setButtonTintList(this, null);
    }

    /**
     * Resolves a theme attribute, following references, and uses the result only if it is a plain
     * colour integer. A missing attribute or any other value type gives the fallback.
     */
    private static int themeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return fallback;
    }

    private static class RoundDrawable extends Drawable {
        private final int mSize;
        private final int mCheckedColor;
        private final int mStrokeColor;
        private final float mStroke;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mTick = new Path();
        private boolean mChecked;

        RoundDrawable(int size, int checkedColor, int strokeColor, float density) {
            mSize = size;
            mCheckedColor = checkedColor;
            mStrokeColor = strokeColor;
            mStroke = 1.5f * density;
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX(), cy = b.exactCenterY();
            // The radius is pulled in by one stroke width. For example, with 40x40 bounds at
            // density 2 the stroke is 3 and r = 20 - 3 = 17. The unchecked ring then covers 15.5
            // to 18.5, and the filled circle reaches 18.5, so both states share one outer edge.
            float r = Math.min(b.width(), b.height()) / 2f - mStroke;
            if (mChecked) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mCheckedColor);
                canvas.drawCircle(cx, cy, r + mStroke / 2f, mPaint);
                mTick.reset();
                // The tick points scale with r. For r = 17 they are (cx-7.65, cy), (cx-1.7,
                // cy+5.95) and (cx+8.5, cy-5.1), drawn 1.3 times as wide as the ring.
                mTick.moveTo(cx - r * 0.45f, cy);
                mTick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
                mTick.lineTo(cx + r * 0.5f, cy - r * 0.3f);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mStroke * 1.3f);
                mPaint.setColor(0xffffffff);
                canvas.drawPath(mTick, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mStroke);
                mPaint.setColor(mStrokeColor);
                canvas.drawCircle(cx, cy, r, mPaint);
            }
        }

        /**
         * The check box passes its drawable state only to a stateful button drawable, so without
         * true here onStateChange would never run.
         */
        @Override
        public boolean isStateful() {
            return true;
        }

        /**
         * Scans the new state set for state_checked. It invalidates and returns true only when
         * that changes the stored flag, so pressed or focused changes cause no redraw.
         */
        @Override
        protected boolean onStateChange(int[] state) {
            boolean checked = false;
            for (int s : state) {
                if (s == android.R.attr.state_checked) {
                    checked = true;
                    break;
                }
            }
            if (checked != mChecked) {
                mChecked = checked;
                invalidateSelf();
                return true;
            }
            return false;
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
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

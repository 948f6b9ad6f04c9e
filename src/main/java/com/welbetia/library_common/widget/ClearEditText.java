/*
 * Makes a text field show a clear icon at its right edge while it is focused and has text, and
 * empties the field when the icon is tapped. init records the compound drawables from the layout,
 * picks the icon, hides it, and adds a text watcher. The watcher, onFocusChanged and
 * setClearIconVisible keep the icon in step with focus and content. onTouchEvent tests whether an
 * ACTION_UP falls inside the icon's area.
 */
package com.welbetia.library_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击清空内容。
 * A right (or end) drawable from the layout is used as the icon; otherwise a grey round "x" is
 * drawn.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    /**
     * These keep the other compound drawables, so showing and hiding the icon does not drop them.
     */
    private Drawable mLeft, mTop, mBottom;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both arrays are read because the layout may use drawableLeft/Right or drawableStart/End.
        // The absolute one takes precedence.
        Drawable[] abs = getCompoundDrawables();
        Drawable[] rel = getCompoundDrawablesRelative();
        mLeft = abs[0] != null ? abs[0] : rel[0];
        mTop = abs[1];
        mBottom = abs[3];
        mClearDrawable = abs[2] != null ? abs[2] : rel[2];
        if (mClearDrawable == null) {
            // The default icon is 18dp. For example, at density 3 that is 54 px square.
            int size = Math.round(18 * getResources().getDisplayMetrics().density);
            mClearDrawable = new ClearDrawable(size);
        }
        // setCompoundDrawables uses the drawables' own bounds, so without this the icon would have
        // empty bounds and draw nothing.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only shows the icon while the field has focus, and deleting the last
                // character hides it.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus always hides the icon. Gaining focus shows it only if there is text.
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is non-null only while the icon is shown, so taps are ignored while it is
        // hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area runs from the icon's left edge, less the drawable padding, to the
            // view's right edge, so the right padding also counts. For example, width 600, padding
            // 30, icon 54 and drawable padding 12 give taps from x = 504 to 600.
            int left = right - mClearDrawable.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= left && event.getX() <= getWidth()) {
                // Clearing the text fires the watcher, which hides the icon. Returning true
                // consumes the tap, so the cursor does not move.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        // Called from the super constructor (setText) before init.
        if (mClearDrawable == null) {
            return;
        }
        setCompoundDrawables(mLeft, mTop, visible ? mClearDrawable : null, mBottom);
    }

    /**
     * 默认清除图标：灰色圆底白色叉
     */
    private static class ClearDrawable extends Drawable {
        private final int mSize;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClearDrawable(int size) {
            mSize = size;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX(), cy = b.exactCenterY();
            // The circle fills the smaller side of the bounds, so it also works when the bounds
            // are not square.
            float r = Math.min(b.width(), b.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xffc4c4c4);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(r / 5f);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setColor(0xffffffff);
            // The cross's arms reach 0.4 of the radius, with a stroke of one fifth of the radius.
            // For example, 54 px bounds give r = 27, d = 10.8 and a stroke of 5.4.
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mPaint);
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
            // The corners outside the circle are transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

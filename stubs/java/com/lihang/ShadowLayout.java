// Replacement for ShadowLayout (not served): a FrameLayout that draws a white rounded card with a
// soft grey shadow behind its children; its padding leaves room for the shadow.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shadow size, corner radius and colours are fixed here and the attributes are not read for them,
 * unlike the library's ShadowLayout, which takes them from XML attributes.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCard = new RectF();
    private final float mShadowRadius;
    private final float mCornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mShadowRadius = 5 * density;
        mCornerRadius = 8 * density;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(mShadowRadius, 0, mShadowRadius / 3, Color.argb(0x2A, 0, 0, 0));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int inset = (int) mShadowRadius;
        setPadding(getPaddingLeft() + inset, getPaddingTop() + inset, getPaddingRight() + inset,
                getPaddingBottom() + inset);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mCard.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        if (mCard.width() > 0 && mCard.height() > 0) {
            canvas.drawRoundRect(mCard, mCornerRadius, mCornerRadius, mPaint);
        }
        super.dispatchDraw(canvas);
    }
}

/*
 * Draws an image view's content clipped to the largest circle that fits inside the padding, with
 * an optional stroked border. onSizeChanged computes the circle's centre and radius and builds an
 * inverse-filled path covering everything outside it. onDraw draws the image into an offscreen
 * layer, clears that path from the layer, and then strokes the border on top. The border width and
 * colour come from the custom XML attributes.
 */
package com.welbetia.library_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welbetia.library_common.R;

/**
 * 圆形图片（头像），可带边框。
 * The image is drawn as usual (centerCrop unless the layout sets a scaleType), then everything
 * outside the circle is cleared, so any drawable works, including Glide's transitions.
 */
public class CircleImageView extends AppCompatImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Path mMaskPath = new Path();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 边框宽度（px）
     */
    private int mBorderWidth = 0;

    /**
     * 边框颜色
     */
    private int mBorderColor = 0xffffffff;

    private float mCenterX, mCenterY, mRadius;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
            mBorderWidth = ta.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
            mBorderColor = ta.getColor(R.styleable.CircleImageView_civ_border_color, 0xffffffff);
            ta.recycle();
        }
        // The center-crop default applies only when the XML does not set android:scaleType, so an
        // explicit scale type wins.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        // CLEAR makes every pixel the mask path covers transparent.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        // The radius uses the smaller padded side, and Math.max keeps it at 0 when the padding
        // exceeds the size. For example, a 100×80 view with no padding gives radius 40 at centre
        // (50, 40).
        mRadius = Math.max(0, Math.min(contentWidth, contentHeight)) / 2f;
        mCenterX = getPaddingLeft() + contentWidth / 2f;
        mCenterY = getPaddingTop() + contentHeight / 2f;
        mMaskPath.reset();
        mMaskPath.addCircle(mCenterX, mCenterY, mRadius, Path.Direction.CW);
        // Inverse fill covers everything outside the circle.
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no room for a circle, the image is drawn plainly and the layer is skipped.
        if (mRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The layer keeps the CLEAR from erasing pixels the parent has already drawn behind this
        // view. Only this view's own pixels are cut away.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(mMaskPath, mMaskPaint);
        // Restoring composites the masked layer back onto the canvas.
        canvas.restoreToCount(layer);
        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            // A stroke is centred on its path, so inset the circle by half the width to keep the
            // border inside the image. For example, radius 40 with width 4 strokes at 38 and
            // covers 36 to 40.
            canvas.drawCircle(mCenterX, mCenterY, mRadius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}

/*
 * A TextView whose background is one GradientDrawable built from the csvg_* attributes. init reads
 * the attributes once, then applyShape writes the fill or gradient, the shape, the corners and the
 * stroke into that drawable and installs it. setFillColor and setStrokeColor change their fields
 * and call applyShape again, which reuses the same drawable object. When that drawable is already
 * the background, the view is only invalidated. Gravity defaults to centre, and an optional
 * elevation is set once, at construction.
 */
package com.welbetia.library_common.widget.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.welbetia.library_common.R;

/**
 * 圆角、描边、填充色的按钮：背景是按 csvg 属性生成的 GradientDrawable。
 * Unlike the Shape* layouts the background is rebuilt right away by the setters, so a colour
 * change shows without a new measure pass; a background set later from elsewhere stays until the
 * next setter call.
 */
public class CommonShapeButton extends AppCompatTextView {

    /**
     * Namespace used to check whether the layout XML gave android:gravity itself.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * 默认阴影高度
     */
    private static final float DEFAULT_ELEVATION = 4f;

    /**
     * Bit flags for csvg_cornerPosition, which may be OR-ed together: 1|2 = 3 rounds only the two
     * top corners, and 4|8 = 12 rounds only the two bottom ones.
     */
    private static final int TOP_LEFT = 1;
    private static final int TOP_RIGHT = 1 << 1;
    private static final int BOTTOM_RIGHT = 1 << 2;
    private static final int BOTTOM_LEFT = 1 << 3;

    /**
     * GradientDrawable 形状
     */
    private int mShapeMode = 0;

    /**
     * 填充色，默认透明
     */
    private int mFillColor = 0;

    /**
     * 边框颜色、宽度（px）
     */
    private int mStrokeColor = 0;
    private int mStrokeWidth = 0;

    /**
     * 圆角（px）及圆角的位置，-1 为四个角
     */
    private int mCornerRadius = 0;
    /**
     * -1 takes the single-radius path in applyShape. Any other value is read as a mask of the four
     * bits above, so 0 gives four square corners.
     */
    private int mCornerPosition = -1;

    /**
     * 渐变色：两端都设置了才使用
     */
    private boolean mGradient = false;
    private int mStartColor = 0;
    private int mEndColor = 0;
    /**
     * 1 means left-to-right; every other value gives top-to-bottom.
     */
    private int mOrientation = 0;

    /**
     * Read only in init, so changing it later has no effect.
     */
    private boolean mWithElevation = false;

    /**
     * One drawable for the whole life of the view; applyShape changes it in place rather than
     * building a new one.
     */
    private final GradientDrawable mGradientDrawable = new GradientDrawable();

    public CommonShapeButton(Context context) {
        super(context);
        init(context, null);
    }

    public CommonShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonShapeButton);
            mShapeMode = ta.getInt(R.styleable.CommonShapeButton_csvg_shapeMode, 0);
            mFillColor = ta.getColor(R.styleable.CommonShapeButton_csvg_fillColor, 0);
            mStrokeColor = ta.getColor(R.styleable.CommonShapeButton_csvg_strokeColor, 0);
            mStrokeWidth = ta.getDimensionPixelSize(R.styleable.CommonShapeButton_csvg_strokeWidth, 0);
            mCornerRadius = ta.getDimensionPixelSize(R.styleable.CommonShapeButton_csvg_cornerRadius, 0);
            mCornerPosition = ta.getInt(R.styleable.CommonShapeButton_csvg_cornerPosition, -1);
            // The gradient is used only when both ends are present; with only one of them, the
            // solid fill colour is used instead.
            mGradient = ta.hasValue(R.styleable.CommonShapeButton_csvg_startColor)
                    && ta.hasValue(R.styleable.CommonShapeButton_csvg_endColor);
            mStartColor = ta.getColor(R.styleable.CommonShapeButton_csvg_startColor, 0);
            mEndColor = ta.getColor(R.styleable.CommonShapeButton_csvg_endColor, 0);
            mOrientation = ta.getInt(R.styleable.CommonShapeButton_csvg_orientation, 0);
            mWithElevation = ta.getBoolean(R.styleable.CommonShapeButton_csvg_withElevation, false);
            // The TypedArray must not be used after recycle, so every attribute is read above this
            // line.
            ta.recycle();
        }
        // A button centres its text unless the layout says otherwise.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        // Runs after all fields are read, because it builds the drawable from them.
        applyShape();
        // View.setElevation exists only from API 21, hence the version check.
        if (mWithElevation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation takes pixels, so this is 4 px on every screen density.
            setElevation(DEFAULT_ELEVATION);
        }
    }

    /**
     * 设置填充色（取消渐变）
     */
    public void setFillColor(int fillColor) {
        // Clears the gradient flag so the solid colour shows even when the XML gave a gradient; no
        // setter in this class sets the flag back to true.
        this.mFillColor = fillColor;
        this.mGradient = false;
        applyShape();
    }

    /**
     * 设置边框颜色和宽度（px）
     */
    public void setStrokeColor(int strokeColor, int strokeWidth) {
        // A stroke colour of 0 hides the border whatever the width, because applyShape then passes
        // width 0.
        this.mStrokeColor = strokeColor;
        this.mStrokeWidth = strokeWidth;
        applyShape();
    }

    private void applyShape() {
        if (mGradient) {
            // setColors with two ends draws a linear gradient; setColor below replaces it with a
            // single solid colour.
            mGradientDrawable.setColors(new int[]{mStartColor, mEndColor});
            mGradientDrawable.setOrientation(mOrientation == 1
                    ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM);
        } else {
            mGradientDrawable.setColor(mFillColor);
        }
        // 1 oval, 2 line, 3 ring; 0 or any other value falls back to a rectangle.
        if (mShapeMode == 1) {
            mGradientDrawable.setShape(GradientDrawable.OVAL);
        } else if (mShapeMode == 2) {
            mGradientDrawable.setShape(GradientDrawable.LINE);
        } else if (mShapeMode == 3) {
            mGradientDrawable.setShape(GradientDrawable.RING);
        } else {
            mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        }
        if (mCornerPosition == -1) {
            mGradientDrawable.setCornerRadius(mCornerRadius);
        } else {
            // Only the corners whose bits are set get mCornerRadius; for example, mask 5
            // (TOP_LEFT|BOTTOM_RIGHT) rounds two opposite corners.
            mGradientDrawable.setCornerRadii(getCornerRadiusByPosition());
        }
        // Width 0 removes the border.
        mGradientDrawable.setStroke(mStrokeColor != 0 ? mStrokeWidth : 0, mStrokeColor);
        // Installs the drawable when the view does not show it, including after another background
        // replaced it. Otherwise it only redraws, since the drawable changed in place.
        if (getBackground() != mGradientDrawable) {
            setBackground(mGradientDrawable);
        } else {
            invalidate();
        }
    }

    /**
     * Builds the 8-float x/y pairs that setCornerRadii expects, ordered top-left, top-right,
     * bottom-right, bottom-left. With mask 3 and radius 10 it returns {10,10,10,10,0,0,0,0}.
     */
    private float[] getCornerRadiusByPosition() {
        float[] radii = new float[8];
        if ((mCornerPosition & TOP_LEFT) != 0) {
            radii[0] = radii[1] = mCornerRadius;
        }
        if ((mCornerPosition & TOP_RIGHT) != 0) {
            radii[2] = radii[3] = mCornerRadius;
        }
        if ((mCornerPosition & BOTTOM_RIGHT) != 0) {
            radii[4] = radii[5] = mCornerRadius;
        }
        if ((mCornerPosition & BOTTOM_LEFT) != 0) {
            radii[6] = radii[7] = mCornerRadius;
        }
        return radii;
    }
}

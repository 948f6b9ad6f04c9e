/*
 * A LinearLayout that draws its background as a GradientDrawable built from XML attributes. The
 * attributes are read once in init into fields, and every onMeasure pass rebuilds the single
 * shared drawable from those fields and installs it as the background. It applies a gradient or
 * solid fill, then shape, then uniform or per-corner radii, then an optional stroke and, from API
 * 21, an optional elevation. The public setters only update fields, so their values take effect
 * the next time the view is measured.
 */
package com.welbetia.library_common.widget.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.welbetia.library_common.R;

public class ShapeLinearLayout extends LinearLayout {

    /**
     * 默认阴影高度
     */
    private float DEFAULT_ELEVATION = 4f;

    /**
     * GradientDrawable 形状
     */
    private int mShapeMode = 0;

    /**
     * 填充色
     */
    private int mFillColor = 0;

    /**
     * 边框颜色
     */
    private int mStrokeColor = 0;

    /**
     * 边框宽度
     */
    private int mStrokeWidth = 0;

    /**
     * 圆角
     */
    private int mCornerRadius = 0;

    /**
     * 圆角的位置
     */
    private int mCornerPosition = -1;

    /**
     * 渐变色起始
     */
    private int mStartColor = 0;

    /**
     * 结束
     */
    private int mEndColor = 0;

    /**
     * 渐变 方向
     */
    private int mOrientation = 0;

    /**
     * 是否配置阴影效果
     */
    private boolean mWithElevation = false;

    /**
     * 位置 顺序 是 左上 右上 右下 左下 ， 哪个位置使用圆角
     */
    private static final int TOP_LEFT = 1;
    /**
     * Corner bit flags, combinable with OR. For example, 12 selects both bottom corners.
     */
    private static final int TOP_RIGHT = 1 << 1;
    private static final int BOTTOM_RIGHT = 1 << 2;
    private static final int BOTTOM_LEFT = 1 << 3;

    /**
     * One drawable per view, reconfigured in place on each measure pass.
     */
    private GradientDrawable mGradientDrawable;

    public ShapeLinearLayout(Context context) {
        // With no attributes, init applies the same defaults as an XML-inflated layout.
        super(context);
        mGradientDrawable = new GradientDrawable();
        init(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGradientDrawable = new GradientDrawable();
        init(context, attrs);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGradientDrawable = new GradientDrawable();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The TypedArray is recycled at the end of init, so every value must be read before that
        // point.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout);
        mShapeMode = ta.getInt(R.styleable.ShapeLinearLayout_csvg_shapeMode, 0);
        // The fill defaults to opaque white. The gradient colors also default to 0xffffffff, which
        // onMeasure treats as "no gradient".
        mFillColor = ta.getColor(R.styleable.ShapeLinearLayout_csvg_fillColor, 0xffffffff);
        mStrokeColor = ta.getColor(R.styleable.ShapeLinearLayout_csvg_strokeColor, 0);
        mStrokeWidth = ta.getDimensionPixelSize(R.styleable.ShapeLinearLayout_csvg_strokeWidth, 0);
        mCornerRadius = ta.getDimensionPixelSize(R.styleable.ShapeLinearLayout_csvg_cornerRadius, 0);
        // The default of -1 selects one radius for all corners instead of the bit-flag path.
        mCornerPosition = ta.getInt(R.styleable.ShapeLinearLayout_csvg_cornerPosition, -1);
        mStartColor = ta.getColor(R.styleable.ShapeLinearLayout_csvg_startColor, 0xffffffff);
        mEndColor = ta.getColor(R.styleable.ShapeLinearLayout_csvg_endColor, 0xffffffff);
        mOrientation = ta.getColor(R.styleable.ShapeLinearLayout_csvg_orientation, 0);
        mWithElevation = ta.getBoolean(R.styleable.ShapeLinearLayout_csvg_withElevation, false);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base class measures the children before the background is rebuilt, and the rebuild
        // repeats on every measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Both end colors must differ from 0xffffffff for the gradient branch. If either one
        // equals it, the solid mFillColor is used instead.
        if (mStartColor != 0xffffffff && mEndColor != 0xffffffff) {
            mGradientDrawable.setColors(new int[]{mStartColor, mEndColor});
            if (mOrientation == 0) {
                // Orientation 0 runs top to bottom and 1 runs left to right. Other values keep
                // whatever orientation the drawable already has.
                mGradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            } else if (mOrientation == 1) {
                mGradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }
        } else {
            mGradientDrawable.setColor(mFillColor);
        }

        //形状默认的是 矩形 RECTANGLE
        if (mShapeMode == 0) {
            // Modes 0 to 3 map to rectangle, oval, line and ring. Any other value leaves the shape
            // as it was.
            mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        } else if (mShapeMode == 1) {
            mGradientDrawable.setShape(GradientDrawable.OVAL);
        } else if (mShapeMode == 2) {
            mGradientDrawable.setShape(GradientDrawable.LINE);
        } else if (mShapeMode == 3) {
            mGradientDrawable.setShape(GradientDrawable.RING);
        }

        //添加圆角
        if (mCornerPosition == -1) {
            // The pixel unit makes applyDimension return mCornerRadius as is, so the radius from
            // init is used directly.
            mGradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                    (float) mCornerRadius, getResources().getDisplayMetrics()));
        } else {
            // A non-negative position selects only the flagged corners. For example, 3 rounds only
            // the two top corners.
            mGradientDrawable.setCornerRadii(getCornerRadiusByPosition());
        }

        //边框
        if (mStrokeColor != 0) {
            // The stroke is set only for a nonzero color, and the width is in pixels.
            mGradientDrawable.setStroke(mStrokeWidth, mStrokeColor);
        }

        setBackground(mGradientDrawable);
        // Elevation is applied only from Lollipop, the first release with setElevation.
        if (mWithElevation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置Shadow
            setElevation(DEFAULT_ELEVATION);
        }
    }

    /**
     * 根据位置 来画圆角
     * mCornerPosition
     */
    private float[] getCornerRadiusByPosition() {
        // The eight entries are x and y radii per corner: top-left, top-right, bottom-right,
        // bottom-left. Unflagged corners remain 0.
        float[] radii = new float[8];
        radii[0] = 0;
        radii[1] = 0;
        radii[2] = 0;
        radii[3] = 0;
        radii[4] = 0;
        radii[5] = 0;
        radii[6] = 0;
        radii[7] = 0;

        if (containsFlag(mCornerPosition, TOP_LEFT)) {
            radii[0] = mCornerRadius;
            radii[1] = mCornerRadius;
        }
        if (containsFlag(mCornerPosition, TOP_RIGHT)) {
            radii[2] = mCornerRadius;
            radii[3] = mCornerRadius;
        }
        if (containsFlag(mCornerPosition, BOTTOM_RIGHT)) {
            radii[4] = mCornerRadius;
            radii[5] = mCornerRadius;
        }
        if (containsFlag(mCornerPosition, BOTTOM_LEFT)) {
            radii[6] = mCornerRadius;
            radii[7] = mCornerRadius;
        }
        return radii;
    }

    /**
     * Only stores the values. Nothing here requests a new layout, so the stroke appears when
     * onMeasure next runs, and a color of 0 still means no stroke.
     */
    public void setStrokeColor(int strokeColor, int strokeWidth) {
        this.mStrokeColor = strokeColor;
        this.mStrokeWidth = strokeWidth;
    }

    /**
     * The radius is in pixels and goes into either the uniform or the per-corner branch, depending
     * on mCornerPosition.
     */
    public void setRadius(int radius) {
        this.mCornerRadius = radius;
    }

    /**
     * The fill color is used only when the gradient branch is not taken.
     */
    public void setFillColor(int fillColor) {
        this.mFillColor = fillColor;
    }

    /**
     * This returns true when all bits of item are present in flag. For example, 12|4 is 12, so
     * BOTTOM_RIGHT is found in 12.
     */
    private boolean containsFlag(int flag, int item) {
        return (flag | item) == flag;
    }
}

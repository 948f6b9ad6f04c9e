/*
 * Draws eight dots on a ring, each shrinking and fading by its own phase. The phases are driven by
 * an endless linear ValueAnimator that moves mFraction from 0 to 1 each second and redraws on
 * every frame. startAnimation builds the animator only when none exists and the view is attached
 * and visible; stopAnimation cancels it and drops it. Attach, detach, visibility changes, show and
 * hide each call one of these, so no more than one animator exists. onDraw changes the paint's
 * alpha per dot and restores the base alpha afterwards.
 */
package com.welbetia.library_common.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.welbetia.library_common.R;

/**
 * 加载动画：一圈 8 个渐隐缩放的圆点（BallSpinFade 样式）。
 * show() makes it visible and starts the spin, hide() stops it and hides the view; the animation
 * only runs while the view is attached and visible.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 8;
    private static final long DURATION = 1000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Content size used when the parent allows it: avi_indicatorSize, or 40dp by default, plus
     * padding.
     */
    private final int mDefaultSize;
    private ValueAnimator mAnimator;
    /**
     * Current position in the one-second cycle, from 0 to 1, written by the animator and read by
     * onDraw.
     */
    private float mFraction;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView, defStyleAttr, 0);
        // Default colour is opaque grey. The colour's alpha becomes the base alpha that each dot
        // scales.
        mPaint.setColor(ta.getColor(R.styleable.AVLoadingIndicatorView_avi_indicatorColor, 0xff999999));
        mDefaultSize = ta.getDimensionPixelSize(R.styleable.AVLoadingIndicatorView_avi_indicatorSize, Math.round(40 * density));
        ta.recycle();
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void show() {
        // If the view is not attached yet, startAnimation does nothing here, and
        // onAttachedToWindow starts it later.
        setVisibility(VISIBLE);
        startAnimation();
    }

    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }

    private void startAnimation() {
        // Skipped when an animator already exists, so repeated show or visibility calls never
        // stack animators.
        if (mAnimator != null || !isAttachedToWindow() || getVisibility() != VISIBLE) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Cleared so the next start builds a new animator.
            mAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The visibility argument may belong to an ancestor; isShown confirms the whole chain is
        // visible before starting.
        if (visibility == VISIBLE && isShown()) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mDefaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mDefaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Dots fit into a square whose side is the smaller content dimension.
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Example: size 40px gives a dot radius of 4 and a ring radius of 16, so a full-size dot
        // ends exactly at the 20px half-size.
        float dotRadius = size / 10f;
        float ringRadius = size / 2f - dotRadius;
        // Saved so the per-dot alpha scales the configured colour's alpha rather than a value left
        // by the previous dot.
        int baseAlpha = mPaint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            // Each dot lags the one before by 1/8 of a cycle: it is largest and most opaque at its
            // phase 0 and fades to 30% over the cycle.
            float phase = (mFraction - i / (float) DOTS + 1f) % 1f;
            // Example: at fraction 0.25, dot 2 has phase 0, so k = 1; dot 3 has phase 0.875, so k
            // = 1 - 0.6125 = 0.3875.
            float k = 1f - 0.7f * phase;
            // Dot i sits at i eighths of a turn from the +x axis. Because screen y points down,
            // rising i goes clockwise.
            double angle = 2 * Math.PI * i / DOTS;
            float x = cx + (float) (ringRadius * Math.cos(angle));
            float y = cy + (float) (ringRadius * Math.sin(angle));
            mPaint.setAlpha(Math.round(baseAlpha * k));
            canvas.drawCircle(x, y, dotRadius * k, mPaint);
        }
        // Restores the base alpha so the next frame starts from the configured colour.
        mPaint.setAlpha(baseAlpha);
    }
}

/*
 * Shows a drawable that the user can pinch-zoom, drag, double-tap and fling. The image is placed
 * by mBaseMatrix followed by mSuppMatrix. Each drawable or frame change rebuilds the base fit and
 * clears the user transform. Gestures edit only mSuppMatrix and then call applyMatrix, where
 * checkBounds first translates it back against the edges before the combined matrix is set and
 * reported. onTouchEvent handles drags itself and passes every event to a ScaleGestureDetector and
 * a GestureDetector. Flings and animated zooms run as posted runnables that step the matrix each
 * frame.
 */
package com.welbetia.library_common.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放、拖动、双击放大、惯性滑动。
 * The image is first fitted centred in the view (the base matrix); the user's zoom and pan are
 * kept in a second matrix on top of it.
 */
public class PhotoView extends AppCompatImageView implements OnGestureListener {

    /**
     * Limits on the user scale relative to the fitted image, where 1 is the centred fit.
     * Double-tap cycles through 1.75, 3 and back to 1.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;
    private static final int ZOOM_DURATION = 200;

    /**
     * Fit-centre transform from drawable pixels into the padded content area; only
     * updateBaseMatrix changes it.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after the base matrix; getScale reads its scale.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused holder for base then supp, overwritten by both applyMatrix and currentMatrix.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * getDisplayRect returns this same instance, so callers must read it before the next call.
     */
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private OverScroller mScroller;
    /**
     * The one fling runnable allowed to step; a posted runnable stops as soon as this field no
     * longer points at it.
     */
    private Runnable mFlingRunnable;

    /**
     * Last pointer centroid used for drag deltas; it is updated only while dragging.
     */
    private float mLastTouchX, mLastTouchY;
    private boolean mDragging;
    private int mTouchSlop;
    /**
     * Which horizontal edge the image touches: -1 none, 0 left, 1 right, 2 both.
     */
    private int mHorizontalEdge = 2;

    private OnMatrixChangedListener mMatrixChangeListener;
    private OnPhotoTapListener mPhotoTapListener;
    private OnOutsidePhotoTapListener mOutsidePhotoTapListener;
    private OnViewTapListener mViewTapListener;
    private OnScaleChangedListener mScaleChangeListener;
    private OnSingleFlingListener mSingleFlingListener;
    private OnViewDragListener mViewDragListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // ImageView applies setImageMatrix only in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        mTouchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new OverScroller(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Non-finite factors are ignored so they cannot corrupt mSuppMatrix.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                PhotoView.this.onScale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                handleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Example: scale 1 goes to 1.75, scale 2 goes to 3, and scale 3 goes back to 1.
                float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
                zoomTo(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // At base zoom with one finger on each event, the fling listener handles the
                // gesture instead of the image.
                if (mSingleFlingListener != null && getScale() <= MIN_SCALE
                        && e1 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
                    return mSingleFlingListener.onFling(e1, e2, velocityX, velocityY);
                }
                PhotoView.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }
        });
    }

    // ---------------------------------------------------------------- listeners

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsidePhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        mScaleChangeListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        mSingleFlingListener = listener;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        mViewDragListener = listener;
    }

    // ---------------------------------------------------------------- image changes

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX: the view positions the image itself.
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable gets a fresh fit and drops any zoom or pan.
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Refits only when the frame really changed, because the base fit depends on the view
        // size.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFling();
        super.onDetachedFromWindow();
    }

    /**
     * Length of the transformed x axis, sqrt(MSCALE_X² + MSKEW_Y²), so it holds under rotation.
     * Example: a pure 2x scale gives sqrt(4 + 0) = 2.
     */
    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        return (float) Math.sqrt(mMatrixValues[Matrix.MSCALE_X] * mMatrixValues[Matrix.MSCALE_X]
                + mMatrixValues[Matrix.MSKEW_Y] * mMatrixValues[Matrix.MSKEW_Y]);
    }

    private void resetMatrix() {
        // Called from the super constructor before the fields exist.
        if (mBaseMatrix == null) {
            return;
        }
        // Stops any fling first so it cannot keep translating the new image.
        cancelFling();
        updateBaseMatrix();
        mSuppMatrix.reset();
        applyMatrix();
    }

    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without a drawable or a measured size, the base stays identity.
        if (d == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, dw, dh);
        RectF dst = new RectF(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + viewWidth, getPaddingTop() + viewHeight);
        // Example: a 1000x500 image in 400x400 content scales by 0.4 to 400x200 and sits 100px
        // down.
        mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    private RectF getDisplayRect(Matrix matrix) {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // mapRect gives the bounding box of the transformed image in view coordinates.
        matrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }

    private void applyMatrix() {
        // checkBounds shifts mSuppMatrix before the matrix is composed here, so the matrix shown
        // already respects the edges.
        if (checkBounds()) {
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            setImageMatrix(mDrawMatrix);
            if (mMatrixChangeListener != null) {
                RectF rect = getDisplayRect(mDrawMatrix);
                if (rect != null) {
                    mMatrixChangeListener.onMatrixChanged(rect);
                }
            }
        }
    }

    /**
     * Pulls the image back so it never leaves a gap at an edge, and centres it on an axis where it
     * is smaller than the view.
     */
    private boolean checkBounds() {
        // Composed in a separate Matrix, so mDrawMatrix is left untouched until the correction is
        // known.
        Matrix m = new Matrix(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        RectF rect = getDisplayRect(m);
        if (rect == null) {
            return false;
        }
        float height = rect.height(), width = rect.width();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float deltaX = 0, deltaY = 0;
        // Example: with no padding, a 200px-tall image in 400px of content with rect.top at 50
        // gets deltaY = 100 - 50 = 50, which centres it.
        if (height <= viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top + getPaddingTop();
        } else if (rect.top > getPaddingTop()) {
            deltaY = getPaddingTop() - rect.top;
        } else if (rect.bottom < getPaddingTop() + viewHeight) {
            deltaY = getPaddingTop() + viewHeight - rect.bottom;
        }
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left + getPaddingLeft();
            mHorizontalEdge = 2;
        } else if (rect.left >= getPaddingLeft()) {
            mHorizontalEdge = 0;
            deltaX = getPaddingLeft() - rect.left;
        } else if (rect.right <= getPaddingLeft() + viewWidth) {
            deltaX = getPaddingLeft() + viewWidth - rect.right;
            mHorizontalEdge = 1;
        } else {
            mHorizontalEdge = -1;
        }
        // Folds the correction into the user matrix so later gestures start from the corrected
        // position.
        mSuppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    // ---------------------------------------------------------------- gestures

    @Override
    public void onDrag(float dx, float dy) {
        if (mScaleDetector.isInProgress()) {
            return;
        }
        if (mViewDragListener != null) {
            mViewDragListener.onDrag(dx, dy);
        }
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
        // Let a pager or list take the gesture once the image is at the edge it is dragged from.
        ViewParent parent = getParent();
        // Edge 0 with a rightward drag, or edge 1 with a leftward drag, is a move the pinned image
        // cannot follow, so the parent may take over. The 1px threshold ignores jitter.
        if (parent != null && (mHorizontalEdge == 2 || (mHorizontalEdge == 0 && dx >= 1f)
                || (mHorizontalEdge == 1 && dx <= -1f))) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // The fling works in scroll coordinates, where the offset into the image is -rect.left and
        // -rect.top.
        RectF rect = getDisplayRect(currentMatrix());
        if (rect == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int startXi = Math.round(-rect.left);
        int startYi = Math.round(-rect.top);
        int minX, maxX, minY, maxY;
        // Example: an 800px-wide image in 400px of content with rect.left = -100 starts at x 100
        // with range 0..400.
        if (viewWidth < rect.width()) {
            minX = 0;
            maxX = Math.round(rect.width() - viewWidth);
        } else {
            // An axis that fits is pinned at its start, so the scroller cannot move it.
            minX = maxX = startXi;
        }
        if (viewHeight < rect.height()) {
            minY = 0;
            maxY = Math.round(rect.height() - viewHeight);
        } else {
            minY = maxY = startYi;
        }
        if (startXi == maxX && startYi == maxY && minX == maxX && minY == maxY) {
            return;
        }
        cancelFling();
        // Velocities are negated because scroll offsets grow as content moves against the finger.
        mScroller.fling(startXi, startYi, Math.round(-velocityX), Math.round(-velocityY),
                minX, maxX, minY, maxY, 0, 0);
        mFlingRunnable = new Runnable() {
            private int mCurrentX = startXi;
            private int mCurrentY = startYi;

            @Override
            public void run() {
                // Quits once the scroller finishes or a newer fling, or cancelFling, has replaced
                // this runnable.
                if (mScroller.isFinished() || mFlingRunnable != this) {
                    return;
                }
                if (mScroller.computeScrollOffset()) {
                    int newX = mScroller.getCurrX();
                    int newY = mScroller.getCurrY();
                    // Moves the image by old minus new offset, since a larger scroll offset means
                    // the image moved left or up.
                    mSuppMatrix.postTranslate(mCurrentX - newX, mCurrentY - newY);
                    applyMatrix();
                    mCurrentX = newX;
                    mCurrentY = newY;
                    postOnAnimation(this);
                }
            }
        };
        // The first step is posted; later steps are scheduled with postOnAnimation.
        post(mFlingRunnable);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Proceeds unless already at the maximum while zooming in, or at the minimum while zooming
        // out.
        if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE || scaleFactor > 1f)) {
            // Keep the result inside the allowed range.
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
            // Example: scale 2.5 with a factor of 1.5 clamps to 3, so the applied factor is 1.2.
            float factor = target / scale;
            if (mScaleChangeListener != null) {
                mScaleChangeListener.onScaleChange(factor, focusX, focusY);
            }
            mSuppMatrix.postScale(factor, factor, focusX, focusY);
            applyMatrix();
        }
    }

    /**
     * Overwrites mDrawMatrix, the same holder applyMatrix uses.
     */
    private Matrix currentMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private void cancelFling() {
        if (mScroller != null) {
            // forceFinished makes isFinished true, so a runnable still posted returns on its next
            // frame.
            mScroller.forceFinished(true);
        }
        mFlingRunnable = null;
    }

    private void zoomTo(float targetScale, float focusX, float focusY) {
        final float startScale = getScale();
        final long startTime = System.currentTimeMillis();
        final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION);
                float scale = startScale + (targetScale - startScale) * interpolator.getInterpolation(t);
                // The factor is taken against the current scale so each frame lands on the
                // interpolated absolute scale. Example: from 1 to 1.75 at t = 0.5, the
                // interpolation gives 0.5, so the scale is 1.375.
                float factor = scale / getScale();
                mSuppMatrix.postScale(factor, factor, focusX, focusY);
                applyMatrix();
                if (t < 1f) {
                    postOnAnimation(this);
                }
            }
        });
    }

    private void handleTap(float x, float y) {
        if (mViewTapListener != null) {
            mViewTapListener.onViewTap(this, x, y);
        }
        RectF rect = getDisplayRect(currentMatrix());
        if (rect == null) {
            return;
        }
        // Photo taps are reported as fractions from 0 to 1 of the displayed image's width and
        // height.
        if (rect.contains(x, y)) {
            if (mPhotoTapListener != null) {
                mPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(),
                        (y - rect.top) / rect.height());
            }
        } else if (mOutsidePhotoTapListener != null) {
            mOutsidePhotoTapListener.onOutsidePhotoTap(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable, touch handling falls back to the ImageView default.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    // Claims the gesture from the parent; onDrag gives it back once the image is
                    // at an edge.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                cancelFling();
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Restart the drag from the remaining fingers' centre.
                mLastTouchX = averageX(event);
                mLastTouchY = averageY(event);
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = averageX(event);
                float y = averageY(event);
                float dx = x - mLastTouchX;
                float dy = y - mLastTouchY;
                if (!mDragging) {
                    // A drag starts only once the centroid has moved at least the touch slop from
                    // where the last touch was recorded.
                    mDragging = Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
                }
                if (mDragging) {
                    onDrag(dx, dy);
                    // The reference point advances only while dragging, so the slop is measured
                    // from the recorded touch point.
                    mLastTouchX = x;
                    mLastTouchY = y;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Zooms back to the minimum scale when a gesture ends below it.
                if (getScale() < MIN_SCALE) {
                    RectF rect = getDisplayRect(currentMatrix());
                    if (rect != null) {
                        zoomTo(MIN_SCALE, rect.centerX(), rect.centerY());
                    }
                }
                break;
            default:
                break;
        }
        // Both detectors see every event after this view's own handling, including ACTION_DOWN,
        // which they need to track gestures.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // All events are consumed while a drawable is shown.
        return true;
    }

    private static float averageX(MotionEvent event) {
        float sum = 0;
        int count = 0;
        // On ACTION_POINTER_UP the lifting pointer is still in the event, so it is skipped to
        // average only the fingers that remain.
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getX(i);
                count++;
            }
        }
        return count == 0 ? event.getX() : sum / count;
    }

    private static float averageY(MotionEvent event) {
        float sum = 0;
        int count = 0;
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getY(i);
                count++;
            }
        }
        return count == 0 ? event.getY() : sum / count;
    }
}

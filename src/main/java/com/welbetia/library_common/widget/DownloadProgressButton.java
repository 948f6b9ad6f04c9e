/*
 * Shows a download's progress as a rounded bar with a centred label, and turns taps into download,
 * pause, resume and finish callbacks. mState is the single state variable. Taps move it through
 * onButtonClick, while setProgress advances it from outside and switches to finished at the max.
 * onDraw paints the background and then the filled part clipped to the progress width. It draws
 * the label twice, in the text colour over the empty part and in the cover colour over the filled
 * part. currentText picks the label for the current state.
 */
package com.welbetia.library_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welbetia.library_common.R;

/**
 * 下载进度按钮：圆角进度条，中间显示状态文字或百分比。
 * States: normal (not started) → downloading ⇄ paused → finished (progress reaches the max).
 * A tap reports the action for the current state and moves to the next one.
 */
public class DownloadProgressButton extends View {

    public interface OnDownLoadClickListener {
        void clickDownload();

        void clickPause();

        void clickResume();

        void clickFinish();
    }

    private static final int STATE_NORMAL = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_PAUSE = 2;
    private static final int STATE_FINISH = 3;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mTextColor;
    private final int mTextCoverColor;
    private final float mRadius;

    private int mState = STATE_NORMAL;
    private int mMaxProgress = 100;
    private int mProgress = 0;
    private OnDownLoadClickListener mListener;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Attributes left unset fall back to the defaults given below.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton, defStyleAttr, 0);
        mBgPaint.setColor(ta.getColor(R.styleable.DownloadProgressButton_dpb_backgroundColor, 0xffeeeeee));
        mProgressPaint.setColor(ta.getColor(R.styleable.DownloadProgressButton_dpb_progressColor, 0xff2196f3));
        mTextColor = ta.getColor(R.styleable.DownloadProgressButton_dpb_textColor, 0xff666666);
        mTextCoverColor = ta.getColor(R.styleable.DownloadProgressButton_dpb_textCoverColor, 0xffffffff);
        mTextPaint.setTextSize(ta.getDimension(R.styleable.DownloadProgressButton_dpb_textSize,
                14 * getResources().getDisplayMetrics().scaledDensity));
        mRadius = ta.getDimension(R.styleable.DownloadProgressButton_dpb_radius, 20 * density);
        ta.recycle();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Being clickable routes taps to performClick.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // The state changes and the listener runs before super.performClick, so any
        // OnClickListener already sees the new state.
        onButtonClick();
        return super.performClick();
    }

    public void setMaxProgress(int maxProgress) {
        // Forcing a minimum of 1 keeps the divisions in currentText and onDraw from dividing by
        // zero.
        mMaxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    /**
     * A first progress starts the downloading state; reaching the max finishes it. While paused
     * the value is kept but the state stays paused.
     */
    public void setProgress(int progress) {
        // The value is clamped to 0..max. For example, with max 100, setting 150 stores 100 and
        // finishes, and setting -5 stores 0.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        if (mProgress >= mMaxProgress) {
            mState = STATE_FINISH;
        } else if (mState == STATE_NORMAL || mState == STATE_FINISH) {
            mState = STATE_DOWNLOADING;
        }
        invalidate();
    }

    public void setOnDownLoadClickListener(OnDownLoadClickListener listener) {
        mListener = listener;
    }

    private void onButtonClick() {
        switch (mState) {
            // A tap moves straight to downloading before any progress arrives, so the label shows
            // 0%.
            case STATE_NORMAL:
                mState = STATE_DOWNLOADING;
                if (mListener != null) mListener.clickDownload();
                break;
            case STATE_DOWNLOADING:
                mState = STATE_PAUSE;
                if (mListener != null) mListener.clickPause();
                break;
            case STATE_PAUSE:
                mState = STATE_DOWNLOADING;
                if (mListener != null) mListener.clickResume();
                break;
            // Finished stays finished on every tap and only reports clickFinish.
            default:
                if (mListener != null) mListener.clickFinish();
                break;
        }
        invalidate();
    }

    private String currentText() {
        switch (mState) {
            case STATE_DOWNLOADING:
                // Multiplying in long avoids int overflow for large byte counts, and the cast
                // truncates. For example, 199 of 200 shows 99%, and 3,000,000,000 of 6,000,000,000
                // could not be passed in as ints.
                return (int) (mProgress * 100L / mMaxProgress) + "%";
            case STATE_PAUSE:
                return "继续";
            case STATE_FINISH:
                return "安装";
            default:
                return "下载";
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // getDefaultSize uses the 200dp size only when the width is unspecified, so wrap_content
        // takes the full available width. resolveSize gives a 40dp height, capped by an AT_MOST
        // limit.
        setMeasuredDimension(getDefaultSize(Math.round(200 * density), widthMeasureSpec),
                resolveSize(Math.round(40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // The corner radius is capped at half the bar height so the ends never overlap.
        float radius = Math.min(mRadius, (bottom - top) / 2f);
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);

        // For example, a 300 px bar at 40 of 100 fills to 120 px. The normal state shows no fill.
        float progressRight = mState == STATE_NORMAL ? left
                : left + (right - left) * mProgress / (float) mMaxProgress;
        if (progressRight > left) {
            canvas.save();
            // Clipping the full rounded rectangle makes the fill's left end follow the
            // background's rounded corners, with a straight right edge.
            canvas.clipRect(left, top, progressRight, bottom);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
            canvas.restore();
        }

        // The text is drawn twice: in the normal colour and, clipped to the filled part, in the
        // cover colour.
        String text = currentText();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float x = (left + right) / 2f;
        // Shifting by half of (ascent + descent) centres the glyphs vertically. For example, an
        // ascent of -40 and descent of 10 move the baseline 15 px below the middle.
        float y = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        mTextPaint.setColor(mTextColor);
        canvas.save();
        // The label is clipped to the unfilled part here, and to the filled part below, so its
        // colour changes exactly where the bar's edge passes through it.
        canvas.clipRect(progressRight, top, right, bottom);
        canvas.drawText(text, x, y, mTextPaint);
        canvas.restore();
        if (progressRight > left) {
            mTextPaint.setColor(mTextCoverColor);
            canvas.save();
            canvas.clipRect(left, top, progressRight, bottom);
            canvas.drawText(text, x, y, mTextPaint);
            canvas.restore();
        }
    }
}

// Stand-in for FlowCamera (not served): the round shutter button of CustomCameraView, and the
// capture modes: tap takes a photo; in BUTTON_STATE_BOTH a long press also records a video.
package com.hbzhou.open.flowcamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CaptureImageButton extends View {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CaptureImageButton(Context context) {
        this(context, null);
    }

    public CaptureImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setLongClickable(true);
        setContentDescription("capture");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.argb(0xAA, 0xDD, 0xDD, 0xDD));
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(isPressed() ? Color.RED : Color.WHITE);
        canvas.drawCircle(cx, cy, r * 0.7f, mPaint);
    }
}

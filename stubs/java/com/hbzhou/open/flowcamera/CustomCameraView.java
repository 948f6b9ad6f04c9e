// Stand-in for FlowCamera (not served): a camera device view. There is no camera: the preview
// area shows the settings, tapping the shutter writes a generated JPEG and reports captureSuccess,
// a long press (BUTTON_STATE_BOTH only) writes a short video file and reports recordSuccess, and
// the left button reports its click. Files go to the app's external Pictures folder (or cache).
package com.hbzhou.open.flowcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hbzhou.open.flowcamera.listener.ClickListener;
import com.hbzhou.open.flowcamera.listener.FlowCameraListener;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomCameraView extends FrameLayout {
    /** Start of an MP4 file (an 'ftyp' box); the recorded clip holds no frames. */
    private static final byte[] MP4_HEADER = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2',
            0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'};

    private final TextView mPreview;
    private final CaptureImageButton mCaptureButton;
    private final TextView mLeftButton;
    private int mCaptureMode = CaptureImageButton.BUTTON_STATE_BOTH;
    private int mRecordVideoMaxTime = 10;
    private Hdr mHdr = Hdr.OFF;
    private WhiteBalance mWhiteBalance = WhiteBalance.AUTO;
    private FlowCameraListener mFlowCameraListener;
    private ClickListener mLeftClickListener;
    private boolean mReleased;

    public CustomCameraView(Context context) {
        this(context, null);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        float density = getResources().getDisplayMetrics().density;

        mPreview = new TextView(context);
        mPreview.setGravity(Gravity.CENTER);
        mPreview.setTextColor(Color.LTGRAY);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mCaptureButton = new CaptureImageButton(context);
        LayoutParams captureParams = new LayoutParams((int) (72 * density), (int) (72 * density),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.bottomMargin = (int) (32 * density);
        addView(mCaptureButton, captureParams);
        mCaptureButton.setOnClickListener(v -> takePicture());
        mCaptureButton.setOnLongClickListener(v -> {
            if (mCaptureMode == CaptureImageButton.BUTTON_STATE_ONLY_CAPTURE) {
                return false;
            }
            recordVideo();
            return true;
        });

        mLeftButton = new TextView(context);
        mLeftButton.setText("✕");
        mLeftButton.setTextSize(24);
        mLeftButton.setTextColor(Color.WHITE);
        mLeftButton.setGravity(Gravity.CENTER);
        LayoutParams leftParams = new LayoutParams((int) (56 * density), (int) (56 * density),
                Gravity.BOTTOM | Gravity.START);
        leftParams.bottomMargin = (int) (40 * density);
        leftParams.leftMargin = (int) (40 * density);
        addView(mLeftButton, leftParams);
        mLeftButton.setOnClickListener(v -> {
            if (mLeftClickListener != null) {
                mLeftClickListener.onClick();
            }
        });
        updatePreview();
    }

    /**
     * Binding here only marks the view released when the owner reaches ON_DESTROY, after which the
     * shutter does nothing; the library's view instead opens and closes its camera with that
     * lifecycle.
     */
    public void setBindToLifecycle(LifecycleOwner owner) {
        mReleased = false;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mReleased = true;
            }
        });
    }

    public void setCaptureMode(int mode) {
        mCaptureMode = mode;
        updatePreview();
    }

    /** Longest recording, in seconds. */
    public void setRecordVideoMaxTime(int maxTime) {
        mRecordVideoMaxTime = maxTime;
        updatePreview();
    }

    /**
     * White balance and HDR change only the preview text in this stub, while the library passes
     * them on to the camera; every photo here is the same 1280 by 960 gradient with its file name
     * drawn on it.
     */
    public void setWhiteBalance(WhiteBalance whiteBalance) {
        mWhiteBalance = whiteBalance;
        updatePreview();
    }

    public void setHdrEnable(Hdr hdr) {
        mHdr = hdr;
        updatePreview();
    }

    public void setFlowCameraListener(FlowCameraListener listener) {
        mFlowCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        mLeftClickListener = listener;
    }

    private void updatePreview() {
        String hint = mCaptureMode == CaptureImageButton.BUTTON_STATE_ONLY_CAPTURE
                ? "Tap to take a photo"
                : "Tap to take a photo, hold to record (up to " + mRecordVideoMaxTime + " s)";
        mPreview.setText("Camera preview\nHDR " + mHdr + " · white balance " + mWhiteBalance + "\n\n" + hint);
    }

    private void takePicture() {
        if (mReleased || mFlowCameraListener == null) {
            return;
        }
        File file = outputFile("IMG_", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, 1280, 960, Color.rgb(0x2E, 0x7D, 0x32),
                Color.rgb(0x15, 0x65, 0xC0), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, 1280, 960, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setTextSize(64);
        canvas.drawText(file.getName(), 80, 480, paint);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            mFlowCameraListener.onError(0, "拍照失败: " + e.getMessage(), e);
            return;
        } finally {
            bitmap.recycle();
        }
        mFlowCameraListener.captureSuccess(file);
    }

    /**
     * Unlike the library, which records while the button is held and stops at the maximum time,
     * this stub writes its file at once on the long press, so setRecordVideoMaxTime changes only
     * the hint.
     */
    private void recordVideo() {
        if (mReleased || mFlowCameraListener == null) {
            return;
        }
        File file = outputFile("VID_", ".mp4");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(MP4_HEADER);
        } catch (IOException e) {
            mFlowCameraListener.onError(0, "录像失败: " + e.getMessage(), e);
            return;
        }
        mFlowCameraListener.recordSuccess(file);
    }

    private File outputFile(String prefix, String suffix) {
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ROOT).format(new Date());
        return new File(dir, prefix + stamp + suffix);
    }
}

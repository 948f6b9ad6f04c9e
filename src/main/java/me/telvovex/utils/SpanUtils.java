/*
 * Builds styled text step by step. append holds a pending piece, and setForegroundColor marks a
 * color for it. The piece is copied into the builder, with its span, only when the next append or
 * create runs. create flushes the last pending piece and puts the result on the TextView.
 */
package me.telvovex.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * 描述：富文本拼接。样式作用于最近一次 append 的片段
 */
public final class SpanUtils {
    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    /**
     * The pending piece and its style, held until applyLast copies them into mBuilder.
     */
    private CharSequence mText;
    private boolean mHasColor;
    private int mForegroundColor;

    private SpanUtils(TextView textView) {
        this.mTextView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        applyLast();
        mText = text;
        return this;
    }

    /**
     * Styles the piece from the latest append. If called before any append, the color is kept and
     * goes to the next appended piece.
     */
    public SpanUtils setForegroundColor(@ColorInt int color) {
        mHasColor = true;
        mForegroundColor = color;
        return this;
    }

    /**
     * Builds the text and also sets it on the TextView given to with().
     */
    public SpannableStringBuilder create() {
        applyLast();
        if (mTextView != null) {
            mTextView.setText(mBuilder);
        }
        return mBuilder;
    }

    private void applyLast() {
        if (mText == null) {
            return;
        }
        // Example: with "ab" already built, appending "cd" in red puts the span over 2 to 4.
        int start = mBuilder.length();
        mBuilder.append(mText);
        int end = mBuilder.length();
        if (mHasColor) {
            // EXCLUSIVE_EXCLUSIVE means text inserted later at either edge does not take the
            // color.
            mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Reset so the next piece starts plain, and so a second create does not append the same
        // piece again.
        mText = null;
        mHasColor = false;
    }
}

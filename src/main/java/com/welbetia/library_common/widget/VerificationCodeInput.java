/*
 * A row of single-digit EditText boxes, built in the constructor from the vci_ attributes, whose
 * listeners all index into one shared box array. Typing a digit moves focus to the next box, and
 * delete in an empty box clears and focuses the previous one. After each digit is entered the
 * boxes are joined in order and handed to the listener, once none of them is empty.
 */
package com.welbetia.library_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welbetia.library_common.R;

/**
 * 验证码输入框：一排单字符输入格，输满一格自动跳到下一格，删除键回到上一格，
 * 全部输满时回调 {@link Listener#onComplete(String)}。
 */
public class VerificationCodeInput extends LinearLayout {

    public interface Listener {
        void onComplete(String content);
    }

    /**
     * One box per digit, in left-to-right order, filled once in the constructor.
     */
    private final EditText[] mBoxes;
    private Listener mListener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInput, defStyleAttr, 0);
        // Gives six boxes by default, and a vci_box of 0 or below still gives one.
        int count = Math.max(1, ta.getInt(R.styleable.VerificationCodeInput_vci_box, 6));
        int childWidth = ta.getDimensionPixelSize(R.styleable.VerificationCodeInput_vci_childWidth, Math.round(40 * density));
        int childHeight = ta.getDimensionPixelSize(R.styleable.VerificationCodeInput_vci_childHeight, Math.round(44 * density));
        int spacing = ta.getDimensionPixelSize(R.styleable.VerificationCodeInput_vci_childSpacing, Math.round(8 * density));
        int boxColor = ta.getColor(R.styleable.VerificationCodeInput_vci_boxColor, 0xffdddddd);
        int focusColor = ta.getColor(R.styleable.VerificationCodeInput_vci_boxFocusColor, 0xff2196f3);
        int textColor = ta.getColor(R.styleable.VerificationCodeInput_vci_textColor, 0xff333333);
        ta.recycle();

        mBoxes = new EditText[count];
        for (int i = 0; i < count; i++) {
            EditText box = new EditText(context);
            box.setBackground(boxBackground(boxColor, focusColor, density));
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            box.setTextColor(textColor);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Each box holds at most one character, so the joined code has exactly one character
            // per box.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setCursorVisible(false);
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box also runs this watcher, but with empty text it does nothing.
                    if (s.length() > 0) {
                        // The last box keeps focus. mBoxes[index + 1] is read when the text
                        // changes, so the box created in the next loop pass is found.
                        if (index < mBoxes.length - 1) {
                            mBoxes[index + 1].requestFocus();
                        }
                        // Runs on every digit entered, so editing any box while all are full
                        // reports the code again.
                        checkComplete();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Delete in an empty box clears the one before it and moves there.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mBoxes[index].length() == 0 && index > 0) {
                        // Clearing the previous box fires its watcher with empty text, which moves
                        // no focus, so the explicit requestFocus decides where typing continues.
                        mBoxes[index - 1].setText("");
                        mBoxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams lp = new LayoutParams(childWidth, childHeight);
            if (i > 0) {
                // Spacing goes only between boxes. Six boxes of 80px with 16px spacing make a row
                // 6*80 + 5*16 = 560px wide.
                lp.leftMargin = spacing;
            }
            addView(box, lp);
            mBoxes[i] = box;
        }
    }

    public void setOnCompleteListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Returns at the first empty box. Only when every box holds its digit is the joined text, such
     * as "123456", passed on, and only if a listener is set.
     */
    private void checkComplete() {
        StringBuilder content = new StringBuilder();
        for (EditText box : mBoxes) {
            if (box.length() == 0) {
                return;
            }
            content.append(box.getText());
        }
        if (mListener != null) {
            mListener.onComplete(content.toString());
        }
    }

    private static StateListDrawable boxBackground(int color, int focusColor, float density) {
        StateListDrawable drawable = new StateListDrawable();
        // A StateListDrawable uses the first entry that matches, and the empty state set matches
        // any state, so the focused entry has to come first.
        drawable.addState(new int[]{android.R.attr.state_focused}, box(focusColor, density));
        drawable.addState(new int[]{}, box(color, density));
        return drawable;
    }

    private static GradientDrawable box(int color, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0);
        drawable.setCornerRadius(4 * density);
        // Uses a transparent fill and a rounded outline of about 1dp in whole pixels, never below
        // 1px: density 0.75 gives 1px and density 3 gives 3px.
        drawable.setStroke(Math.max(1, Math.round(density)), color);
        return drawable;
    }
}

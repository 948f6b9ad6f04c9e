/*
 * A Toolbar subclass that reads its height, item padding, title position, text sizes, colours,
 * back icon and elevation from XML attributes once in the constructor. It then adds its own title,
 * left text, right text and right icon views when a setter asks for them. The text views are
 * created lazily by private init methods the first time a setter needs them, and each is styled
 * from the values read at construction; a later colour setter changes only that one view. Every
 * child added here takes its layout params from the overridden generateDefaultLayoutParams. The
 * navigation slot shows a back icon by default, whose click finds the hosting AppCompatActivity
 * through the context chain.
 */
package com.welbetia.library_common.widget.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.welbetia.library_common.R;

import me.telvovex.utils.DisplayUtil;

/**
 * 公共标题栏
 */
public class CommonToolbar extends Toolbar {

    /**
     * Text size in sp for the left and right text; the constructor replaces this default with the
     * attribute value.
     */
    private int menuSize = 14;// 文字大小
    private int menuColor = Color.BLACK;// 文字颜色

    /**
     * Title text size in sp; the constructor overwrites this default from the attribute or its
     * fallback.
     */
    private int titleSize = 19;// title字体大小
    private int titleColor = Color.BLACK;// title颜色
    /**
     * 0 puts the title on the left; any other value centres it, applied only when the title view
     * is first created.
     */
    private int titleGravity = 0;// title显示的位置 0居左、其他居中
    private AppCompatTextView rightText;// 右侧文字
    private AppCompatTextView titleText;// 标题
    private AppCompatTextView leftText;// 左侧文字
    private AppCompatImageView rightIcon;// 右侧单图标
    /**
     * Holds only the icons from the most recent setRightIcons call.
     */
    private AppCompatImageView[] rightIcons;// 右侧多图标

    /**
     * Pixel height used as the minimum height and as the height of every child made through
     * generateDefaultLayoutParams.
     */
    private int toolbarHeight;
    /**
     * Pixel padding on each side of text items and single icons; multi-icon rows use half of it.
     */
    private int itemPadding;

    public CommonToolbar(Context context) {
        this(context, null);
    }

    public CommonToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public CommonToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are resolved against defStyleAttr with no default style resource; the array
        // must stay unrecycled until the last read, which is why recycle comes at the very end.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar, defStyleAttr, 0);
        toolbarHeight = typedArray.getDimensionPixelSize(R.styleable.CommonToolbar_toolbar_height, DisplayUtil.dp2px(56));
        itemPadding = typedArray.getDimensionPixelSize(R.styleable.CommonToolbar_toolbar_menu_padding, DisplayUtil.dp2px(20));
        titleGravity = typedArray.getInt(R.styleable.CommonToolbar_toolbar_title_gravity, 0);
        // menuStyle 0 selects the white back arrow and white title and menu colours; any other
        // value selects the black ones, unless the matching attribute is set explicitly.
        int menuStyle = typedArray.getInt(R.styleable.CommonToolbar_toolbar_menu_style, 0);
        int backIcon = typedArray.getResourceId(R.styleable.CommonToolbar_toolbar_left_img,
                menuStyle == 0 ? R.drawable.ic_arrow_back_white_24dp : R.drawable.ic_arrow_back_black_24dp);
        // The size attribute is read in pixels and converted back to sp because
        // TextView.setTextSize(float) takes sp; with no attribute the 19 default goes through
        // DisplayUtil.spToPx and then DisplayUtil.pxToSp.
        titleSize = DisplayUtil.pxToSp(typedArray.getDimensionPixelSize(
                R.styleable.CommonToolbar_toolbar_title_size, DisplayUtil.spToPx(19)));
        menuSize = DisplayUtil.pxToSp(typedArray.getDimensionPixelSize(
                R.styleable.CommonToolbar_toolbar_menu_text_size, DisplayUtil.spToPx(14)));
        titleColor = typedArray.getColor(R.styleable.CommonToolbar_toolbar_title_color,
                ContextCompat.getColor(context, menuStyle == 0 ? android.R.color.white : android.R.color.black));
        menuColor = typedArray.getColor(R.styleable.CommonToolbar_toolbar_menu_text_color,
                ContextCompat.getColor(context, menuStyle == 0 ? android.R.color.white : android.R.color.black));
        // Runs after the attributes are read so backIcon already reflects menuStyle; it also
        // installs the default back click handler.
        setLeftIcon(backIcon);// 设置默认返回按钮
        setMinimumHeight(toolbarHeight);
        // Elevation is applied only when toolbar_is_elevation is true; a toolbar_elevation value
        // on its own has no effect.
        if (typedArray.getBoolean(R.styleable.CommonToolbar_toolbar_is_elevation, false)) {
            ViewCompat.setElevation(this, typedArray.getDimensionPixelOffset(
                    R.styleable.CommonToolbar_toolbar_elevation, DisplayUtil.dp2px(2)));
        }
        typedArray.recycle();
    }

    /**
     * 移除左侧图标及其点击事件
     */
    public void setLeftIcon() {
        // Clearing the listener as well leaves the navigation slot with neither image nor click
        // action.
        this.setNavigationIcon(null);
        this.setNavigationOnClickListener(null);
    }

    /**
     * 设置左侧图标，点击时返回
     */
    public void setLeftIcon(int resId) {
        this.setNavigationIcon(resId);
        this.setNavigationOnClickListener(v -> {
            // The view's context is unwrapped at click time until an AppCompatActivity is found,
            // so the default back action requires the toolbar to sit in such an activity.
            Context context = getContext();
            while (!(context instanceof AppCompatActivity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            appCompatActivity.onBackPressed();
        });
    }

    /**
     * 设置左侧图标(设置点击事件)
     */
    public void setLeftIconAndEvent(int resId, OnClickListener listener) {
        // Replaces the default back behaviour with the caller's listener instead of adding to it.
        this.setNavigationIcon(resId);
        this.setNavigationOnClickListener(listener);
    }

    /**
     * 初始化标题文字
     */
    private void initTitleText() {
        // The null check means creation happens once; repeated calls reuse the same view, so size,
        // colour and gravity come from the fields as they were at first creation.
        if (titleText == null) {
            titleText = new AppCompatTextView(getContext());
            titleText.setGravity(Gravity.CENTER);
            titleText.setTextSize(titleSize);
            titleText.setTextColor(titleColor);
            titleText.setLines(1);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams layoutParams = generateDefaultLayoutParams();
            // With titleGravity 0 the title sits on the left after the navigation slot; a value
            // such as 1 centres it in the toolbar.
            layoutParams.gravity = titleGravity == 0 ? Gravity.LEFT : Gravity.CENTER;
            addView(titleText, layoutParams);
        }
    }

    /**
     * 设置标题
     */
    public void setCenterTitle(CharSequence title) {
        initTitleText();
        titleText.setText(title);
    }

    /**
     * 设置标题颜色
     */
    public void setTitleColor(int color) {
        // Creates the title view if needed, so the colour can be set before any title text.
        initTitleText();
        titleText.setTextColor(color);
    }

    /**
     * 获取标题TextView
     */
    public AppCompatTextView getTitleText() {
        // Returns null until a title setter has run.
        return titleText;
    }

    /**
     * 初始化左边文字
     */
    private void initLeftText() {
        // Created once; itemPadding on both sides widens the view, and with it the clickable area
        // around the text.
        if (leftText == null) {
            leftText = new AppCompatTextView(getContext());
            leftText.setPadding(itemPadding, 0, itemPadding, 0);
            leftText.setGravity(Gravity.CENTER);
            leftText.setTextColor(menuColor);
            leftText.setTextSize(menuSize);
            LayoutParams layoutParams = generateDefaultLayoutParams();
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            addView(leftText, layoutParams);
        }
    }

    /**
     * 设置左边文字
     */
    public void setLeftText(CharSequence title) {
        // The navigation icon is cleared so the text alone occupies the left side.
        this.setNavigationIcon(null);
        initLeftText();
        leftText.setText(title);
    }

    /**
     * 设置左边文字(设置点击事件)
     */
    public void setLeftTextAndEvent(CharSequence title, OnClickListener listener) {
        this.setNavigationIcon(null);
        initLeftText();
        leftText.setText(title);
        // The listener goes on the text view itself, not on the navigation button.
        leftText.setOnClickListener(listener);
    }

    /**
     * 获取左边文字TextView
     */
    public AppCompatTextView getLeftText() {
        return leftText;
    }

    @SuppressLint("RestrictedApi")
    private void initRightText() {
        // Created once, right-aligned and vertically centred, styled with the menu size and colour
        // read in the constructor.
        if (rightText == null) {
            rightText = new AppCompatTextView(getContext());
            rightText.setPadding(itemPadding, 0, itemPadding, 0);
            rightText.setGravity(Gravity.CENTER);
            rightText.setTextColor(menuColor);
            rightText.setTextSize(menuSize);
            LayoutParams layoutParams = generateDefaultLayoutParams();
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            addView(rightText, layoutParams);
        }
    }

    /**
     * 设置右边文字
     */
    public void setRightText(CharSequence title) {
        initRightText();
        rightText.setText(title);
    }

    /**
     * 设置右边文字(设置点击事件)
     *
     * @param listener OnClickListener
     */
    public void setRightTextAndEvent(CharSequence title, OnClickListener listener) {
        initRightText();
        rightText.setText(title);
        rightText.setOnClickListener(listener);
    }

    /**
     * 设置右边文字颜色
     */
    public void setRightTextColor(int color) {
        // Affects only the right text view, creating it if needed; the left text keeps menuColor.
        initRightText();
        rightText.setTextColor(color);
    }

    /**
     * 获取右边文字TextView
     */
    public AppCompatTextView getRightText() {
        return rightText;
    }

    /**
     * Each call creates and adds a new image view and the field then points at the newest one;
     * icons from earlier calls stay in the toolbar.
     */
    @SuppressLint("RestrictedApi")
    public void setRightIcon(int drawable, OnClickListener listener) {
        LayoutParams layoutParams = generateDefaultLayoutParams();
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        rightIcon = new AppCompatImageView(getContext());
        rightIcon.setImageResource(drawable);
        rightIcon.setPadding(itemPadding, 0, itemPadding, 0);
        rightIcon.setOnClickListener(listener);
        addView(rightIcon, layoutParams);
    }

    /**
     * 获取右侧图标
     */
    public AppCompatImageView getRightIcon() {
        return rightIcon;
    }

    /**
     * 右边设置多图标
     */
    public void setRightIcons(int[] resIds, OnClickListener[] listeners) {
        // Empty arrays are rejected as well as null ones, and the lengths must match so each icon
        // gets the listener at the same index.
        if (resIds == null || resIds.length == 0) {
            throw new IllegalArgumentException("resIds can't be null");
        }
        if (listeners == null || listeners.length == 0) {
            throw new IllegalArgumentException("listeners can't be null");
        }
        if (resIds.length != listeners.length) {
            throw new IllegalArgumentException("resIds's length should equals listeners's length");
        }
        Toolbar.LayoutParams layoutParams = generateDefaultLayoutParams();
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        LinearLayout linear = new LinearLayout(getContext());
        // The row's right margin and each icon's side padding are half of itemPadding; with
        // itemPadding 40 px each icon gets 20 px per side, neighbours sit 40 px apart and the row
        // ends 20 px from the edge.
        layoutParams.rightMargin = itemPadding / 2;
        linear.setOrientation(LinearLayout.HORIZONTAL);
        rightIcons = new AppCompatImageView[resIds.length];
        // One params object is shared by all icons: width wraps the image, height fills the row.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < resIds.length; i++) {
            rightIcons[i] = new AppCompatImageView(getContext());
            rightIcons[i].setPadding(itemPadding / 2, 0, itemPadding / 2, 0);
            rightIcons[i].setImageResource(resIds[i]);
            rightIcons[i].setOnClickListener(listeners[i]);
            linear.addView(rightIcons[i], linearParams);
        }
        // The row, not the individual icons, becomes the toolbar's child.
        addView(linear, layoutParams);
    }

    /**
     * 获取右侧多图标
     */
    public AppCompatImageView[] getRightIcons() {
        return rightIcons;
    }

    /**
     * 设置toolbar的背景透明度
     */
    public void setBackgroundAlpha(float value) {
        // Does nothing when there is no background. mutate() gives this drawable its own state so
        // the alpha change does not reach other users of the same drawable; value is expected in
        // 0..1, so 0.5 gives (int) 127.5 = 127.
        if (getBackground() != null) {
            getBackground().mutate().setAlpha((int) (value * 255));
        }
    }

    /**
     * 设置toolbar的背景色
     */
    public void setBackground(int color) {
        // Overloads View.setBackground(Drawable) with a colour int and forwards it to
        // setBackgroundColor.
        this.setBackgroundColor(color);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used by every add path here, so each child wraps its width and is toolbarHeight tall;
        // callers then set only gravity or margins.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, toolbarHeight);
    }

    /**
     * 移除所有的View
     */
    public void removeAll() {
        // Removes every child, including the title and text views, while their fields keep the old
        // references.
        removeAllViews();
    }

}

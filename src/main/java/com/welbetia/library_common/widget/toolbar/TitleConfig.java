/*
 * Configures a CommonToolbar through chained calls: Builder setters forward straight to the
 * toolbar and take effect at once, and build() wraps the same toolbar in a TitleConfig whose
 * setters forward the same way for changes after setup. Neither class stores any settings; the
 * toolbar is the only shared state, so calls on the Builder and on the built TitleConfig act on
 * one view in the order they are made. The Builder also offers hiding the back icon and setting
 * the title and right text colours, and it takes background alpha as a 0-1 float where TitleConfig
 * takes 0-255.
 */
package com.welbetia.library_common.widget.toolbar;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;

public class TitleConfig {
    /**
     * Set once from the builder; every setter forwards to it without a null check.
     */
    private CommonToolbar mToolbar;

    /**
     * Private, so instances come only from Builder.build().
     */
    private TitleConfig( Builder builder) {
        this.mToolbar = builder.mToolbar;
    }

    /**
     * false uses GONE, so the hidden toolbar takes no layout space.
     */
    public TitleConfig setEnabled(boolean visible){
        mToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Keeps the toolbar's default back action for the new icon.
     */
    public TitleConfig setNavigationIcon(@DrawableRes int backIcon){
        mToolbar.setLeftIcon(backIcon);
        return this;
    }

    public TitleConfig setNavigationIcon(@DrawableRes int backIcon, View.OnClickListener listener){
        mToolbar.setLeftIconAndEvent(backIcon, listener);
        return this;
    }

    /**
     * The toolbar clears its navigation icon in favour of the text.
     */
    public TitleConfig setNavigationText(CharSequence title){
        mToolbar.setLeftText(title);
        return this;
    }

    public TitleConfig setNavigationText(CharSequence title, View.OnClickListener listener){
        mToolbar.setLeftTextAndEvent(title, listener);
        return this;
    }

    public TitleConfig setCenterTitle(CharSequence title){
        mToolbar.setCenterTitle(title);
        return this;
    }

    public TitleConfig setRightText(CharSequence title){
        mToolbar.setRightText(title);
        return this;
    }

    public TitleConfig setRightText(CharSequence title, View.OnClickListener listener){
        mToolbar.setRightTextAndEvent(title, listener);
        return this;
    }

    /**
     * Each call adds another icon view rather than replacing the previous one.
     */
    public TitleConfig setRightIcon(@DrawableRes int src, View.OnClickListener listener){
        mToolbar.setRightIcon( src, listener);
        return this;
    }

    /**
     * The toolbar throws IllegalArgumentException for null or empty arrays or differing lengths.
     */
    public TitleConfig setRightIcons(@DrawableRes int[] resIds, View.OnClickListener[] listeners){
        mToolbar.setRightIcons( resIds, listeners);
        return this;
    }

    /**
     * The value is scaled to the toolbar's 0-1 float overload, so 255 arrives as 1.0.
     */
    public TitleConfig setBackgroundAlpha(@IntRange(from = 0,to = 255) int alpha){
        mToolbar.setBackgroundAlpha(alpha / 255f);
        return this;
    }

    public TitleConfig setBackground(@ColorInt int backgroundColor){
        mToolbar.setBackground(backgroundColor);
        return this;
    }


    public static class Builder{

        private CommonToolbar mToolbar;

        /**
         * The toolbar is used as given; each later setter acts on it directly.
         */
        public Builder(CommonToolbar toolbar){
            this.mToolbar = toolbar;
        }

        public Builder setEnabled(boolean visible){
            mToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * @param visible false 时隐藏后退键
         */
        public Builder setEnabledNavigation(boolean visible){
            // Only false acts; true leaves the navigation icon as it is and does not restore one
            // removed earlier.
            if(!visible){
                mToolbar.setLeftIcon();
            }
            return this;
        }

        public Builder setNavigationIcon(@DrawableRes int backIcon){
            mToolbar.setLeftIcon(backIcon);
            return this;
        }

        public Builder setNavigationIcon(@DrawableRes int backIcon, View.OnClickListener listener){
            mToolbar.setLeftIconAndEvent(backIcon, listener);
            return this;
        }

        public Builder setNavigationText(CharSequence title){
            mToolbar.setLeftText(title);
            return this;
        }

        public Builder setNavigationText(CharSequence title, View.OnClickListener listener){
            mToolbar.setLeftTextAndEvent(title, listener);
            return this;
        }

        public Builder setCenterTitle(CharSequence title){
            mToolbar.setCenterTitle(title);
            return this;
        }

        public Builder setTitleColor(@ColorInt int color){
            mToolbar.setTitleColor(color);
            return this;
        }

        public Builder setRightText(CharSequence title){
            mToolbar.setRightText(title);
            return this;
        }

        public Builder setRightTextColor(@ColorInt int color){
            mToolbar.setRightTextColor(color);
            return this;
        }

        public Builder setRightText(CharSequence title, View.OnClickListener listener){
            mToolbar.setRightTextAndEvent(title, listener);
            return this;
        }

        public Builder setRightIcon(@DrawableRes int src, View.OnClickListener listener){
            mToolbar.setRightIcon( src, listener);
            return this;
        }

        public Builder setRightIcons(@DrawableRes int[] resIds, View.OnClickListener[] listeners){
            mToolbar.setRightIcons( resIds, listeners);
            return this;
        }

        public Builder setBackground(@ColorInt int backgroundColor){
            mToolbar.setBackground(backgroundColor);
            return this;
        }

        /**
         * Passes the toolbar's 0-1 float through unchanged, unlike TitleConfig's 0-255 int.
         */
        public Builder setBackgroundAlpha(float alpha){
            mToolbar.setBackgroundAlpha(alpha);
            return this;
        }

        /**
         * All settings were already applied by the setters, so build only hands back a TitleConfig
         * on the same toolbar.
         */
        public TitleConfig build(){
           return new TitleConfig( this);
        }
    }
}

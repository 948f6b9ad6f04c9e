/*
 * Switches which one of a set of registered fragments is visible inside a single container view,
 * hiding the previous one rather than removing it. Callers register FragmentInfo entries keyed by
 * tag, then call show by tag or by entry, and mShowingInfo carries the current entry from one call
 * to the next. On first show a fragment is added to the container with its max lifecycle capped at
 * RESUMED. Later shows reuse the instance the FragmentManager already holds under that tag. Each
 * switch is one transaction, kept off the back stack and committed allowing state loss.
 */
package com.welbetia.library_common.helper;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

import me.telvovex.utils.ObjectUtils;

/**
 * fragment切换显示，并设置活动生命周期
 * 在fragment add至布局时，将其最大生命周期设置为RESUMED
 */
public class FragmentHelper {

    private int mFrameRes;
    private FragmentManager mFragmentManager;
    /**
     * key 为fragment的tag
     */
    private HashMap<String, FragmentInfo> mFragmentItems = new HashMap<>();
    /**
     * Entry currently shown; null until the first show call, and null again after show(null).
     */
    private FragmentInfo mShowingInfo;
    private Context mContext;

    public FragmentHelper(Context mContext, FragmentManager fragmentManager, @IdRes int contentId) {
        this.mContext = mContext;
        this.mFragmentManager = fragmentManager;
        this.mFrameRes = contentId;

        mFragmentItems.clear();
    }

    /**
     * A second entry with the same tag replaces the first in the map.
     */
    public void addFragmentItem(FragmentInfo targetFragment) {
        mFragmentItems.put(targetFragment.getTag(), targetFragment);
    }

    public void show(String fragmentTag) {
        // An unregistered tag yields null, so the current fragment is hidden and nothing is shown.
        show(mFragmentItems.get(fragmentTag));
    }

    public Fragment getFragment(@NonNull String key) {

        if (mFragmentItems.containsKey(key)) {
            FragmentInfo info = mFragmentItems.get(key);
            return ObjectUtils.isNotEmpty(info) ? info.getFragment() : null;
        } else {
            return null;
        }
    }

    /**
     * Requires a prior show with a non-null entry, since mShowingInfo is dereferenced.
     */
    public boolean isShowing(String fragmentTag) {
        return mShowingInfo.mTag.equals(fragmentTag);
    }

    public String getFragmentTag() {
        return mShowingInfo.mTag;
    }

    public void show(FragmentInfo targetFragment) {
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction().disallowAddToBackStack();

        // Showing the entry that is already current adds no operations, so the empty-transaction
        // check below skips the commit.
        if (mShowingInfo != targetFragment) {
            if (mShowingInfo != null && mShowingInfo.mFragment != null) {
                mTransaction.hide(mShowingInfo.mFragment);
            }

            mShowingInfo = targetFragment;

            if (mShowingInfo != null) {
                // Looking up by tag picks up a fragment the manager still holds, for example after
                // the activity is recreated, instead of adding a second copy.
                Fragment found = mFragmentManager.findFragmentByTag(mShowingInfo.mTag);
                if (found != null && found.isAdded()) {
                    mShowingInfo.mFragment = found;
                    mTransaction.show(found);
                } else {
                    mTransaction.add(mFrameRes, mShowingInfo.mFragment, mShowingInfo.mTag);
                    // The max lifecycle is set only on first add; a fragment shown again keeps
                    // whatever cap it already has.
                    mTransaction.setMaxLifecycle(mShowingInfo.mFragment, Lifecycle.State.RESUMED);
                }
            }
        }

        if (!mTransaction.isEmpty()) {
            /**
             * 不会出现java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
             */
            mTransaction.commitAllowingStateLoss();
        }
    }


    public static class FragmentInfo {
        private Fragment mFragment;
        /**
         * 应该使用fragment的class名，这样更利于，在fragmentManager管理
         * 不同名称，相同类型的fragment，减少重复加载
         */
        private String mTag;

        /**
         * The tag is the class's simple name, so two instances of the same fragment class built
         * this way share one tag and one map slot.
         */
        public FragmentInfo(Fragment fragment) {
            mTag = fragment.getClass().getSimpleName();
            this.mFragment = fragment;
        }

        /**
         * we need tag which is unique.
         */
        public FragmentInfo(String tag, Fragment fragment) {
            mTag = tag;
            this.mFragment = fragment;
        }


        public Fragment getFragment() {
            return mFragment;
        }

        public String getTag() {
            return mTag;
        }
    }
}

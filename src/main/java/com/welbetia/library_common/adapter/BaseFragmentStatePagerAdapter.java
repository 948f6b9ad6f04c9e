/*
 * Feeds a ViewPager from a fragment list given at construction, with tab titles taken from the
 * same index. Both lists are kept as given rather than copied, so a change to them needs
 * notifyDataSetChanged. behavior goes to FragmentStatePagerAdapter and decides which fragments get
 * resumed.
 */
package com.welbetia.library_common.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, titled by position from the titles list (for
 * TabLayout.setupWithViewPager).
 */
public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> mTitles;
    private final List<Fragment> mFragments;

    public BaseFragmentStatePagerAdapter(@NonNull FragmentManager fm, List<String> titles,
                                         List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title gives null, so 3 fragments with 2 titles leave the third tab untitled.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}

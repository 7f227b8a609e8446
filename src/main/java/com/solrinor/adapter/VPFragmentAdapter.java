/*
 * Pager adapter over a fixed list of pages. Position i returns the i-th fragment and the count is
 * the list's size, so the caller's list order is the tab order.
 */
package com.solrinor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrinor.lib.base.BaseLazyFragment;

import java.util.List;

public class VPFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself is kept, not a copy.
     */
    private final List<BaseLazyFragment> mFragments;

    public VPFragmentAdapter(FragmentManager fm, List<BaseLazyFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

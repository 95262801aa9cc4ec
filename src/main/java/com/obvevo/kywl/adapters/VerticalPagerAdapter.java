/*
 * Pages a list of fragments through FragmentStatePagerAdapter, which may destroy off-screen
 * fragments and keep only their saved state. A null list counts as zero pages.
 */
package com.obvevo.kywl.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class VerticalPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public VerticalPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called again for a position whose fragment was destroyed, so the list must keep holding
        // that fragment.
        return  fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null? 0: fragments.size();
    }
}

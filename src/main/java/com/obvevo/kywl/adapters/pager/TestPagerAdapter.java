/*
 * Pages a ViewPager through the given fragments, titling each page with the matching entry of the
 * titles list. FragmentStatePagerAdapter may destroy off-screen pages and keep their saved state
 * instead.
 */
package com.obvevo.kywl.adapters.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestPagerAdapter extends FragmentStatePagerAdapter {


    private List<Fragment> fragments;
    private ArrayList titles;
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least as many entries or
        // getItem throws.
        return titles.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // toString is needed because the raw list gives back plain Objects.
        return titles.get(position).toString();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public TestPagerAdapter(FragmentManager fm, List<Fragment> fragments, ArrayList titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
}

/*
 * Pages a fixed list of fragments with optional tab titles. FragmentPagerAdapter keeps created
 * fragments in the FragmentManager, so getItem is asked only for positions not yet created.
 */
package com.obvevo.kywl.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles give an empty string, e.g. 3 fragments with 2 titles makes position 2 "".
        return titles == null || titles.length <= position ? "": titles[position];
    }
}

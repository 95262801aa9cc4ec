/*
 * Supplies a ViewPager with fragment pages and their tab titles from two caller-supplied lists.
 * The page count comes from the titles list, so the fragments list needs at least as many entries
 * as there are titles.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public  class AstroPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList titles = new ArrayList();

    public AstroPagerAdapter(FragmentManager fm, List<Fragment> fragments, ArrayList titles) {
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
        return titles.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Any object works as a title, since each one is shown through toString().
        return titles.get(position).toString();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}

/*
 * Supplies fragments and tab titles by position from two caller lists, taking the page count from
 * the titles list alone.
 */
package com.obvevo.kywl.adapters.love;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class GoodsCatsPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private final List<String> titles;

    public GoodsCatsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> datas){
        super(fm);
        this.fragments = fragments;
        this.titles = datas;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Only titles sets the count, so fragments must have at least as many entries, or getItem
        // fails for the extra pages.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).toString();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}

/*
 * Pages a ViewPager through the given fragments and gives no page a title.
 * FragmentStatePagerAdapter may destroy off-screen pages and keep their saved state instead.
 */
package com.obvevo.kywl.adapters.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class LoveViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public LoveViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        // The page count follows the fragment list, so each position maps to exactly one fragment.
        return fragments.size();
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Null means any attached tab strip shows no text for any page.
        return null;
    }
}

/*
 * Builds a tab bar of five stage titles over a pager. Each page is a StageCatsListFragment created
 * from a JSON file name, and the tabs are linked to the pager with the first tab selected.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class DmkFragment extends RxLazyFragment {

    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    /**
     * Titles pair with fileNames by index. initTabs loops over tabTitles, so fileNames must have
     * at least as many entries.
     */
    String[] tabTitles = {"单身期", "追求期", "热恋期", "失恋期", "婚后期"};
    private ArrayList titleList;
    private ArrayList<Fragment> fragments;
    private ArrayList<Integer> tabIds;


    @Override
    public void initData(Bundle savedInstanceState) {
        initTabs();
    }

    /**
     * Page 0 uses 1.json, and the other four pages all use 2.json.
     */
    private String[] fileNames = {
            "1.json",
            "2.json",
            "2.json",
            "2.json",
            "2.json"
    };

    private void initTabs() {

        fragments = new ArrayList<>();
        tabIds = new ArrayList<>();
        fragments.clear();
        tabIds.clear();
        titleList = new ArrayList<String>();
        for (int i = 0; i < tabTitles.length; i++) {
            StageCatsListFragment fragment = StageCatsListFragment.newInstance(fileNames[i]);
            titleList.add(tabTitles[i]);
            fragments.add(fragment);
        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // hosting activity.
        GoodsCatsPagerAdapter mAdapter = new GoodsCatsPagerAdapter(getChildFragmentManager(), fragments, titleList);
        mViewPager.setAdapter(mAdapter);
        mSlidingTab.setViewPager(mViewPager);
        mSlidingTab.setCurrentTab(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dmk;
    }

}

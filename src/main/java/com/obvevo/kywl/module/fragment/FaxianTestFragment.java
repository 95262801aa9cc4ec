/*
 * Hosts a tab strip over a pager of four fragments: star signs, dream reading, a test page built
 * from codes[0], and a fourth page, starting on the fourth. The page change listener records the
 * selected index in currentPage. The refresh button uses it to rebuild the pager with
 * EmotionSeekHelpFragment as the fourth page and return to the same tab. When the fragment is
 * shown again and the stored "skip" flag is true, it jumps to the fourth page and clears the flag.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import unnamed.SpUtil;
import unnamed.ToastUtil;

public class FaxianTestFragment extends RxLazyFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    private GoodsCatsPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<Integer> tabIds;
    private ArrayList titles;
    String[] tabLabels = {"情感", "运势", "趣味"};
    private String[] lottieFiles = {"1.json", "2.json", "2.json", "2.json", "2.json"};
    private int[] codes = {2, 3, 4};
    private String tag = "FaxianTestFragment";
    private boolean initialized = true;
    /**
     * Updated only by onPageSelected. The listener is added after the first setCurrentItem(3), so
     * this starts at 3 to match the initial page.
     */
    private int currentPage = 3;
    private Animation rotateAnimation;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void initData(Bundle bundle) {
        initTabs();
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
    }

    /**
     * fragments and titles are parallel lists: entry i of titles labels entry i of fragments, so
     * both must be filled in the same order.
     */
    private void initTabs() {
        fragments = new ArrayList<>();
        tabIds = new ArrayList<>();
        fragments.clear();
        tabIds.clear();
        titles = new ArrayList();
        fragments.clear();
        titles.clear();
        fragments.add(new AstroFragment2());
        fragments.add(new OneiromancyFragment());
        fragments.add(TestFragment.newInstance(codes[0]));
        fragments.add(new ChuanShengTongFragment());
        titles.add("星座");
        titles.add("解梦");
        titles.add("测一测");
        titles.add("传声筒");
        pagerAdapter = new GoodsCatsPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mSlidingTab.setViewPager(mViewPager);
        // Index 3 is the fourth and last page. An offscreen limit of 4 covers all other pages, so
        // none is destroyed when switching.
        mViewPager.setCurrentItem(3);
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A toast is shown each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            ToastUtil.show("心事");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A true "skip" value in SpUtil forces the fourth page once and is then reset, so later
        // shows keep the user's tab. The null check covers calls made before the views are bound.
        if (!hidden) {
            if (mViewPager != null) {
                if ((boolean) SpUtil.get("skip", Boolean.valueOf(false))) {
                    mViewPager.setCurrentItem(3);
                    SpUtil.put("skip", false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.ll_refresh)
    public void onViewClicked() {
        // Spins the refresh icon for one second, then refills the same lists in place and sets a
        // new adapter over them. The fourth page becomes the help fragment, with a matching title.
        imgRefresh.startAnimation(rotateAnimation);
        new Handler().postDelayed(new Runnable(){
            public void run() {
                imgRefresh.clearAnimation();
            }
        }, 1000);
        fragments.clear();
        tabIds.clear();
        fragments.clear();
        titles.clear();
        fragments.add(new AstroFragment2());
        fragments.add(new OneiromancyFragment());
        fragments.add(TestFragment.newInstance(codes[0]));
        fragments.add(new EmotionSeekHelpFragment());
        titles.add("星座");
        titles.add("解梦");
        titles.add("测一测");
        titles.add("情感求助");
        GoodsCatsPagerAdapter adapter = new GoodsCatsPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(mViewPager);
        // currentPage restores the user's tab with no slide animation. For example, after index 1
        // was selected, refresh reopens index 1.
        mViewPager.setCurrentItem(currentPage, false);
        mViewPager.setOffscreenPageLimit(4);
    }
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps currentPage in step with the visible tab, for the refresh handler.
        currentPage = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

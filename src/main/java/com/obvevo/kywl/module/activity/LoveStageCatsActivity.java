/*
 * Shows a set of categories as swipeable tabs, one page per category. initData reads the category
 * list, page title and VIP flag from the intent and then builds the pager in setupPager. For each
 * category, setupPager creates a LoveSatgeCatsListFragment from its id and the VIP flag, and uses
 * the category name as the tab title. The back button finishes the activity.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.BaikeLoveStageBean;
import com.obvevo.kywl.module.fragment.LoveSatgeCatsListFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LoveStageCatsActivity extends RxBaseActivity {


    private ArrayList<Fragment> fragments;
    private ArrayList titles;
    /**
     * Taken from the "data" extra. setupPager calls size() on it, so the extra must be present; an
     * empty list gives a pager with no pages.
     */
    List<BaikeLoveStageBean.DataBeanX.DataBean.LoveParentListBean.LoveClassListBean> cats;
    private String titleText;
    /**
     * Passed unchanged to every page fragment.
     */
    private boolean isVip=false;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.title)
    TextView tvTitle;

    @Override
    public void initData(Bundle bundle) {
        cats= (List<BaikeLoveStageBean.DataBeanX.DataBean.LoveParentListBean.LoveClassListBean>) getIntent().getSerializableExtra("data");
        titleText=getIntent().getStringExtra("title");
        isVip=getIntent().getBooleanExtra("isVip",false);
        // Runs inside initData, so the pager and tabs exist as soon as the data is read.
        setupPager();
    }

    @Override
    public void initViews() {
        // The empty-string concatenation turns a missing "title" extra into the text "null" rather
        // than passing null to setText.
        tvTitle.setText(""+titleText);

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(){
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_satge_cats;
    }




    private void setupPager() {
        fragments = new ArrayList<>();
        fragments.clear();
        titles=new ArrayList();
        // fragments and titles are filled in the same order, so index i of each refers to the same
        // category; the adapter relies on that pairing.
        for (int i = 0; i < cats.size(); i++) {
            LoveSatgeCatsListFragment fragment = LoveSatgeCatsListFragment.newInstance(cats.get(i).getId(),isVip);
            titles.add(cats.get(i).getLoveClassName());
            fragments.add(fragment);
        }
        GoodsCatsPagerAdapter adapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // The tab strip is attached only after the adapter is set, so it can read the page count
        // and titles.
        mSlidingTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

}

/*
 * Shows categories from the home-screen data as swipeable tabs, one page per category. initData
 * reads the category list, title and VIP flag from the intent and builds the pager in setupPager.
 * For each entry, setupPager creates a LoveSatgeCatsListFragment from its id and the VIP flag,
 * with the category name as the tab label. It uses the same layout and page fragment as
 * LoveStageCatsActivity, and differs only in the type of category list it reads.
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
import com.obvevo.kywl.bean.love.HomeBean;
import com.obvevo.kywl.module.fragment.LoveSatgeCatsListFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LoveStageCatsActivity2 extends RxBaseActivity {


    private ArrayList<Fragment> fragments;
    private ArrayList titles;
    /**
     * Read from the "data" extra and cast to the home-screen category type. It must be non-null
     * because setupPager iterates over it.
     */
    List<HomeBean.DataBeanX.DataBean.LoveBean.LoveParentListBean.LoveClassListBean> cats;
    private String titleText;
    /**
     * Passed as-is to each page fragment, with false when the extra is absent.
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
        cats= (List<HomeBean.DataBeanX.DataBean.LoveBean.LoveParentListBean.LoveClassListBean>) getIntent().getSerializableExtra("data");
        titleText=getIntent().getStringExtra("title");
        isVip=getIntent().getBooleanExtra("isVip",false);
        setupPager();
    }

    @Override
    public void initViews() {
        // If the "title" extra is missing, the concatenation shows the text "null".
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
        // Tabs appear in list order. Each fragment and its title go in at the same index, keeping
        // the two lists aligned for the adapter.
        for (int i = 0; i < cats.size(); i++) {
            LoveSatgeCatsListFragment fragment = LoveSatgeCatsListFragment.newInstance(cats.get(i).getId(),isVip);
            titles.add(cats.get(i).getLoveClassName());
            fragments.add(fragment);
        }
        GoodsCatsPagerAdapter adapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // Attached after setAdapter so the tabs are built from the adapter's pages and titles.
        mSlidingTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

}

/*
 * Shows the same category tabs as ZhaNvActivity on the same activity_zhanv layout, with three
 * differences: it tints the status bar before loading, leaves the toolbar title untouched, and
 * opens on the first tab. initData sets the status bar color and then calls loadCategories. That
 * method requests getSlagClasses on an io thread with the stored host and user token and passes a
 * code-1 result to setupViewPager on the main thread. setupViewPager builds one
 * ZhanvCatsListFragment per category and attaches the pager to the sliding tabs.
 */
package com.obvevo.kywl.module.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.ZhanvCatsBean;
import com.obvevo.kywl.module.fragment.ZhanvCatsListFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import unnamed.StatusBarUtil2;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 渣女图片
 */

public class ZhaNvActivity2 extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    NoAnimationViewPager viewpager;


    /**
     * Holds the categories from the last code-1 response and must be filled before setupViewPager
     * runs.
     */
    private List<ZhanvCatsBean.DataBeanX.DataBean> categories;
    private ArrayList tabTitles;
    private ArrayList<Integer> tabIds;
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhanv;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before the request, so the color is applied even when loading fails or the network
        // is down.
        StatusBarUtil2.setColor(this, Color.parseColor("#FFFF5959"));
        loadCategories();
    }


    private void loadCategories() {
        // An offline device returns here silently: no request, no message, and the pager stays
        // without an adapter.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", "")).getSlagClasses("", "YOUR_APP_ID", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(ZhanvCatsBean::getData)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only code 1 builds the pager. Other codes, and errors, leave the pager
                    // without an adapter; errors show a short message.
                    if (x.getCode() == 1) {
                        categories = x.getData();
                        setupViewPager();
                    }
                }, e -> {
                    Toast.makeText(ZhaNvActivity2.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Left empty, so the title keeps whatever text the layout gives it.
     */
    @Override
    public void initViews() {
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    private void setupViewPager() {

        fragments = new ArrayList<>();
        tabIds = new ArrayList<>();
        fragments.clear();
        tabIds.clear();
        tabTitles = new ArrayList<>();


        // Each category adds its fragment and its name at the same index, so tab i maps to
        // category i.
        for (int i = 0; i < categories.size(); i++) {
            ZhanvCatsListFragment fragment = ZhanvCatsListFragment.newInstance(categories.get(i).getSlagId());
            tabTitles.add(categories.get(i).getSlagName());
            fragments.add(fragment);
        }

        GoodsCatsPagerAdapter adapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        slidingTabs.setViewPager(viewpager);
        // Opens the first category's tab.
        viewpager.setCurrentItem(0);
    }

}

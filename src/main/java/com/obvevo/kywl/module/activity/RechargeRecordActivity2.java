/*
 * Builds a two-tab pager for the order screen: a record list chosen by the intent's type, followed
 * by the purchased-courses list. Tab titles and fragments are filled into parallel lists that go
 * to one adapter, and the tab strip is then bound to the pager.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.fragment.HasBuyRecordFragment;
import com.obvevo.kywl.module.fragment.RechargeRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单（“我的”进入）：两个标签，记录（RechargeRecordFragment，"type" 同上）和已购课程（HasBuyRecordFragment）。
 */
public class RechargeRecordActivity2 extends RxBaseActivity {

    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_record2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The default here is 2, while RechargeRecordActivity defaults to 1, so a launch without
        // the extra opens on the consumption list.
        type = getIntent().getIntExtra("type", 2);
    }

    @Override
    public void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both lists are built in the same order, record tab first, so each title sits at the
        // index of its fragment.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new RechargeRecordFragment(type));
        // Any value other than 1 gets the title 消费记录. For example, type 2 and a stray 3 both read
        // 消费记录, although the fragment still receives the raw value.
        titles.add(type == 1 ? "充值记录" : "消费记录");
        fragments.add(new HasBuyRecordFragment());
        titles.add("已购课程");
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter is set before the tab strip is attached, because SlidingTabLayout builds its
        // tabs from the pager's adapter.
        viewPager.setAdapter(new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((SlidingTabLayout) findViewById(R.id.sliding_tabs)).setViewPager(viewPager);
    }
}

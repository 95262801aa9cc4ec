/*
 * Builds one tab per label, each a TestFragment created with the category code at the same index,
 * and hands the fragments and titles to a pager adapter that the sliding tab strip then follows.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.fragment.TestFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 测一测（首页“更多”）：情感、运势、趣味三类测试，每类一页 TestFragment（测试分类 2、3、4）。
 */
public class CeyiCeActivity extends RxBaseActivity {

    /**
     * tabLabels and codes are parallel arrays matched by index; the loop runs over
     * tabLabels.length, so codes must have at least as many entries.
     */
    private final String[] tabLabels = {"情感", "运势", "趣味"};
    private final int[] codes = {2, 3, 4};

    @Override
    public int getLayoutId() {
        return R.layout.activity_ceyice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("测一测");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        SlidingTabLayout slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        NoAnimationViewPager viewpager = (NoAnimationViewPager) findViewById(R.id.viewpager);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLabels.length; i++) {
            fragments.add(TestFragment.newInstance(codes[i]));
            titles.add(tabLabels[i]);
        }
        viewpager.setAdapter(new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, titles));
        slidingTabs.setViewPager(viewpager);
        // An offscreen limit equal to the tab count keeps all three fragments alive, so switching
        // tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(tabLabels.length);
    }
}

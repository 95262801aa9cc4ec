/*
 * Shows a tabbed pager of category lists built from a serializable item passed in the launching
 * intent. initData reads the intent extras and then calls setupViewPager. That method uses the
 * "type" extra to pick either the primer or the advance class list of the item, and makes one
 * MiaozhaoCatsListFragment and one tab title per entry, in matching order. initViews sets the
 * header text from the same "type" value, and the back button closes the activity.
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
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;
import com.obvevo.kywl.module.fragment.MiaozhaoCatsListFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MiaozhaoChujieActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;

    /**
     * fragments and titles are parallel lists: the title at index i labels the fragment at index
     * i.
     */
    private ArrayList<Fragment> fragments;
    private List<String> titles;
    private String type;
    private String title;
    private boolean isVip = false;
    private int vipLevel;
    private MiaoZhaoListBean.DataBeanX.DataBean data;
    private int tabIndex = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_love_satge_cats;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        isVip = getIntent().getBooleanExtra("vip", false);
        // Missing extras fall back to false for vip and 1 for vipLevel; both go unchanged to every
        // fragment.
        vipLevel = getIntent().getIntExtra("vipLevel", 1);
        // Must be present whenever type is "chuji" or "gaojie", because setupViewPager reads its
        // lists without a null check.
        data = (MiaoZhaoListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");

        setupViewPager();

    }

    @Override
    public void initViews() {
        // Any other type, including null, gets the second title.
        if ("chuji".equals(type))
            tvTitle.setText("初级分类");
        else
            tvTitle.setText("高阶分类");
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    private void setupViewPager() {

        fragments = new ArrayList<>();
        fragments.clear();
        titles = new ArrayList<>();

        // A type matching neither branch leaves both lists empty, so the adapter is built with no
        // pages and no tabs.
        if ("chuji".equals(type)) {
            for (int i = 0; i < data.getPrimerClassList().size(); i++) {
                MiaozhaoCatsListFragment fragment = MiaozhaoCatsListFragment.newInstance(data.getPrimerClassList().get(i).getId(), vipLevel, isVip, data.getPrimerClassList().get(i).getAccessClassName());
                titles.add(data.getPrimerClassList().get(i).getAccessClassName());
                fragments.add(fragment);
            }
        } else if ("gaojie".equals(type)) {
            for (int i = 0; i < data.getAdvanceClassList().size(); i++) {
                MiaozhaoCatsListFragment fragment = MiaozhaoCatsListFragment.newInstance(data.getAdvanceClassList().get(i).getId(), vipLevel, isVip, data.getAdvanceClassList().get(i).getAccessClassName());
                titles.add(data.getAdvanceClassList().get(i).getAccessClassName());
                fragments.add(fragment);
            }
        }
        GoodsCatsPagerAdapter pagerAdapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mSlidingTab.setViewPager(mViewPager);
        // SlidingTabLayout.setViewPager expects the pager to already hold its adapter, hence this
        // order; the first tab is then selected.
        mSlidingTab.setCurrentTab(0);

    }
}

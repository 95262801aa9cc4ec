/*
 * Shows one dream entry's details as swipeable tabs. initData reads two level ids from the intent
 * and loadDetails requests the details. On code 1 the data goes into detailBean, and
 * onActivityPaused calls setupTabs. setupTabs builds one list fragment per entry from its title
 * and content, relabels the first tab, and hands fragments and titles to a pager adapter that
 * feeds the sliding tab bar.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.OneiromancyDetailsBean;
import com.obvevo.kywl.module.fragment.OneiromancyCatsListFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OneiromancyDetailsActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabs;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Raw lists recreated on every setupTabs call; fragments and tabTitles must stay the same
     * length because the adapter pairs them by index.
     */
    private ArrayList fragments;
    private ArrayList pageList;
    private ArrayList tabTitles;
    private OneiromancyDetailsBean.DataBeanX.DataBean detailBean;
    /**
     * Both ids default to -1 when the extra is absent, and they are sent to the server unchanged.
     */
    private int firstLevelId;
    private int secondLevelId;

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        firstLevelId = getIntent().getIntExtra("firstLevelId", -1);
        secondLevelId = getIntent().getIntExtra("secondLevelId", -1);
        loadDetails();
    }

    private void loadDetails() {
        if (NetworkUtil.isNotConnected(this)) {
            return;
        }

        ApiClient.create(SpUtil.getString("real_host", "")).getOneiromancyDetails("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), firstLevelId, secondLevelId).compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            // Codes other than 1 and request errors leave the screen without tabs.
            if (x.getCode() == 1) {
                detailBean = x.getData();
                onActivityPaused();
            }
        }, e -> {
        });
    }

    /**
     * Reached only after a successful load, so detailBean is non-null here.
     */
    @Override
    public void onActivityPaused() {
        setupTabs();
    }

    private void setupTabs() {
        fragments = new ArrayList();
        pageList = new ArrayList();
        fragments.clear();
        pageList.clear();
        tabTitles = new ArrayList();
        fragments.clear();
        // One fragment and one title per entry in server order, so an empty list gives an adapter
        // with no pages.
        for (int i = 0; i < detailBean.getOneiromancyList().size(); i++) {
            OneiromancyCatsListFragment fragment = OneiromancyCatsListFragment.newInstance(detailBean.getOneiromancyList().get(i).getOTitle(), detailBean.getOneiromancyList().get(i).getOContent());
            tabTitles.add(detailBean.getOneiromancyList().get(i).getOTitle());
            fragments.add(fragment);
        }
        // 第一个标签的标题替换为 AI解梦
        if (!tabTitles.isEmpty()) {
            // Example: entries titled A, B, C give tabs "AI解梦", B, C, while the first fragment
            // still shows A's content.
            tabTitles.remove(0);
            tabTitles.add(0, "AI解梦");
        }
        GoodsCatsPagerAdapter adapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(adapter);
        slidingTabs.setViewPager(mViewPager);
        // Always opens on the first tab after a rebuild.
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oneiromancy_details;
    }
}

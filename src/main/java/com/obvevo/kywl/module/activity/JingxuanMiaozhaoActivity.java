/*
 * Shows a tabbed screen whose tabs are class categories fetched from the server. initData reads
 * the title, the vip flag and vipLevel from the intent, then starts loadClassList. That method
 * requests page pageNo of the class list on an IO thread and hands a successful result to
 * setupViewPager on the main thread. setupViewPager makes one JingxuanMiaozhaoCatsListFragment per
 * class, passing the class id and the vip values, and wires the fragments and their names into the
 * pager and tab strip.
 */
package com.obvevo.kywl.module.activity;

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
import com.obvevo.kywl.bean.love.MiaozhaoListBean2;
import com.obvevo.kywl.module.fragment.JingxuanMiaozhaoCatsListFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JingxuanMiaozhaoActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    private String title;
    /**
     * Defaults to 1 when the intent has no "vipLevel" extra, and is passed to every tab fragment.
     */
    private int vipLevel;
    private boolean isVip = false;
    private int pageNo = 1;
    /**
     * Set only by a successful load; setupViewPager reads it, so setupViewPager must not run
     * before that.
     */
    private List<MiaozhaoListBean2.DataBeanX.DataBean.ClassListBean> classList;
    private ArrayList<Fragment> fragments;
    private ArrayList titles;


    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        isVip = getIntent().getBooleanExtra("vip", false);
        vipLevel = getIntent().getIntExtra("vipLevel", 1);
        loadClassList();
    }

    @Override
    public void initViews() {
        tvTitle.setText("精选");
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.clear();
        titles = new ArrayList<>();
        // Titles and fragments are added at the same index, so the adapter pairs tab name i with
        // page i; an empty class list yields a pager with no pages.
        for (int i = 0; i < classList.size(); i++) {
            JingxuanMiaozhaoCatsListFragment fragment = JingxuanMiaozhaoCatsListFragment
                    .newInstance(classList.get(i).getId(), vipLevel, isVip);

            titles.add(classList.get(i).getAccessClassName());
            fragments.add(fragment);
        }
        GoodsCatsPagerAdapter adapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        mSlidingTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    private void loadClassList() {
        // With no connection the request is skipped without any message, and nothing here retries
        // it.
        if (NetworkUtil.isDisconnected(this)) {
            return;
        }

        // Host and token come from stored preferences, each defaulting to an empty string when
        // unset. The request runs on an IO thread and its result arrives on the main thread, which
        // setupViewPager needs because it touches views. bindToLifecycle ties the subscription to
        // this activity's lifecycle.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getSiftClassList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), 0, 2, pageNo)
                .compose(bindToLifecycle())
                .map(response -> {
                    // Strips the outer response, so the subscriber sees the inner object with its
                    // own code and data.
                    return response.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only code 1 fills the tabs and calls onActivityPaused. Other codes, and errors
                    // (the error handler shows a short message), leave the screen without tabs.
                    if (result.getCode() == 1) {
                        classList = result.getData().getClassList();
                        setupViewPager();
                        onActivityPaused();
                    }
                }, throwable -> {
                    Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_satge_cats;
    }
}

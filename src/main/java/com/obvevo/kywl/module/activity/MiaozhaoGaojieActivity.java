/*
 * Shows a tabbed pager of category lists that it fetches from the server instead of receiving
 * through the intent. initData reads the VIP extras and starts requestData. On a response with
 * code 1, the class list is stored and setupViewPager makes one JingxuanMiaozhaoCatsListFragment
 * and one tab title per entry. Until such a response arrives the pager has no adapter. The header
 * title is fixed and the back button closes the activity.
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

public class MiaozhaoGaojieActivity extends RxBaseActivity {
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

    private ArrayList<Fragment> fragments;
    /**
     * Raw list of tab labels, kept parallel to fragments index for index.
     */
    private ArrayList titles;
    private String title;
    private boolean isVip = false;
    private int vipLevel;
    /**
     * Private and never reassigned, so every request asks for page 1.
     */
    private int page = 1;
    private List<MiaozhaoListBean2.DataBeanX.DataBean.ClassListBean> classList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_love_satge_cats;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        title = getIntent().getStringExtra("title");
        // Read under the key "isVip", defaulting to false; vipLevel defaults to 1.
        isVip = getIntent().getBooleanExtra("isVip", false);
        vipLevel = getIntent().getIntExtra("vipLevel", 1);

        requestData();

    }

    @Override
    public void initViews() {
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

        // classList is set by requestData just before this call, so it is non-null here.
        for (int i = 0; i < classList.size(); i++) {
            JingxuanMiaozhaoCatsListFragment fragment = JingxuanMiaozhaoCatsListFragment.newInstance(classList.get(i).getId(), vipLevel, isVip);
            titles.add(classList.get(i).getAccessClassName());
            fragments.add(fragment);
        }

        GoodsCatsPagerAdapter pagerAdapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mSlidingTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);

    }

    private void requestData() {
        // With no network the method returns without any message, leaving the pager empty.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        // The request runs on the IO scheduler and delivers on the main thread. bindToLifecycle
        // ties the subscription to the activity lifecycle, so it is dropped when the activity goes
        // away.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getSiftClassList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), 0, 2, page)
                .compose(bindToLifecycle())
                .map(MiaozhaoListBean2::getData)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The map step already unwrapped the outer bean, so response is its data
                    // object. Any code other than 1 is ignored silently; only a thrown error shows
                    // the toast.
                    if (response.getCode() == 1) {
                        classList = response.getData().getClassList();
                        setupViewPager();
                        onActivityPaused();
                    }

                }, throwable -> {
                    Toast.makeText(MiaozhaoGaojieActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                });

    }
}

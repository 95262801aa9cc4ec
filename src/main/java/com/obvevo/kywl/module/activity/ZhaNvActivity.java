/*
 * Shows a tabbed list of categories fetched from the server, one ZhanvCatsListFragment per
 * category, on the activity_zhanv layout. initData starts loadCategories, which calls
 * getSlagClasses off the main thread with the stored host and user token. A code-1 result goes to
 * setupViewPager on the main thread. setupViewPager turns the stored categories into fragments and
 * tab titles and wires them to the ViewPager and SlidingTabLayout. initViews picks the toolbar
 * title from the stored sex preference.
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
import com.obvevo.kywl.bean.love.ZhanvCatsBean;
import com.obvevo.kywl.module.fragment.ZhanvCatsListFragment;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 渣女图片
 */

public class ZhaNvActivity extends RxBaseActivity {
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
     * Holds the category list from the last code-1 response; setupViewPager reads it, so it must
     * be set before that call.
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
        loadCategories();
    }


    private void loadCategories() {
        // With no network, nothing is requested and no message is shown, so the pager stays empty.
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
                    // Only code 1 builds the pager. Other codes, and errors (which show a short
                    // message), leave the pager without an adapter.
                    if (x.getCode() == 1) {
                        categories = x.getData();
                        setupViewPager();
                    }
                }, e -> {
                    Toast.makeText(ZhaNvActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    public void initViews() {
        // A stored sex of 1, or no stored value, gives the first title; 2 gives the second; any
        // other value keeps the title from the layout.
        if (SpUtil.getInt("sex", 1) == 1) {
            title.setText("渣女图鉴");
        } else if (SpUtil.getInt("sex", 1) == 2) {
            title.setText("渣男百态");
        }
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


        // Each fragment and its title are added at the same index, so tab i shows the fragment for
        // category i.
        for (int i = 0; i < categories.size(); i++) {
            ZhanvCatsListFragment fragment = ZhanvCatsListFragment.newInstance(categories.get(i).getSlagId());
            tabTitles.add(categories.get(i).getSlagName());
            fragments.add(fragment);
        }

        GoodsCatsPagerAdapter adapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        slidingTabs.setViewPager(viewpager);
        // Starts on index 4, which is the fifth tab when there are five or more categories.
        viewpager.setCurrentItem(4);
    }

}

/*
 * Fetches the category list from the server and shows one tab and pager page per category.
 * loadData5 stores a reply with code 1 in catsData. onEmpty then calls setupViewPager, which
 * builds one ActualCatsListFragment per entry from its class type and id. rl_more opens a dialog
 * over the same catsData, and picking an entry moves the pager to that position.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.ActualCatsBean;
import com.obvevo.kywl.module.dialog.AllCatsDialog;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActualFragment extends RxLazyFragment {

    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;

    String[] tabTitles = new String[]{"聊天教学", "恋爱解析"};
    private ArrayList titles;

    private String[] jsonFiles = new String[]{"1.json", "2.json", "2.json", "2.json", "2.json"};

    private int[] pageCounts = new int[]{5, 2};
    private ArrayList<Fragment> fragments;
    private ArrayList<Integer> catIds;
    private List<ActualCatsBean.DataBeanX.DataBean> catsData;
    private String TAG = "ActualFragment";
    private AllCatsDialog allCatsDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dmk;
    }

    @Override
    public void initData(Bundle bundle) {
        // Categories load once, when the lazy fragment initializes. With no network nothing is
        // requested and the pager stays empty.
        loadData5();
    }

    private void loadData5() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        ApiClient.getApiService(SpUtil.getString("real_host", ""))
                .getHandAndJokeClasses("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .map(ActualCatsBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Other codes leave the pager empty. An error shows a toast, but only while
                    // the fragment still has a context.
                    if (x.getCode() == 1) {
                        catsData = x.getData();
                        onEmpty();
                    }
                }, e -> {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "程序猿小哥正在更新数据，不要着急哦~", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onEmpty() {
        setupViewPager();
    }

    /**
     * 给Tablayout 设置ViewPager
     */
    private void setupViewPager() {
        // Fresh lists on every call mean a repeated call rebuilds everything from catsData. Tabs
        // follow the server order, and each entry's class name becomes its title.
        fragments = new ArrayList<>();
        catIds = new ArrayList<>();
        fragments.clear();
        catIds.clear();
        titles = new ArrayList();
        fragments.clear();
        for (int i = 0; i < catsData.size(); i++) {
            ActualCatsListFragment fragment = ActualCatsListFragment.newInstance(catsData.get(i).getClassType(), catsData.get(i).getId());
            titles.add(catsData.get(i).getHandpickClassName());
            fragments.add(fragment);
        }
        // The child fragment manager keeps the pages nested in this fragment's lifecycle.
        GoodsCatsPagerAdapter adapter = new GoodsCatsPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(mViewPager);
        mSlidingTab.setCurrentTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick(R.id.rl_more)
    public void onViewClicked() {
        // The dialog position is used directly as the pager index, so the dialog's order has to
        // match catsData's order.
        allCatsDialog = new AllCatsDialog(getContext(), catsData, new AllCatsDialog.OnCatClickListener() {
            @Override
            public void onCatClicked(View view, int position) {
                mViewPager.setCurrentItem(position);
                // Dismisses only if the dialog is still showing.
                if (allCatsDialog.isShowing()) {
                    allCatsDialog.dismiss();
                }
            }
        });
        allCatsDialog.show();
    }
}

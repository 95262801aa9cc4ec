/*
 * Hosts a tabbed pager of category lists. It loads the top-level categories and selects the first
 * one. It then loads that category's second-level categories and builds one Zhanshimain2Fragment
 * tab for each entry. The calls always run in the order loadOneCats, loadTwoCats, setupViewPager.
 * Choosing a top-level entry in the popup menu reruns loadTwoCats with the new selectedId. The
 * vipNumber and todayNumber counts from the second-level response are handed to every tab.
 * onResume reruns the whole chain once whenever the has_buy_vip_zhanshi preference is true.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.PopwindowAdapter;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.OneCatsBean;
import com.obvevo.kywl.bean.love.TwoCatsBean;
import com.obvevo.kywl.module.activity.HelpZhanshimianActivity;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.PopupMenuWindow;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import unnamed.ToastUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhanshimianFragment extends RxLazyFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;

    @BindView(R.id.img_help)
    ImageView imgHelp;
    @BindView(R.id.img_cats)
    ImageView imgCats;

    /**
     * Tab titles, kept in the same order as fragments.
     */
    private ArrayList titles;
    private ArrayList<Fragment> fragments;
    private ArrayList<Integer> tabIds;
    /**
     * Top-level categories from the last successful loadOneCats; the popup shows them and maps a
     * tapped position back to an id.
     */
    private List<OneCatsBean.DataBeanX.DataBean> oneCatsList;
    private PopupMenuWindow popupWindow;

    private List<TwoCatsBean.DataBeanX.DataBean> twoCatsList;

    /**
     * Id of the top-level category whose children are shown as tabs; set to the first entry once
     * loadOneCats succeeds.
     */
    private  int selectedId = 1;



    private int vipNumber;
    private int todayNumber;

    /**
     * Index of the last selected tab, reopened when setupViewPager rebuilds the tabs.
     */
    private int currentPage = 0;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhanshimian;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadOneCats();

    }

    private void loadOneCats() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            // Without a network the whole chain stops here and no tabs are built.
            return;
        }

        ApiClient.create(SpUtil.getString("real_host", ""))
                .getShowOneClasses("", "9iwoq0q0siw", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    if (x.getCode() == 1) {
                        oneCatsList = x.getData();

                        // Requires a non-empty list, since get(0) takes the first category as the
                        // selection.
                        selectedId = oneCatsList.get(0).getId();

                        loadTwoCats();
                    }
                }, e -> {
                    Log.e("ZhanshimianFragment", "loadOneCats failed", e);
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    private void loadTwoCats() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }

        ApiClient.create(SpUtil.getString("real_host", ""))
                .getShowTwoClasses("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), selectedId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    if (x.getCode() == 1) {
                        twoCatsList = x.getData();
                        // These counts from the response's extend part go to every tab fragment
                        // built next.
                        vipNumber = x.getExtend().getVipNumber();
                        todayNumber = x.getExtend().getTodayNumber();

                        setupViewPager();
                    }
                }, e -> {
                });
    }


    private void setupViewPager() {
        // Fresh lists on each call, so tabs of a previously selected category are dropped.
        fragments = new ArrayList<>();
        tabIds = new ArrayList<>();

        fragments.clear();
        tabIds.clear();

        titles = new ArrayList();

        fragments.clear();
        for (int i = 0; i < twoCatsList.size(); i++) {
            // Each tab gets its own second-level id, the selected top-level id and the two counts.
            Fragment fragment = Zhanshimain2Fragment.newInstance(twoCatsList.get(i).getId(), selectedId,vipNumber,todayNumber);
            titles.add(twoCatsList.get(i).getTwoClassName());
            fragments.add(fragment);
        }
        // The child fragment manager makes the tab fragments belong to this fragment.
        GoodsCatsPagerAdapter mAdapter = new GoodsCatsPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        mSlidingTab.setViewPager(mViewPager);
        // Reopens the tab at currentPage, which onPageSelected keeps up to date.
        mSlidingTab.setCurrentTab(currentPage);

        // Registered on every rebuild; onPageSelected only stores the index, so repeated calls
        // leave the same value.
        mViewPager.addOnPageChangeListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once while the flag is true, then clears it so later resumes skip the reload.
        if(SpUtil.getBoolean("has_buy_vip_zhanshi",false)){
            Log.d("ZhanshimianFragment", "onResume: ------buy------");
            loadOneCats();
            SpUtil.putBoolean("has_buy_vip_zhanshi", false);
        }


    }

    /**
     * Only logs whether the fragment became hidden or visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("ZhanshimianFragment", "onHiddenChanged: ------");
        if(hidden){
            Log.d("ZhanshimianFragment", "onHiddenChanged: ---h---");
        }else{
            Log.d("ZhanshimianFragment", "onHiddenChanged: ---v---");
        }
    }

    @OnClick({R.id.img_help, R.id.img_cats})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_help:
                startActivity(new Intent(getContext(), HelpZhanshimianActivity.class));
                break;
            case R.id.img_cats:
                showCatsPopup();
                break;
        }
    }

    private void showCatsPopup() {
        // The content view is inflated again on each tap, so the list shows the current
        // oneCatsList.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu, null);
        initPopupList(contentView);
        popupWindow = new PopupMenuWindow.Builder(getContext())
                .setContentView(contentView)
                .setDimEnabled(true)
                .setDimAlpha(0.8f)
                .create()
                .showAsDropDown(imgCats, 100, 20);
    }

    private void initPopupList(View contentView) {
        RecyclerView popupRV = contentView.findViewById(R.id.recyclerView);
        popupRV.setNestedScrollingEnabled(false);
        popupRV.setHasFixedSize(true);
        popupRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        PopwindowAdapter adapter = new PopwindowAdapter(popupRV, oneCatsList);
        popupRV.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int p, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Dismisses the popup, then switches the top-level selection and reloads its tabs;
                // p indexes oneCatsList in the order the adapter shows it.
                popupWindow.dismiss();
                selectedId = oneCatsList.get(p).getId();

                loadTwoCats();
            }
        });

    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Saved so setupViewPager can reopen the same tab after a reload.
        currentPage = i;

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


}

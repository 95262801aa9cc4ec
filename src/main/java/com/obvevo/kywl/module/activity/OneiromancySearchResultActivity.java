/*
 * Runs a dream search in pages: a keyword typed in the search box, sent with the IME search key or
 * the search button, or taken from a tapped hot-search tile, goes through startSearch. startSearch
 * resets page to 1 and calls search. Load-more raises page and calls search again with the same
 * keyword; showResults replaces the list on page 1 or appends later pages, and a page of under ten
 * rows ends load-more. On failure page is rolled back so the next load-more asks for the same page
 * again. A row tap uses the VIP flag from the latest response.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.HotDreamAdapter2;
import com.obvevo.kywl.adapters.love.OneiromancySearchResultAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.HotSearchBean;
import com.obvevo.kywl.bean.love.OneiromancySearchBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 解梦搜索：输入梦境关键词（或点一个热门搜索）查出相关的梦境分类，每页 10 条，上拉加载更多。
 * 点一条结果：解梦会员（oneiromancyVIP 为 2）打开 OneiromancyDetailsActivity，否则去开通解梦会员。
 */
public class OneiromancySearchResultActivity extends RxBaseActivity implements View.OnClickListener {

    private EditText edtSearch;
    private RecyclerView rvHot;
    private RecyclerView recyclerView;
    private SmartRefreshLayout srf;

    /**
     * Filled once at start by loadHotSearches, shown as a four-column grid.
     */
    private final List<HotSearchBean.DataBeanX.DataBean> hotList = new ArrayList<>();
    private HotDreamAdapter2 hotAdapter;
    /**
     * Results of every page loaded for the current keyword; the adapter holds this same list, so
     * each change is followed by notifyDataSetChanged.
     */
    private final List<OneiromancySearchBean.DataBeanX.DataBean.SencondClassListBean> items = new ArrayList<>();
    private OneiromancySearchResultAdapter adapter;
    /**
     * Latest page response, null until the first success; its VIP flag decides every row tap.
     */
    private OneiromancySearchBean.DataBeanX.DataBean searchData;
    /**
     * Last submitted keyword; load-more reuses it even if the box text has since changed.
     */
    private String keyword;
    /**
     * One-based page number of the last request, rolled back when a later page fails.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oneiromancy_search_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        edtSearch = (EditText) findViewById(R.id.edt_search);
        rvHot = (RecyclerView) findViewById(R.id.rv_hot);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        srf = (SmartRefreshLayout) findViewById(R.id.srf);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is handled; other actions return false so the default
            // behaviour runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch(edtSearch.getText().toString().trim());
                return true;
            }
            return false;
        });

        rvHot.setLayoutManager(new GridLayoutManager(this, 4));
        hotAdapter = new HotDreamAdapter2(rvHot, hotList);
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The tile's name is written into the box so the user sees the keyword that was
                // searched.
                edtSearch.setText(hotList.get(position).getHotName());
                startSearch(hotList.get(position).getHotName());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OneiromancySearchResultAdapter(recyclerView, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Value 2 opens the details with both level ids of the row; any other value sends
                // the user to membership instead.
                if (searchData.getOneiromancyVIP() == 2) {
                    startActivity(new Intent(OneiromancySearchResultActivity.this, OneiromancyDetailsActivity.class)
                            .putExtra("firstLevelId", items.get(position).getOFirstClassId())
                            .putExtra("secondLevelId", items.get(position).getId()));
                } else {
                    startActivity(new Intent(OneiromancySearchResultActivity.this, OneiromacnyVipActivity.class));
                }
            }
        });
        // page is raised before the request; search lowers it again if the request fails.
        srf.setOnLoadmoreListener(refreshLayout -> {
            page++;
            search();
        });
        loadHotSearches();
    }

    private void loadHotSearches() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            // Offline, the hot grid simply stays empty with no message.
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getHotSearches("", "9iwoq0q0siw", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 1) {
                        // Replaced, not appended, so a repeated load cannot duplicate tiles.
                        hotList.clear();
                        hotList.addAll(response.getData());
                        hotAdapter.notifyDataSetChanged();
                    }
                }, e -> {
                });
    }

    private void startSearch(String text) {
        // Callers trim the text, so input of only spaces also counts as empty.
        if (text.length() == 0) {
            ToastUtil.show("请输入内容");
            return;
        }
        keyword = text;
        // Reset so a new keyword starts on the first page, where showResults clears the previous
        // results.
        page = 1;
        NetworkUtil.hideSoftInput(edtSearch);
        search();
    }

    private void search() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            // Rollback: e.g. a load-more for page 3 while offline sets page back to 2 and stops
            // the load-more spinner; on page 1 there is nothing to roll back.
            if (page > 1) {
                page--;
                srf.finishLoadmore();
            }
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .searchOneiromancy("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), keyword, page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 1) {
                        searchData = response.getData();
                        showResults();
                    } else if (page > 1) {
                        page--;
                        srf.finishLoadmore();
                    }
                }, e -> {
                    // On error page is lowered only past page 1, but the load-more spinner is
                    // always stopped.
                    if (page > 1) {
                        page--;
                    }
                    srf.finishLoadmore();
                });
    }

    private void showResults() {
        // Page 1 clears the list and re-enables load-more, which a short page of an earlier search
        // may have disabled.
        if (page == 1) {
            items.clear();
            srf.setLoadmoreFinished(false);
        } else {
            srf.finishLoadmore();
        }
        items.addAll(searchData.getSencondClassList());
        adapter.notifyDataSetChanged();
        // Fewer than ten rows marks the last page, e.g. seven rows end load-more; a full page of
        // ten leaves it on.
        if (searchData.getSencondClassList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_search:
                // Same path as the IME search key.
                startSearch(edtSearch.getText().toString().trim());
                break;
        }
    }
}

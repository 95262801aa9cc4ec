/*
 * Shows a paged list of entries fetched through getSeekUsers in a pull-to-refresh list, and opens
 * MyQiuzhukaDetailsActivity when an entry is tapped. initData wires the refresh layout, builds the
 * list in onActivityIdle and then calls loadData for page pageIndex. A reply with code 1 stores
 * its page in fetchedItems and hands off to onActivityPaused, which replaces items for page 1 or
 * appends for later pages, then decides whether more pages can be loaded. pageIndex is the shared
 * cursor: onRefresh resets it to 1, onLoadmore advances it, and a failed later page rolls it back.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.MyQiuzhukaAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.MyQiuzhukaBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers itself as both refresh-layout listeners. onRefresh reloads page 1 and onLoadmore advances
 * pageIndex, and each reply is merged into items by onActivityPaused.
 */
public class MyQiuzhukaActivity extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    /**
     * Holds the page from the latest reply with code 1, so that onActivityPaused can read it; it
     * stays null until such a reply arrives.
     */
    private List<MyQiuzhukaBean.DataBeanX.DataBean> fetchedItems;
    /**
     * One-based page number that is sent with every request.
     */
    private int pageIndex = 1;
    private List<MyQiuzhukaBean.DataBeanX.DataBean> items = new ArrayList<>();
    private MyQiuzhukaAdapter adapter;


    @Override
    public void initData(Bundle savedInstanceState) {


        // With auto load-more off, the next page is requested only through the onLoadmore
        // callback.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // The adapter has to exist before loadData can deliver a page into it.
        onActivityIdle();
        loadData();
    }


    private void loadData() {
        // When offline, the request is skipped and neither pageIndex nor the refresh indicators
        // change.
        if (NetworkUtil.isNetworkUnavailable(MyQiuzhukaActivity.this)) {
            return;
        }
        // The host and the user token come from stored preferences, and map unwraps the reply so
        // that x carries the result code and the page list.
        ApiClient.getApi(SpUtil.getString("real_host", "")).getSeekUsers("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), pageIndex).compose(bindToLifecycle()).map(MyQiuzhukaBean::getData).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            // Hidden for any delivered reply, whatever its code.
            loadingView.setVisibility(View.GONE);
            // Any other code leaves items and fetchedItems unchanged.
            if (x.getCode() == 1) {
                fetchedItems = x.getData();
                onActivityPaused();
            }
        }, e -> {
            loadingView.setVisibility(View.GONE);
            // Rolling pageIndex back makes the next load-more ask for the failed page again: if
            // page 3 fails, pageIndex drops to 2 and the next onLoadmore requests 3.
            if (pageIndex > 1) {
                --pageIndex;
                srf.finishLoadmore();
            } else {
                // A failure on page 1 only ends the refresh animation, after a 1000 ms delay.
                srf.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click through
        // MyQiuzhukaActivity_ViewBinding once the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qiuzhuka;
    }


    @Override
    public void initViews() {
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyQiuzhukaActivity.this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built over items; later pages are added to items and then followed by
        // notifyDataSetChanged.
        adapter = new MyQiuzhukaAdapter(recyclerView, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int i, AbsRecyclerViewAdapter.ClickableViewHolder clickableViewHolder) {
                // Passes the tapped entry's id, which MyQiuzhukaDetailsActivity reads back as an
                // int and treats as -1 when it is absent.
                startActivity(new Intent(MyQiuzhukaActivity.this, MyQiuzhukaDetailsActivity.class)
                        .putExtra("id", items.get(i).getId()));
            }
        });
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Page 1 is a fresh load: load-more is re-enabled in case an earlier page marked the end,
        // and the old entries are dropped even when fetchedItems is null.
        if (pageIndex == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            items.clear();
            if (fetchedItems != null) {
                items.addAll(fetchedItems);
                // Setting the adapter again makes the list rebind from the first position.
                recyclerView.setAdapter(adapter);
            }
        } else {
            if (fetchedItems != null) {
                items.addAll(fetchedItems);
                adapter.notifyDataSetChanged();
            }
        }

        // A page of 10 or more entries keeps load-more open, while a shorter or null page marks
        // the end: 10 entries call finishLoadmore, and 7 entries call
        // finishLoadmoreWithNoMoreData.
        if (fetchedItems != null && fetchedItems.size() != 0 && fetchedItems.size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    // Pull to refresh: reload the first page
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 before loadData makes onActivityPaused replace the list instead of
        // appending to it.
        pageIndex = 1;
        loadData();
    }

    // Load more: request the next page
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When offline, the load-more gesture ends at once and pageIndex is not advanced, so no
        // page number is skipped.
        if (NetworkUtil.isNetworkUnavailable(MyQiuzhukaActivity.this)) {
            srf.finishLoadmore();
            return;
        }
        ++pageIndex;
        loadData();
    }
}

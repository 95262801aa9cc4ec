/*
 * Lists the user's past orders page by page, with pull to refresh and pull-up load more. page is
 * shared state: onRefresh resets it to 1, onLoadmore increments it, and loadOrders requests that
 * page, decrementing it again on error. A successful response is stored in orders and passed to
 * onActivityPaused, which replaces dataList on page 1 and appends to it otherwise. The adapter
 * built in onActivityIdle reads the same dataList instance, so it must exist before the first
 * merge.
 */
package com.obvevo.kywl.module.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.HistoryOrderdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.HistoryOrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.SpUtil;
import unnamed.StatusBarUtil2;

public class HistoryOrderActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * Pages start at 1; page 1 means replace the list, and any higher page means append.
     */
    private int page = 1;
    /**
     * The same list instance the adapter holds; it is cleared and filled in place and never
     * reassigned.
     */
    private List<HistoryOrderBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Holds only the last successful batch, and is null when the server sends no list.
     */
    private List<HistoryOrderBean.DataBeanX.DataBean> orders;
    private HistoryOrderdapter adapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil2.setColor(this, Color.parseColor("#FFFF5959"));
        // Load more fires only on an explicit pull-up, not when scrolling reaches the end.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // Sets up the adapter before the first request so the merge in onActivityPaused has an
        // adapter to refresh.
        onActivityIdle();
        loadOrders();

    }

    private void loadOrders() {
        // With no network it returns without changing page or finishing any refresh indicator.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        // The base URL and token come from stored preferences. map unwraps the outer bean so the
        // subscriber gets the object holding code and the order list. The request runs on the IO
        // scheduler, results arrive on the main thread where views may be touched, and
        // bindToLifecycle ties the subscription to the activity.
        ApiClient.create(SpUtil.getString("real_host", "")).getHistoryOrders("", "", SpUtil.getString("userToken", ""), page).compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            // Only code 1 updates the list. Any other code still hides the loading view. Errors
            // hide the loading view, stop the spinner and restore the previous page number.
            if (x.getCode() == 1) {
                orders = x.getData();
                onActivityPaused();
            }
            loadingView.setVisibility(View.GONE);
        }, e -> {
            loadingView.setVisibility(View.GONE);
            if (page == 1) {
                srf.finishRefresh(1000);
            } else {
                // Restores the page so the next pull-up retries it. For example, a failed page 3
                // resets page to 2, and the next onLoadmore asks for 3 again.
                page--;
                srf.finishLoadmore();
            }
        });


    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(HistoryOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new HistoryOrderdapter(recyclerView, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_order;
    }

    @Override
    public void initViews() {
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (page == 1) {
            // Re-enables load more, which an earlier short page may have turned off.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            dataList.clear();
            if (orders != null) {
                dataList.addAll(orders);
            }
            // Reattaching the adapter redraws the whole list from the refilled dataList.
            recyclerView.setAdapter(adapter);
        } else {
            if (orders != null) {
                dataList.addAll(orders);
            }
            adapter.notifyDataSetChanged();
        }
        // A batch of fewer than ten orders is treated as the last page: 7 orders mark no more
        // data, while exactly 10 keep load more enabled. Null or empty batches fall into the same
        // branch.
        if (orders == null || orders.size() == 0 || orders.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }

        // The empty state shows whenever the merged list is empty, including a first page with no
        // orders.
        if (dataList == null || dataList.size() == 0) {
            rlNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadOrders();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Finishes the pull-up at once without advancing page, so the same page is requested once
        // the network is back.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            srf.finishLoadmore();
            return;
        }
        page++;
        loadOrders();
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

    }
}

/*
 * Shows a paged list of records fetched from the server for one type, with pull-to-refresh and
 * manual load-more. initData restores the type, wires the refresh layout and builds the adapter
 * (through onRetry), then starts the first request. requestRecords sends the current page and
 * type; a successful reply is parked in fetchedRecords and merged into records by onEmpty, while
 * failures go through finishFailedRequest. The page counter is shared state: onRefresh resets it,
 * onLoadmore advances it, and a failed request steps it back.
 */
package com.obvevo.kywl.module.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.ChargeRecordAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.RechargeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import unnamed.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The type is kept in a field and in the arguments. It selects which records the server returns and
 * is also handed to the adapter.
 */
@SuppressLint("ValidFragment")
public class RechargeRecordFragment extends RxLazyFragment implements OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    /**
     * One-based page number sent with every request; finishFailedRequest never lets it drop below
     * 1.
     */
    private int page = 1;
    /**
     * Cleared and refilled in place rather than replaced; this is the list handed to the adapter
     * in onRetry.
     */
    private List<RechargeBean.DataBeanX.DataBean> records = new ArrayList<>();
    private int type;
    /**
     * Only the last page received, which onEmpty merges into records; it may be null if the reply
     * carried no data.
     */
    private List<RechargeBean.DataBeanX.DataBean> fetchedRecords;
    private ChargeRecordAdapter adapter;

    /**
     * Used when the system re-creates the fragment; the type then comes back from the arguments in
     * initData.
     */
    public RechargeRecordFragment() {
    }

    @SuppressLint("ValidFragment")
    public RechargeRecordFragment(int type) {
        super();
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Re-read from the arguments so the value holds even when the field was never set by the
        // one-argument constructor.
        type = getArguments().getInt("type");
        // The refresh layout and adapter must exist before the first reply arrives, because
        // onEmpty uses both.
        initRefreshLayout();
        showLoading();
        loadData2();
    }

    private void initRefreshLayout() {
        // With auto load-more off, the next page is only asked for when the user pulls up.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // Builds the recycler view's layout manager and adapter.
        onRetry();
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void loadData2() {
        requestRecords();
    }

    private void requestRecords() {
        // Without a network it returns without touching the views, the refresh layout or page.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        String host = SpUtil.getString("real_host", "");
        String signature = "";
        String nonce = "9iwoq0q0siw";
        String userToken = SpUtil.getString("userToken", "");
        // bindToLifecycle ties the request to the fragment's lifecycle, the map unwraps the
        // reply's inner data, the network call runs on the IO scheduler and the callbacks run on
        // the main thread because they touch views.
        ApiClient.getApi(host).getMessageList(signature, nonce, userToken, type, page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    // Only code 1 counts as success; any other code is handled like a request
                    // error, apart from the toast.
                    if (response.getCode() == 1) {
                        fetchedRecords = response.getData();
                        onEmpty();
                    } else {
                        finishFailedRequest();
                    }
                }, throwable -> {
                    // request errors hide the loading view and end the refresh or load-more
                    loadingView.setVisibility(View.GONE);
                    finishFailedRequest();
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    private void finishFailedRequest() {
        // Example: a load-more moves page from 2 to 3 and then fails, so page goes back to 2 and
        // the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
        }
        // The refresh header closes after a 1000 ms delay; both are finished because a failure can
        // come from either gesture.
        srf.finishRefresh(1000);
        srf.finishLoadmore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    public void onRetry() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter also gets the type, alongside the shared records list.
        adapter = new ChargeRecordAdapter(recyclerView, records, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onEmpty() {
        super.onEmpty();
        // Page 1 replaces the whole list; any later page is appended to it.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            records.clear();
            if (fetchedRecords != null) {
                records.addAll(fetchedRecords);
                // Setting the adapter again redraws the whole list after its contents were
                // replaced.
                recyclerView.setAdapter(adapter);
            }
        } else {
            if (fetchedRecords != null) {
                records.addAll(fetchedRecords);
                adapter.notifyDataSetChanged();
            }
        }
        // A page of 10 or more items means more may follow. Example: 10 items ends the load-more
        // normally, while 7 items (or none, or null) marks that there is no more data.
        if (fetchedRecords != null && fetchedRecords.size() != 0 && fetchedRecords.size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
        // The empty-state view follows the merged list, not the last page, so an empty later page
        // keeps the earlier rows visible.
        if (records == null || records.size() == 0) {
            rlNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page, which onEmpty then uses to replace
        // the list.
        page = 1;
        requestRecords();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is advanced before the request and is rolled back if the request fails or
        // answers a code other than 1.
        page++;
        requestRecords();
    }
}

/*
 * Shows the user's purchased items as a paged list with pull-to-refresh and load-more. initData
 * wires the refresh listeners, uses onRetry to build the adapter over the shared records list, and
 * then fetches page 1. A response with code 1 stores its batch in loadedRecords and calls onEmpty,
 * which replaces the list on page 1 or appends on later pages. Any other code, and any error, goes
 * to finishLoading, which ends the indicator and rolls back a load-more page. Tapping a row opens
 * one of two detail screens, chosen by the item's curriculum type.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.music.HasBuyAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.music.HasBuyRecordBean;
import com.obvevo.kywl.module.activity.KeChengInfoActivity;
import com.obvevo.kywl.module.activity.ShuyuanInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 已购买的列表
 */
public class HasBuyRecordFragment extends RxLazyFragment implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Page number sent with the request; load-more raises it first and finishLoading lowers it
     * again on failure.
     */
    private int page = 1;
    /**
     * The batch from the latest successful response, read by onEmpty.
     */
    private List<HasBuyRecordBean.DataBeanX.DataBean> loadedRecords;
    /**
     * One list instance shared with the adapter and changed in place.
     */
    private List<HasBuyRecordBean.DataBeanX.DataBean> records = new ArrayList<>();
    private HasBuyAdapter adapter;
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_has_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // onRetry serves here as the list setup, and must run before loadRecords so the adapter
        // exists when data arrives.
        onRetry();
        loadRecords();
    }

    @Override
    protected void onRetry() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new HasBuyAdapter(recyclerView, records);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Curriculum type 5 opens ShuyuanInfoActivity and every other type opens
                // KeChengInfoActivity; both receive the curriculum id, once as a string and once
                // as a number.
                if (records.get(position).getCurriculumType() == 5) {

                    startActivity(new Intent(getContext(), ShuyuanInfoActivity.class)
                            .putExtra("type", "" + records.get(position).getCurriculumid())
                            .putExtra("id", records.get(position).getCurriculumid()));
                } else {

                    startActivity(new Intent(getContext(), KeChengInfoActivity.class)
                            .putExtra("type", "" + records.get(position).getCurriculumid())
                            .putExtra("id", records.get(position).getCurriculumid()));
                }
            }
        });
    }

    private void loadRecords() {
        // With a proxy enabled it returns without a request or a message.
        if (NetworkUtil.isProxyEnabled(getContext())) {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getBoughtCurriculumList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    if (response.getCode() == 1) {
                        loadedRecords = response.getData();
                        onEmpty();
                    } else {
                        finishLoading();
                    }
                }, throwable -> {
                    finishLoading();
                });
    }

    /**
     * On page 1 it ends the refresh after 1 s. On a later page it steps the page back, so for
     * example a failed page 3 returns to 2 and the next pull requests 3 again.
     */
    private void finishLoading() {
        loadingView.setVisibility(View.GONE);
        if (page == 1) {
            srf.finishRefresh(1000);
        } else {
            page--;
            srf.finishLoadmore();
        }
    }

    @Override
    public void onEmpty() {
        super.onEmpty();
        // Page 1 resets the no-more-data flag and replaces the list contents; setting the adapter
        // again forces a full rebind.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            records.clear();
            if (loadedRecords != null) {
                records.addAll(loadedRecords);
                recyclerView.setAdapter(adapter);
            }
        } else {
            if (loadedRecords != null) {
                records.addAll(loadedRecords);
                adapter.notifyDataSetChanged();
            }
        }
        //判断是否能上拉加载更多
        if (loadedRecords == null || loadedRecords.size() == 0 || loadedRecords.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }

        // The no-message placeholder reflects the merged list, not just the latest batch.
        if (records == null || records.size() == 0) {
            rlNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts from page 1, and onEmpty then replaces the list.
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        loadRecords();
    }

}

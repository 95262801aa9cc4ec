/*
 * Shows a paged vertical list of course entries fetched from the server, where pull-to-refresh
 * reloads page 1 and load-more requests the next page. initData wires the refresh layout, reads
 * the page type from the intent, builds the adapter over the shared items list, then calls
 * loadData. Each successful response is stored in fetchedData and merged into items by
 * onActivityPaused. The page counter is shared by every request path: onRefresh and onResume reset
 * it to 1, onLoadmore advances it, and onLoadFailed rolls it back.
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
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ShuyuanAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.music.KeChengListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class MiyuShuyuanActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {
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
    @BindView(R.id.tv_coming)
    TextView tvComing;

    private ShuyuanAdapter adapter;
    /**
     * Page number sent with the next request; it starts at 1 and is read by onActivityPaused to
     * choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Entries from the last successful response; null until the first one arrives.
     */
    private List<KeChengListBean.DataBeanX.DataBean> fetchedData;
    /**
     * Backing list handed to the adapter; it is changed in place and never reassigned, so the
     * adapter keeps seeing it.
     */
    private List<KeChengListBean.DataBeanX.DataBean> items = new ArrayList<>();
    private int pageType;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shuyuan;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Load-more runs only when the user drags for it, not automatically on reaching the end of
        // the list.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);//加载更多监听
        srf.setOnRefreshListener(this);//刷新监听
        // Defaults to -1 when the starter gave no "type"; it is passed as the last argument of the
        // list request.
        pageType = getIntent().getIntExtra("type", -1);
        // The adapter must exist before loadData, because the response handler fills items and
        // updates the adapter.
        onActivityIdle();
        loadData();
    }

    private void loadData() {
        // When offline no request is made; a load-more step is undone and the indicator finished.
        if (NetworkUtil.isDisconnected(this)) {
            onLoadFailed();
            return;
        }
        // Host, token and sex (default 1) come from stored preferences. bindToLifecycle ties the
        // request to this activity's lifecycle, the work runs on an io thread, and results arrive
        // on the main thread so the handlers can touch views.
        ApiClient.getService(SpUtil.getString("real_host", "")).getCurriculumList("", "", SpUtil.getString("userToken", ""), page, SpUtil.getInt("sex", 1), pageType)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((KeChengListBean) o);
            }

            @Override
            public void onCompleted() {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                onLoadFailed();
            }

            public void handleResult(KeChengListBean bean) {
                // Only code 1 counts as success; other codes leave the list and fetchedData
                // unchanged.
                if (bean.getData().getCode() == 1) {
                    fetchedData = bean.getData().getData();
                    onActivityPaused();
                }
            }
        });
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter wraps items itself, so later changes to items appear once the adapter is
        // notified or set again.
        adapter = new ShuyuanAdapter(recyclerView, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Opens the detail screen for the tapped entry, passing its id both as a string
                // under "type" and as a number under "id".
                startActivity(new Intent(MiyuShuyuanActivity.this, ShuyuanInfoActivity.class).putExtra("type", items.get(position).getId() + "").putExtra("id", items.get(position).getId()));
            }
        });
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Page 1 replaces the list. The no-more-data state left by an earlier short page is
        // cleared, the refresh indicator closes after 1000 ms, and setting the adapter again
        // rebinds from scratch.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            items.clear();
            if (fetchedData != null) items.addAll(fetchedData);
            recyclerView.setAdapter(adapter);
        } else {
            // Later pages are appended after what is already shown.
            if (fetchedData != null) items.addAll(fetchedData);
            adapter.notifyDataSetChanged();

        }
        // A page with fewer than 10 entries is taken as the last one: 7 entries on page 3 turn off
        // further load-more, while exactly 10 keep it on.
        if (fetchedData == null || fetchedData.size() == 0 || fetchedData.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The counter advances before the request; onLoadFailed undoes this if the request cannot
        // finish.
        page++;
        loadData();
    }

    private void onLoadFailed() {
        // Rolling back makes the retry use the same page: if page 3 fails, page returns to 2 and
        // the next load-more asks for 3 again.
        if (page > 1) {
            page--;
            srf.finishLoadmore();
        } else {
            srf.finishRefresh(1000);
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        // A stored true flag forces a reload of page 1. The flag is reset right away, so the
        // reload happens once each time the flag is set.
        if (SpUtil.getBoolean("has_buy_kecheng", Boolean.valueOf(false))) {
            page = 1;
            loadData();
            SpUtil.putBoolean("has_buy_kecheng", false);
        }
        super.onResume();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

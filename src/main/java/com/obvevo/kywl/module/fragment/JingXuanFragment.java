/*
 * Shows the featured list as a paged, pull-to-refresh RecyclerView. initData builds the adapter
 * through onRetry and then loads page 1. loadData8 fetches the page given by pageIndex and stores
 * the rows in fetchedData, and onEmpty merges them into listItems. onLoadFailed ends the refresh
 * or load-more and undoes the page step. Refresh resets pageIndex to 1 and load-more advances it
 * before loading, and clicks open the question details or the login screen.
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
import com.obvevo.kywl.adapters.love.JingXuanAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.JingXuanBean;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.QuestionDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JingXuanFragment extends RxLazyFragment implements OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    private JingXuanAdapter adapter;
    /**
     * This is the 1-based page to request. Load-more advances it before the request, and a failed
     * load-more steps it back.
     */
    private int pageIndex = 1;
    /**
     * The adapter is built on this list, and the loaders change it in place rather than replacing
     * it.
     */
    private List<JingXuanBean.DataBeanX.DataBean> listItems = new ArrayList<>();
    /**
     * Holds the page most recently returned by the server, passed from the network callback to
     * onEmpty.
     */
    private List<JingXuanBean.DataBeanX.DataBean> fetchedData;

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // onRetry must run before the first load so the adapter exists when onEmpty renders the
        // result.
        onRetry();
        loadingView.setVisibility(View.VISIBLE);
        loadData8();

    }

    private void loadData8() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            onLoadFailed();
            return;
        }
        // The request runs on an IO thread and its result arrives on the main thread.
        // bindToLifecycle ends the subscription along with the fragment.
        ApiClient.getApiService(SpUtil.getString("real_host",""))
                .getCommunityHandpicks(SpUtil.getString("userToken", ""),"",",",pageIndex)
                .compose(bindToLifecycle())
                .map(bean->bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x->{
                    loadingView.setVisibility(View.GONE);
                    if(x.getCode()==1) {
                        fetchedData = x.getData();
                        // The response's extend values are saved in preferences, so they outlast
                        // this list.
                        SpUtil.put("min",x.getExtend().getMin());
                        SpUtil.put("max",x.getExtend().getMax());
                        SpUtil.put("loveDiamondMoney",x.getExtend().getLoveDiamondMoney());
                        onEmpty();
                    }else {
                        // Any code other than 1 shows the server's message and is then handled as
                        // a failure.
                        ToastUtil.show(""+x.getContext());
                        onLoadFailed();
                    }

                },e->{
                    loadingView.setVisibility(View.GONE);
                    onLoadFailed();
                });
    }

    private void onLoadFailed() {
        // On page 1 a failure only ends the refresh animation after a 1000 ms delay. A failed
        // load-more rolls back, for example from 3 to 2, so the next attempt asks for the same
        // page.
        if (pageIndex == 1) {
            srf.finishRefresh(1000);
        } else {
            pageIndex -= 1;
            srf.finishLoadmore();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new JingXuanAdapter(recyclerView, listItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // The Umeng event is sent before the login check, so clicks from logged-out users are
        // counted too.
        MobclickAgent.onEvent(getContext(),"JiangHu","JingX");
        if (SpUtil.isLoggedIn()) {
            // position indexes listItems directly, and the detail screen receives the item's id,
            // its isAnswer value and a fixed type tag.
            startActivity(new Intent(getContext(), QuestionDetailsActivity.class)
                    .putExtra("id", listItems.get(position).getId()).putExtra("isAnswer",listItems.get(position).getIsAnswer()).putExtra("type","jinghua"));
        } else {
            startActivity(new Intent(getContext(), LoginActivity2.class));
        }
    }



    @Override
    protected void onEmpty() {
        super.onEmpty();
        // Page 1 replaces the whole list and resets the adapter, while later pages are appended
        // and the adapter is notified.
        if (pageIndex == 1) {
            // Load-more is switched back on here in case an earlier short page turned it off.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            listItems.clear();
            listItems.addAll(fetchedData);
            recyclerView.setAdapter(adapter);
        } else {
            listItems.addAll(fetchedData);
            adapter.notifyDataSetChanged();
        }

        // A page of fewer than 10 rows is taken as the last one. For example, 7 rows on page 2 are
        // appended and load-more is then turned off.
        if (fetchedData == null || fetchedData.size() == 0 || fetchedData.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData8();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        pageIndex += 1;
        loadData8();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jingxuan;
    }

}

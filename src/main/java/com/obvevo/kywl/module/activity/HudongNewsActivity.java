/*
 * Lists interaction messages page by page, behind pull-to-refresh and load-more. Both handlers set
 * page and call loadNews, which sends the saved token with page. loadNews passes code-1 results to
 * showPage, and any other code, an offline check or a transport error to finishFailedLoad. page is
 * the state the handlers share: it names the page being requested and is rolled back when a later
 * page fails.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.HudongAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.HudongNewsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 互动消息（江湖 ▸ 消息）：别人对我的动态的评论和点赞，分页加载。
 */
public class HudongNewsActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {

    private SmartRefreshLayout srf;
    private RecyclerView recyclerView;
    private View llNone;
    private HudongAdapter adapter;
    /** The one list the adapter holds; page 1 replaces its contents, later pages append. */
    private final List<HudongNewsBean.DataBeanX.DataBean> news = new ArrayList<>();
    /**
     * 1-based; onRefresh resets it to 1, and onLoadmore increments it before the request.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hudong_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        srf = (SmartRefreshLayout) findViewById(R.id.srf);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        llNone = findViewById(R.id.ll_none);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HudongAdapter(recyclerView, news);
        recyclerView.setAdapter(adapter);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        loadNews();
    }

    private void loadNews() {
        // When offline the request is not sent, but finishFailedLoad still stops whichever
        // indicator is running.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            finishFailedLoad();
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getInformList("", "", SpUtil.getString("userToken", ""), page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        showPage(result.getData());
                    } else {
                        finishFailedLoad();
                    }
                }, e -> {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    finishFailedLoad();
                });
    }

    /**
     * On page 1 this only stops the refresh and keeps the list as it was. A later page is rolled
     * back and load-more is stopped: e.g. a failure on page 3 sets page to 2, so the next
     * load-more asks for 3 again.
     */
    private void finishFailedLoad() {
        if (page == 1) {
            srf.finishRefresh(0);
        } else {
            page--;
            srf.finishLoadmore();
        }
    }

    private void showPage(List<HudongNewsBean.DataBeanX.DataBean> pageItems) {
        // Page 1 clears the list and re-enables load-more, which an earlier short page may have
        // ended.
        if (page == 1) {
            srf.finishRefresh(0);
            srf.setLoadmoreFinished(false);
            news.clear();
        }
        if (pageItems != null) {
            news.addAll(pageItems);
        }
        adapter.notifyDataSetChanged();
        // A page of fewer than 10 is the last one.
        if (pageItems == null || pageItems.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
        // Shown only when the whole list is empty, so an empty later page keeps the earlier items
        // on screen.
        llNone.setVisibility(news.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadNews();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        loadNews();
    }
}

/*
 * Lists the user's messages with pull-to-refresh and load-more paging, and clears the
 * unread-message flag on opening. onActivityReady requests the current page; the result is reduced
 * to the inner message list and stored in messages. onActivityPaused then merges it into
 * displayedMessages, the list the adapter was created with. page is 1 for a refresh and grows by
 * one per load-more, and a failed or skipped request rolls it back through finishFailedRequest.
 * When the merged list is empty, an empty-state view replaces the RecyclerView.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.duomi.Messagedapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MessageBean;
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
 * 我的消息
 */
public class MyMessageActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;

    private Messagedapter adapter;

    /**
     * Entries from the most recent response only; replaced on each success and used to decide
     * whether more pages exist.
     */
    private List<MessageBean.DataBeanX.DataBean> messages = new ArrayList<>();
    private int page = 1;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    @BindView(R.id.srf)
    SmartRefreshLayout    mSwipeRefreshLayout;
    /**
     * Accumulated rows shown by the adapter, which received this instance; it is cleared and
     * refilled in place and never reassigned.
     */
    private List<MessageBean.DataBeanX.DataBean> displayedMessages = new ArrayList<>();
    @BindView(R.id.ll_no_message)
    LinearLayout          llNoMessage;
    @BindView(R.id.pb)
    ProgressBar           pb;
    @BindView(R.id.tv_coming)
    TextView              tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout        loadingView;

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first request is issued before onActivityIdle creates the adapter. Its result is
        // delivered through the main-thread scheduler after initData has returned, and by then the
        // adapter exists.
        onActivityReady();
        mSwipeRefreshLayout.setOnLoadmoreListener(this);//加载更多
        mSwipeRefreshLayout.setOnRefreshListener(this);//刷新
        mSwipeRefreshLayout.setEnableAutoLoadmore(false);
        onActivityIdle();
        //让消息盒子没有未读的消息小标志
        SpUtil.putBoolean("hasNewMessage", false);
    }

    @Override
    public void onActivityReady() {
        // Without a network nothing is requested and the loading view stays visible; only the
        // refresh or load-more indicator is closed.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            finishFailedRequest();
            return;
        }
        // The map step keeps only getData().getData(), so the success handler receives the message
        // list directly. Requests run on io and results are observed on the main thread;
        // bindToLifecycle ends the subscription with the activity.
        ApiClient.getAppApis(SpUtil.getString("real_host", "")).getUserMessages(SpUtil.getString("userToken", ""), "", "", page)
                .compose(bindToLifecycle())
                .map(msgBean -> msgBean.getData().getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageBeen -> {
                    // On failure the error handler hides the loading view and the list keeps its
                    // old rows.
                    loadingView.setVisibility(View.GONE);
                    messages = messageBeen;
                    onActivityPaused();
                }, throwable -> {
                    loadingView.setVisibility(View.GONE);
                    finishFailedRequest();
                });
    }

    /**
     * Example: a load-more of page 4 that fails puts page back to 3, so the next pull asks for
     * page 4 again. On page 1 only the refresh header closes.
     */
    private void finishFailedRequest() {
        if (page > 1) {
            page--;
            mSwipeRefreshLayout.finishLoadmore();
        } else {
            mSwipeRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onActivityPaused() {
        // Page 1 clears a previous "no more data" state, replaces the displayed rows and
        // reattaches the adapter. Later pages append their rows and notify the adapter to redraw.
        if (page == 1) {
            mSwipeRefreshLayout.setLoadmoreFinished(false);
            mSwipeRefreshLayout.finishRefresh();
            displayedMessages.clear();
            displayedMessages.addAll(messages);
            mRecyclerView.setAdapter(adapter);
        } else {
            displayedMessages.addAll(messages);
            adapter.notifyDataSetChanged();
        }
        // a page with fewer than 10 entries is the last one
        if (messages == null || messages.size() == 0 || messages.size() < 10) {
            mSwipeRefreshLayout.finishLoadmoreWithNoMoreData();
        }else {
            mSwipeRefreshLayout.finishLoadmore();
        }
        // Example: a refresh that returns 0 messages leaves displayedMessages empty, so the
        // no-message view shows and the list is hidden.
        if (displayedMessages.isEmpty()) {
            llNoMessage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            llNoMessage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void onActivityIdle() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new Messagedapter(mRecyclerView, displayedMessages);
    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next result replace the displayed rows.
        page = 1;
        onActivityReady();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request so it fetches the next page; finishFailedRequest undoes
        // this if the request fails.
        page++;
        onActivityReady();
    }

}

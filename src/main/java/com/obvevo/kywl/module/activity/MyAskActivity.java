/*
 * Shows the signed-in user's questions in a paged list with pull-to-refresh, load-more and two
 * tabs that filter by reply state. initData sets up the refresh layout, starts loadAsks and builds
 * the adapter. loadAsks fetches one page for the current replyType and page, stores it in
 * issueList and calls onActivityPaused. onActivityPaused merges that page into askList and sets
 * the refresh layout's end state. page, replyType and issueList are shared across these steps, so
 * both tab handlers reset page to 1 before loading. Failures go through onLoadFailed, which gives
 * back a page number that load-more had claimed.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.MyAskAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.AskBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SystemUtils;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类说明——我的提问
 */

public class MyAskActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_has_reply)
    TextView tvHasReply;
    @BindView(R.id.tv_none_reply)
    TextView tvNoneReply;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_ask)
    ImageView imgAsk;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * Page number sent to the server, starting at 1. It decides whether a result replaces the rows
     * (page 1) or is appended (later pages).
     */
    private int page = 1;
    private int replyType = 2;  //1：待回复，2：已回复
    private MyAskAdapter adapter;
    /**
     * Rows handed to the adapter. It is cleared and refilled in place on each result rather than
     * replaced, so the adapter keeps working on the same list object.
     */
    private List<AskBean.DataBeanX.DataBean.IssueListBean> askList = new ArrayList<>();
    /**
     * Last page received, kept between loadAsks and onActivityPaused. It may be null, which
     * onActivityPaused treats like an empty page.
     */
    private List<AskBean.DataBeanX.DataBean.IssueListBean> issueList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ask;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        //状态栏背景色改变
        SystemUtils.setStatusBarColor2(this, Color.parseColor("#FE759E"));

        // Load-more does not start on its own at the list end; it only runs through onLoadmore
        // when the user pulls up.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);//设置加载事件的监听
        srf.setOnRefreshListener(this);//设置刷新事件的监听

        // The request starts before the adapter exists. Its result is delivered through the
        // main-thread scheduler after initData returns, by which time onActivityIdle has built the
        // adapter that onActivityPaused uses.
        loadAsks();
        onActivityIdle();
    }

    @Override
    public void onActivityIdle() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyAskAdapter(recyclerView, askList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.tv_has_reply, R.id.tv_none_reply, R.id.img_ask})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_has_reply:
                tvHasReply.setBackgroundResource(R.drawable.shape_radius15_while_bg);
                tvNoneReply.setBackground(null);
                tvHasReply.setTextColor(Color.parseColor("#FF5785"));
                tvNoneReply.setTextColor(Color.parseColor("#FFFFFF"));
                // Switching tabs changes the filter and reloads from the first page.
                replyType = 2;
                page = 1;
                loadAsks();
                break;
            case R.id.tv_none_reply:
                tvHasReply.setBackground(null);
                tvNoneReply.setBackgroundResource(R.drawable.shape_radius15_while_bg);
                tvHasReply.setTextColor(Color.parseColor("#FFFFFF"));
                tvNoneReply.setTextColor(Color.parseColor("#FF5785"));
                replyType = 1;
                page = 1;
                loadAsks();
                break;
            case R.id.img_ask:
                if (SpUtil.isVip()) {
                    startActivity(new Intent(MyAskActivity.this, AskActivity.class));
                } else {
                    ToastUtil.show("该功能仅对会员用户开放哦~");
                }
                break;
            default:
                break;
        }
    }

    //加载问题列表
    private void loadAsks() {
        // Being offline takes the same path as a network error, so an offline load-more still
        // gives its page number back.
        if (NetworkUtil.isDisconnected(this)) {
            onLoadFailed();
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getIssueListByType("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""),replyType, page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only result code 1 updates issueList and the rows; any other code changes
                    // nothing here.
                    if (x.getCode() == 1) {
                        issueList = x.getData().getIssueList();
                        onActivityPaused();
                    }
                }, e -> {
                    onLoadFailed();
                });
    }

    private void onLoadFailed() {
        // A failure on page 1 just closes the refresh header, with a 1000 ms delay. Later pages
        // undo the increment from onLoadmore: a failed request for page 3 sets page back to 2, so
        // the next load-more asks for 3 again.
        if (page == 1) {
            srf.finishRefresh(1000);
        } else {
            page--;
            srf.finishLoadmore();
        }
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();

        //判断是否是刷新操作,清空list数据重新添加
        if (page == 1) {
            // Clears a no-more-data state left by an earlier short page, so load-more works again
            // after a refresh or a tab switch.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            askList.clear();
            if (issueList != null) {
                askList.addAll(issueList);
                // Setting the adapter again makes the RecyclerView rebind every row against the
                // refilled list.
                recyclerView.setAdapter(adapter);
            }
        } else {
            if (issueList != null) {
                askList.addAll(issueList);
                adapter.notifyDataSetChanged();
            }
        }

        // A page of fewer than 10 rows is taken as the last one. For example, 7 rows on page 2
        // mark the list as having no more data, while exactly 10 rows only end the current
        // load-more and allow another.
        if (issueList == null || issueList.size() == 0 || issueList.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }

    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts at page 1 with the current replyType, so the result replaces the rows instead
        // of adding to them.
        page = 1;
        loadAsks();
    }

    //上啦加载更多
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is raised before the request goes out, and onLoadFailed lowers it again if the
        // request fails.
        page++;
        loadAsks();
    }
}

/*
 * Lists questions page by page for the selected category, with a horizontal category bar above the
 * list. loadQuestions is the single request path: it sends the current classId and page, then
 * passes code-1 results to showPage and any other outcome to onLoadFailed. The category bar is
 * filled once, from the first successful response, and a tap on a category resets page to 1 and
 * reloads. page is shared by the refresh, load-more and category handlers, so each request uses
 * whichever value was set last.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.HuashuAdapter;
import com.obvevo.kywl.adapters.love.HuashuTitleAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.HuashuShequBean;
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
 * 话术社区（首页宫格第6项）：社区里的悬赏问题，按分类筛选（分类来自列表接口的 extend.classList，
 * 未选分类时 classId 为 -1 即全部），分页加载；点问题登录后打开问题详情，“搜索”打开社区搜索。
 */
public class HuashuShequactivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {

    private SmartRefreshLayout srf;
    private View llNone;
    private HuashuAdapter adapter;
    private HuashuTitleAdapter titleAdapter;
    /**
     * The adapter holds this same list, so it is only cleared and appended in place, never
     * replaced.
     */
    private final List<HuashuShequBean.DataBeanX.DataBean> questions = new ArrayList<>();
    /**
     * Also the list the title adapter draws; it is filled from the first successful response only.
     */
    private final List<HuashuShequBean.DataBeanX.ExtendBean.ClassListBean> classList = new ArrayList<>();
    /**
     * The 1-based page to request; load-more increments it before the request, and onLoadFailed
     * takes it back when a later page fails.
     */
    private int page = 1;
    /**
     * -1 until a category is chosen; pull-to-refresh keeps whichever category is chosen.
     */
    private int classId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_huashu_shequ;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The selection is a static field of the adapter, so it is cleared on every entry.
        HuashuTitleAdapter.selectedPosition = -1;
    }

    @Override
    public void initViews() {
        srf = (SmartRefreshLayout) findViewById(R.id.srf);
        llNone = findViewById(R.id.ll_none);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HuashuShequactivity.this, HuashuShequSearchActivity.class));
            }
        });

        RecyclerView rvTitle = (RecyclerView) findViewById(R.id.rv_title);
        rvTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        titleAdapter = new HuashuTitleAdapter(rvTitle, classList);
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The static selection is set before notifyDataSetChanged so the redraw highlights
                // the tapped item; page goes back to 1 so showPage replaces the list rather than
                // appending the new category's questions to the old ones.
                HuashuTitleAdapter.selectedPosition = position;
                titleAdapter.notifyDataSetChanged();
                classId = classList.get(position).getId();
                page = 1;
                loadQuestions();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HuashuAdapter(recyclerView, questions);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Logged-in users open the details with the question id; others are sent to the
                // login screen and stay on this list when they return.
                if (SpUtil.isLogin()) {
                    startActivity(new Intent(HuashuShequactivity.this, QuestionDetailsActivity.class)
                            .putExtra("id", questions.get(position).getId()));
                } else {
                    startActivity(new Intent(HuashuShequactivity.this, LoginActivity2.class));
                }
            }
        });
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        loadQuestions();
    }

    private void loadQuestions() {
        // When offline, onLoadFailed still stops the indicators, so neither refresh nor load-more
        // is left spinning.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            onLoadFailed();
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getRewards("", "", SpUtil.getString("userToken", ""), classId, page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        // Taken only while classList is empty, so later pages and category
                        // switches don't add the categories again; a first response without them
                        // leaves the bar empty until a later response brings them.
                        if (classList.isEmpty() && result.getExtend() != null && result.getExtend().getClassList() != null) {
                            classList.addAll(result.getExtend().getClassList());
                            titleAdapter.notifyDataSetChanged();
                        }
                        showPage(result.getData());
                    } else {
                        onLoadFailed();
                    }
                }, e -> {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    onLoadFailed();
                });
    }

    /**
     * Stops both indicators, since the failed request may have come from either one. Page 1 stays
     * 1, while a later page is rolled back: e.g. load-more from 2 to 3 fails, page returns to 2,
     * and the next load-more asks for 3 again.
     */
    private void onLoadFailed() {
        srf.finishRefresh(0);
        srf.finishLoadmore();
        if (page > 1) {
            page--;
        }
    }

    /**
     * Page 1 clears the list and re-enables load-more, which an earlier short page may have ended;
     * later pages append.
     */
    private void showPage(List<HuashuShequBean.DataBeanX.DataBean> pageItems) {
        if (page == 1) {
            srf.finishRefresh(0);
            srf.setLoadmoreFinished(false);
            questions.clear();
        }
        if (pageItems != null) {
            questions.addAll(pageItems);
        }
        adapter.notifyDataSetChanged();
        // A page with fewer than 10 items, or none at all, counts as the last one, so load-more
        // stays ended until the next page-1 load.
        if (pageItems == null || pageItems.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
        // The empty view follows the whole list rather than the page, so an empty later page keeps
        // the earlier items on screen.
        llNone.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadQuestions();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; onLoadFailed undoes it if the request fails.
        page++;
        loadQuestions();
    }
}

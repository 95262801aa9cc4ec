/*
 * Fetches the user's sound-tube drafts and sent messages from the server one page at a time and
 * shows them in a pull-to-refresh list. Tapping a draft opens WritingActivity. onResume and
 * onRefresh reset page to 1 and onLoadmore advances it; all three then call loadDrafts. A reply
 * goes to showPage on success or onLoadFailed otherwise, and both stop the refresh layout's
 * animation. soundList is shared with the adapter, so it is changed in place and the adapter is
 * notified. pageData holds the latest page's balance and prices for the click handler.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.CaogaoXiangAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CaogaoAndLiuyanBean;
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
 * 传声筒草稿箱：我写过的传声筒留言（soundType 1；留言箱是 2），草稿点开回到 WritingActivity 继续编辑，
 * 带上该页的余额和价格以便发布后结算。
 */
public class CaoGaoXiangActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {

    private SmartRefreshLayout srf;
    private View llNone;
    private CaogaoXiangAdapter adapter;
    /**
     * The adapter holds this same list, so it is final and only ever cleared or appended to;
     * assigning a new list would leave the adapter showing the old one.
     */
    private final List<CaogaoAndLiuyanBean.DataBeanX.DataBean.SoundListBean> soundList = new ArrayList<>();
    /**
     * Null until the first successful load; the click handler can only run once items exist, and
     * items are only added after this is set.
     */
    private CaogaoAndLiuyanBean.DataBeanX.DataBean pageData;
    /**
     * One-based page number sent to the server; onLoadFailed steps it back so that a failed
     * load-more asks for the same page next time.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_caogaoxiang;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("草稿箱");
        srf = (SmartRefreshLayout) findViewById(R.id.srf);
        llNone = findViewById(R.id.ll_none_comments);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CaogaoXiangAdapter(recyclerView, soundList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Only drafts (state 0) can be edited; published messages are shown only.
                if (soundList.get(position).getSoundState() == 0) {
                    // Balance, member price and money id come from the most recently loaded page,
                    // not from the tapped item.
                    startActivity(new Intent(CaoGaoXiangActivity.this, WritingActivity.class)
                            .putExtra("data", soundList.get(position))
                            .putExtra("yuer", pageData.getDiamondMoney())
                            .putExtra("vipMoney", pageData.getMemberPrice())
                            .putExtra("moneyId", pageData.getMoneyId()));
                }
            }
        });
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so a draft edited or published in WritingActivity shows its new state.
        page = 1;
        loadDrafts();
    }

    private void loadDrafts() {
        // With no network only a toast is shown and no request is made.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        // Host and token are read from SpUtil and fall back to empty strings; the literal 1 picks
        // the draft list (the message box uses 2).
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getSoundDrafts(SpUtil.getString("userToken", ""), "", "", 1, page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success needs code 1 and a non-null data object; any other code, a null body
                    // or a stream error all go to onLoadFailed.
                    if (result.getCode() == 1 && result.getData() != null) {
                        pageData = result.getData();
                        showPage(pageData.getSoundList());
                    } else {
                        onLoadFailed();
                    }
                }, e -> {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    onLoadFailed();
                });
    }

    /**
     * Stops both animations because either a refresh or a load-more may have started this request.
     * For example, a failed load of page 3 drops page to 2, so the next load-more requests page 3
     * again; page 1 stays 1.
     */
    private void onLoadFailed() {
        srf.finishRefresh(0);
        srf.finishLoadmore();
        if (page > 1) {
            page--;
        }
    }

    /**
     * Page 1 replaces the list and re-enables load-more, while later pages append to it; a null
     * page adds nothing but still updates the footer and the empty view.
     */
    private void showPage(List<CaogaoAndLiuyanBean.DataBeanX.DataBean.SoundListBean> pageItems) {
        if (page == 1) {
            srf.finishRefresh(0);
            srf.setLoadmoreFinished(false);
            soundList.clear();
        }
        if (pageItems != null) {
            soundList.addAll(pageItems);
        }
        adapter.notifyDataSetChanged();
        // Fewer than 10 items, or null, marks the end. For example, 7 items stop load-more, but
        // exactly 10 keep it on, and an empty next page then ends it.
        if (pageItems == null || pageItems.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
        // The empty view depends on the whole list, not on the page just loaded.
        llNone.setVisibility(soundList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadDrafts();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request so loadDrafts sends the next page.
        page++;
        loadDrafts();
    }
}

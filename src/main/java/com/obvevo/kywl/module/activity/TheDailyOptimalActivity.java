/*
 * Shows a paged list of articles from one server category, with pull to refresh and load-more. The
 * refresh and load-more listeners adjust page and call loadArticles. A success goes through
 * showArticles, which either replaces or appends handList, the list the adapter was built with. A
 * tap on a row opens ArticlesDetailActivity with that row's fields, its decrypted link, and the
 * diamond money from the latest response.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ActualYouXuansAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.ActualBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AesCipher;
import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 每日优选列表：按页读取“每日优选”分类（classType 1，handClassId 12）的文章，下拉刷新、上拉加载更多，
 * 点一篇打开 ArticlesDetailActivity。
 */
public class TheDailyOptimalActivity extends RxBaseActivity {

    ImageView backBtn;
    TextView title;
    RelativeLayout toolBar;
    RecyclerView recyclerView;
    SmartRefreshLayout srf;

    /**
     * This 1-based page number goes with every request. Refresh resets it to 1, load-more raises
     * it before the call, and a failed call steps it back.
     */
    private int page = 1;
    /**
     * The latest successful response. Item clicks read its diamond money, so a tap on any row
     * passes the value from the most recently loaded page.
     */
    private ActualBean.DataBeanX.DataBean data;
    /**
     * The same list object is handed to the adapter. Rows are cleared or added in place, and
     * notifyDataSetChanged tells the adapter about the change.
     */
    private final List<ActualBean.DataBeanX.DataBean.HandListBean> handList = new ArrayList<>();
    private ActualYouXuansAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_daily_optimal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts the first page request. The response handler uses srf and adapter, which
        // initViews sets.
        loadArticles();
    }

    @Override
    public void initViews() {
        title.setText("每日优选");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ActualYouXuansAdapter(recyclerView, handList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Any exception while building the intent, for example from decrypting urllink, is
                // logged and the tap then does nothing.
                try {
                    // url is the row's urllink decrypted with SecurityConstants.aesIv. All the
                    // other extras are copied from the row as they are.
                    startActivity(new Intent(TheDailyOptimalActivity.this, ArticlesDetailActivity.class)
                            .putExtra("name", handList.get(position).getTitle())
                            .putExtra("yuer", data.getDiamondMoney())
                            .putExtra("url", AesCipher.decryptAes(handList.get(position).getUrllink(), SecurityConstants.aesIv))
                            .putExtra("id", handList.get(position).getId())
                            .putExtra("collectId", handList.get(position).getCollectId())
                            .putExtra("contentType", handList.get(position).getPickType())
                            .putExtra("skipId", handList.get(position).getSkipId())
                            .putExtra("skipName", handList.get(position).getSkipClassName())
                            .putExtra("skipUrl", handList.get(position).getSkipUrl())
                            .putExtra("skipType", handList.get(position).getSkipType())
                            .putExtra("skipImage", handList.get(position).getSkipImage()));
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
            }
        });
        srf.setOnRefreshListener(refreshLayout -> {
            // Refresh always starts again from page 1, and showArticles then replaces the whole
            // list.
            page = 1;
            loadArticles();
        });
        srf.setOnLoadmoreListener(refreshLayout -> {
            // page is raised before the request. On failure loadArticles lowers it again, so that
            // the same page is asked for next time.
            page++;
            loadArticles();
        });
    }

    private void loadArticles() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getHandAndJokeByClass("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), 1, 12, page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 1) {
                        data = response.getData();
                        showArticles();
                    } else {
                        // Undoes the load-more increment, and page 1 is never lowered. For
                        // example, if page 3 fails, page drops back to 2 and the next load-more
                        // requests 3 again.
                        if (page > 1) page--;
                        // Both spinners are stopped, since the failed call may have come from a
                        // refresh or from a load-more. finishRefresh(0) ends the refresh with no
                        // delay.
                        srf.finishRefresh(0);
                        srf.finishLoadmore();
                        ToastUtil.show("" + response.getContext());
                    }
                }, e -> {
                    if (page > 1) page--;
                    srf.finishRefresh(0);
                    srf.finishLoadmore();
                });
    }

    private void showArticles() {
        // Page 1, from the first load or a refresh, replaces the list. It also turns load-more
        // back on, since an earlier short page may have turned it off.
        if (page == 1) {
            srf.finishRefresh(0);
            srf.setLoadmoreFinished(false);
            handList.clear();
        } else {
            srf.finishLoadmore();
        }
        handList.addAll(data.getHandList());
        adapter.notifyDataSetChanged();
        // 不足 10 篇说明已是最后一页。
        if (data.getHandList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * Finishes the activity.
     */
    public void onViewClicked() {
        finish();
    }
}

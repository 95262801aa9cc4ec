/*
 * Lists tutor entries from the API in pages through AiAdapter2. Pull-to-refresh reloads the first
 * page, and load-more requests the next one. loadData sends the current page number. A successful
 * response stores the payload, and onActivityPaused then either replaces the list (page 1) or
 * appends to it, and tells the refresh layout whether more pages remain. A failed request steps
 * the page back so the same page is asked for next time. Tapping an entry requires login, then
 * opens its details for a member or an unlocked entry, or offers VIP or a single purchase through
 * a pay dialog.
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
import com.obvevo.kywl.adapters.love.AiAdapter2;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.AIBean;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.StatusBarUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Paged tutor list. It implements OnRefreshListener for refresh and OnLoadmoreListener for loading more, and tracks the current
 * page in page.
 */
public class AIMentorActivity2 extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener {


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
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    /**
     * Starts at 1. onLoadmore increments it before the request and the error path decrements it
     * again, so it names the last page asked for.
     */
    private int page = 1;
    /**
     * Shared with the adapter and changed in place, so a notify or re-attach is enough for the
     * list to show changes.
     */
    private List<AIBean.DataBeanX.DataBean.AitutorListBean> items = new ArrayList<>();
    private AiAdapter2 adapter;
    /**
     * Passed to the adapter when it is built. onActivityIdle is called only from initData here, so
     * the adapter keeps the starting value of 1 even after responses update this field.
     */
    private int memberType = 1;
    /**
     * Latest response payload. Click handling reads its member type and prices, so taps assume a
     * load has succeeded.
     */
    private AIBean.DataBeanX.DataBean data;
    private ArticlePayTipsDialog payDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(this, true);
        // Load-more is not started on its own; it runs only when the user triggers it, through
        // onLoadmore.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // The empty list and its adapter are attached before the first request.
        onActivityIdle();
        loadData();

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onActivityIdle() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AiAdapter2(recyclerView, items, memberType);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(final int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // A logged-out user is sent to login, without a result callback, whatever entry
                // was tapped.
                if (SpUtil.isLoggedIn()) {
                    // Member type 2 opens any entry's details. Otherwise the entry's own lock type
                    // decides: 2 opens details, 1 shows the pay dialog, and other values do
                    // nothing.
                    if (data.getMemberType() == 2) {
                        startActivity(new Intent(AIMentorActivity2.this, AIMentorDetailsActivity.class)
                                .putExtra("id", items.get(position).getId())
                                .putExtra("title", items.get(position).getTitle()));
                    } else {
                        if (items.get(position).getMemberLockType() == 2) {
                            startActivity(new Intent(AIMentorActivity2.this, AIMentorDetailsActivity.class)
                                    .putExtra("id", items.get(position).getId())
                                    .putExtra("title", items.get(position).getTitle()));
                        } else if (items.get(position).getMemberLockType() == 1) {
                            payDialog = new ArticlePayTipsDialog(AIMentorActivity2.this, "付费内容", "加入VIP免费查看,也可以使用", "个蜜钻单独购买", data.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                                @Override
                                public void onPayOptionClicked(View view, String payOption) {
                                    switch (payOption) {
                                        case "vip":
                                            startActivity(new Intent(AIMentorActivity2.this, VipActivity.class));
                                            break;
                                        // has_buy_articles is set before the payment page opens,
                                        // so onResume reloads the list on return.
                                        case "article":
                                            //支付页
                                            SpUtil.putBoolean("has_buy_articles", true);
                                            startActivity(new Intent(AIMentorActivity2.this, JieSuanActivity.class)
                                                    .putExtra("type", "isArticle")
                                                    .putExtra("moneyId", data.getMoneyId())
                                                    .putExtra("yuer", data.getDiamondMoney())
                                                    .putExtra("vipMoney", data.getMemberPrice())
                                                    .putExtra("articleId", items.get(position).getId())
                                                    .putExtra("name", items.get(position).getTitle()));
                                            break;
                                    }
                                    // Every option, including unknown ones, closes the dialog
                                    // after the switch.
                                    payDialog.dismiss();
                                }
                            });
                            payDialog.show();


                        }
                    }
                } else {
                    startActivity(new Intent(AIMentorActivity2.this, LoginActivity2.class));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // When set, the list is refreshed once from page 1. Clearing the flag afterwards stops
        // later resumes from reloading again.
        if (SpUtil.getBoolean("has_buy_articles", Boolean.valueOf(false))) {
            page = 1;
            loadData();
            SpUtil.putBoolean("has_buy_articles", false);
        }
        super.onResume();
    }

    private void loadData() {
        // Nothing is requested offline and the page is not rolled back. A load-more while offline
        // therefore leaves page one higher than the last page fetched, and the refresh state is
        // not ended.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        // Tied to the activity lifecycle, requested on the IO scheduler and delivered on the main
        // thread so the callbacks may touch views.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getAiTutors("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), page, SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .map(AIBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                            // Only code 1 applies the page. With any other code, the list and page
                            // number stay unchanged, though the loading view is still hidden.
                            if (response.getCode() == 1) {
                                data = response.getData();
                                memberType = data.getMemberType();
                                onActivityPaused();
                            }
                            loadingView.setVisibility(View.GONE);
                        }
                        , throwable -> {
                            loadingView.setVisibility(View.GONE);
                            srf.finishRefresh(1000);
                            srf.finishLoadmore();
                            // Rolls back the increment from onLoadmore. Example: after a failed
                            // load of page 3, page returns to 2, so the next load-more asks for 3
                            // again. Page 1 is never decremented.
                            if (page > 1) {
                                page--;
                            }
                        });

    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();

        // Page 1 replaces the list, re-attaches the adapter and re-enables load-more, which an
        // earlier short page may have ended. Later pages are appended and the adapter is notified.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            items.clear();
            items.addAll(data.getAitutorList());
            recyclerView.setAdapter(adapter);
        } else {
            items.addAll(data.getAitutorList());
            adapter.notifyDataSetChanged();
        }
        // A page of 10 or more entries takes the srf.finishLoadmore() branch; fewer entries take srf.finishLoadmoreWithNoMoreData().
        if (data != null && data.getAitutorList().size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // Back to page 1 so the response replaces the list instead of appending to it.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request so loadData asks for the next page; the error path undoes
        // it.
        page++;
        loadData();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_mentor;
    }


}

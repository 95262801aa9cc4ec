/*
 * Shows a paged list of items for one category, which comes from the "cat_id" argument, fetched
 * from a remote API into siftList. initData wires refresh and load-more, and onRetry builds the
 * adapter. Requests come from visibility, pull-to-refresh, load-more, onResume when a purchase
 * flag is set, and a login result. loadData12 requests page pageIndex. On success, onEmpty merges
 * that page into siftList; on failure, onLoadFailed takes the page back. Tapping an item opens its
 * details, a pay dialog or the login screen, depending on login state, isVip and the item's lock
 * type.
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
import com.obvevo.kywl.adapters.love.JingxuanMiaozhaoAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.MiaozhaoListBean2;
import com.obvevo.kywl.module.activity.JieSuanActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.MiaoZhaoDetailsActivity;
import com.obvevo.kywl.module.activity.VipActivity;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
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
 * 妙招-列表
 */
public class MiaozhaoCatsListFragment extends RxLazyFragment implements OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {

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
    private boolean firstLoad = true;
    /**
     * 1-based page number sent with each request. Reloads set it to 1 and load-more adds 1. A
     * failed load subtracts 1 again but never goes below 1.
     */
    private int pageIndex = 1;
    private int pageOffset = 0;
    private int catId;
    private String articleInfoUrl = "http://app.example/index.php/AppApi/Index/article_info_html?article_id=";
    /**
     * Payload of the most recent successful response. onEmpty merges its list, and the pay dialog
     * takes its prices from here, not from the tapped item.
     */
    private MiaozhaoListBean2.DataBeanX.DataBean dataBean;
    private String logTag = "LoveSatgeCatsListFragment";
    private JingxuanMiaozhaoAdapter adapter;
    /**
     * List given to the adapter. Item taps index into it by adapter position, so it must match
     * what the adapter shows.
     */
    private List<MiaozhaoListBean2.DataBeanX.DataBean.SiftListBean> siftList = new ArrayList<>();
    private int vipLevel;
    /**
     * Kept in a field so the dialog's own option listener can dismiss it.
     */
    private ArticlePayTipsDialog payTipsDialog;
    private boolean isVip;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_cats_list;
    }

    @Override
    public void initData(Bundle bundle) {
        // With auto load-more off, the next page loads only when the user drags past the bottom,
        // not just by scrolling there.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);

        // Arguments must come from newInstance; a fragment created without them fails here because
        // getArguments returns null.
        vipLevel = getArguments().getInt("vipLevel");
        // This only builds the list and adapter. The first request comes from setUserVisibleHint.
        onRetry();

        // Stays visible until the first response or error hides it in loadData12.
        loadingView.setVisibility(View.VISIBLE);


    }


    /**
     * The bundle keys here are the ones read back in initData, onRetry, loadData12 and
     * onItemClick2.
     */
    public static MiaozhaoCatsListFragment newInstance(int catId, int vipLevel, boolean isVip, String title) {
        MiaozhaoCatsListFragment fragment = new MiaozhaoCatsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cat_id", catId);
        bundle.putInt("vipLevel", vipLevel);
        bundle.putBoolean("isVip", isVip);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onRetry() {
        super.onRetry();
        catId = getArguments().getInt("cat_id");
        isVip = getArguments().getBoolean("isVip");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new JingxuanMiaozhaoAdapter(recyclerView, siftList, catId);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the page becomes visible. Hiding the page
        // sends no request.
        if (isVisibleToUser) {
            pageIndex = 1;
            loadData12();
        }

    }


    private void loadData12() {
        // With no network, the page is taken back and the refresh ends as a failure; for example,
        // a load-more that moved pageIndex from 1 to 2 leaves it at 1.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            onLoadFailed();
            return;
        }

        catId = getArguments().getInt("cat_id");

        if (NetworkUtil.isNetworkUnavailable(getContext())) {

            return;
        }

        // The API host comes from preferences; if none is stored, the empty default is passed to
        // ApiClient.
        String host = SpUtil.getString("real_host", "");

        // Asks for page pageIndex of category catId with the stored user token; the other literal
        // arguments are sent as they stand.
        ApiClient.getApi(host).getSiftClassList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), catId, 1, pageIndex)
                .compose(this.<MiaozhaoListBean2>bindToLifecycle())
                .map(r -> r.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    loadingView.setVisibility(View.GONE);
                    // Only code 1 counts as success; any other code, like a thrown error, goes to
                    // onLoadFailed.
                    if (data.getCode() == 1) {
                        dataBean = data.getData();
                        // onEmpty is used here to apply the page just stored in dataBean.
                        onEmpty();

                    } else {
                        onLoadFailed();
                    }

                }, e -> {
                    //出错
                    loadingView.setVisibility(View.GONE);
                    onLoadFailed();
                });
    }

    /**
     * Ends the refresh or load-more and takes back a page that did not load. A visibility hint
     * can run it before the views exist.
     */
    private void onLoadFailed() {
        // A failed page 3 drops back to 2, so the next load-more asks for page 3 again; page 1
        // stays 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (srf != null) {
            // The refresh ends after a 1000 ms delay. Both finish calls run because either a
            // refresh or a load-more may be in progress.
            srf.finishRefresh(1000);
            srf.finishLoadmore();
        }
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();

        if (pageIndex == 1) {
            // Clears any earlier no-more-data state so load-more works again after a reload.
            srf.setLoadmoreFinished(false);

            srf.finishRefresh(1000);
            siftList.clear();
            siftList.addAll(dataBean.getSiftList());
            // Setting the adapter again makes the replaced list redraw from scratch.
            recyclerView.setAdapter(adapter);


        } else {

            siftList.addAll(dataBean.getSiftList());
            adapter.notifyDataSetChanged();
        }


        if (dataBean == null) {
            srf.finishLoadmoreWithNoMoreData();

        } else {
            if (dataBean.getSiftList().size() == 0) {
                srf.finishLoadmoreWithNoMoreData();

            } else {
                // A full page of 10 or more items allows another load-more; a short page, such as
                // 7 items, marks the end.
                if (dataBean.getSiftList().size() >= 10) {
                    srf.finishLoadmore();

                } else {
                    srf.finishLoadmoreWithNoMoreData();

                }
            }
        }

    }


    //adapter点击
    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Not logged in goes to login. A VIP opens any item. A non-VIP opens lock type 2, gets the
        // pay dialog for lock type 1, and nothing happens for any other type.
        if (SpUtil.isLoggedIn()) {
            if (isVip) {
                startActivity(new Intent(getContext(), MiaoZhaoDetailsActivity.class).putExtra("id", siftList.get(position).getId())
                        .putExtra("title", getArguments().getString("title")));

            } else {
                if (siftList.get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(getContext(), MiaoZhaoDetailsActivity.class).putExtra("id",
                            siftList.get(position).getId())
                            .putExtra("title", getArguments().getString("title")));

                } else if (siftList.get(position).getMemberLockType() == 1) {
                    // The price shown comes from dataBean, the latest loaded page.
                    payTipsDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费阅读,也可以使用", "个蜜钻单独购买", dataBean.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View v, String type) {
                            switch (type) {
                                case "article":
                                    // The "article" option opens checkout with the tapped item's
                                    // id and title, plus the money id, balance and member price
                                    // from dataBean.
                                    startActivity(new Intent(getContext(), JieSuanActivity.class).putExtra("type", "isArticle")
                                            .putExtra("moneyId", dataBean.getMoneyId())

                                            .putExtra("yuer", dataBean.getDiamondMoney())
                                            .putExtra("vipMoney", dataBean.getMemberPrice())
                                            .putExtra("articleId", siftList.get(position).getId())
                                            .putExtra("name", siftList.get(position).getCoupTitle())
                                    );
                                    payTipsDialog.dismiss();

                                    break;
                                case "vip":
                                    // The "vip" option opens VipActivity.
                                    startActivity(new Intent(getContext(), VipActivity.class));
                                    payTipsDialog.dismiss();
                                    break;

                            }
                            payTipsDialog.dismiss();

                        }
                    });
                    payTipsDialog.show();

                }
            }
        } else {
            // Login uses request code 1; onActivityResult reloads only when the result code is 2.
            startActivityForResult(new Intent(getContext(), LoginActivity2.class), 1);
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts from page 1.
        pageIndex = 1;
        loadData12();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // pageIndex advances before the request and is taken back if the page does not load.
        pageIndex++;
        loadData12();

    }

    @Override
    public void onResume() {
        super.onResume();
        // When the "has_buy_articles" preference is true, page 1 reloads and the flag is cleared,
        // so each set flag causes one reload.
        if (SpUtil.getBoolean("has_buy_articles", Boolean.valueOf(false))) {
            pageIndex = 1;
            loadData12();
            SpUtil.putBoolean("has_buy_articles", false);

        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 reloads, from page 1. The request code is not checked.
        if (resultCode == 2) {
            pageIndex = 1;
            loadData12();

        }
    }
}

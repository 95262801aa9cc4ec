/*
 * Shows a paged list of collected items for one category, loading each page from a remote API and
 * supporting pull-to-refresh and pull-up load-more. The `page` counter is shared state: onRefresh
 * and onResume set it to 1, onLoadmore adds one, and onLoadFailed steps it back, while
 * loadCollectList always requests the current value. A successful response is stored in dataBean
 * and handed to onEmpty, which replaces coupList on page 1 or appends to it on later pages, then
 * sets the load-more state and the empty view. The adapter is built over coupList in onRetry, so
 * the list must exist before the first response arrives. Tapping an item checks login and lock
 * state before it opens the detail screen or a payment dialog.
 */
package com.obvevo.kywl.module.fragment;

import android.annotation.SuppressLint;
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

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.MiaozhaoCollectListAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.CollectBean4;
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
 * Lint's warning about a non-default constructor is suppressed; the argument constructor copies
 * its value into the arguments Bundle, so a fragment rebuilt through the empty constructor still
 * finds the category there.
 */
@SuppressLint("ValidFragment")
public class MiaozhaoCollectFragment extends RxLazyFragment implements OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {

    private boolean firstLoad = true;
    /**
     * One-based page number sent with each request; it is the only record of how far the list has
     * been paged.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private MiaozhaoCollectListAdapter adapter;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    private int offset = 0;
    private String articleInfoUrl = "http://api.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String tag = "LoveSatgeCatsListFragment";
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    /**
     * Read only in onItemClick2, where true opens every item directly without checking its lock
     * type.
     */
    private boolean isVip = false;
    private ArticlePayTipsDialog payTipsDialog;
    /**
     * Backing list handed to the adapter; onEmpty clears it on page 1 and appends to it on later
     * pages.
     */
    private List<CollectBean4.DataBeanX.DataBean.CoupListBean> coupList = new ArrayList<>();
    private int categoryId;

    /**
     * Body of the last successful response, or null when the server sent none; onEmpty reads its
     * items and the pay dialog reads its prices.
     */
    private CollectBean4.DataBeanX.DataBean dataBean;

    public MiaozhaoCollectFragment() {
    }

    @SuppressLint("ValidFragment")
    public MiaozhaoCollectFragment(String s) {
        // Integer.parseInt throws NumberFormatException when s is not a decimal number, for
        // example an empty string.
        categoryId = Integer.parseInt(s);
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        setArguments(args);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_miaozhao_list;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Overwrites the field from the arguments, so this fragment needs its arguments set; if
        // getArguments() returns null, this call throws.
        categoryId = getArguments().getInt("categoryId");
        // Only an explicit pull-up gesture should call onLoadmore, not the list simply reaching
        // its end.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // The adapter is created before the request is sent, so onEmpty always finds an adapter to
        // reattach.
        onRetry();
        loadCollectList();
        // The loading view is shown after the request starts; a response or an error hides it.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MiaozhaoCollectListAdapter(recyclerView, coupList,categoryId);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void loadCollectList() {
        // Offline calls return before any request, ending the refresh or load-more.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            onLoadFailed();
            return;
        }
        String verify = "YOUR_API_KEY";
        String m = "";
        String userToken = SpUtil.getString("userToken", "");
        // bindToLifecycle from the base class ties the subscription to the fragment's lifecycle;
        // the call runs on the io scheduler, and results come back on the main thread so the
        // callbacks can touch views.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getCollectList(m, verify, userToken, categoryId, page,SpUtil.getInt("sex",1))
                .compose(bindToLifecycle())
                .map(response -> response.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    // Only code 1 counts as success; any other code takes the same path as a
                    // thrown error.
                    if (response.getCode() == 1) {
                        dataBean = response.getData();
                        if (dataBean != null) {
                            rlNoMessage.setVisibility(View.GONE);
                        } else {
                            rlNoMessage.setVisibility(View.VISIBLE);
                        }
                        // Runs on every success, even when dataBean is null, because it is what
                        // ends the refresh or load-more animation and updates the list.
                        onEmpty();
                    } else {
                        onLoadFailed();
                    }
                }, throwable -> {
                    loadingView.setVisibility(View.GONE);
                    onLoadFailed();
                });
    }

    private void onLoadFailed() {
        // Undoes the increment from onLoadmore so the next pull asks for the same page again: if
        // loading page 3 fails, page goes back to 2. A failed page 1 stays at 1.
        if (page > 1) {
            page = page - 1;
        }
        // Both are finished because a failure may follow either gesture; the refresh ends after a
        // 1000 ms delay.
        srf.finishRefresh(1000);
        srf.finishLoadmore();
    }

    @Override
    public void onEmpty() {
        super.onEmpty();
        if (page == 1) {
            // Clears a no-more-data state left from earlier paging, so load-more works again after
            // a refresh.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            coupList.clear();
            if (dataBean != null) {
                coupList.addAll(dataBean.getCoupList());
            }
            // Setting the adapter again makes the RecyclerView rebuild its rows from the replaced
            // coupList.
            recyclerView.setAdapter(adapter);
        } else {
            if (dataBean != null) {
                coupList.addAll(dataBean.getCoupList());
            }
        }
        // A page with fewer than 10 items is treated as the last one: 7 items stops load-more,
        // while exactly 10 leaves it enabled so the next pull asks for page + 1.
        if (dataBean == null || dataBean.getCoupList().size() == 0 || dataBean.getCoupList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
        // Decided from the whole accumulated list rather than the last page, so an empty page 2
        // keeps page 1's rows on screen.
        if (coupList == null || coupList.size() == 0) {
            rlNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadCollectList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page = page + 1;
        loadCollectList();
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Logged-out users go to login. For logged-in users, isVip opens the item; otherwise lock
        // type 2 opens it, lock type 1 shows the pay dialog, and any other lock type does nothing.
        if (SpUtil.isLoggedIn()) {
            if (isVip) {
                startActivity(new Intent(getContext(), MiaoZhaoDetailsActivity.class)
                        .putExtra("id",coupList.get(position).getId())
                        .putExtra("title","恋爱妙招"));
            } else {
                //判断Vip
                if (coupList.get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(getContext(), MiaoZhaoDetailsActivity.class)
                            .putExtra("id",coupList.get(position).getId())
                            .putExtra("title","恋爱妙招"));
                } else if (coupList.get(position).getMemberLockType() == 1) {
                    // Prices come from dataBean, the response that arrived last, not from the page
                    // that holds the tapped item.
                    payTipsDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费阅读,也可以使用", "个蜜钻单独购买", dataBean.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View v, String type) {
                            // "vip" opens the membership screen and "article" opens checkout with
                            // this item's id, title and the account's balance and prices; "video"
                            // does nothing, and the dialog closes after any option.
                            switch (type) {
                                case "vip":
                                    startActivity(new Intent(getContext(), VipActivity.class));
                                    payTipsDialog.dismiss();
                                    break;
                                case "video":
                                    break;
                                case "article":
                                    startActivity(new Intent(getContext(), JieSuanActivity.class).
                                            putExtra("type", "isArticle")
                                            .putExtra("moneyId", dataBean.getMoneyId())
                                            .putExtra("yuer", dataBean.getDiamondMoney())
                                            .putExtra("vipMoney", dataBean.getMemberPrice())
                                            .putExtra("articleId", coupList.get(position).getId())
                                            .putExtra("name", coupList.get(position).getCoupTitle()));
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
            startActivity(new Intent(getContext(), LoginActivity2.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A flag kept in SpUtil asks for one reload from page 1 when the fragment resumes; it is
        // cleared right away so the reload runs once for each time the flag is set.
        if (SpUtil.getBoolean("has_buy_articles", false)) {
            page = 1;
            loadCollectList();
            SpUtil.putBoolean("has_buy_articles", false);
        }
    }


}

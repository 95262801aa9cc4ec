/*
 * Shows a paged, pull-to-refresh list of the user's collected articles for one category. initData
 * wires the refresh layout and adapter, then loads page 1; onRefresh and onLoadmore set the shared
 * page counter before calling loadData19. A successful response is stored in data and merged by
 * onEmpty, which replaces loveList on page 1, appends to it otherwise, and sets the footer and
 * empty view. A failed request goes to finishFailedRequest, which takes back the page counter.
 * Item clicks route to login, the article detail screen or a VIP tip screen, depending on login
 * state and the item's lock type.
 */
package com.obvevo.kywl.module.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ZhanvCollectAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.ZhanvCollectBean;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.VipZnTipsActivity;
import com.obvevo.kywl.module.activity.ZhaAndPaoArticlesDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("ValidFragment")
public class ZhanvCollectFragment extends RxLazyFragment implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    private boolean hasMore = true;
    /**
     * One-based page number sent with each request. It is moved before the request is made and
     * stepped back by finishFailedRequest when the request fails.
     */
    private int page = 1;
    private int pageStart = 1;
    private int total = 0;
    private ZhanvCollectAdapter adapter;
    private String articleUrlPrefix = "http://api.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String tag = "ActualCatsListFragment";
    /**
     * The same list object is handed to the adapter, so onEmpty changes it in place rather than
     * replacing it. Click positions index into it.
     */
    private List<ZhanvCollectBean.DataBeanX.DataBean.LoveListBean> loveList = new ArrayList<>();
    private String category;
    /**
     * Payload of the last successful page. Besides the items, the VIP branch of the click handler
     * reads its price and balance fields.
     */
    private ZhanvCollectBean.DataBeanX.DataBean data;

    public ZhanvCollectFragment() {
    }

    /**
     * The category is also written to the fragment's arguments, so a fragment the system
     * re-creates gets it back.
     */
    @SuppressLint("ValidFragment")
    public ZhanvCollectFragment(String category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_youxuan_collect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The category is read from the arguments rather than the field, so a fragment built with
        // the no-arg constructor still finds it. This needs arguments to be present, as the
        // category constructor ensures.
        category = getArguments().getString("category");
        // With auto load-more off, a new page is requested only on an explicit pull-up, so each
        // pull advances page exactly once.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        initRecyclerView();
        // Initial request for page 1, whose result replaces the list.
        loadData19();
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ZhanvCollectAdapter(recyclerView, loveList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Users who are not logged in are sent to the login screen whatever the item.
                if (SpUtil.isLoggedIn()) {
                    // Lock type 2 opens the detail screen, passing the decrypted article content
                    // as the url extra. If decryption throws, the exception is logged and the
                    // click has no effect.
                    if (loveList.get(position).getMemberLockType() == 2) {
                        try {
                            startActivity(new Intent(getContext(), ZhaAndPaoArticlesDetailActivity.class)
                                    .putExtra("title", loveList.get(position).getTitle())
                                    .putExtra("url", AesCipher.decryptAes(loveList.get(position).getArticleContent(), SecurityConstants.aesIv))
                                    .putExtra("id", loveList.get(position).getId())
                                    .putExtra("img", loveList.get(position).getImage())
                                    .putExtra("collectId", loveList.get(position).getCollectId())
                                    .putExtra("contentType", 2)
                                    .putExtra("type", "zha"));
                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }
                    } else if (loveList.get(position).getMemberLockType() == 2) {
                        try {
                            startActivity(new Intent(getContext(), ZhaAndPaoArticlesDetailActivity.class)
                                    .putExtra("title", loveList.get(position).getTitle())
                                    .putExtra("url", AesCipher.decryptAes(loveList.get(position).getArticleContent(), SecurityConstants.aesIv))
                                    .putExtra("id", loveList.get(position).getId())
                                    .putExtra("collectId", loveList.get(position).getCollectId())
                                    .putExtra("img", loveList.get(position).getImage())
                                    .putExtra("contentType", 2)
                                    .putExtra("type", "zha"));
                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }
                    } else if (loveList.get(position).getMemberLockType() == 1) {
                        startActivity(new Intent(getContext(), VipZnTipsActivity.class)
                                .putExtra("type", "isArticle")
                                .putExtra("moneyId", data.getMoneyId())
                                .putExtra("yuer", data.getDiamondMoney())
                                .putExtra("vipMoney", data.getMemberPrice())
                                .putExtra("articleId", loveList.get(position).getId())
                                .putExtra("name", loveList.get(position).getTitle()));
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
            }
        });
    }

    private void loadData19() {
        if (NetworkUtil.isOnline(getContext())) {
            finishFailedRequest();
            return;
        }
        // Host, token and sex come from preferences, with defaults of "", "" and 1. The category
        // and current page select the slice.
        ApiClient.service(SpUtil.get("real_host", "")).getZhanvCollect("", "9iwoq0q0siw", SpUtil.get("userToken", ""), category, page, SpUtil.get("sex", 1))
                .compose(bindToLifecycle()).map(bean -> {
            return bean;
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            loadingView.setVisibility(View.GONE);
            Log.d("ZhanvCollectFragment", "getData: ---0---");
            // Only a non-null payload with code 1 counts as success. Any other response just shows
            // the empty view.
            if (bean.getData() != null && bean.getData().getCode() == 1) {
                data = bean.getData().getData();
                onEmpty();
            } else {
                rlNoMessage.setVisibility(View.VISIBLE);
            }
        }, throwable -> {
            Log.d("ZhanvCollectFragment", "getData: -----" + throwable.getMessage());
            finishFailedRequest();
        });
    }

    /**
     * A failed or unsent request hides the spinner, ends the pull and takes back the page that
     * load-more advanced.
     */
    private void finishFailedRequest() {
        loadingView.setVisibility(View.GONE);
        // Above page 1, the failed call was a load-more, so the counter is stepped back. For
        // example, if page 3 fails, page returns to 2 and the next pull asks for 3 again.
        if (page > 1) {
            page--;
            srf.finishLoadmore();
        } else {
            // On page 1 the refresh animation is closed after a 1000 ms delay.
            srf.finishRefresh(1000);
        }
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
        // Page 1 comes from a refresh or the first load, so the old items are cleared before the
        // new ones are added.
        if (page == 1) {
            // Resets a previous no-more-data state so load-more works again after a refresh.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            loveList.clear();
            if (data != null) {
                loveList.addAll(data.getLoveList());
                // Setting the adapter again rebinds the whole list after it was cleared and
                // refilled.
                recyclerView.setAdapter(adapter);
            }

        } else {
            if (data != null) {
                // Later pages are appended and the adapter is told the whole data set changed.
                loveList.addAll(data.getLoveList());
                adapter.notifyDataSetChanged();
            }

        }

        // A page with fewer than 10 items is handled like an empty page. For example, 7 items
        // takes this path, while exactly 10 takes srf.finishLoadmore().
        if (data == null || data.getLoveList().size() == 0) {
            srf.finishLoadmoreWithNoMoreData();
        } else if (data.getLoveList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
        // The empty view depends on the accumulated list, not the last page. A short final page
        // keeps earlier items visible.
        if (loveList == null || loveList.size() == 0) {
            Log.d("ZhanvCollectFragment", "finishTask: ----here---");
            rlNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarting at 1 makes onEmpty clear the list instead of appending.
        page = 1;
        loadData19();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the request. finishFailedRequest undoes this if the request
        // fails.
        page++;
        loadData19();
    }

    @Override
    public void onResume() {
        //开启了一个 用来更新页面的key
        boolean hasBuyArticles = SpUtil.get("has_buy_articles", Boolean.valueOf(false));
        // When the stored flag is true, page 1 is reloaded. The flag is then cleared so later
        // resumes do not reload again until it is set.
        if (hasBuyArticles) {
            page = 1;
            loadData19();
            SpUtil.put("has_buy_articles", false);
        }
        super.onResume();
    }
}

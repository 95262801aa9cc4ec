/*
 * Shows one category's items in a pull-to-refresh list, with the category type and id read from
 * the fragment arguments. onRetry chooses the adapter and the tap handling for type 1 or type 2.
 * loadData4 requests the current page, keeps the reply in data and calls onEmpty to render it into
 * handList or jokeList. handPage and jokePage are page cursors shared by refresh, load more, the
 * sort toggle and failure rollback. sortOrder is taken from each reply and sent back with the next
 * request. initData runs onRetry before loadData4, so the adapters exist before any reply arrives.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ActualAdapter;
import com.obvevo.kywl.adapters.love.ActualYouXuansAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.ActualBean;
import com.obvevo.kywl.module.activity.ArticlesDetailActivity;
import com.obvevo.kywl.module.activity.H5Activity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.VipActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AesCipher;
import unnamed.ApiClient;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SecurityConstants;
import unnamed.SpUtil;

/**
 * Refresh and load-more callbacks come from the refresh layout; the ItemClickListener method here
 * is empty because each adapter gets its own anonymous listener.
 */
public class ActualCatsListFragment extends RxLazyFragment implements OnRefreshListener,
        OnLoadmoreListener,
        AbsRecyclerViewAdapter.ItemClickListener {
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
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    private boolean firstLoad = true;
    /**
     * Page cursor for type 1, starting at 1; page 1 replaces the list and higher pages append to
     * it.
     */
    private int handPage = 1;
    /**
     * Page cursor for type 2, with the same rules as handPage.
     */
    private int jokePage = 1;
    /**
     * Empty until a reply carries "ASC" or "DESC"; after that img_refresh flips it.
     */
    private String sortOrder = "";

    private ActualAdapter jokeAdapter;
    private ActualYouXuansAdapter handAdapter;
    private String articleUrlPrefix = "http://api.example/index.php/AppApi/Index/article_info_html?article_id=";
    /**
     * Shared by reference with handAdapter, so onEmpty changes it in place instead of replacing
     * it.
     */
    private List<ActualBean.DataBeanX.DataBean.HandListBean> handList = new ArrayList<>();
    private List<ActualBean.DataBeanX.DataBean.JokeListBean> jokeList = new ArrayList<>();
    private String TAG = "ActualCatsListFragment";
    /**
     * The last successful payload; it stays null until the first reply with code 1, and the type 1
     * tap handler reads it.
     */
    private ActualBean.DataBeanX.DataBean data;
    private Animation rotateAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_cats_list;
    }

    @Override
    public void initData(Bundle bundle) {
        // Load more starts only when the user pulls up, not automatically at the end of the list.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // Called directly here because it reads the arguments and installs the adapter that
        // onEmpty later fills.
        onRetry();
        loadData4();
        // The request finishes on the main thread after this method returns, so the loading view
        // stays up until the subscriber hides it.
        loadingView.setVisibility(View.VISIBLE);
        //设置动画
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
    }

    /**
     * Type and id go into the arguments rather than fields so they survive re-creation of the
     * fragment; onRetry and loadData4 read them back.
     */
    public static ActualCatsListFragment newInstance(int cat_type, int cat_id) {
        ActualCatsListFragment fragment = new ActualCatsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cat_type", cat_type);
        bundle.putInt("cat_id", cat_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int catType;
    private int catId;

    @Override
    protected void onRetry() {
        super.onRetry();
        // A missing key gives 0, which matches neither branch below, so no adapter is installed.
        catType = getArguments().getInt("cat_type");
        catId = getArguments().getInt("cat_id");
        // Type 1 hides the sort button and shows handList.
        if (catType == 1) {
            imgRefresh.setVisibility(View.GONE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            handAdapter = new ActualYouXuansAdapter(recyclerView, handList);
            recyclerView.setAdapter(handAdapter);
            handAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
                @Override
                public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                    // Logs an analytics event for each tap before opening the item.
                    MobclickAgent.onEvent(getContext(), "DayBetter", "QiTaFL");
                    try {
                        // The link is stored encrypted and is decrypted with the AES IV constant
                        // before it reaches the detail screen. Any exception here, including data
                        // still being null, is caught and logged, so the tap then does nothing.
                        startActivity(new Intent(getContext(), ArticlesDetailActivity.class)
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
                                .putExtra("skipImage", handList.get(position).getSkipImage())
                        );
                    } catch (Exception e) {
                        LogUtil.printException(e);
                    }
                }
            });

        } else if (catType == 2) {
            // Type 2 shows the sort button and passes catId to its adapter.
            imgRefresh.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            jokeAdapter = new ActualAdapter(recyclerView, jokeList, catId);
            recyclerView.setAdapter(jokeAdapter);
            jokeAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
                @Override
                public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                    // Only ids 101 and 100 log an event; other ids log none.
                    if (catId == 101) {
                        MobclickAgent.onEvent(getContext(), "DayBetter", "LiaoTianJX");
                    } else if (catId == 100) {
                        MobclickAgent.onEvent(getContext(), "DayBetter", "LianAiJX");
                    }

                    // Lock type 2 opens the item's H5 page directly. Any other value sends the
                    // user to login when logged out, or to the VIP screen otherwise.
                    if (jokeList.get(position).getMemberLockType() == 2) {
                        startActivity(new Intent(getContext(), H5Activity.class)
                                .putExtra("id", jokeList.get(position).getId())
                                .putExtra("type", catId)
                                .putExtra("name", jokeList.get(position).getJoke_name())
                                .putExtra("collectId", jokeList.get(position).getCollectId())
                        );
                    } else {
                        if (!SpUtil.isLoggedIn()) {
                            startActivity(new Intent(getContext(), LoginActivity2.class));
                        } else {
                            startActivity(new Intent(getContext(), VipActivity.class));
                        }
                    }
                }
            });
        }

    }

    private void loadData4() {
        // With no network nothing is requested, and the loading view shown by initData stays
        // visible; the refresh or load more is ended.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            finishFailedLoad();
            return;
        }
        // The arguments are read again so the request does not depend on onRetry having run first.
        catType = getArguments().getInt("cat_type");
        catId = getArguments().getInt("cat_id");

        // Only types 1 and 2 have a cursor; any other type always asks for page 1.
        int page = 1;
        if (catType == 1) {
            page = handPage;
        } else if (catType == 2) {
            page = jokePage;
        }
        // Host and token come from shared preferences, with empty defaults, and sex defaults to 1.
        // bindToLifecycle ties the call to the fragment's lifecycle. The network work runs on io
        // and the callbacks run on the main thread, so views can be touched there.
        ApiClient.getApiService(SpUtil.getString("real_host", ""))
                .getHandAndJokeList("",
                        "GOODS_ID",
                        SpUtil.getString("userToken", ""),
                        catType,
                        catId,
                        sortOrder,
                        page,
                        SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .map(ActualBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only code 1 stores data and renders it; other codes just hide the loading
                    // view. Errors hide the loading view and end the refresh or load more.
                    if (x.getCode() == 1) {
                        data = x.getData();
                        // Any other sort value keeps the previous sortOrder, so the toggle keeps
                        // its state.
                        if ("ASC".equals(data.getSort())) {
                            sortOrder = "ASC";
                        } else if ("DESC".equals(data.getSort())) {
                            sortOrder = "DESC";
                        }
                        // onEmpty is used here as the render step for the stored data.
                        onEmpty();
                    }
                    loadingView.setVisibility(View.GONE);
                }, e -> {
                    loadingView.setVisibility(View.GONE);
                    finishFailedLoad();
                });
    }

    /**
     * Undoes the increment made by onLoadmore so the next pull asks for the same page again. For
     * example, a failed load of jokePage 3 drops it back to 2 and ends load more. On page 1 it
     * ends the refresh after 1000 ms instead.
     */
    private void finishFailedLoad() {
        if (catType == 1 && handPage > 1) {
            handPage--;
            srf.finishLoadmore();
        } else if (catType == 2 && jokePage > 1) {
            jokePage--;
            srf.finishLoadmore();
        } else {
            srf.finishRefresh(1000);
        }
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
        // On page 1 load more is re-enabled, the list is replaced and the adapter is set again;
        // later pages append and notify the adapter.
        if (catType == 1) {
            if (handPage == 1) {
                srf.setLoadmoreFinished(false);
                srf.finishRefresh(1000);
                handList.clear();
                handList.addAll(data.getHandList());
                recyclerView.setAdapter(handAdapter);
            } else {
                handList.addAll(data.getHandList());
                handAdapter.notifyDataSetChanged();
            }
            // Ten or more items count as a full page. If a reply has 7 items, load more ends with
            // no more data until a refresh resets it at 242.
            if (data.getHandList() != null && data.getHandList().size() >= 10) {
                srf.finishLoadmore();
            } else {
                srf.finishLoadmoreWithNoMoreData();
            }
        } else if (catType == 2) {
            if (jokePage == 1) {
                srf.setLoadmoreFinished(false);
                srf.finishRefresh(1000);
                jokeList.clear();
                jokeList.addAll(data.getJokeList());
                recyclerView.setAdapter(jokeAdapter);
            } else {
                jokeList.addAll(data.getJokeList());
                jokeAdapter.notifyDataSetChanged();
            }
            // Same full-page rule as type 1: fewer than 10 items, or a null list, ends load more.
            if (data.getJokeList() != null && data.getJokeList().size() != 0 && data.getJokeList().size() >= 10) {
                srf.finishLoadmore();
            } else {
                srf.finishLoadmoreWithNoMoreData();
            }
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both cursors reset whatever the type; only the current type's cursor is used.
        handPage = 1;
        jokePage = 1;
        loadData4();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Both cursors advance, but finishFailedLoad rolls back only the current type's cursor.
        handPage++;
        jokePage++;
        loadData4();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

    }

    /**
     * Resets jokePage so the reload replaces the list, flips the sort, reloads and stops the spin
     * after 1000 ms. Before the first reply sortOrder is empty, so neither branch flips it.
     */
    @OnClick(R.id.img_refresh)
    public void onViewClicked() {
        imgRefresh.startAnimation(rotateAnimation);
        jokePage = 1;
        if ("ASC".equals(sortOrder)) {
            sortOrder = "DESC";
        } else if ("DESC".equals(sortOrder)) {
            sortOrder = "ASC";
        }
        loadData4();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imgRefresh.clearAnimation();
            }
        }, 1000);
    }

}

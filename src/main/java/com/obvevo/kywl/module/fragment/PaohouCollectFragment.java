/*
 * Shows one category's collected articles as a paged, pull-to-refresh list and opens a tapped
 * article according to its lock type. initData sets up the refresh layout and adapter and sends
 * the first request. onRefresh, onLoadmore and onResume change pageNo and call loadData13, whose
 * success path stores the page in data and calls onEmpty to merge it into loveList. In onEmpty,
 * pageNo decides whether the list is replaced or appended, and the error path steps pageNo back so
 * a failed load-more asks for the same page again.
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
import com.obvevo.kywl.module.activity.VipPhTipsActivity;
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
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The category id comes in through the constructor and is kept in the fragment arguments, and the
 * ValidFragment lint check is suppressed here and on the constructor.
 */
@SuppressLint("ValidFragment")
public class PaohouCollectFragment extends RxLazyFragment implements OnLoadmoreListener, OnRefreshListener {
    /**
     * ButterKnife view bindings into the layout from getLayoutId. initData and the request
     * callbacks use srf, recyclerView, loadingView and rlNoMessage directly.
     */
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
    /**
     * Built in initRecyclerView over loveList itself, so onEmpty changes the list and then either
     * re-sets the adapter or notifies it.
     */
    private ZhanvCollectAdapter adapter;
    private boolean hasMore = true;
    /**
     * One-based page sent with the next request. The onRefresh callback and onResume reset it to 1,
     * and onLoadmore increments it before loading.
     */
    private int pageNo = 1;
    private int initialPage = 1;
    private int offset = 0;
    /**
     * The page from the latest response with code 1, kept when other codes arrive. onEmpty merges
     * its list, and the item click reads its purchase values.
     */
    private ZhanvCollectBean.DataBeanX.DataBean data;
    private String articleUrlPrefix = "http://app.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String tag = "ActualCatsListFragment";
    /**
     * The adapter's backing list, shared by reference. onEmpty clears it for page 1 and appends to
     * it for later pages.
     */
    private List<ZhanvCollectBean.DataBeanX.DataBean.LoveListBean> loveList = new ArrayList<>();


    /**
     * Sent with every request. It is read back from the arguments in initData, so it holds its
     * value when the fragment is built through the no-argument constructor.
     */
    private String categoryId;

    /**
     * With this constructor, categoryId is only known if arguments are supplied before initData
     * runs.
     */
    public PaohouCollectFragment(){
    }

    @SuppressLint("ValidFragment")
    public PaohouCollectFragment(String categoryId){
        this.categoryId = categoryId;
        // Writing the id into the arguments lets initData read it under the same "categoryId" key.
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments must be set before this line, as the one-argument constructor does, or
        // getArguments returns null here.
        categoryId = getArguments().getString("categoryId");
        // Turning off auto load-more means onLoadmore runs only on an explicit pull-up.
        srf.setEnableAutoLoadmore(false);
        // The same fragment handles both callbacks. onRefresh reloads from page 1 and onLoadmore loads
        // the next page.
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        initRecyclerView();
        loadData13();
        // This is set right after the request starts. The callbacks in loadData13 hide it
        // again.
        loadingView.setVisibility(View.VISIBLE);//加载动画
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ZhanvCollectAdapter(recyclerView, loveList);
        recyclerView.setAdapter(adapter);
        // position indexes loveList. Users who are not logged in go to the login screen. Lock type
        // 2 opens the article detail, lock type 1 opens the purchase tips screen, and any other
        // type does nothing.
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (SpUtil.isLogin()) {

                    if (loveList.get(position).getMemberLockType() == 2) {
                        // The article content is AES-decrypted and passed as the "url" extra. If
                        // decryption throws, the error is only logged and no screen opens.
                        try {
                            startActivity(new Intent(getContext(), ZhaAndPaoArticlesDetailActivity.class)
                                    .putExtra("title", loveList.get(position).getTitle())
                                    .putExtra("url", AesCipher.decryptAes(loveList.get(position).getArticleContent(), SecurityConstants.aesIv))
                                    .putExtra("id", loveList.get(position).getId())
                                    .putExtra("img", loveList.get(position).getImage())
                                    .putExtra("collectId", loveList.get(position).getCollectId())
                                    .putExtra("contentType", 2)
                                    .putExtra("type", "pao")
                            );
                        } catch (Exception e) {
                            LogUtil.logError(e);
                        }

                    } else if (loveList.get(position).getMemberLockType() == 2) {
                        try {
                            startActivity(new Intent(getContext(), ZhaAndPaoArticlesDetailActivity.class)
                                    .putExtra("title", loveList.get(position).getTitle())
                                    .putExtra("url", AesCipher.decryptAes(loveList.get(position).getArticleContent(), SecurityConstants.aesIv))
                                    .putExtra("id", loveList.get(position).getId())
                                    .putExtra("img", loveList.get(position).getImage())
                                    .putExtra("collectId", loveList.get(position).getCollectId())
                                    .putExtra("contentType", 2)
                                    .putExtra("type", "pao")
                            );
                        } catch (Exception e) {
                            LogUtil.logError(e);
                        }

                    } else if (loveList.get(position).getMemberLockType() == 1) {
                        //看不了的文章
                        startActivity(new Intent(getContext(), VipPhTipsActivity.class).putExtra("type", "isArticle")
                                .putExtra("moneyId", data.getMoneyId())
                                .putExtra("yuer", data.getDiamondMoney())
                                .putExtra("vipMoney", data.getMemberPrice())
                                .putExtra("articleId", loveList.get(position).getId())
                                .putExtra("name", loveList.get(position).getTitle())
                        );
                    }

                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
            }
        });
    }

    /**
     * 请求收藏的文章列表
     */
    private void loadData13() {
        // With no network, no request is sent and onEmpty does not run, so the list stays
        // unchanged; a pull to refresh ends.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            srf.finishRefresh(1000);
            return;
        }
            // The base URL, user token and sex come from SpUtil, with sex defaulting to 1.
            // bindToLifecycle ties the subscription to the fragment lifecycle, and map unwraps the
            // outer bean so entity carries the code and the page data.
            ApiClient.getApi(SpUtil.getString("real_host", ""))
                    .getZhanvCollect("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), categoryId, pageNo, SpUtil.getInt("sex", 1))
                    .compose(bindToLifecycle())
                    .map(bean -> bean.getData())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entity -> {
                        // Hidden on every response, whatever its code.
                        loadingView.setVisibility(View.GONE);
                        Log.d("StageCatsListFragment", "getData: ---0---");
                        // Only code 1 stores the page and runs onEmpty. Other codes leave the list
                        // and refresh state untouched.
                        if (entity.getCode() == 1) {
                            data = entity.getData();

                            onEmpty();
                        }
                    }, throwable -> {
                        // A failed request still hides the loading view and ends whichever gesture
                        // started it.
                        LogUtil.logError(throwable);
                        loadingView.setVisibility(View.GONE);
                        // pageNo above 1 means a load-more failed, so the increment is undone. For
                        // example, a failure on page 3 resets pageNo to 2, and the next pull-up
                        // asks for 3 again.
                        if (pageNo > 1) {
                            pageNo--;
                            srf.finishLoadmore();
                        } else {
                            srf.finishRefresh(1000);
                        }

                    });
    }

    /**
     * 请求结束时的处理
     */
    @Override
    protected void onEmpty() {
        // Runs only after a response with code 1. The current pageNo tells it whether data is the
        // first page or a later one.
        super.onEmpty();
        if (pageNo == 1) {
            // Clears a no-more-data state left by an earlier last page, so load-more works again
            // after a refresh.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            loveList.clear();
            if (data != null) {
                loveList.addAll(data.getLoveList());
                // Setting the adapter again makes the list redraw after it was cleared and
                // refilled.
                recyclerView.setAdapter(adapter);
            }
        } else {
            if (data != null) {
                loveList.addAll(data.getLoveList());
                adapter.notifyDataSetChanged();
            }
        }
        if (data != null) {
            // A page with fewer than 10 items is taken as the last one. For example, 7 items calls
            // srf.finishLoadmoreWithNoMoreData(), while exactly 10 calls srf.finishLoadmore() and allows another load.
            if (data.getLoveList().size() == 0 || data.getLoveList().size() < 10) {
                srf.finishLoadmoreWithNoMoreData();
            } else {
                srf.finishLoadmore();
            }
        } else {
            // A null page is treated like an empty last page.
            srf.finishLoadmoreWithNoMoreData();
        }
        // The empty-state view shows whenever the merged list has no items, including after a
        // refresh that returned nothing.
        if (loveList == null || loveList.size() == 0) {
            Log.d("StageCatsListFragment", "finishTask: ----here---");
            rlNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_youxuan_collect;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        loadData13();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // With no network, load-more ends without changing pageNo, so the next attempt asks for
        // the same page.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            srf.finishLoadmore();
            return;
        }
        // If the request fails, its error callback undoes this increment.
        pageNo++;
        loadData13();
    }

    @Override
    public void onResume() {
        /**
         * 购买文章后重新加载列表
         */
        if (SpUtil.getBoolean("has_buy_articles", Boolean.valueOf(false))) {
            pageNo = 1;
            loadData13();
            SpUtil.putBoolean("has_buy_articles", false);
        }
        super.onResume();
    }
}

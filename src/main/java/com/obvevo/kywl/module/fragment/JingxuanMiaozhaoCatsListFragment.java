/*
 * Shows one category of featured items as a paged, pull-to-refresh list whose rows may be locked
 * behind VIP or payment. newInstance packs the category and VIP data into arguments, and onRetry
 * builds the adapter from them. Loading starts whenever the page becomes visible, after a purchase
 * flag is seen on resume, or after a login returns result code 2. loadData9 fetches pageIndex into
 * articleData, onEmpty merges its rows into listItems, and onLoadFailed ends the refresh and
 * undoes the page step. Clicks check login, VIP status and each row's lock type before opening
 * details or a payment dialog.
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

public class JingxuanMiaozhaoCatsListFragment extends RxLazyFragment implements OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {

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
    private JingxuanMiaozhaoAdapter adapter;
    /**
     * This is the 1-based page to request. Load-more advances it first, and a failure steps it
     * back.
     */
    private int pageIndex = 1;
    private int offset = 0;
    private int catId;
    private String articleUrlPrefix = "http://app.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String logTag = "LoveSatgeCatsListFragment";
    /**
     * The adapter is built on this list, and onEmpty changes it in place.
     */
    private List<MiaozhaoListBean2.DataBeanX.DataBean.SiftListBean> listItems = new ArrayList<>();
    /**
     * Holds the latest response body, which carries the rows along with the price, money id and
     * balance that the pay dialog uses.
     */
    private MiaozhaoListBean2.DataBeanX.DataBean articleData;
    private int vipLevel;
    /**
     * When true, every row opens without checking its lock type.
     */
    private boolean isVip;
    private ArticlePayTipsDialog payDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // The arguments must come from newInstance, because getArguments() returns null for a
        // fragment created without them.
        vipLevel = getArguments().getInt("vipLevel");
        onRetry();
        // No request is made here, since loading waits until setUserVisibleHint reports the page
        // visible.
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * The category id, VIP level and VIP flag go into arguments, which Android keeps when it
     * recreates the fragment.
     */
    public static JingxuanMiaozhaoCatsListFragment newInstance(int cat_id, int vipLevel, boolean isVip) {
        JingxuanMiaozhaoCatsListFragment fragment = new JingxuanMiaozhaoCatsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cat_id", cat_id);
        bundle.putInt("vipLevel", vipLevel);
        bundle.putBoolean("isVip", isVip);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // The category and VIP flag are re-read from the arguments each time the list is rebuilt,
        // and the adapter also receives the category id.
        catId = getArguments().getInt("cat_id");
        isVip = getArguments().getBoolean("isVip");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new JingxuanMiaozhaoAdapter(recyclerView, listItems, catId);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    /**
     * Reloads from page 1 each time the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pageIndex = 1;
            loadData9();
        }
    }

    private void loadData9() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            onLoadFailed();
            return;
        }
        catId = getArguments().getInt("cat_id");
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // Requests page pageIndex of catId on an IO thread and delivers the result on the main
        // thread, tied to the fragment's lifecycle.
        ApiClient.getApiService(SpUtil.getString("real_host", ""))
                .getSiftClassList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), catId, 2, pageIndex)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    loadingView.setVisibility(View.GONE);
                    // Code 1 renders the page, and any other code or an error is handled as a
                    // failure.
                    if (x.getCode() == 1) {
                        articleData = x.getData();
                        onEmpty();
                    } else {
                        onLoadFailed();
                    }
                }, e -> {
                    loadingView.setVisibility(View.GONE);
                    onLoadFailed();
                });
    }

    /**
     * Ends the refresh or load-more and takes back a page that did not load. A visibility hint
     * can run it before the views exist.
     */
    private void onLoadFailed() {
        // For example, a failed load-more for page 3 sets pageIndex back to 2, while page 1 stays
        // at 1.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        if (srf != null) {
            // Both are finished because the failed call may have come from either a refresh or a
            // load-more.
            srf.finishRefresh(1000);
            srf.finishLoadmore();
        }
    }


    @Override
    protected void onEmpty() {
        super.onEmpty();
        // Page 1 replaces the list and re-enables load-more, while later pages are appended and
        // the adapter is notified.
        if (pageIndex == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            listItems.clear();
            listItems.addAll(articleData.getSiftList());
            recyclerView.setAdapter(adapter);
        } else {
            listItems.addAll(articleData.getSiftList());
            adapter.notifyDataSetChanged();
        }
        // Fewer than 10 rows ends paging. For example, 4 rows on page 1 fill the list and
        // load-more is turned off.
        if (articleData == null || articleData.getSiftList().size() == 0 || articleData.getSiftList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData9();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        pageIndex += 1;
        loadData9();
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        if (SpUtil.isLoggedIn()) {
            // VIP users and rows with lock type 2 open the details directly. Lock type 1 offers
            // payment, and any other lock type does nothing.
            if (isVip) {
                startActivity(new Intent(getContext(), MiaoZhaoDetailsActivity.class).putExtra("id", listItems.get(position).getId()).putExtra("title","精选绝招"));
            } else {
                if (listItems.get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(getContext(), MiaoZhaoDetailsActivity.class).putExtra("id", listItems.get(position).getId()).putExtra("title","精选绝招"));
                } else if (listItems.get(position).getMemberLockType() == 1) {
                    // The dialog shows the member price from the latest response.
                    payDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费阅读,也可以使用", "个蜜钻单独购买", articleData.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View view, String type) {
                            // 'article' opens checkout with the money id, diamond balance, member
                            // price, article id and title. 'vip' opens the VIP page, and 'video'
                            // or any other type only closes the dialog.
                            switch (type) {
                                case "video":
                                    break;
                                case "article":
                                    startActivity(new Intent(getContext(), JieSuanActivity.class).putExtra("type", "isArticle").putExtra("moneyId", articleData.getMoneyId()).putExtra("yuer", articleData.getDiamondMoney()).putExtra("vipMoney", articleData.getMemberPrice()).putExtra("articleId", listItems.get(position).getId()).putExtra("name", listItems.get(position).getCoupTitle()));
                                    payDialog.dismiss();
                                    break;
                                case "vip":
                                    startActivity(new Intent(getContext(), VipActivity.class));
                                    payDialog.dismiss();
                                    break;
                            }
                            payDialog.dismiss();
                        }
                    });
                    payDialog.show();
                }
            }

        } else {
            // Login is started for a result, so onActivityResult can reload the list when the
            // result code is 2.
            startActivityForResult(new Intent(getContext(), LoginActivity2.class), 1);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The purchase flag triggers one reload from page 1 and is then cleared, so later resumes
        // do not reload again.
        if (SpUtil.getBoolean("has_buy_articles", false)) {
            pageIndex = 1;
            loadData9();
            SpUtil.putBoolean("has_buy_articles", false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 2 reloads. requestCode is not checked and the reload starts from page 1.
        if (resultCode == 2) {
            pageIndex = 1;
            loadData9();
        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_cats_list;
    }
}

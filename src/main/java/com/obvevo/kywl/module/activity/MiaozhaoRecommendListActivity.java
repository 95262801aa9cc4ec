/*
 * Loads recommended articles from the API one page at a time into a vertical list inside a
 * SmartRefreshLayout. The page field is shared state: onRefresh resets it to 1, onLoadmore
 * increments it before requesting, and onLoadFailed steps it back when a later page fails. Item
 * clicks are gated first by login, then by hasVip and each item's lock type, and a locked item
 * opens ArticlePayTipsDialog whose options lead to JieSuanActivity or VipActivity. onResume and
 * onActivityResult both reload from page 1, after a recorded purchase or a returning screen.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.MiaozhaoRecommendListAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Paged list of recommended articles. onRefresh refreshes from page 1 and onLoadmore loads the next page. Both
 * go through loadRecommendList, and onActivityPaused renders each response.
 */
public class MiaozhaoRecommendListActivity extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener, AbsRecyclerViewAdapter.ItemClickListener {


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
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;

    /**
     * Holds the latest response payload; the render step reads its list, and the pay dialog reads
     * the price, money id and balance from it.
     */
    private MiaoZhaoListBean.DataBeanX.DataBean listData;

    private boolean autoLoad = true;
    /**
     * One-based page sent to getCoupList. For example, on page 2 a pull sets it to 3, and if that
     * request fails onLoadFailed puts it back to 2, so the next pull asks for page 3 again.
     */
    private int page = 1;
    /**
     * classId falls back to -1 when no "id" extra is given and is handed to the adapter.
     */
    private int vipLevel, classId;
    private int pageOffset = 0;
    private String articleInfoUrl = "http://api.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String tag = "LoveSatgeCatsListFragment";

    private MiaozhaoRecommendListAdapter adapter;
    /**
     * One list instance is shared with the adapter and refilled in place, so the adapter never
     * needs a new list reference.
     */
    private List<MiaoZhaoListBean.DataBeanX.DataBean.RecommendListBean> recommendList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        // Disables automatic loading when scrolled near the end, so the next page is requested
        // only by an explicit pull.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        vipLevel = getIntent().getIntExtra("vipLevel", 1);
        classId = getIntent().getIntExtra("id", -1);

        // Builds the adapter before the first request, so a response has an adapter and list to
        // render into.
        onActivityIdle();
        loadRecommendList();
        // The loading overlay stays visible until a successful response hides it.
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * When true, item clicks skip the lock-type check and open details directly.
     */
    private boolean hasVip = false;

    @Override
    public void initViews() {
        title.setText("推荐阅读");
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        // Vertical, non-reversed single-column layout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MiaozhaoRecommendListAdapter(recyclerView, recommendList, classId);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void loadRecommendList() {
        // Returns before any request, so page and the refresh layout stay as the caller left them.
        if (NetworkUtil.isNetworkUnavailable(this))
            return;
        // Host and token come from SpUtil preferences. bindToLifecycle ties the request to the
        // activity's lifecycle, the call runs on the io scheduler, and results arrive on the main
        // thread because the handlers touch views. map unwraps getData, so x carries the code and
        // the inner data.
        ApiClient.getApi(SpUtil.get("real_host", ""))
                .getCoupList("", "9iwoq0q0siw", SpUtil.get("userToken", ""), 2, page)
                .compose(bindToLifecycle())
                .map(MiaoZhaoListBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                            // Only code 1 counts as success; any other code, like a thrown error,
                            // goes to onLoadFailed.
                            if (x.getCode() == 1) {
                                loadingView.setVisibility(View.GONE);
                                listData = x.getData();
                                onActivityPaused();
                            } else {
                                onLoadFailed();
                            }
                        },
                        throwable -> {
                            onLoadFailed();
                        });
    }

    private void onLoadFailed() {
        // A failed page 1 only stops the refresh animation after a 1000 ms delay, while a failed
        // later page is rolled back so a retry asks for it again.
        if (page == 1) {
            srf.finishRefresh(1000);
        } else {
            page--;
            srf.finishLoadmore();
        }
    }

    private ArticlePayTipsDialog payTipsDialog;

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Page 1 replaces the list contents and re-sets the adapter so every row rebinds, while
        // later pages are appended and announced with notifyDataSetChanged.
        if (page == 1) {
            // Re-enables load-more, which a short earlier page may have switched off.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            recommendList.clear();
            recommendList.addAll(listData.getRecommendList());
            recyclerView.setAdapter(adapter);
        } else {
            recommendList.addAll(listData.getRecommendList());
            adapter.notifyDataSetChanged();
        }

        // A full page (10 or more items) means more may follow
        if (listData != null && listData.getRecommendList().size() != 0 && listData.getRecommendList().size() >= 10) {
            srf.finishLoadmore();
        } else {
            // For example, a page of 7 items marks the end, so pulls no longer call onLoadmore
            // until the next page-1 render re-enables it.
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, so onActivityPaused will replace the
        // list.
        page = 1;
        loadRecommendList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request, so loadRecommendList asks for the new page.
        page++;
        loadRecommendList();
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Logged-out users go to login with request code 1 instead of opening the article.
        if (SpUtil.isLogin()) {
            if (hasVip) {
                startActivity(new Intent(this, MiaoZhaoDetailsActivity.class).putExtra("id", recommendList.get(position).getId()).putExtra("title", "推荐绝招"));
            } else {
                // Lock type 2 opens directly, lock type 1 offers the purchase options
                if (recommendList.get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(this, MiaoZhaoDetailsActivity.class).putExtra("id", recommendList.get(position).getId()).putExtra("title", "推荐绝招"));
                } else if (recommendList.get(position).getMemberLockType() == 1) {
                    // Kept in a field so the option listener can dismiss it; an item whose lock
                    // type is neither 1 nor 2 opens nothing.
                    payTipsDialog = new ArticlePayTipsDialog(this, "付费内容", "加入VIP免费阅读,也可以使用", "个蜜钻单独购买", listData.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View view, String which) {
                            // "article" opens checkout with the money id, balance, member price,
                            // article id and title, "video" only closes the dialog, and "vip"
                            // opens VipActivity.
                            switch (which) {
                                case "article":
                                    startActivity(new Intent(MiaozhaoRecommendListActivity.this, JieSuanActivity.class).putExtra("type", "isArticle").putExtra("moneyId", listData.getMoneyId()).putExtra("yuer", listData.getDiamondMoney()).putExtra("vipMoney", listData.getMemberPrice()).putExtra("articleId", recommendList.get(position).getId()).putExtra("name", recommendList.get(position).getCoupTitle()));
                                    payTipsDialog.dismiss();
                                    break;
                                case "video":
                                    payTipsDialog.dismiss();
                                    break;
                                case "vip":
                                    startActivity(new Intent(MiaozhaoRecommendListActivity.this, VipActivity.class));
                                    payTipsDialog.dismiss();
                                    break;
                            }
                            // Runs for every option, including values not matched above, so the
                            // dialog always closes after a choice.
                            payTipsDialog.dismiss();
                        }

                    });
                    payTipsDialog.show();
                }
            }
        } else {
            startActivityForResult(new Intent(this, LoginActivity2.class), 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload after a purchase made elsewhere, then clear the flag
        if ((boolean) SpUtil.get("bk_has_buy", Boolean.valueOf(false))) {
            page = 1;
            loadRecommendList();
            SpUtil.put("bk_has_buy", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back-button handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1.
        if (resultCode == 2) {
            page = 1;
            loadRecommendList();
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout resource for this screen.
        return R.layout.activity_miaozhao_list;
    }
}

/*
 * Shows a screen of four lists (recommend, rumen, jinjie, jingxuan) filled from one server
 * response, and sends item taps to detail, list, login or payment screens. initData reads the VIP
 * extras and calls loadData; its success callback stores the response in the shared data field and
 * calls onActivityPaused, which builds all four RecyclerViews from that field. Pull-to-refresh, a
 * login result with code 2, and a purchase flag seen in onResume each run loadData again, which
 * rebuilds every adapter. Item listeners read data when tapped, so they use whatever response was
 * stored last.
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
import com.obvevo.kywl.adapters.love.JingxuanMiaozhaoAdapter_h;
import com.obvevo.kywl.adapters.love.MiaozhaoAdapter;
import com.obvevo.kywl.adapters.love.MiaozhaoAdapter_jinjie;
import com.obvevo.kywl.adapters.love.RecommendAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own refresh listener. Only onRefresh does work; load-more is switched off in
 * initData.
 */
public class MiaozhaoActivity_b extends RxBaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_recommend_cats)
    TextView tvRecommendCats;
    @BindView(R.id.recommend_recyclerView)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.tv_rumen_cats)
    TextView tvRumenCats;
    @BindView(R.id.rumen_recyclerView)
    RecyclerView rumenRecyclerView;
    @BindView(R.id.tv_jinjie_cats)
    TextView tvJinjieCats;
    @BindView(R.id.jinjie_recyclerView)
    RecyclerView jinjieRecyclerView;
    @BindView(R.id.tv_jingxuan_more)
    TextView tvJingxuanMore;
    @BindView(R.id.jingxuan_recyclerView)
    RecyclerView jingxuanRecyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    /**
     * Read from the "vipLevel" extra (default 1) and only forwarded to the category screens opened
     * from onViewClicked.
     */
    private int vipLevel;
    /**
     * Holds the dialog most recently created by a tap, so its option listener can dismiss it.
     */
    private ArticlePayTipsDialog payTipsDialog;
    /**
     * From the "isVip" extra (default false). Only the recommend list and the extras sent to other
     * screens use it; the jingxuan list ignores it.
     */
    private boolean isVip;

    /**
     * Sent as the last argument of the list request. No shown code changes it, so every request
     * asks for page 1.
     */
    private int page = 1;
    /**
     * The last response with code 1. It stays null until the first successful load, which is why
     * two onViewClicked cases check it.
     */
    private MiaoZhaoListBean.DataBeanX.DataBean data;
    private RecommendAdapter recommendAdapter;
    private MiaozhaoAdapter rumenAdapter;
    MiaozhaoAdapter_jinjie jinjieAdapter;
    private JingxuanMiaozhaoAdapter_h jingxuanAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife resolves the @BindView fields and @OnClick handler from the current content
        // view, so this has to run after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Refresh only: auto load-more and manual load-more are both disabled, so only onRefresh
        // can trigger a reload.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshLoadmoreListener(this);
        srf.setEnableLoadmore(false);
        vipLevel = getIntent().getIntExtra("vipLevel", 1);
        isVip = getIntent().getBooleanExtra("isVip", false);
        loadData();
    }

    private void loadData() {
        // Returns before any request is made, so loadingView and the refresh indicator keep
        // whatever state they had.
        if (NetworkUtil.isNetworkUnavailable(MiaozhaoActivity_b.this)) {
            return;
        }
        // The host and user token both come from SpUtil, with an empty string as the default. The
        // request runs on the io scheduler and results arrive on the main thread. bindToLifecycle
        // drops the callbacks once the activity's lifecycle ends.
        ApiClient.getApiService(SpUtil.getString("real_host", ""))
                .getCoupList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), 1, page)
                .compose(bindToLifecycle())
                .map(MiaoZhaoListBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success and failure both end the refresh animation after a 1000 ms delay and
                    // hide the loading overlay, whatever the response code is.
                    srf.finishRefresh(1000);
                    loadingView.setVisibility(View.GONE);
                    // Only code 1 replaces data and rebuilds the lists. Any other code leaves the
                    // earlier lists and data in place, with no message shown.
                    if (response.getCode() == 1) {
                        MiaozhaoActivity_b.this.data = response.getData();
                        // onActivityPaused is the method that builds the four lists, so a
                        // successful load creates new adapters even when lists already exist.
                        onActivityPaused();
                    }
                }, throwable -> {
                    // On a network or parse error data is not touched; only the toast is shown.
                    srf.finishRefresh(1000);
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    private void initJingxuanList() {
        jingxuanRecyclerView.setHasFixedSize(true);
        jingxuanRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Built from data.getSiftList(), so this needs data to be set. It is only called from
        // onActivityPaused after a successful load.
        jingxuanAdapter = new JingxuanMiaozhaoAdapter_h(jingxuanRecyclerView, data.getSiftList());
        jingxuanRecyclerView.setAdapter(jingxuanAdapter);
        jingxuanAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // memberLockType 2 opens the detail screen directly and 1 needs login plus the pay
                // dialog. Any other value makes the tap do nothing. isVip is not checked here.
                if (data.getSiftList().get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(MiaozhaoActivity_b.this, MiaoZhaoDetailsActivity.class)
                            .putExtra("id", data.getSiftList().get(position).getId())
                            .putExtra("title", "精选绝招")
                    );
                } else if (data.getSiftList().get(position).getMemberLockType() == 1) {
                    if (!SpUtil.isLogin()) {
                        // Request code 1. onActivityResult ignores the request code and reloads
                        // only when resultCode is 2.
                        startActivityForResult(new Intent(MiaozhaoActivity_b.this, LoginActivity2.class), 1);
                        return;
                    }
                    // The price shown in the dialog is data.getMemberPrice(), the same value
                    // passed as "vipMoney" to the payment screen.
                    payTipsDialog = new ArticlePayTipsDialog(MiaozhaoActivity_b.this, "付费内容", "加入VIP免费阅读,也可以使用", "个蜜钻单独购买", data.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View view, String optionSelected) {
                            // "vip" opens VipActivity. "article" opens JieSuanActivity with the
                            // item id, title and balance fields from data. "video" only dismisses.
                            // Unknown strings fall through to the final dismiss.
                            switch (optionSelected) {
                                case "vip":
                                    startActivity(new Intent(MiaozhaoActivity_b.this, VipActivity.class));
                                    payTipsDialog.dismiss();
                                    break;
                                case "article":
                                    //跳转至支付页面
                                    startActivity(new Intent(MiaozhaoActivity_b.this, JieSuanActivity.class)
                                            .putExtra("type", "isArticle")
                                            .putExtra("moneyId", data.getMoneyId())
                                            .putExtra("yuer", data.getDiamondMoney())
                                            .putExtra("vipMoney", data.getMemberPrice())
                                            .putExtra("articleId", data.getSiftList().get(position).getId())
                                            .putExtra("name", data.getSiftList().get(position).getCoupTitle())
                                    );
                                    payTipsDialog.dismiss();
                                    break;
                                case "video":
                                    payTipsDialog.dismiss();
                                    break;
                            }
                            // Runs for every option, so the dialog closes even when optionSelected
                            // matches no case.
                            payTipsDialog.dismiss();
                        }
                    });
                    payTipsDialog.show();
                }
            }
        });
    }

    private void initJinjieList() {
        jinjieRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off for both vertical lists so they scroll with the outer
        // layout instead of on their own.
        jinjieRecyclerView.setNestedScrollingEnabled(false);
        jinjieRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // data.getAdvanceClassList() fills this list. Taps pass the item's id and name to
        // MiaozhaoListActivity, with no login or VIP check.
        jinjieAdapter = new MiaozhaoAdapter_jinjie(jinjieRecyclerView, data.getAdvanceClassList());
        jinjieRecyclerView.setAdapter(jinjieAdapter);
        jinjieAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                startActivity(new Intent(MiaozhaoActivity_b.this, MiaozhaoListActivity.class)
                        .putExtra("id", data.getAdvanceClassList().get(position).getId())
                        .putExtra("title", data.getAdvanceClassList().get(position).getAccessClassName()));
            }
        });
    }

    private void initRecommendList() {
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new RecommendAdapter(recommendRecyclerView, data.getRecommendList());
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (SpUtil.isLogin()) {
                    // A logged-in VIP opens any recommended item directly and skips
                    // memberLockType. Non-VIP users go through the same lock rules as the jingxuan
                    // list.
                    if (isVip) {
                        startActivity(new Intent(MiaozhaoActivity_b.this, MiaoZhaoDetailsActivity.class)
                                .putExtra("id", data.getRecommendList().get(position).getId())
                                .putExtra("title", "推荐绝招"));
                    } else {
                        // memberLockType 2 is free and opens details. Type 1 shows the pay dialog;
                        // other values do nothing.
                        if (data.getRecommendList().get(position).getMemberLockType() == 2) {
                            startActivity(new Intent(MiaozhaoActivity_b.this, MiaoZhaoDetailsActivity.class)
                                    .putExtra("id", data.getRecommendList().get(position).getId())
                                    .putExtra("title", "推荐绝招"));
                        } else if (data.getRecommendList().get(position).getMemberLockType() == 1) {
                            // Login was already checked by the outer branch, so unlike the
                            // jingxuan list this path does not send the user to login.
                            payTipsDialog = new ArticlePayTipsDialog(MiaozhaoActivity_b.this, "付费内容", "加入VIP免费阅读,也可以使用", "个蜜钻单独购买", data.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                                @Override
                                public void onPayOptionClicked(View view, String optionSelected) {
                                    switch (optionSelected) {
                                        case "vip":
                                            startActivity(new Intent(MiaozhaoActivity_b.this, VipActivity.class));
                                            payTipsDialog.dismiss();
                                            break;
                                        case "article":
                                            //跳转至支付页面
                                            startActivity(new Intent(MiaozhaoActivity_b.this, JieSuanActivity.class)
                                                    .putExtra("type", "isArticle")
                                                    .putExtra("moneyId", data.getMoneyId())
                                                    .putExtra("yuer", data.getDiamondMoney())
                                                    .putExtra("vipMoney", data.getMemberPrice())
                                                    .putExtra("articleId", data.getRecommendList().get(position).getId())
                                                    .putExtra("name", data.getRecommendList().get(position).getCoupTitle())
                                            );
                                            payTipsDialog.dismiss();
                                            break;
                                        case "video":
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
                    // Not logged in: login is offered before any lock check, even for items whose
                    // memberLockType is 2.
                    startActivityForResult(new Intent(MiaozhaoActivity_b.this, LoginActivity2.class), 1);
                }
            }
        });
    }

    private void initRumenList() {
        rumenRecyclerView.setHasFixedSize(true);
        rumenRecyclerView.setNestedScrollingEnabled(false);
        rumenRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // data.getPrimerClassList() fills this list. As with jinjie, a tap opens
        // MiaozhaoListActivity with the item's id and name.
        rumenAdapter = new MiaozhaoAdapter(rumenRecyclerView, data.getPrimerClassList());
        rumenRecyclerView.setAdapter(rumenAdapter);
        rumenAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                startActivity(new Intent(MiaozhaoActivity_b.this, MiaozhaoListActivity.class)
                        .putExtra("id", data.getPrimerClassList().get(position).getId())
                        .putExtra("title", data.getPrimerClassList().get(position).getAccessClassName()));
            }
        });
    }

    /**
     * ButterKnife routes taps on these five bound views here; the view id selects the case.
     */
    @OnClick({R.id.back_btn, R.id.tv_recommend_cats, R.id.tv_rumen_cats, R.id.tv_jinjie_cats, R.id.tv_jingxuan_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_recommend_cats:
                // Does not use data, so it works before the first load completes.
                startActivity(new Intent(this, MiaozhaoRecommendListActivity.class).putExtra("vipLevel", vipLevel));
                break;
            case R.id.tv_rumen_cats:
                // The rumen and jinjie screens receive loaded content as extras, so they are not
                // opened until a load has succeeded.
                if (data == null) {
                    break;
                }
                startActivity(new Intent(this, MiaozhaoMoreRumenActivity.class)
                        .putExtra("vip", isVip)
                        .putExtra("data", data)
                        .putExtra("vipLevel", vipLevel)
                );
                break;
            case R.id.tv_jinjie_cats:
                if (data == null) {
                    break;
                }
                // The list is cast to Serializable so that putExtra accepts it as one extra.
                startActivity(new Intent(this, MiaozhaoMoreJinjieActivity.class)
                        .putExtra("data", (Serializable) data.getAdvanceClassList())
                        .putExtra("vip", isVip)
                        .putExtra("vipLevel", vipLevel)
                );
                break;
            case R.id.tv_jingxuan_more:
                // Like the recommend case, this passes only the flags and does not read data.
                startActivity(new Intent(this, JingxuanMiaozhaoActivity.class).putExtra("vip", isVip).putExtra("vipLevel", vipLevel));
                break;
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onActivityPaused() {
        // The super call runs first, then the four lists are rebuilt in order from data. This
        // method is also called directly after each successful load.
        super.onActivityPaused();
        initRecommendList();
        initRumenList();
        initJinjieList();
        initJingxuanList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Every pull-to-refresh repeats the same page-1 request that initData makes.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_miaozhao;
    }

    @Override
    protected void onResume() {
        // Another screen sets the "has_buy_articles" flag after a purchase. Reading it here
        // reloads the lists once when the user returns.
        boolean buy = SpUtil.getBoolean("has_buy_articles", Boolean.valueOf(false));
        if (buy) {
            loadData();
            // Clearing the flag after starting the reload stops later resumes from reloading
            // again.
            SpUtil.putBoolean("has_buy_articles", false);
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 2 triggers a reload, for example after the login screen started with
        // request code 1. Other results are ignored.
        if (resultCode == 2) {
            loadData();
        }
    }
}

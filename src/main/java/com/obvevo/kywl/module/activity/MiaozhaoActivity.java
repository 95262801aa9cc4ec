/*
 * Loads a list of items from the server and shows it in two lists: a horizontal list built from
 * getSiftList() and a vertical list built from getRecommendList(). initData reads the VIP extras,
 * sets up pull-to-refresh and calls loadData. On a response with code 1, loadData stores listData
 * and calls onActivityPaused, which builds both adapters from it. Tapping an item either opens the
 * details screen, sends the user to log in, or shows a pay dialog that leads to the VIP or
 * checkout screens. Data reloads on pull-to-refresh, on resume when the "has_buy_articles"
 * preference is set, and on any activity result with code 2.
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
import com.obvevo.kywl.adapters.love.MiaozhaoRecommendAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描招，有精选、推荐、初阶，高阶路线
 */

public class MiaozhaoActivity extends RxBaseActivity implements OnRefreshLoadmoreListener{

    /**
     * Passed as the page argument of every list request in loadData.
     */
    private int page = 1;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_juezhao_more)
    TextView tvJuezhaoMore;
    @BindView(R.id.img_chuji)
    TextView imgChuji;
    @BindView(R.id.img_gaojie)
    TextView imgGaojie;
    @BindView(R.id.recommend_recyclerView)
    RecyclerView recommendRecyclerView;
    @BindView(R.id.jingxuan_recyclerView)
    RecyclerView jingxuanRecyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.rl_jingxuan)
    RelativeLayout rlJingxuan;
    /**
     * Taken from the "vipLevel" intent extra, defaulting to 1, and only forwarded to the screens
     * opened from onViewClicked.
     */
    private int vipLevel;//加入会员等级
    /**
     * Falls back to false when the launching intent has no "vip" extra.
     */
    private boolean vip;
    /**
     * Null until the first response with code 1; the list setup methods dereference it, so they
     * run only after loadData has set it.
     */
    private MiaoZhaoListBean.DataBeanX.DataBean listData;//从服务器后端获得的数据
    //加载推荐绝招列表
    private MiaozhaoRecommendAdapter recommendAdapter;
    //精选绝招列表
    private JingxuanMiaozhaoAdapter_h jingxuanAdapter;
    /**
     * Holds the dialog from the latest paid-item tap, because each option listener dismisses the
     * dialog through this field.
     */
    private ArticlePayTipsDialog payTipsDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_miaozhao;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Auto load-more and load-more are both turned off, so the only listener callback that
        // fires here is onRefresh.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshLoadmoreListener(this);
        srf.setEnableLoadmore(false);

        // Missing extras fall back to vipLevel 1 and vip false.
        vipLevel = getIntent().getIntExtra("vipLevel",1);
        vip = getIntent().getBooleanExtra("vip",false);

        loadData();//加载描招列表数据
    }

    private void loadData() {
        // With no network the method returns before any request, so the refresh indicator and
        // loading view keep their current state.
        if (NetworkUtil.isNetworkUnavailable(this)) {//无网络状态
            return;
        }
        // Host and user token are read from SpUtil on every call. bindToLifecycle ties the
        // subscription to this activity's lifecycle, the request runs on the io scheduler, and the
        // result is handled on the main thread.
        ApiClient.create(SpUtil.getString("real_host", "")).getCoupList(
                "", "YOUR_API_KEY", SpUtil.getString("userToken", ""), 1, page)
                .compose(bindToLifecycle())//绑定生命周期
                .map(bean ->  //取出数据层
                        bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> { //最终处理数据
                            // Runs for every reply, whatever its code: the refresh animation
                            // finishes after 1000 ms and the loading overlay is hidden.
                            srf.finishRefresh(1000);
                            loadingView.setVisibility(View.GONE);
                        // Replies with any other code leave the previous listData and lists
                        // unchanged.
                        if (x.getCode() == 1){
                            listData = x.getData();
                                // Rebuilds both adapters from the new listData, so each successful
                                // load creates new adapters instead of updating the old ones.
                                onActivityPaused();
                    }
                        }, e -> {
                            srf.finishRefresh(1000);
                            loadingView.setVisibility(View.GONE);
                            ToastUtil.show("网络连接失败，请检查网络再试");
                        });
    }

    private void initJingxuanList() {
        // Stops this list from taking part in nested scrolling with its parent.
        jingxuanRecyclerView.setNestedScrollingEnabled(false);
        jingxuanRecyclerView.setHasFixedSize(true);
        jingxuanRecyclerView.setLayoutManager(new LinearLayoutManager(MiaozhaoActivity.this,LinearLayoutManager.HORIZONTAL,false));
        // The adapter gets the sift list straight from listData, and the click handler below
        // indexes the same list by position.
        jingxuanAdapter = new JingxuanMiaozhaoAdapter_h(jingxuanRecyclerView,listData.getSiftList());
        jingxuanRecyclerView.setAdapter(jingxuanAdapter);
        jingxuanAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Lock type 2 opens the details screen with no login check. Type 1 needs a login
                // and then a payment choice. Any other type does nothing on tap.
                if (listData.getSiftList().get(position).getMemberLockType() == 2){//完全免费
                    startActivity(new Intent(MiaozhaoActivity.this,MiaoZhaoDetailsActivity.class).putExtra("id",listData.getSiftList().get(position).getId())
                            .putExtra("title","精选绝招"));
                }else if (listData.getSiftList().get(position).getMemberLockType() == 1){//开通会员可以阅读
                    if (!SpUtil.isLoggedIn()){
                        // A login result with code 2 reloads the data in onActivityResult, which
                        // ignores this request code of 1.
                        startActivityForResult(new Intent(MiaozhaoActivity.this,LoginActivity2.class),1);
                        return;
                    }
                    // The dialog shows the member price from listData, and its listener receives
                    // the chosen option as a string.
                    payTipsDialog = new ArticlePayTipsDialog(MiaozhaoActivity.this, "付费内容", "加入VIP免费阅读,也可以使用",
                            "个蜜钻单独购买", listData.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View view, String option) {
                            switch (option) {
                                case "vip":
                                    startActivity(new Intent(MiaozhaoActivity.this,VipActivity.class));
                                    payTipsDialog.dismiss();
                                    break;
                                case "article":
                                    // Checkout receives the money id, diamond balance and member
                                    // price from listData, plus the tapped item's id and title.
                                    startActivity(new Intent(MiaozhaoActivity.this, JieSuanActivity.class)
                                            .putExtra("type","isArticle")
                                            .putExtra("moneyId",listData.getMoneyId()) //金额id
                                            .putExtra("yuer",listData.getDiamondMoney()) //用户钻石余额
                                            .putExtra("vipMoney",listData.getMemberPrice())  //会费列表
                                            .putExtra("articleId",listData.getSiftList().get(position).getId())
                                            .putExtra("name",listData.getSiftList().get(position).getCoupTitle())
                                    );
                                    payTipsDialog.dismiss();
                                    break;
                                case "video":

                                    payTipsDialog.dismiss();
                                    break;
                            }
                            // Also runs for any option string not matched above.
                            payTipsDialog.dismiss();
                        }
                    });
                    payTipsDialog.show();
                }
            }
        });
    }

    private void initRecommendList() {
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(MiaozhaoActivity.this,LinearLayoutManager.VERTICAL,false));
        recommendAdapter = new MiaozhaoRecommendAdapter(recommendRecyclerView,listData.getRecommendList());
        recommendRecyclerView.setAdapter( recommendAdapter);
        recommendAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // In this list the login check comes first for every item. Users who are not
                // logged in always go to the login screen.
                if (SpUtil.isLoggedIn()){//已经登陆
                    // With the vip flag set, any item opens directly, whatever its lock type.
                    if (vip){
                        startActivity(new Intent(MiaozhaoActivity.this,MiaoZhaoDetailsActivity.class).putExtra("id",listData.getRecommendList().get(position).getId())
                                .putExtra("title","推荐绝招"));
                    }else if (listData.getRecommendList().get(position).getMemberLockType() == 2){
                        startActivity(new Intent(MiaozhaoActivity.this,MiaoZhaoDetailsActivity.class).putExtra("id",listData.getRecommendList().get(position).getId())
                                .putExtra("title","推荐绝招"));
                    }else if (listData.getRecommendList().get(position).getMemberLockType() == 1){
                        payTipsDialog = new ArticlePayTipsDialog(MiaozhaoActivity.this, "付费内容", "加入VIP免费阅读,也可以使用",
                                "个蜜钻单独购买", listData.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                            @Override
                            public void onPayOptionClicked(View view, String option) {
                                switch (option) {
                                    case "vip":
                                        startActivity(new Intent(MiaozhaoActivity.this,VipActivity.class));
                                        payTipsDialog.dismiss();
                                        break;
                                    case "article":
                                        // Checkout gets the same extras as in the sift list, but
                                        // the id and title come from the recommend list item.
                                        startActivity(new Intent(MiaozhaoActivity.this, JieSuanActivity.class)
                                                .putExtra("type","isArticle")
                                                .putExtra("moneyId",listData.getMoneyId()) //金额id
                                                .putExtra("yuer",listData.getDiamondMoney()) //用户钻石余额
                                                .putExtra("vipMoney",listData.getMemberPrice())  //会费列表
                                                .putExtra("articleId",listData.getRecommendList().get(position).getId())
                                                .putExtra("name",listData.getRecommendList().get(position).getCoupTitle())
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
                }else {
                    startActivityForResult(new Intent(MiaozhaoActivity.this,LoginActivity2.class),1);
                }
            }
        });
    }

    @Override
    public void onActivityPaused() {
        // After the base call, this method builds both lists. It is called here as the setup step
        // after data arrives, so it requires listData to be non-null.
        super.onActivityPaused();
        initRecommendList();
        initJingxuanList();

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-down always starts a fresh request for page.
        loadData();//加载描招列表数据
    }

    @Override
    protected void onResume() {
        // A true "has_buy_articles" preference causes one reload and is then reset to false, so
        // later resumes do not reload again.
        if (SpUtil.getBoolean("has_buy_articles",false)){
            loadData();
            SpUtil.putBoolean("has_buy_articles",false);
        }

        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any started activity that returns code 2 causes a
        // reload.
        if (resultCode == 2){
            loadData();
        }
    }

    @OnClick({R.id.back_btn, R.id.img_chuji, R.id.img_gaojie, R.id.rl_jingxuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_chuji:
                // The level buttons ignore taps until data has loaded, because listData is passed
                // on as an extra.
                if (listData == null) {
                    break;
                }
                // Both level buttons open the same activity; the "type" extra ("chuji" or
                // "gaojie") tells it which route to show.
                startActivity(new Intent(MiaozhaoActivity.this,MiaozhaoChujieActivity.class)
                        .putExtra("type","chuji")
                        .putExtra("vip",vip)
                        .putExtra("data",listData)
                        .putExtra("vipLevel",vipLevel));
                break;
            case R.id.img_gaojie:
                if (listData == null) {
                    break;
                }
                startActivity(new Intent(MiaozhaoActivity.this,MiaozhaoChujieActivity.class)
                        .putExtra("type","gaojie")
                        .putExtra("vip",vip)
                        .putExtra("data",listData)
                        .putExtra("vipLevel",vipLevel));
                break;
            case R.id.rl_jingxuan:
                // Unlike the level buttons, this one does not need listData, so it works before
                // the first load.
                startActivity(new Intent(MiaozhaoActivity.this,JingxuanMiaozhaoActivity.class) .putExtra("vip",vip)
                                .putExtra("vipLevel",vipLevel));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick handler to this activity's views,
        // using MiaozhaoActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}

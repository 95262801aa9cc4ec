/*
 * Shows two lists fetched from the love-content API: articles with a member lock type in
 * recyclerViewQinggan, and parent stages in recyclerViewLoveStage. initData shows the loading
 * overlay and calls loadBaike, whose successful response is stored in baikeData and rendered by
 * showBaike. Tapping ll_refresh calls loadQinggan, which replaces the first list with data from a
 * different endpoint. Locked articles require login and then offer a pay dialog; choosing to buy
 * sets the preference flag bk_has_buy, which onResume reads on return to reload the lists and
 * clear the flag.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.EnmotionBaikeAdapter2;
import com.obvevo.kywl.adapters.love.EnmotionBaikeAdapter3;
import com.obvevo.kywl.adapters.love.LoveStageAdapter2;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.BaikeLoveStageBean;
import com.obvevo.kywl.bean.love.BaikeOrStageBean;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnmotionalBaikeActivity extends RxBaseActivity{
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView_qinggan)
    RecyclerView recyclerViewQinggan;
    @BindView(R.id.recyclerView_love_stage)
    RecyclerView recyclerViewLoveStage;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    /**
     * Icon inside ll_refresh that spins for one second on each refresh tap.
     */
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    /**
     * Loaded in initData and only started by the refresh click.
     */
    private Animation rotateAnim;

    /**
     * adapter2 and adapter3 both target recyclerViewQinggan; each load replaces the adapter, so
     * whichever load finished last owns the list.
     */
    private EnmotionBaikeAdapter3 adapter3;
    private EnmotionBaikeAdapter2 adapter2;
    private LoveStageAdapter2 loveStageAdapter;

    /**
     * Latest successful response from each endpoint. Click listeners read these fields at tap time
     * rather than capturing the list, and each field is reassigned just before its adapter is
     * rebuilt from it.
     */
    private BaikeOrStageBean.DataBeanX.DataBean stageData;
    private BaikeLoveStageBean.DataBeanX.DataBean baikeData;

    /**
     * Holds the most recent pay dialog; its option listener dismisses the dialog through this
     * field.
     */
    private ArticlePayTipsDialog payDialog;//支付弹窗
    private boolean isVip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enmotion_baike;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The overlay stays up until loadBaike's request ends in success or error.
        loadingView.setVisibility(View.VISIBLE);
        isVip = getIntent().getBooleanExtra("isVip",false);
        loadBaike();
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bk_has_buy is set just before checkout opens from the pay dialog, so coming back from it
        // reloads the list once. The flag is then reset so later resumes do not reload again.
        if (SpUtil.getBoolean("bk_has_buy",Boolean.valueOf(false))){
            loadBaike();
            SpUtil.putBoolean("bk_has_buy",false);
        }
    }

    private void loadBaike() {
        // With no network, no request is made and the method returns; nothing on screen changes.
        if (NetworkUtil.isNetworkUnavailable(EnmotionalBaikeActivity.this)) {
            return;
        }
        // Host and user token come from shared preferences, empty when absent, and sex defaults to
        // 1. map unwraps the outer response, the call runs on the io scheduler and results arrive
        // on the main thread. bindToLifecycle ends the subscription with the activity, so the
        // callbacks do not touch views after it is gone.
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .getLoveClasses("","9iwoq0q0siw",SpUtil.getString("userToken",""),
                        SpUtil.getInt("sex",1))
                .compose(this.bindToLifecycle()).map(baike1->baike1.getData()).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baike2->{
                    loadingView.setVisibility(View.GONE);
                    // Only code 1 counts as success; any other code just hides the overlay and
                    // leaves the lists as they were.
                    if (baike2.getCode() == 1){
                        baikeData = baike2.getData();
                        showBaike();
                    }
        },e->{loadingView.setVisibility(View.GONE);});
    }

    private void loadQinggan() {
        if (NetworkUtil.isNetworkUnavailable(EnmotionalBaikeActivity.this)) {
            return;
        }
        // Same request pattern as loadBaike, but against the paged list endpoint with the fixed
        // arguments 1 and 2. Failures are swallowed and the loading overlay is not used.
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .getLoveListPaged("","9iwoq0q0siw",SpUtil.getString("userToken",""),1,
                        2,SpUtil.getInt("sex",1))
                .compose(this.bindToLifecycle()).map(stage->stage.getData()).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(stage2->{
            if (stage2.getCode() == 1){
                stageData = stage2.getData();
                // Installs a new adapter3 on recyclerViewQinggan, replacing whatever adapter
                // showBaike set there.
                recyclerViewQinggan.setHasFixedSize(true);
                recyclerViewQinggan.setNestedScrollingEnabled(false);
                recyclerViewQinggan.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
                adapter3 = new EnmotionBaikeAdapter3(recyclerViewQinggan,stageData.getLoveEcpectList());
                recyclerViewQinggan.setAdapter(adapter3);
                adapter3.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                        // Unlike showBaike's list, every item here opens directly when logged in.
                        // A logged-out tap goes to login with request code 1, and a result of 2
                        // reloads through loadBaike, not this method.
                        if (SpUtil.isLoggedIn()){
                            startActivity(new Intent(EnmotionalBaikeActivity.this,BaikeDetailsActivity.class)
                                    .putExtra("id",stageData.getLoveEcpectList().get(position).getId())
                                    .putExtra("title",stageData.getLoveEcpectList().get(position).getTitle()));
                        }else {
                            startActivityForResult(new Intent(EnmotionalBaikeActivity.this, LoginActivity2.class),1);
                        }
                    }
                });
            }
        },e->{

        });
    }

    private void showBaike() {
        // Called only after a code-1 response has set baikeData. It rebuilds both lists from
        // scratch, so repeated loads discard the old adapters and listeners.
        recyclerViewQinggan.setHasFixedSize(true);
        recyclerViewQinggan.setNestedScrollingEnabled(false);
        recyclerViewQinggan.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter2 = new EnmotionBaikeAdapter2(recyclerViewQinggan,baikeData.getLoveEcpectList());
        recyclerViewQinggan.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // memberLockType picks the path: 2 opens details directly, 1 requires login and
                // then a pay dialog, and any other value makes the tap do nothing. For example, a
                // type 1 item tapped while logged out starts LoginActivity2 and returns before any
                // dialog is built.
                if (baikeData.getLoveEcpectList().get(position).getMemberLockType() == 2){
                    // The title extra comes from getLoveClassName here, while loadQinggan's list
                    // passes getTitle.
                    startActivity(new Intent(EnmotionalBaikeActivity.this,BaikeDetailsActivity.class)
                            .putExtra("id",baikeData.getLoveEcpectList().get(position).getId())
                            .putExtra("title",baikeData.getLoveEcpectList().get(position).getLoveClassName()));
                }else if (baikeData.getLoveEcpectList().get(position).getMemberLockType() == 1){
                    if (!SpUtil.isLoggedIn()){
                        startActivityForResult(new Intent(EnmotionalBaikeActivity.this,
                                LoginActivity2.class),1);
                        return;
                    }
                    // The price shown is the response-level member price, the same for every item
                    // in the list.
                    payDialog = new ArticlePayTipsDialog(EnmotionalBaikeActivity.this,
                            "付费内容", "加入VIP免费查看,也可以使用", "个蜜钻单独购买",
                            baikeData.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View view, String type) {
                            // Unknown type strings are ignored and leave the dialog open.
                            switch (type){
                                case "article":
                                    //购买
                                    SpUtil.putBoolean("bk_has_buy",true);
                                    // Checkout gets the response-level money id, diamond balance
                                    // and member price, plus the tapped item's id and title.
                                    startActivity(new Intent(EnmotionalBaikeActivity.this,JieSuanActivity.class)
                                            .putExtra("type","isArticle")
                                            .putExtra("content1","付费内容")
                                            .putExtra("moneyId",baikeData.getMoneyId())
                                            .putExtra("yuer",baikeData.getDiamondMoney())
                                            .putExtra("vipMoney",baikeData.getMemberPrice())
                                            .putExtra("articleId",baikeData.getLoveEcpectList().get(position).getId())
                                            .putExtra("name",baikeData.getLoveEcpectList().get(position).getTitle()));
                                    payDialog.dismiss();
                                    break;
                                case "video":
                                    payDialog.dismiss();
                                    break;
                                case "vip":// VIP充值
                                    // Opens the VIP screen without dismissing the dialog, so the
                                    // dialog is still showing on return.
                                    startActivity(new Intent(EnmotionalBaikeActivity.this,VipActivity.class));
                                    break;
                            }
                        }
                    });
                    payDialog.show();
                }
            }
        });

        recyclerViewLoveStage.setHasFixedSize(true);
        recyclerViewLoveStage.setNestedScrollingEnabled(false);
        recyclerViewLoveStage.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Built from getLoveParentList; each stage's click passes that stage's own class list.
        loveStageAdapter = new LoveStageAdapter2(recyclerViewLoveStage,baikeData.getLoveParentList());
        recyclerViewLoveStage.setAdapter(loveStageAdapter);
        loveStageAdapter.setMyOnItemClickListener(new LoveStageAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The cast succeeds only if the list from getLoveClassList is Serializable at
                // runtime; otherwise the tap throws ClassCastException.
                startActivity(new Intent(EnmotionalBaikeActivity.this,LoveStageCatsActivity.class)
                        .putExtra("data",(Serializable)baikeData.getLoveParentList().get(position).getLoveClassList())
                        .putExtra("title",baikeData.getLoveParentList().get(position).getLoveParentName()));
            }
        });
    }

    /**
     * EnmotionalBaikeActivity_ViewBinding routes clicks on both ids here.
     */
    @OnClick({R.id.back_btn, R.id.ll_refresh
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_refresh:
                // A timer stops the spin after 1000 ms, whenever loadQinggan's request finishes.
                imgRefresh.startAnimation(rotateAnim);
                // Click callbacks run on the UI thread, so this Handler posts to the main looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imgRefresh.clearAnimation();
                    }
                },1000);
                // Replaces only the article list; the stage list is left unchanged.
                loadQinggan();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 2 matters and requestCode is not checked, so any child screen returning
        // 2 reloads; the login screens above use request code 1.
        if (resultCode ==2){
            loadBaike();
        }
    }
}

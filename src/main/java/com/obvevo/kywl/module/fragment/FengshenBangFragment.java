/*
 * Shows a reward ranking. loadRankData fetches it with the stored host and user token, then may
 * fill the three top slots and the current user's row. onEmpty then copies the entries into the
 * list behind the adapter and settles the refresh layout. initData calls onRetry first, so the
 * adapter that onEmpty sets on the RecyclerView already exists. rewardData holds the latest
 * response body and is shared by the success callback and onEmpty. A pull-to-refresh sets page
 * back to 1 and repeats the request, and tapping tvCheck opens MyIncomeActivity.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.FengshenbangAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.RankBean;
import com.obvevo.kywl.module.activity.MyIncomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;

/**
 * 封神榜
 */

public class FengshenBangFragment extends RxLazyFragment implements OnRefreshListener {
    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    /**
     * Built again on each successful response, with the same drawable as both placeholder and
     * error image for all four avatar loads.
     */
    private RequestOptions requestOptions;
    private FengshenbangAdapter adapter;

    /**
     * Compared with 1 in onEmpty to choose between replacing and appending; onRefresh sets it back
     * to 1 before each reload.
     */
    private int page = 1;
    /**
     * The list handed to the adapter in onRetry; onEmpty clears and refills this same object
     * instead of assigning a new one.
     */
    private List<RankBean.DataBeanX.DataBean.RewardListBean> rewardList = new ArrayList<>();
    /**
     * Inner data of the last code-1 response, written just before onEmpty reads its reward list.
     */
    private RankBean.DataBeanX.DataBean rewardData;
    List<RankBean.DataBeanX.DataBean.RewardListBean> rankList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fengshenbang;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Load-more is switched off both as an automatic trigger and as a gesture, so only
        // pull-to-refresh reaches this fragment, through onRefresh.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setEnableLoadmore(false);

        onRetry();
        // Covers the screen while the first request runs; the success and error callbacks both
        // hide it again.
        loadingView.setVisibility(View.VISIBLE);
        loadRankData();
        // Records an analytics event through the Umeng agent each time the data is initialised.
        MobclickAgent.onEvent(getContext(), "JiangHu", "Fsbang");
    }

    /**
     * 加载数据
     */
    private void loadRankData() {
        // With a proxy detected the method returns at once and sends no request.
        boolean isconnect = NetworkUtil.isProxyEnabled(getContext());
        if (isconnect) {
            return;
        } else {
            // The body is unwrapped with map, the call runs on an IO thread and the results arrive
            // on the main thread, where the views are touched.
            ApiClient.getApi(SpUtil.getString("real_host", ""))
                    .getRanking(SpUtil.getString("userToken", ""), "", "")
                    .compose(bindToLifecycle())
                    .map(info -> info.getData())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingView.setVisibility(View.GONE);
                        // Any code other than 1 only shows the server's message as a toast and
                        // leaves the lists unchanged.
                        if (response.getCode() == 1) {
                            rewardData = response.getData();

                            // Stores the three extend values under the keys min, max and
                            // loveDiamondMoney before any view is filled.
                            SpUtil.put("min",response.getExtend().getMin());
                            SpUtil.put("max",response.getExtend().getMax());
                            SpUtil.put("loveDiamondMoney",response.getExtend().getLoveDiamondMoney());

                            requestOptions = new RequestOptions().error(R.drawable.icon_img_none).placeholder(R.drawable.icon_img_none);
                            // The top slots are filled only when there are at least three entries.
                            // Only the name at index 1 is checked: when it is null or empty, all
                            // three slots show the placeholder name.
                            if (rewardData.getRewardList().size() >= 3) {
                                if (rewardData.getRewardList().get(1).getUserName() == null || "".equals(rewardData.getRewardList().get(1).getUserName())){
                                    tvName.setText("无名小卒");
                                    tvName2.setText("无名小卒");
                                    tvName3.setText("无名小卒");
                                } else {
                                    // Entry 1 fills the first slot (tvName, tvMoney, img1), entry
                                    // 0 the second and entry 2 the third; appending "" turns a
                                    // null value into the text null instead of throwing.
                                    tvName.setText(rewardData.getRewardList().get(1).getUserName() + "");
                                    tvName2.setText(rewardData.getRewardList().get(0).getUserName() + "");
                                    tvName3.setText(rewardData.getRewardList().get(2).getUserName() + "");
                                }
                                // Money and avatars are set whether or not the names fell back;
                                // with only two entries this whole block is skipped and the top
                                // slots keep their earlier content.
                                tvMoney.setText(rewardData.getRewardList().get(1).getIncomeMoney() + "");
                                tvMoney2.setText(rewardData.getRewardList().get(0).getIncomeMoney() + "");
                                tvMoney3.setText(rewardData.getRewardList().get(2).getIncomeMoney() + "");
                                Glide.with(getContext()).load(rewardData.getRewardList().get(1).getUserImg() + "").apply(requestOptions).into(img1);
                                Glide.with(getContext()).load(rewardData.getRewardList().get(0).getUserImg() + "").apply(requestOptions).into(img2);
                                Glide.with(getContext()).load(rewardData.getRewardList().get(2).getUserImg() + "").apply(requestOptions).into(img3);
                            }
                            // The personal row llMine is hidden when there is no reward model or
                            // when SpUtil.isLogin() is false; otherwise it shows the user's name,
                            // rank and avatar.
                            if (rewardData.getRewardModel() == null) {
                                llMine.setVisibility(View.GONE);

                            } else {
                                if (SpUtil.isLogin()) {
                                    llMine.setVisibility(View.VISIBLE);
                                    // An empty or null name falls back to the same placeholder
                                    // name used for the top slots.
                                    if ("".equals(rewardData.getRewardModel().getUserName()) || rewardData.getRewardModel().getUserName() == null) {
                                        tvUsername.setText("无名小卒");
                                    } else {
                                        tvUsername.setText(rewardData.getRewardModel().getUserName()+""); }
                                    tvNum.setText("当前排名：" +rewardData.getRewardModel().getRank()+ "");
                                    Glide.with(getContext()).load(rewardData.getRewardModel().getUserImg() + "").apply(requestOptions).into(imgUserHead);
                                } else {
                                    llMine.setVisibility(View.GONE);
                                }
                            }
                            // Reached only after a code-1 response, so rewardData is already set
                            // when onEmpty reads it.
                            onEmpty();
                        } else {
                            ToastUtil.show(response.getContext() + "");
                        }
                    }, throwable -> {
                        // On failure the loading cover is hidden, the refresh animation ends after
                        // 1000 ms and a fixed toast is shown; rewardData and the list keep their
                        // previous content.
                        loadingView.setVisibility(View.GONE);
                        srf.finishRefresh(1000);
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                    });
        }
    }


    @Override
    protected void onRetry() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new FengshenbangAdapter(recyclerView, rewardList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            rewardList.clear();
            rewardList.addAll(rewardData.getRewardList());
            recyclerView.setAdapter(adapter);
        } else {
            rewardList.addAll(rewardData.getRewardList());
        }
        // A page with fewer than 10 entries takes the same path as an empty one: 7 entries lead to
        // finishLoadmoreWithNoMoreData(), 10 or more to finishLoadmore().
        if (rewardData.getRewardList() == null || rewardData.getRewardList().size() == 0) {
            srf.finishLoadmoreWithNoMoreData();
        } else if (rewardData.getRewardList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadRankData();
    }

    @OnClick(R.id.tv_check)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), MyIncomeActivity.class));
    }
}

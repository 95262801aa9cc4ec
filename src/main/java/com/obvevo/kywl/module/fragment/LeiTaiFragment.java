/*
 * Shows a three-tab screen: the signed-in user's own questions, the user's answers, and a ranking
 * of reward earnings. Both list tabs share one RecyclerView, one refresh layout (srf) and one
 * backing list. Tab buttons, pull-to-refresh, load-more and the fragment becoming visible each set
 * the current tab's page counter and start a request. A successful reply is merged into the shared
 * list by onEmpty, and a failed one goes through onListFailed, which ends the spinners and steps
 * back a page that was counted but not loaded. The ranking tab has its own refresh layout, and one
 * request fills its reward list, three top slots and the user's own row.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.FengshenbangAdapter;
import com.obvevo.kywl.adapters.love.LeiTaiAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.MyAskBean;
import com.obvevo.kywl.bean.love.RankBean;
import com.obvevo.kywl.module.activity.AskQuestionActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.MyIncomeActivity;
import com.obvevo.kywl.module.activity.QuestionDetailsActivity;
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
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;

/**
 * 雷台
 */

public class LeiTaiFragment extends RxLazyFragment implements OnLoadmoreListener, OnRefreshListener {
    /**
     * These views are filled by ButterKnife binding, so each holds null until the view is bound;
     * that is why srf and btnSubmit are tested for null where a call can come early.
     */
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.img1)
    CircleImageView img1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.img2)
    CircleImageView img2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.img3)
    CircleImageView img3;
    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_my_ask)
    Button btnMyAsk;
    @BindView(R.id.btn_my_answer)
    Button btnMyAnswer;
    @BindView(R.id.btn_fengshenbang)
    Button btnFengshenbang;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.img_view)
    ImageView imgView;
    /**
     * srf wraps the shared list used by the question and answer tabs, while srf2 belongs to the
     * ranking section and has load-more turned off in initData.
     */
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.srf2)
    SmartRefreshLayout srf2;
    @BindView(R.id.none_message)
    RelativeLayout noneMessage;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_cats)
    LinearLayout llCats;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_fengshenbang)
    RelativeLayout rlFengshenbang;
    @BindView(R.id.tv1)
    TextView tv1;
    /**
     * Both list adapters are built over the same displayList, with type 1 for questions and 2 for
     * answers; whichever one is attached decides how the shared items are drawn and what a tap
     * opens.
     */
    private LeiTaiAdapter myAskAdapter;
    private LeiTaiAdapter myAnswerAdapter;
    private FengshenbangAdapter rewardAdapter;

    /**
     * Each of these holds only the newest page returned by its request; onEmpty copies it into
     * displayList, which accumulates every loaded page of the shown tab.
     */
    private List<MyAskBean.DataBeanX.DataBean> myAskList;
    private List<MyAskBean.DataBeanX.DataBean> myAnswerList;

    /**
     * This list is created once, passed to both list adapters and changed in place by onEmpty,
     * never replaced.
     */
    private List<MyAskBean.DataBeanX.DataBean> displayList = new ArrayList<>();
    /**
     * Page numbers start at 1: a refresh, tab switch or visibility reload sets them to 1,
     * load-more adds one, and onListFailed takes the step back when a later page fails.
     */
    private int answerPage = 1;
    private int askPage = 1;
    /**
     * This counter is set to 1 before each ranking reload, but requestRank sends no page number.
     */
    private int rankPage = 1;
    int currentTab = 0; //0:我的提问  1:我的回答  2:封神榜
    /**
     * Holds the last successful ranking reply; setupRewardList reads its reward list, so this must
     * be assigned before that method runs.
     */
    private RankBean.DataBeanX.DataBean rankData;
    private RequestOptions imageOptions;

    /**
     * Wires the refresh listeners, then builds the question adapter through onRetry and the answer
     * adapter after it. The answer adapter is therefore the attached one until onEmpty swaps in
     * the current tab's adapter on a first page.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // With auto load-more off, load-more runs only when the user pulls for it, not when the
        // list reaches its end.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        srf2.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                rankPage = 1;
                requestRank();
            }
        });
        // The ranking is fetched whole in one request, so srf2 only offers refresh.
        srf2.setEnableLoadmore(false);

        onRetry();
        setupAnswerList();
        rlFengshenbang.setVisibility(View.GONE);
        srf.setVisibility(View.VISIBLE);
    }

    private void setupAnswerList() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        myAnswerAdapter = new LeiTaiAdapter(recyclerView, displayList, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(myAnswerAdapter);
        // A tap on an answer opens the question details with only the item id, with no login check
        // and no type extra, unlike the question list.
        myAnswerAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                startActivity(new Intent(getContext(), QuestionDetailsActivity.class)
                        .putExtra("id", displayList.get(position).getId()));
            }
        });

    }

    /**
     * Builds a new adapter over the full reward list, top three entries included, on every
     * successful ranking reply.
     */
    protected void setupRewardList() {
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rewardAdapter = new FengshenbangAdapter(recyclerView2, rankData.getRewardList());
        recyclerView2.setAdapter(rewardAdapter);

    }

    /**
     * Builds and attaches the question-list adapter without sending any request; initData calls it
     * before setupAnswerList.
     */
    @Override
    protected void onRetry() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        myAskAdapter = new LeiTaiAdapter(recyclerView, displayList, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(myAskAdapter);
        myAskAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The analytics event is sent before the login check, so taps by signed-out users
                // are counted too. The id comes from displayList at the tapped position.
                MobclickAgent.onEvent(getContext(), "JiangHu", "LeiTai");
                if (SpUtil.isLoggedIn()) {

                    startActivity(new Intent(getContext(), QuestionDetailsActivity.class)
                            .putExtra("id", displayList.get(position).getId())
                            .putExtra("type", "ask"));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }

            }
        });

    }

    /**
     * The three tab buttons follow one pattern: show the chosen section, paint the chosen button
     * red with white text and the other two grey, set currentTab, reset that tab's page to 1 and
     * request. Signed-out users get the empty message instead of a request on the list tabs.
     */
    @OnClick({R.id.btn_my_ask, R.id.btn_my_answer, R.id.btn_fengshenbang, R.id.btn_submit, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_my_ask:
                srf.setVisibility(View.VISIBLE);
                rlFengshenbang.setVisibility(View.GONE);
                btnMyAsk.setTextColor(Color.parseColor("#ffffff"));
                btnMyAnswer.setTextColor(Color.parseColor("#666666"));
                btnMyAsk.setBackgroundResource(R.drawable.shape_radiu12_red_bg);
                btnMyAnswer.setBackgroundResource(R.drawable.shape_radiu12_ddd_bg);
                btnFengshenbang.setTextColor(Color.parseColor("#666666"));
                btnFengshenbang.setBackgroundResource(R.drawable.shape_radiu12_ddd_bg);
                currentTab = 0;

                askPage = 1;
                if (SpUtil.isLoggedIn()) {
                    requestMyAsks();
                } else {
                    noneMessage.setVisibility(View.VISIBLE);
                    tvView.setText("还没有提问，点击“发布”便可提问～");
                    // The submit button is offered only on the question tab; the answer tab hides
                    // it.
                    btnSubmit.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.btn_my_answer:
                srf.setVisibility(View.VISIBLE);
                rlFengshenbang.setVisibility(View.GONE);
                btnMyAnswer.setTextColor(Color.parseColor("#ffffff"));
                btnMyAsk.setTextColor(Color.parseColor("#666666"));
                btnMyAnswer.setBackgroundResource(R.drawable.shape_radiu12_red_bg);
                btnMyAsk.setBackgroundResource(R.drawable.shape_radiu12_ddd_bg);
                btnFengshenbang.setTextColor(Color.parseColor("#666666"));
                btnFengshenbang.setBackgroundResource(R.drawable.shape_radiu12_ddd_bg);

                currentTab = 1;
                answerPage = 1;
                if (SpUtil.isLoggedIn()) {
                    requestMyAnswers();
                } else {
                    noneMessage.setVisibility(View.VISIBLE);
                    tvView.setText("还没有回答，去“悬赏池”抢答赚蜜钻吧～");
                    btnSubmit.setVisibility(View.GONE);
                }

                break;
            case R.id.btn_fengshenbang:
                srf.setVisibility(View.GONE);
                rlFengshenbang.setVisibility(View.VISIBLE);
                // The empty message belongs to the list tabs, so it is hidden when the ranking
                // section is shown.
                noneMessage.setVisibility(View.GONE);
                btnFengshenbang.setTextColor(Color.parseColor("#ffffff"));
                btnFengshenbang.setBackgroundResource(R.drawable.shape_radiu12_red_bg);
                btnMyAsk.setTextColor(Color.parseColor("#666666"));
                btnMyAsk.setBackgroundResource(R.drawable.shape_radiu12_ddd_bg);
                btnMyAnswer.setTextColor(Color.parseColor("#666666"));
                btnMyAnswer.setBackgroundResource(R.drawable.shape_radiu12_ddd_bg);
                currentTab = 2;
                rankPage = 1;

                requestRank();
                break;
            case R.id.btn_submit:
                // Asking a question requires sign-in; signed-out users are sent to the login
                // screen instead.
                if (SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), AskQuestionActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }

                break;
            case R.id.tv_check:
                startActivity(new Intent(getContext(), MyIncomeActivity.class));
                break;
        }
    }

    private void requestMyAsks() {
        // With no network the method returns without touching the loading view; the refresh
        // state is finished so the spinner stops.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            onListFailed();
            return;
        }
        // Host and token come from SpUtil, with empty strings when absent. bindToLifecycle ties
        // the request to the fragment's lifecycle, the call runs on the io scheduler, and the
        // reply is handled on the main thread, where the views are changed.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getMyQuestions(SpUtil.getString("userToken", ""), "", ",", askPage)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadingView.setVisibility(View.GONE);
                    // A code of 1 marks success; any other code rolls back the page and shows the
                    // reply's getContext text as a toast.
                    if (result.getCode() == 1) {
                        myAskList = result.getData();
                        // These three values from the reply's extend block are saved under the
                        // same keys that requestRank writes, so whichever reply arrives last sets
                        // them.
                        SpUtil.put("min", result.getExtend().getMin());
                        SpUtil.put("max", result.getExtend().getMax());
                        SpUtil.put("loveDiamondMoney", result.getExtend().getLoveDiamondMoney());

                        onEmpty();

                    } else {
                        onListFailed();
                        ToastUtil.show("" + result.getContext());
                    }
                }, throwable -> {
                    // A transport error, unlike a non-1 code, also raises the empty message with
                    // the network failure text and hides the submit button.
                    onListFailed();
                    noneMessage.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.GONE);
                    tvView.setText("网络连接失败");

                });
    }

    private void requestMyAnswers() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            onListFailed();
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getMyAnswers(SpUtil.getString("userToken", ""), "", ",", answerPage)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {

                    loadingView.setVisibility(View.GONE);
                    noneMessage.setVisibility(View.GONE);
                    if (result.getCode() == 1) {
                        myAnswerList = result.getData();
                        // Example: a later answer page comes back empty. This raises the message,
                        // but onEmpty then hides it again because displayList still holds the
                        // earlier pages, so the final state follows displayList.
                        if (myAnswerList.isEmpty()) {
                            noneMessage.setVisibility(View.VISIBLE);
                            tvView.setText("暂未抢夺悬赏令,请前往悬赏池");
                        } else {
                            noneMessage.setVisibility(View.GONE);
                        }
                        onEmpty();
                    } else {
                        onListFailed();
                        ToastUtil.show("" + result.getContext());
                    }
                }, throwable -> {
                    onListFailed();
                    noneMessage.setVisibility(View.VISIBLE);
                    tvView.setText("网络连接失败");
                });
    }

    /**
     * Ends the refresh or load-more of the shown tab and takes back a page that did not load. A
     * visibility hint can run it before the views exist.
     */
    private void onListFailed() {
        // Example: load-more on the question tab raised askPage from 2 to 3. If page 3 fails,
        // askPage returns to 2, so the next load-more asks for 3 again. Page 1 is never lowered,
        // and tab 2 has no page to roll back.
        if (currentTab == 0 && askPage > 1) {
            askPage--;
        } else if (currentTab == 1 && answerPage > 1) {
            answerPage--;
        }
        if (srf != null) {
            srf.finishRefresh();
            srf.finishLoadmore();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the current list tab reloads from page 1 if the
        // user is signed in. The ranking tab is not reloaded here, and the submit button is shown
        // only for the question tab.
        if (isVisibleToUser) {
            if (currentTab == 0) {//我的提问
                if (SpUtil.isLoggedIn()) {
                    askPage = 1;
                    requestMyAsks();
                }
                if (btnSubmit != null) btnSubmit.setVisibility(View.VISIBLE);
            } else if (currentTab == 1) {
                if (SpUtil.isLoggedIn()) {
                    answerPage = 1;
                    requestMyAnswers();
                }
                if (btnSubmit != null) btnSubmit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
        // Page 1 replaces the shown contents and reattaches the tab's own adapter, while a later
        // page is appended and the adapter notified. The question and answer branches do the same
        // steps with their own list and adapter.
        if (currentTab == 0) {
            if (askPage == 1) {
                // Clearing the no-more-data flag lets load-more work again after an earlier short
                // page ended the list. The refresh spinner closes after 1000 ms.
                srf.setLoadmoreFinished(false);
                srf.finishRefresh(1000);
                displayList.clear();
                displayList.addAll(myAskList);
                // Reattaching makes the question adapter the shown one, since initData or an
                // earlier reply may have left the answer adapter attached.
                recyclerView.setAdapter(myAskAdapter);
                Log.d("LeiTaiFragment", "finishTask: ---1---");

            } else {
                displayList.addAll(myAskList);
                myAskAdapter.notifyDataSetChanged();
            }
            // A page of fewer than 10 items is taken as the last. Example: 7 items end load-more
            // with no more data. Exactly 10 leave it open, and if the next page then returns 0
            // items, that ends it.
            if (myAskList == null || myAskList.size() == 0) {
                srf.finishLoadmoreWithNoMoreData();
            } else if (myAskList.size() < 10) {
                srf.finishLoadmoreWithNoMoreData();
            } else {
                srf.finishLoadmore();
            }
            // The empty message depends on displayList, not on the newest page, so an empty later
            // page leaves the loaded items shown.
            if (displayList.isEmpty()) {
                noneMessage.setVisibility(View.VISIBLE);
                tvView.setText("暂未发布悬赏令");
                btnSubmit.setVisibility(View.VISIBLE);
            } else {
                noneMessage.setVisibility(View.GONE);
            }
        } else if (currentTab == 1) {
            if (answerPage == 1) {
                Log.d("LeiTaiFragment", "finishTask: ---2---");
                srf.setLoadmoreFinished(false);
                srf.finishRefresh(1000);
                displayList.clear();
                displayList.addAll(myAnswerList);
                recyclerView.setAdapter(myAnswerAdapter);
            } else {
                displayList.addAll(myAnswerList);
                myAnswerAdapter.notifyDataSetChanged();
            }
            if (myAnswerList == null || myAnswerList.size() == 0) {
                srf.finishLoadmoreWithNoMoreData();
            } else if (myAnswerList.size() < 10) {
                srf.finishLoadmoreWithNoMoreData();
            } else {
                srf.finishLoadmore();
            }
            if (displayList.isEmpty()) {
                noneMessage.setVisibility(View.VISIBLE);
                tvView.setText("暂未抢夺悬赏令,请前往悬赏池");
                btnSubmit.setVisibility(View.GONE);
            } else {
                noneMessage.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leitai;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (currentTab == 0) {//我的提问
            askPage = 1;
            requestMyAsks();
        } else if (currentTab == 1) {
            answerPage = 1;
            requestMyAnswers();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Tab 0 advances the question page, and any other tab value advances the answer page.
        if (currentTab == 0) {//我的提问
            askPage++;
            requestMyAsks();
        } else {
            answerPage++;
            requestMyAnswers();
        }
    }

    /**
     * Reward entries after the top three, cleared and rebuilt on each successful ranking reply.
     */
    List<RankBean.DataBeanX.DataBean.RewardListBean> restRewards = new ArrayList<>();

    /**
     * Fetches the whole ranking in one request, then fills the reward list, the three top slots,
     * the user's own row and restRewards. Without network it only stops the srf2 spinner.
     */
    private void requestRank() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            srf2.finishRefresh();
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getRanking(SpUtil.getString("userToken", ""), "", ",")
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The spinner is stopped before the code is checked, so it ends on success and
                    // on a non-1 code alike.
                    srf2.finishRefresh();
                    if (result.getCode() == 1) {
                        rankData = result.getData();
                        setupRewardList();
                        SpUtil.put("min", result.getExtend().getMin());
                        SpUtil.put("max", result.getExtend().getMax());
                        SpUtil.put("loveDiamondMoney", result.getExtend().getLoveDiamondMoney());
                        // The same placeholder drawable shows while each avatar loads and when its
                        // load fails.
                        imageOptions = new RequestOptions()
                                .error(R.drawable.icon_img_none)
                                .placeholder(R.drawable.icon_img_none);

                        // Indices 0, 1 and 2 are read directly, so the three top slots are filled
                        // only when the reward list holds at least three entries.
                        // Only the name at index 1 is checked: when it is null or empty, all three
                        // slots show the placeholder name. Index 1 fills the main slot (tvName,
                        // tvMoney, img1), index 0 fills slot 2, and index 2 fills slot 3.
                        if (rankData.getRewardList().size() >= 3) {
                            if (rankData.getRewardList().get(1).getUserName() == null || "".equals(rankData.getRewardList().get(1).getUserName())) {
                                tvName.setText("无名小卒");
                                tvName2.setText("无名小卒");
                                tvName3.setText("无名小卒");
                            } else {
                                tvName.setText(rankData.getRewardList().get(1).getUserName() + "");
                                tvName2.setText(rankData.getRewardList().get(0).getUserName() + "");
                                tvName3.setText(rankData.getRewardList().get(2).getUserName() + "");
                            }
                            tvMoney.setText(rankData.getRewardList().get(1).getIncomeMoney() + "");
                            tvMoney2.setText(rankData.getRewardList().get(0).getIncomeMoney() + "");
                            tvMoney3.setText(rankData.getRewardList().get(2).getIncomeMoney() + "");

                            Glide.with(getContext())
                                    .load(rankData.getRewardList().get(1).getUserImg() + "")
                                    .apply(imageOptions)
                                    .into(img1);
                            Glide.with(getContext())
                                    .load(rankData.getRewardList().get(0).getUserImg() + "")
                                    .apply(imageOptions)
                                    .into(img2);
                            Glide.with(getContext())
                                    .load(rankData.getRewardList().get(2).getUserImg() + "")
                                    .apply(imageOptions)
                                    .into(img3);
                        }


                        // The user's own row is shown only when the reply carries a reward model
                        // and the user is signed in; in every other case it is hidden.
                        if (rankData.getRewardModel() == null) {
                            llMine.setVisibility(View.GONE);
                        } else if (SpUtil.isLoggedIn()) {
                            llMine.setVisibility(View.VISIBLE);
                            // A null or empty name shows the placeholder name, and the rank is
                            // shown as the reply gives it.
                            if ("".equals(rankData.getRewardModel().getUserName()) || rankData.getRewardModel().getUserName() == null) {
                                tvUsername.setText("无名小卒");
                            } else {
                                tvUsername.setText(rankData.getRewardModel().getUserName() + "");
                            }
                            tvNum.setText("当前排名：" + rankData.getRewardModel().getRank());

                            Glide.with(getContext())
                                    .load(rankData.getRewardModel().getUserImg() + "")
                                    .apply(imageOptions)
                                    .into(imgUserHead);

                        } else {
                            llMine.setVisibility(View.GONE);
                        }
                        restRewards.clear();
                        // The loop starts at 3 because indices 0 to 2 go to the top slots; with
                        // three or fewer entries restRewards stays empty.
                        for (int i = 3; i < rankData.getRewardList().size(); i++) {
                            restRewards.add(rankData.getRewardList().get(i));
                        }

                    } else {

                        ToastUtil.show("" + result.getContext());
                    }
                }, throwable -> {
                    // On an error the spinner is stopped and a toast shown, and the views keep the
                    // previous ranking.
                    srf2.finishRefresh();
                    ToastUtil.show("网络连接失败");
                });
    }

}

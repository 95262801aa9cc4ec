/*
 * Shows the signed-in user's income: a total, an expense figure and a paged list of entries
 * fetched from the rewards endpoint. initData wires the pull-to-refresh layout, builds the list
 * adapter through onActivityIdle, then requests page 1. Pull-to-refresh resets page to 1 and
 * load-more increments it before requestIncome runs. A successful response is stored in dataBean,
 * and onActivityPaused copies its entries into quizList, the list the adapter was built with.
 * Failure paths go through finishRequest, which closes the spinner and, for load-more, rolls page
 * back.
 */
package com.obvevo.kywl.module.activity;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.IncomeDetailsAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.IncomeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的收益
 */
public class MyIncomeActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_expend)
    TextView tvExpend;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    /**
     * Backing list handed to the adapter's constructor; it is cleared and appended in place and
     * never reassigned, so the adapter keeps working with the same instance.
     */
    private List<IncomeBean.DataBeanX.DataBean.QuizsListBean> quizList = new ArrayList<>();
    /**
     * Latest successful payload; handleIncome sets it right before onActivityPaused reads it, so
     * onActivityPaused must not run before a response has arrived.
     */
    private IncomeBean.DataBeanX.DataBean dataBean;
    private IncomeDetailsAdapter adapter;
    /**
     * One-based page index sent with the request; 1 means refresh (replace the list), anything
     * higher means load-more (append).
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the back-button click through the generated
        // MyIncomeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Load-more fires only when the user pulls up, not automatically on reaching the end of
        // the list.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);//加载更多
        srf.setOnRefreshListener(this);//刷新
        // The adapter must exist before the first response arrives, because onActivityPaused
        // reattaches it for page 1.
        onActivityIdle();
        requestIncome();
    }

    /**
     * This fetches the page held in `page`. With no network it returns without a request, so the
     * loading view stays up and the list is unchanged; the refresh or load-more still ends.
     */
    private void requestIncome() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            finishRequest();
            return;
        }
        // Host comes from the "real_host" preference and the token from "userToken", each
        // defaulting to an empty string. Work runs on the io scheduler and results come back on
        // the main thread so the handlers can touch views; bindToLifecycle ends the subscription
        // with the activity's lifecycle.
        ApiClient.getAppApis(SpUtil.getString("real_host", "")).getMyRewards(SpUtil.getString("userToken", ""), "YOUR_APP_KEY", "", page)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object object) {
                        handleIncome((IncomeBean) object);
                    }

                    @Override
                    public void onCompleted() {
                        // Completion hides the loading view; onError hides it as well.
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("MyIncomeActivity", "onError: ------" + e.getMessage());
                        Log.d("MyIncomeActivity", "onError: ------" + e.toString());
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                        loadingView.setVisibility(View.GONE);
                        finishRequest();
                    }

                    public void handleIncome(IncomeBean bean) {
                        Log.d("MyIncomeActivity", "onNext: ---");
                        // Only code 1 counts as success; any other code is handled like a failed
                        // request. For example, a load-more of page 3 that returns code 0 drops
                        // page back to 2, so the next pull asks for page 3 again.
                        if (bean.getData().getCode() == 1) {
                            Log.d("MyIncomeActivity", "onNext: -w--");
                            dataBean = bean.getData().getData();
                            tvTotalMoney.setText("" + dataBean.getRewardModel().getIncomeMoney());
                            tvExpend.setText("累计支出：" + dataBean.getRewardModel().getExpendMoney() + "蜜钻");
                            // Passes the stored payload on to the list-update step.
                            onActivityPaused();
                        } else {
                            finishRequest();
                        }
                    }
                });
    }

    /**
     * Closes the pending refresh or load-more when no new data was applied. For page 1 the refresh
     * header closes after a 1000 ms delay; for later pages the index is decremented first so the
     * failed page is requested again next time.
     */
    private void finishRequest() {
        if (page == 1) {
            srf.finishRefresh(1000);
        } else {
            page--;
            srf.finishLoadmore();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_inicome;
    }

    @Override
    public void onActivityIdle() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new IncomeDetailsAdapter(recyclerView, quizList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Applies dataBean to the list. Page 1 clears a "no more data" state left by an earlier last
     * page, closes the refresh, replaces quizList and reattaches the adapter so the list redraws
     * from the top; later pages append their entries.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            quizList.clear();
            if (dataBean.getQuizsList() != null) quizList.addAll(dataBean.getQuizsList());
            recyclerView.setAdapter(adapter);
        }else if (dataBean.getQuizsList() != null) {
            quizList.addAll(dataBean.getQuizsList());
        }
        // a page with fewer than 10 entries is the last one
        if (dataBean.getQuizsList() == null || dataBean.getQuizsList().size() == 0 || dataBean.getQuizsList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        }else {
            srf.finishLoadmore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onActivityPaused replace the list instead of appending to it.
        page = 1;
        requestIncome();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request so requestIncome fetches the next page; finishRequest
        // undoes this on failure.
        page++;
        requestIncome();
    }

}

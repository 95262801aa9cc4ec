/*
 * Shows reward questions in a vertical list, paged from a remote API, with pull-to-refresh and
 * load-more on the SmartRefreshLayout. initData builds the adapter, shows the loading view and
 * asks for page 1. loadQuestions keeps each code-1 page in beanList, saves the response's min, max
 * and loveDiamondMoney values to SpUtil, and calls onEmpty. onEmpty merges beanList into
 * questionList, the list the adapter shares. Failed loads roll page back, and item clicks go to
 * login or to QuestionDetailsActivity depending on login state and who asked.
 */
package com.obvevo.kywl.module.fragment;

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

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.XuanShangAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.XuanShangBean;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.QuestionDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XuanShangFragment extends RxLazyFragment implements OnLoadmoreListener, OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private XuanShangAdapter adapter;
    /**
     * One-based page number. Refresh and the onResume reload set it to 1, and onLoadmore raises it
     * before the request.
     */
    private int page = 1;
    /**
     * Shared with the adapter built in onRetry and only changed in place by onEmpty, so the
     * adapter keeps a valid reference.
     */
    private List<XuanShangBean.DataBeanX.DataBean> questionList = new ArrayList<>();
    /**
     * Items of the last code-1 page. onEmpty treats null the same as an empty page.
     */
    private List<XuanShangBean.DataBeanX.DataBean> beanList;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.img_ask_guide)
    ImageView imgAskGuide;
    @BindView(R.id.rl_ask_guide)
    RelativeLayout rlAskGuide;
    @BindView(R.id.img_qaing_guide)
    ImageView imgQaingGuide;
    @BindView(R.id.rl_qiang_guide)
    RelativeLayout rlQiangGuide;

    private int selectedIndex = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_xuanshang;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        srf.setEnableAutoLoadmore(false);//启用或禁用越拉越弹,当禁用时际接越拉刷新（默认true）
        srf.setOnRefreshListener(this);//设置上拉加载监听
        srf.setOnLoadmoreListener(this);//设置下拉刷新监听
        onRetry();
        // The loading view stays up until the first response or failure, each of which hides it.
        loadingView.setVisibility(View.VISIBLE);
        loadQuestions();
    }


    private void loadQuestions() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            onLoadFailed();
            return;
        }
        ApiClient.getApi(SpUtil.get("real_host", ""))
                .getRewardList(SpUtil.get("userToken", ""), "", ",", page)
                .compose(this.bindToLifecycle())
                .map(xuanShangBean -> xuanShangBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(xuanShangBean -> {
                    loadingView.setVisibility(View.GONE);
                    // On any other code the response's getContext() text is shown as a toast.
                    // Appending "" turns a null into the text "null".
                    if (xuanShangBean.getCode() == 1) {
                        beanList = xuanShangBean.getData();
                        // These three values are written again on every successful page,
                        // overwriting the previous ones.
                        SpUtil.put("min", xuanShangBean.getExtend().getMin());
                        SpUtil.put("max", xuanShangBean.getExtend().getMax());
                        SpUtil.put("loveDiamondMoney", xuanShangBean.getExtend().getLoveDiamondMoney());
                        onEmpty();
                    } else {
                        ToastUtil.show(xuanShangBean.getContext()+"");
                    }
                }, throwable -> {
                    onLoadFailed();
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });

    }

    /**
     * Example: a failed load-more at page 2 sets page back to 1 and ends the load-more, while a
     * failed refresh at page 1 keeps page 1 and ends the refresh after 1000 ms.
     */
    private void onLoadFailed() {
        loadingView.setVisibility(View.GONE);
        if (page == 1) {
            srf.finishRefresh(1000);
        } else {
            page--;
            srf.finishLoadmore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1. The flag is cleared so the reload runs once.
        if (SpUtil.get("xuanshang_qiang", false)) {
            page = 1;
            loadQuestions();
            SpUtil.put("xuanshang_qiang", false);
        }
    }


    @Override
    protected void onRetry() {
        super.onRetry();

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Builds a new adapter over the shared questionList, so items already loaded carry over.
        adapter = new XuanShangAdapter(recyclerView, questionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(final int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                //友盟统计
                MobclickAgent.onEvent(getContext(), "JiangHu", "Xuansc");

                // Logged-out users go to login without a request code, so nothing reloads on
                // return.
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                } else {
                    // A question counts as the user's own when its user name equals the saved
                    // nickName, and then opens as "myask". Other questions open as "xuanshang",
                    // answered or not, with isAnswer passed along.
                    if (questionList.get(position).getUserName().equals(SpUtil.get("nickName", ""))) {
                        //当前问题是自己的问题
                        startActivity(new Intent(getContext(), QuestionDetailsActivity.class)
                                .putExtra("id", questionList.get(position).getId())
                                .putExtra("type", "myask")
                                .putExtra("isAnswer", questionList.get(position).getIsAnswer())

                        );
                    } else if (questionList.get(position).getIsAnswer() == 0) {
                        //当前问题是他人的待回答问题
                        startActivity(new Intent(getContext(), QuestionDetailsActivity.class)
                                .putExtra("type", "xuanshang")
                                .putExtra("id", questionList.get(position).getId())
                                .putExtra("isAnswer", questionList.get(position).getIsAnswer())
                        );
                    } else {
                        //当前问题是他人的已回答问题
                        startActivity(new Intent(getContext(), QuestionDetailsActivity.class)
                                .putExtra("type", "xuanshang")
                                .putExtra("id", questionList.get(position).getId())
                                .putExtra("isAnswer", questionList.get(position).getIsAnswer()

                                )
                        );
                    }
                }

            }
        });
    }


    @Override
    protected void onEmpty() {
        super.onEmpty();
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            questionList.clear();
            if (beanList != null) questionList.addAll(beanList);
            recyclerView.setAdapter(adapter);
        } else {
            if (beanList != null) questionList.addAll(beanList);
            adapter.notifyDataSetChanged();
        }


        if (beanList == null || beanList.size() == 0 || beanList.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();//完成加载并标记没有更多数据
        } else {
            srf.finishLoadmore();//完成加载
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadQuestions();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request and rolled back on failure or when there is no
        // network.
        page++;
        loadQuestions();
    }
}

/*
 * Shows a paged list of collected items for one category in a RecyclerView, with pull-to-refresh
 * and load-more. initData sets up the refresh layout, builds the adapter over a shared list and
 * then requests the current page. Each request reads the host, token and sex from SpUtil, and a
 * result with code 1 is stored in data and handed to onEmpty, which replaces or extends the list.
 * Failed or skipped requests roll the page number back, and item clicks route by login state and
 * lock type to a detail screen, the login screen or a payment dialog.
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
import com.obvevo.kywl.adapters.love.BaikeCollectAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.BaikeCollectBean;
import com.obvevo.kywl.module.activity.BaikeDetailsActivity;
import com.obvevo.kywl.module.activity.JieSuanActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.VipActivity;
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

// 百科收藏
@SuppressLint("ValidFragment")
public class BaikeCollectFragment extends RxLazyFragment implements OnLoadmoreListener, OnRefreshListener, AbsRecyclerViewAdapter.ItemClickListener {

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
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;

    private BaikeCollectAdapter adapter;
    /**
     * One-based page sent with each request: refresh resets it to 1, load-more increments it
     * before requesting, and a failed request steps it back when above 1, so a failed page 3
     * returns to 2.
     */
    private int page = 1;      // 默认第1页
    /**
     * The same list instance is handed to the adapter and is only cleared or appended in place, so
     * the adapter always sees the current items.
     */
    private List<BaikeCollectBean.DataBeanX.DataBean.LoveEcpectListBean> list = new ArrayList<>();
    /**
     * Payload of the last successful response; besides its items, its price and money fields feed
     * the payment dialog and the checkout screen.
     */
    private BaikeCollectBean.DataBeanX.DataBean data;
    private int retryPage = 1;
    private String categoryId;
    private ArticlePayTipsDialog payTipsDialog;    // 付费弹窗

    public BaikeCollectFragment() {
    }

    /**
     * Putting categoryId into the arguments bundle lets initData read it back from getArguments().
     */
    public BaikeCollectFragment(String categoryId) {
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter built in onRetry takes categoryId, so this read has to come first.
        categoryId = getArguments().getString("categoryId");
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // onRetry creates the adapter before the first request, because onEmpty sets it on the
        // RecyclerView and notifies it.
        onRetry();
        requestCollectList();
    }

    private void requestCollectList() {
        // Without a network the request is skipped, but the indicators are still ended and a
        // load-more page increment is undone.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            finishFailedRequest();
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getBaikeCollect("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), categoryId, page, SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadingView.setVisibility(View.GONE);
                    // Only code 1 updates data and the list; any other code hides the loading view
                    // but leaves the refresh and load-more indicators running.
                    if (result.getCode() == 1) {
                        data = result.getData();
                        onEmpty();
                    }
                }, throwable -> {
                    loadingView.setVisibility(View.GONE);
                    finishFailedRequest();
                });

    }

    private void finishFailedRequest() {
        if (page > 1) {
            page--;
        }
        // The refresh indicator closes after a 1000 ms delay.
        srf.finishRefresh(1000);
        srf.finishLoadmore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baike_collect;
    }


    @Override
    public void onRetry() {
        super.onRetry();
        recyclerView.setHasFixedSize(true);
        //  设置列表显示形式
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives the fragment's list instance itself, which is why later changes
        // only need a notify or re-set.
        adapter = new BaikeCollectAdapter(recyclerView, list, categoryId);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick2(final int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        if (SpUtil.isLoggedIn()) {
            // Lock type 2 opens the details directly, and type 1 offers payment; any other value
            // does nothing.
            if (list.get(position).getMemberLockType() == 2) {      // 直接查看
                startActivity(new Intent(getContext(), BaikeDetailsActivity.class).putExtra("id", list.get(position).getId()).putExtra("title", list.get(position).getLoveClassName()));
            } else if (list.get(position).getMemberLockType() == 1) {   //弹出付费弹框
                // Prices in the dialog come from data, so they reflect the most recently loaded
                // page.
                payTipsDialog = new ArticlePayTipsDialog(getContext(), "付费内容", "加入VIP免费查看,也可以使用", "个蜜钻单独购买", data.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                    @Override
                    public void onPayOptionClicked(View view, String type) {
                        switch (type) {
                            case "vip":
                                startActivity(new Intent(getContext(), VipActivity.class));
                                break;
                            case "article":
                                // The flag is written before the checkout screen is started.
                                SpUtil.putBoolean("bk_has_buy", true);    //文章付费
                                startActivity(new Intent(getContext(), JieSuanActivity.class)
                                        .putExtra("type", "isArticle")
                                        .putExtra("content1", "付费内容")
                                        .putExtra("moneyId", data.getMoneyId())
                                        .putExtra("yuer", data.getDiamondMoney())
                                        .putExtra("vipMoney", data.getMemberPrice())
                                        .putExtra("articleId", list.get(position).getId())
                                        .putExtra("name", list.get(position).getTitle()));
                                // Only the article option dismisses the dialog; the vip option
                                // leaves it open behind the VIP screen.
                                payTipsDialog.dismiss();
                                break;
                            case "video":    //视频付费
                                break;
                        }
                    }
                });
                payTipsDialog.show();
            }
        } else {
            startActivity(new Intent(getContext(), LoginActivity2.class));
        }
    }

    @Override
    public void onEmpty() {
        super.onEmpty();
        Log.d("VideoActivity", "finishTask: --------------");
        // Page 1 replaces the list, and re-setting the adapter redraws it; later pages append and
        // notify instead.
        if (page==1){
            Log.d("VideoActivity", "finishTask: --进来了---");

            // Re-enables load-more, which an earlier short page may have marked finished.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            list.clear();
            if (data != null) {
                list.addAll(data.getLoveEcpectList());
            }
            recyclerView.setAdapter(adapter);
            Log.d("VideoActivity", "finishTask: --"+list.size());
        }else{
            if (data != null) {
                list.addAll(data.getLoveEcpectList());
            }
            adapter.notifyDataSetChanged();
        }
        // 根据本页条数结束加载
        if (data == null || data.getLoveEcpectList().size() == 0 || data.getLoveEcpectList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        }else {
            srf.finishLoadmore();
        }


        // The empty-state view depends on the combined list, not just the latest page.
        if (list == null || list.size() == 0) {
            rlNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // When the flag is set, the list reloads from page 1 on resume, and clearing the flag
        // makes this happen only once per set.
        if (SpUtil.getBoolean("has_buy_articles", Boolean.valueOf(false))) {
            page = 1;
            requestCollectList();
            SpUtil.putBoolean("has_buy_articles", false);
        }
        super.onResume();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;        //当下拉刷新数据时需要把,page设置成1
        requestCollectList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The increment happens before the request, and finishFailedRequest undoes it if the
        // request fails or is skipped.
        page++;
        requestCollectList();
    }
}

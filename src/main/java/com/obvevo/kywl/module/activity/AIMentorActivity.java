/*
 * Shows one page of tutor entries for the category given by the "id" extra, fetched from the API
 * and listed through AiAdapter2, with pull-to-refresh and load-more turned off. A successful
 * response stores the payload, rebuilds the adapter with the returned member type in
 * onActivityIdle, and then fills the list in onActivityPaused. Tapping an entry opens its details
 * when its lock type is 2. For lock type 1, a logged-out user is asked to log in, and a logged-in
 * user gets a pay dialog offering VIP or a single purchase. Returning from the purchase page, or
 * from login with result code 2, reloads the list.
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
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.AiAdapter2;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.AIBean;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AIMentorActivity extends RxBaseActivity implements OnRefreshListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    /**
     * Only ever set to 1 in this class, so onActivityPaused always replaces the list rather than
     * appending to it.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * sees the new entries.
     */
    private List<AIBean.DataBeanX.DataBean.AitutorListBean> items = new ArrayList<>();
    private AiAdapter2 adapter;
    /**
     * Passed to the adapter when it is built. Each successful response updates it before the
     * adapter is rebuilt.
     */
    private int memberType = 1;
    /**
     * Latest response payload. Click handling and onActivityPaused read it, so they assume a load
     * has already succeeded.
     */
    private AIBean.DataBeanX.DataBean data;
    private ArticlePayTipsDialog payDialog;
    /**
     * Category id from the launching intent, sent with every request; it is -1 when the extra is
     * absent.
     */
    private int targetId = -1;
    private String roomId;
    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setEnableLoadmore(false);
        targetId = getIntent().getIntExtra("id", -1);
        // The adapter is attached before the first request, so the empty list is in place while
        // loading.
        onActivityIdle();
        loadData();
        // The switch subject is the literal "red", so only the first case runs and roomId takes
        // its value.
        switch ("red") {
            case "red":
                roomId = "<ROOM_ID_RED>";
                break;
            case "love":
                roomId = "<ROOM_ID_LOVE>";
                break;
        }
    }

    @Override
    public void initViews() {
        // The stored sex value defaults to 1. For any value other than 1 or 2, the title is left
        // unchanged.
        if (SpUtil.getInt("sex", 1) == 1) {
            title.setText("恋爱现场");
        } else if (SpUtil.getInt("sex", 1) == 2) {
            title.setText("撩汉套路");
        }
    }

    @Override
    public void onActivityIdle() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A new adapter is created on every call, so each successful load replaces the old one
        // with one built from the current memberType.
        adapter = new AiAdapter2(recyclerView, items, memberType);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(final int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

                // Lock type 2 opens the details screen directly, passing the whole payload and the
                // position. Lock type 1 needs login and then payment. Any other value does
                // nothing.
                if (items.get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(AIMentorActivity.this, AIdetailsActivity.class)
                            .putExtra("id", items.get(position).getId())
                            .putExtra("title", items.get(position).getTitle())
                            .putExtra("data", data)
                            .putExtra("pos", position));
                } else if (items.get(position).getMemberLockType() == 1) {
                    if (!SpUtil.isLoggedIn()) {
                        // Started with request code 1; onActivityResult reloads the list when a
                        // result code of 2 comes back.
                        startActivityForResult(new Intent(AIMentorActivity.this, LoginActivity2.class), 1);
                        return;
                    }
                    payDialog = new ArticlePayTipsDialog(AIMentorActivity.this, "付费内容", "加入VIP免费查看,也可以使用", "个蜜钻单独购买", data.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View view, String payOption) {
                            // Whatever the option, including unknown ones, the dialog is dismissed
                            // after the switch.
                            switch (payOption) {

                                case "vip":
                                    startActivity(new Intent(AIMentorActivity.this, VipActivity.class));
                                    break;
                                // The flag is read in onResume. Setting it before opening the
                                // payment page makes the list reload from page 1 when the user
                                // comes back.
                                case "article":
                                    //支付页
                                    SpUtil.putBoolean("has_buy_articles", true);
                                    startActivity(new Intent(AIMentorActivity.this, JieSuanActivity.class)
                                            .putExtra("type", "isArticle")
                                            .putExtra("moneyId", data.getMoneyId())
                                            .putExtra("yuer", data.getDiamondMoney())
                                            .putExtra("vipMoney", data.getMemberPrice())
                                            .putExtra("articleId", items.get(position).getId())
                                            .putExtra("name", items.get(position).getTitle()));
                                    payDialog.dismiss();
                                    break;
                            }
                            payDialog.dismiss();
                        }
                    });
                    payDialog.show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The flag is kept through SpUtil until cleared here, so exactly one resume after a
        // purchase attempt triggers a reload. The request itself runs asynchronously.
        if (SpUtil.getBoolean("has_buy_articles", Boolean.valueOf(false))) {
            page = 1;
            loadData();
            SpUtil.putBoolean("has_buy_articles", false);
        }
        super.onResume();
    }

    private void loadData() {
        // With no network nothing is requested, and the loading view and refresh state are left as
        // they were.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        // The request is tied to the activity lifecycle, runs on the IO scheduler and delivers on
        // the main thread so the callbacks can touch views. Only code 1 updates the data. Every
        // outcome hides the loading view, and errors also end the refresh state.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getAiTutorsByClass("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), targetId, page, SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .map(AIBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 1) {
                        data = response.getData();
                        memberType = data.getMemberType();
                        // onActivityIdle must run first: it rebuilds the adapter with the new
                        // memberType, and onActivityPaused then fills the shared list and attaches
                        // that adapter.
                        onActivityIdle();
                        onActivityPaused();
                    }
                    loadingView.setVisibility(View.GONE);
                }, throwable -> {
                    loadingView.setVisibility(View.GONE);
                    srf.finishRefresh(1000);
                });

    }


    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // On page 1 the list is cleared and refilled, the adapter is re-attached so the list
        // redraws from scratch, and the no-more-data state is reset.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            items.clear();
            items.addAll(data.getAitutorList());
            recyclerView.setAdapter(adapter);
        } else {
            items.addAll(data.getAitutorList());
            adapter.notifyDataSetChanged();
        }
        // A response with 10 or more entries takes the srf.finishLoadmore() branch. A shorter one, e.g. 7
        // entries, takes srf.finishLoadmoreWithNoMoreData().
        if (data != null && data.getAitutorList().size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets to the first page so the response replaces the list.
        page = 1;
        loadData();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_mentor;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any result code 2 reloads the list; other results
        // leave it as it is.
        if (resultCode == 2) {
            loadData();
        }
    }
}

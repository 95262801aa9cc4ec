/*
 * Shows one category's paged list in a RecyclerView with pull-to-refresh and load-more, and opens
 * an item or a payment prompt on tap. loadData requests the page held in page. Its success handler
 * stores the reply in data and calls onActivityPaused, which replaces or extends siftList
 * depending on whether page is 1, then closes the refresh or load-more indicator. onRefresh,
 * onResume and onActivityResult restart from page 1, while onLoadmore advances page. Item taps
 * check login first, then VIP status and the item's lock type.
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
import com.obvevo.kywl.adapters.love.MiaozhaoListAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MiaozhaoListBean2;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MiaozhaoListActivity extends RxBaseActivity implements OnRefreshListener,
        OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {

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
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;

    private MiaozhaoListAdapter adapter;
    private int categoryId;
    private boolean autoLoad = true;
    private int page = 1;
    private int totalCount = 0;
    private String articleUrlPrefix = "http://host.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String title;
    private String fragmentTag = "LoveSatgeCatsListFragment";
    private boolean isVipUser = false;
    /**
     * Filled in place by onActivityPaused; the same list object is handed to the adapter in
     * onActivityIdle, and tap handling reads items from it by position.
     */
    private List<MiaozhaoListBean2.DataBeanX.DataBean.SiftListBean> siftList = new ArrayList<>();
    /**
     * Latest reply body; onActivityPaused reads its list and the pay dialog callback reads its
     * price, balance and id fields.
     */
    private MiaozhaoListBean2.DataBeanX.DataBean data;
    /**
     * Kept as a field so the dialog's own click callback can dismiss it.
     */
    private ArticlePayTipsDialog payDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_miaozhao_list;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Load-more runs only when the user pulls up, not automatically, and both callbacks come
        // back into this activity.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // -1 if the intent has no id; the value is sent as-is in every request and given to the
        // adapter.
        categoryId = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");

        // Called directly so the RecyclerView and adapter exist before a reply from loadData can
        // reach onActivityPaused.
        onActivityIdle();

        loadData();

        // Hidden again by either branch of the request's subscriber.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        // Concatenating with an empty string shows the text "null" when the intent has no title.
        tvTitle.setText("" + title);
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MiaozhaoListAdapter(recyclerView, siftList, categoryId);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    private void loadData() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }

        // The last argument is the 1-based page. onRefresh resets it to 1 and onLoadmore
        // increments it before calling here.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getSiftClassList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), categoryId, 1, page)
                .compose(bindToLifecycle())
                .map(MiaozhaoListBean2::getData)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingView.setVisibility(View.GONE);
                    // Only code 1 stores and renders the reply; other codes just hide the overlay.
                    if (response.getCode() == 1) {
                        data = response.getData();
                        onActivityPaused();
                    }

                }, throwable -> {
                    loadingView.setVisibility(View.GONE);
                    // A failed load-more rolls page back so the next pull asks for the same page
                    // again. For example, with page 2 loaded, a pull makes it 3 and the failure
                    // returns it to 2. A failed page-1 load only closes the refresh indicator
                    // after 1000 ms.
                    if (page > 1) {
                        page -= 1;
                        srf.finishLoadmore();
                    } else {
                        srf.finishRefresh(1000);
                    }
                });


    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();

        // Precondition: data was just set by a successful loadData.
        if (page == 1) {
            // Re-enables load-more, which an earlier short page may have switched off through
            // finishLoadmoreWithNoMoreData.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            siftList.clear();
            if (data.getSiftList() != null)
                siftList.addAll(data.getSiftList());

            // Setting the same adapter again makes the RecyclerView rebind from scratch after the
            // list was replaced.
            recyclerView.setAdapter(adapter);
        } else if (data.getSiftList() != null) {
            siftList.addAll(data.getSiftList());
            adapter.notifyDataSetChanged();
        }

        // a page with fewer than 10 entries means there is nothing more to load
        if (data.getSiftList() == null || data.getSiftList().size() == 0 || data.getSiftList().size() < 10) {
            // For example, a page of 7 items or a null list ends load-more, while a page of
            // exactly 10 keeps it available.
            srf.finishLoadmoreWithNoMoreData();
        } else
            srf.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Checked here as well, so when offline the indicator is closed and page is not advanced.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            srf.finishLoadmore();
            return;
        }
        page += 1;
        loadData();
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // When the user is not logged in, the login screen opens with request code 1, and
        // onActivityResult reloads if it comes back with result code 2.
        if (SpUtil.isLogin()) {
            if (isVipUser) {
                startActivity(new Intent(this, MiaoZhaoDetailsActivity.class)
                        .putExtra("id", siftList.get(position).getId())
                        .putExtra("title", title));
            } else {
                // Users without VIP status open the item directly only when its lock type is 2.
                // Lock type 1 shows the pay dialog, and any other value does nothing.
                if (siftList.get(position).getMemberLockType() == 2)
                    startActivity(new Intent(this, MiaoZhaoDetailsActivity.class)
                            .putExtra("id", siftList.get(position).getId())
                            .putExtra("title", title));
                else if (siftList.get(position).getMemberLockType() == 1) {
                    // The callback gets a type string from the dialog. "article" opens
                    // JieSuanActivity with the current data's price, balance and money id plus
                    // this item's id and title, "vip" opens VipActivity, and "video" only
                    // dismisses.
                    payDialog = new ArticlePayTipsDialog(this, "付费内容", "加入VIP免费阅读,也可以使用", "个蜜钻单独购买",
                            data.getMemberPrice(), (View v, String type) -> {
                        switch (type) {
                            case "article":
                                startActivity(new Intent(MiaozhaoListActivity.this, JieSuanActivity.class)
                                        .putExtra("type", "isArticle")
                                        .putExtra("moneyId", data.getMoneyId())
                                        .putExtra("yuer", data.getDiamondMoney())
                                        .putExtra("vipMoney", data.getMemberPrice())
                                        .putExtra("articleId", siftList.get(position).getId())
                                        .putExtra("name", siftList.get(position).getCoupTitle()));
                                payDialog.dismiss();
                                break;
                            case "vip":
                                startActivity(new Intent(MiaozhaoListActivity.this, VipActivity.class));
                                payDialog.dismiss();
                                break;
                            case "video":
                                break;
                        }
                        // Runs after every case, including an unrecognized type, so the dialog
                        // closes after each callback.
                        payDialog.dismiss();
                    });
                    payDialog.show();
                }
            }
        } else {
            startActivityForResult(new Intent(this, LoginActivity2.class), 1);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is set outside this class. When it is set, the list reloads from page 1 and the
        // flag is cleared, so one setting causes one reload.
        if (SpUtil.getBoolean("has_buy_articles", false)) {
            page = 1;
            loadData();
            SpUtil.putBoolean("has_buy_articles", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 reloads, from page 1, whatever the request code.
        if (resultCode == 2) {
            page = 1;
            loadData();
        }
    }
}

/*
 * Lists second-level dream categories for one category id in a three-column grid, paged with
 * pull-to-refresh and pull-to-load-more. Refresh sets pageNum to 1 and load-more increments it
 * before loadSearchResults runs. Each successful response is stored in searchData and merged into
 * items by onActivityPaused, which also decides whether more pages remain. A tapped item opens
 * OneiromancyDetailsActivity when the response's VIP level is 2 and OneiromacnyVipActivity
 * otherwise. onResume reloads page 1 once after the VIP screen sets its shared flag.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.HotDreamAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.Oneiromancy2LevelBean;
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

public class OneiromancySearchActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.edt_search)
    TextView edtSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HotDreamAdapter adapter;
    /**
     * Read from the "catId" extra, and -1 when it is missing.
     */
    private int categoryId;
    /**
     * 1-based page index; load-more increments it before the request, and a failure rolls it back.
     */
    private int pageNum = 1;
    /**
     * Backing list shared with the adapter and changed in place, so the adapter must be created
     * with this same instance.
     */
    private List<Oneiromancy2LevelBean.DataBeanX.DataBean.SencondClassListBean> items = new ArrayList<>();
    /**
     * Last page received; its VIP level also decides where item clicks go.
     */
    private Oneiromancy2LevelBean.DataBeanX.DataBean searchData;

    @Override
    public void initViews() {
        // String concatenation turns a missing title extra into the text "null".
        title.setText("" + getIntent().getStringExtra("title"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRefresh();
        showLoading();
        initDataLoad();
    }

    private void initRefresh() {
        // Auto load-more is off, so further pages load only when the user pulls up.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // Must be read before initDataLoad, because loadSearchResults sends categoryId.
        categoryId = getIntent().getIntExtra("catId", -1);
        // Builds the adapter before any response can arrive, since onActivityPaused uses it.
        onActivityIdle();
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void initDataLoad() {
        loadSearchResults();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set by OneiromacnyVipActivity.initData, so a return from that screen reloads
        // the first page once and then clears the flag.
        if (SpUtil.getBoolean("oneiromancy_has_buy_articles", false)) {
            pageNum = 1;
            loadSearchResults();
            SpUtil.putBoolean("oneiromancy_has_buy_articles", false);
        }
    }

    private void loadSearchResults() {
        // Being offline is handled like a failed request, so the spinners and page number are
        // reset.
        if (NetworkUtil.isNotConnected(this)) {
            onLoadFailed();
            return;
        }

        ApiClient.create(SpUtil.getString("real_host", "")).getOneiromancySecondClasses("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), categoryId, pageNum).compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            // The loading overlay hides on any response, but a code other than 1 leaves the list
            // as it was.
            loadingView.setVisibility(View.GONE);
            if (x.getCode() == 1) {
                searchData = x.getData();
                onActivityPaused();
            }
        }, e -> {
            onLoadFailed();
        });
    }

    private void onLoadFailed() {
        loadingView.setVisibility(View.GONE);
        // Example: a failed load of page 3 sets pageNum back to 2, so the next pull asks for page
        // 3 again. A failed first page only ends the refresh animation after 1000 ms.
        if (pageNum > 1) {
            pageNum--;
            srf.finishLoadmore();
        } else {
            srf.finishRefresh(1000);
        }
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        // Three-column grid over the shared items list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new HotDreamAdapter(recyclerView, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Page 1 replaces the list and clears the no-more-data state, and later pages append. The
        // append branch assumes searchData is non-null.
        if (pageNum == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            items.clear();
            if (searchData != null) {
                items.addAll(searchData.getSencondClassList());
                // Setting the adapter again redraws the grid from the replaced list.
                recyclerView.setAdapter(adapter);
            }
        } else {
            items.addAll(searchData.getSencondClassList());
            adapter.notifyDataSetChanged();
        }
        if (searchData == null || searchData.getSencondClassList().size() == 0) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            // A page with 50 or more entries means more may follow; for example, 50 entries keep
            // load-more open and 37 end it.
            if (searchData.getSencondClassList().size() >= 50) {
                srf.finishLoadmore();
            } else {
                srf.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshView) {
        pageNum = 1;
        loadSearchResults();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshView) {
        pageNum++;
        loadSearchResults();
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Uses the VIP level of the latest page for every item, so any value other than 2 sends
        // the user to the purchase screen.
        if (searchData.getOneiromancyVIP() == 2) {
            startActivity(new Intent(this, OneiromancyDetailsActivity.class)
                    .putExtra("firstLevelId", items.get(position).getOFirstClassId())
                    .putExtra("secondLevelId", items.get(position).getId()));
        } else {
            startActivity(new Intent(this, OneiromacnyVipActivity.class));
        }
    }

    @OnClick({R.id.back_btn, R.id.ll_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_search:
                // The search bar opens a separate results screen and passes no query.
                startActivity(new Intent(this, OneiromancySearchResultActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oneiromancy_search;
    }

}

/*
 * Shows a paged, pull-to-refresh list of courses whose heading and query depend on the integer
 * "type" extra. initData wires the refresh layout, builds the adapter through onActivityIdle and
 * requests page 1. loadData fetches a page off the main thread and stores it in courseList. On
 * success onActivityPaused merges that page into dataList; on any failure restoreAfterFailedLoad
 * rolls the page back and stops the indicators. Refresh, load-more and a purchase flag checked in
 * onResume all go back through loadData, with page deciding whether the list is replaced or
 * extended.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.music.KeChengListAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.music.KeChengListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.WindowStyleUtil;

public class TodayKechengActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {

    /**
     * One-based page number sent with each request. Load-more raises it before the request, and a
     * failed request lowers it again.
     */
    private int page = 1;

    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    /**
     * Backing list handed to the adapter once and then changed in place, so the adapter always
     * sees the current contents.
     */
    private List<KeChengListBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    private KeChengListAdapter adapter;

    private int type;

    @Override
    public int getLayoutId() {
        // The translucent status-bar flag is set here because this method runs before the layout
        // is inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowStyleUtil.applyStatusBarStyle(this, true);
        return R.layout.activity_kecheng_list;
    }

    @Override
    public void initViews() {
        // Types 1 to 4 each choose a fixed heading; any other value, including the -1 default,
        // leaves the title as the layout set it.
        switch (type) {
            case 1:
                title.setText("新课上线");
                break;
            case 2:
                title.setText("今日课程推荐");
                break;
            case 3:
                title.setText("精品好课推荐");
                break;
            case 4:
                title.setText("宅男必修课");
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Automatic load-more is turned off, so further pages load only when the user pulls up.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // Defaults to -1 when the extra is absent, and that value is still sent as the type in the
        // request.
        type = getIntent().getIntExtra("type", -1);
        onActivityIdle();
        loadData();
    }

    /**
     * Holds the most recent page from the server until onActivityPaused merges it into dataList.
     */
    private List<KeChengListBean.DataBeanX.DataBean> courseList;

    private void loadData() {
        // With no network the request is skipped, but the page is still rolled back and the
        // refresh indicators are stopped.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            restoreAfterFailedLoad();
            return;
        }
        // Host, token and sex come from shared preferences, with sex defaulting to 1.
        // bindToLifecycle ends the subscription with the activity, and results are delivered on
        // the main thread so the views can be touched.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getCurriculumList("", "", SpUtil.getString("userToken", ""), page, SpUtil.getInt("sex", 1), type)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onCourseList((KeChengListBean) o);
                    }

                    public void onCourseList(KeChengListBean bean) {
                        // Only code 1 counts as success; any other code is handled like a network
                        // failure.
                        if (bean.getData().getCode() == 1) {
                            courseList = bean.getData().getData();
                            onActivityPaused();
                        } else {
                            restoreAfterFailedLoad();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // loadingView is hidden on completion and on error.
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("TodayKechengActivity", "onError: ----" + e.getMessage());
                        // The toast is shown for any error, including a failure to cast the
                        // response.
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                        loadingView.setVisibility(View.GONE);
                        restoreAfterFailedLoad();
                    }
                });
    }

    private void restoreAfterFailedLoad() {
        // Undoes the load-more increment so the next pull asks for the same page again. For
        // example, a failed request for page 3 sets page to 2, and the next load-more requests 3
        // again; page 1 never goes below 1.
        if (page > 1) {
            page--;
        }
        // Both indicators are finished because the failure may follow either a refresh or a
        // load-more. The refresh header closes after a 1000 ms delay.
        srf.finishRefresh(1000);
        srf.finishLoadmore();
    }

    @Override
    public void onActivityIdle() {
        // Creates the adapter over the shared dataList and installs it on the list, which scrolls
        // vertically.
        adapter = new KeChengListAdapter(recyclerView, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The course id is sent twice: as a string under "type" and as its own value under
                // "id".
                startActivity(new Intent(TodayKechengActivity.this, KeChengInfoActivity.class)
                        .putExtra("type", dataList.get(position).getId() + "")
                        .putExtra("id", dataList.get(position).getId()));
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        Log.d("TodayKechengActivity", "finishTask: ------");
        // Page 1 replaces the whole list, re-enables load-more after an earlier no-more-data state
        // and reattaches the adapter. Later pages are appended and the adapter is notified.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            dataList.clear();
            if (courseList != null) dataList.addAll(courseList);
            recyclerView.setAdapter(adapter);
        } else {
            if (courseList != null) dataList.addAll(courseList);
            adapter.notifyDataSetChanged();
        }
        // A page with fewer than 10 items ends paging. For example, 7 items marks no more data,
        // while exactly 10 leaves load-more available.
        if (courseList == null || courseList.size() == 0 || courseList.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the request; restoreAfterFailedLoad lowers it again if the request fails.
        page++;
        loadData();
    }

    @Override
    protected void onResume() {
        //此次需要获取缓存是否需要刷新页面，当购买完课程时，返回此页面时要刷新页面
        if (SpUtil.getBoolean("has_buy_kecheng", Boolean.valueOf(false))) {
            page = 1;
            loadData();
            SpUtil.putBoolean("has_buy_kecheng", false);
        }
        super.onResume();
    }
}

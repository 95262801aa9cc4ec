/*
 * Shows a paged list of earlier results fetched through getMarriageResults, with pull-to-refresh
 * and pull-up load-more on a SmartRefreshLayout. initData wires both listeners, builds the
 * RecyclerView and adapter once through onActivityIdle, and then requests page 1. Every request
 * goes through loadOrderList. On success the rows go into orderList and onActivityPaused merges
 * them into dataList, which the adapter shares; on failure onLoadFailed runs. pageIndex is the
 * shared cursor: refresh resets it to 1, load-more raises it before the request, and onLoadFailed
 * steps it back.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.YinyuanOrderAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.YinyuanOrderBean;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YinyuanOrderActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * 1-based page to request; 1 means the response replaces the list, anything higher means it is
     * appended.
     */
    private int pageIndex = 1;
    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<YinyuanOrderBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Rows from the latest successful response, read by onActivityPaused right after it is set.
     */
    private List<YinyuanOrderBean.DataBeanX.DataBean> orderList;
    private YinyuanOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yy_order;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle extras) {
        // With auto load-more off, the next page is requested only when the user pulls up.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // The adapter must exist before the first response arrives, because onActivityPaused uses
        // it.
        onActivityIdle();
        loadOrderList();
    }

    private void loadOrderList() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            onLoadFailed();
            return;
        }
        // Runs the request on an IO thread and handles the result on the main thread;
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        ApiClient.getService(SpUtil.getString("real_host", "")).
                getMarriageResults("", "9iwoq0q0siw", unnamed.SpUtil.getString("userToken", ""), pageIndex).
                compose(bindToLifecycle()).map(o -> o.getData()).unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // 1 is the success code; any other code is handled like a network error but
                    // without the toast.
                    if (data.getCode() == 1) {
                        orderList = data.getData();
                        onActivityPaused();
                    } else {
                        onLoadFailed();
                    }
                }, thr -> {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    onLoadFailed();
                });
    }

    /**
     * Ends the pending refresh or load-more and steps pageIndex back after a load-more that got
     * no rows.
     */
    private void onLoadFailed() {
        // Example: a pull-up raises pageIndex from 2 to 3 and the request fails, so pageIndex goes
        // back to 2 and the next pull asks for page 3 again.
        if (pageIndex == 1) {
            srf.finishRefresh(1000);
        } else {
            pageIndex--;
            srf.finishLoadmore();
        }
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The click handler reads the row at the clicked position in dataList and passes its id,
        // name, sex and both birthdates to YinYuanActivity, with wayFrom "order".
        adapter = new YinyuanOrderAdapter(recyclerView, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                startActivity(new Intent(YinyuanOrderActivity.this, YinYuanActivity.class)
                        .putExtra("wayFrom", "order")
                        .putExtra("id", dataList.get(position).getId())
                        .putExtra("name", dataList.get(position).getUserName())
                        .putExtra("sex", dataList.get(position).getSex())
                        .putExtra("mGregorianStr", dataList.get(position).getSolarBirthdate())
                        .putExtra("mLunarStr", dataList.get(position).getLunarBirthdate()));
            }
        });
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // A page-1 result replaces the list and clears the no-more-data flag, so load-more works
        // again after a refresh.
        if (pageIndex == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            dataList.clear();
            dataList.addAll(orderList);
            recyclerView.setAdapter(adapter);
        } else {
            dataList.addAll(orderList);
            adapter.notifyDataSetChanged();
        }

        // A page with fewer than 10 rows is taken as the last page. For example, 7 rows closes
        // load-more, while exactly 10 leaves it open.
        if (orderList == null || orderList.size() == 0 || orderList.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadOrderList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raised before the request so loadOrderList sends the new page; onLoadFailed undoes this
        // if the request fails.
        pageIndex++;
        loadOrderList();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}

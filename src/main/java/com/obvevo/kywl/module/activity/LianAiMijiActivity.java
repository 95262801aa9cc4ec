/*
 * Shows a paged list from one server endpoint, with pull-to-refresh and load-more. page holds the
 * page to fetch: refresh resets it to 1, load-more increments it, and a failed or offline request
 * undoes the increment. A successful response stores its rows in loadedItems, rebuilds the adapter
 * through onActivityIdle, and then merges the rows into items through onActivityPaused, which also
 * decides whether more pages remain. onResume reloads page 1 once when the "has_buy_miji"
 * preference is set, and then clears the flag.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.MijiAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.LoveMijiBean;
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

public class LianAiMijiActivity extends RxBaseActivity  implements OnRefreshListener, OnLoadmoreListener{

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
    private int page=1;
    /**
     * The list shared with MijiAdapter. It is cleared and refilled in place, never replaced, so
     * each adapter built over it sees the changes.
     */
    private List<LoveMijiBean.DataBeanX.DataBean> items =new ArrayList<>();
    private MijiAdapter adapter;
    /**
     * Rows of the last successful response. They carry over from an earlier load when the server
     * answers with a code other than 1.
     */
    private List<LoveMijiBean.DataBeanX.DataBean> loadedItems;
    /**
     * Handed to the adapter only when one is created, which is why onActivityIdle runs again after
     * each successful response.
     */
    private String extendInfo;

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle bundle) {
        // Auto load-more is off, so the next page is fetched only when the user pulls up.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // Creates the list and its adapter before the first request. extendInfo is still null at
        // this point.
        onActivityIdle();
        loadData();
    }

    private void loadData() {
        // When offline, no request is made; the indicators are finished and the page is restored.
        if(NetworkUtil.isDisconnected(this)){
            onLoadFailed();
            return;
        }
        // The request runs on an io thread and its result is delivered on the main thread.
        // bindToLifecycle ends the subscription with the activity's lifecycle.
        ApiClient.getApi(SpUtil.getString("real_host",""))
                .getXboxList("","9iwoq0q0siw",SpUtil.getString("userToken",""),page)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
            // Any other code only shows the server's message as a toast.
            if (x.getCode()==1) {
                loadedItems = x.getData();
                extendInfo = x.getExtend();
                // The order matters: onActivityIdle first builds a new adapter carrying the new
                // extendInfo, and onActivityPaused then fills items and finishes the indicators.
                onActivityIdle();
                onActivityPaused();
            } else{
                ToastUtil.show(x.getContext() + "");
            }
        },e-> {
            onLoadFailed();
        });

    }

    /**
     * Undoes the step of a failed load-more. For example, if page 3 fails, page drops back to 2,
     * so the next pull-up asks for 3 again. On page 1, only the refresh animation is closed after
     * 1000 ms.
     */
    private void onLoadFailed() {
        if (page == 1) {
            srf.finishRefresh(1000);
        } else {
            page--;
            srf.finishLoadmore();
        }
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A new layout manager and adapter are installed on every call, so the list is rebuilt
        // after each successful load.
        recyclerView.setLayoutManager(new LinearLayoutManager(LianAiMijiActivity.this,LinearLayoutManager.VERTICAL,false));
        adapter = new MijiAdapter(recyclerView,items,extendInfo);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // The flag is cleared only after the reload has been started, and super.onResume runs
        // last.
        if(SpUtil.getBoolean("has_buy_miji",Boolean.valueOf(false))){
            page =1;
            loadData();
            SpUtil.putBoolean("has_buy_miji",false);
        }
        super.onResume();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        loadData();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Page 1 replaces the old rows; later pages are appended to them.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            items.clear();
            if(loadedItems!=null){
                items.addAll(loadedItems);
                // Re-setting the adapter makes the RecyclerView rebind every row after the clear
                // and refill.
                recyclerView.setAdapter(adapter);
            }
        } else {
            if(loadedItems!=null){
                items.addAll(loadedItems);
                adapter.notifyDataSetChanged();
            }
        }
        // A page of fewer than 10 rows is treated as the last one. For example, 7 rows turns
        // load-more off, while 10 rows leaves it on.
        if (loadedItems==null || loadedItems.size()==0 || loadedItems.size()<10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields through LianAiMijiActivity_ViewBinding. The layout must
        // already be set by super.onCreate, or the required lookups throw.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.actvivity_miji;
    }
}

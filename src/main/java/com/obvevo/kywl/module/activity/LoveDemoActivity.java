/*
 * Shows a paged, pull-to-refresh list of items for one category, picked by the "type" intent
 * extra. initData wires the refresh layout, builds the RecyclerView and adapter through
 * onActivityIdle, then calls loadData. loadData requests page pageNo for that type and the stored
 * "sex" preference. A successful response is kept in dataList and merged by onActivityPaused,
 * which replaces the list on page 1 and appends on later pages. Skipped or failed requests go
 * through finishLoading, which closes the refresh or load-more state and rolls pageNo back.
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
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.LoveDemoAdapter2;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.LoveDemoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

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

public class LoveDemoActivity extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener, AbsRecyclerViewAdapter.ItemClickListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_coming)
    TextView tvComing;

    private LoveDemoAdapter2 adapter;
    /**
     * 1-based page that loadData asks for. 1 means a full refresh that replaces the list; larger
     * values append to it.
     */
    private int pageNo=1;
    /**
     * This is the list handed to the adapter, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<LoveDemoBean.DataBeanX.DataBean> itemList=new ArrayList<>();
    private int type;
    /**
     * Most recent page from the server. It stays null until the first successful response, and it
     * is read by onActivityPaused to decide both the merge and whether more pages exist.
     */
    private List<LoveDemoBean.DataBeanX.DataBean> dataList;
    private String titleText;

    @Override
    public void initData(Bundle bundle) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // Becomes -1 when the extra is absent. The value is sent as a request parameter and also
        // selects the title and analytics event in initViews.
        type=getIntent().getIntExtra("type",-1);
        titleText=getIntent().getStringExtra("title");
        Log.d("LoveDemoActivity", "initViews: --"+type);
        // The adapter must exist before loadData runs, because a response calls onActivityPaused,
        // which uses adapter and recyclerView.
        onActivityIdle();
        loadData();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(){
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    public void initViews() {
        // The title depends on type and on the stored "sex" value, which defaults to 1. Types 1–4
        // set a title only when sex is 1 or 2; types 5 and 7 ignore sex. Any other type, including
        // -1, sets no title and logs no event.
        if(type==1){
            if(SpUtil.getInt("sex",1)==1){
                title.setText("开场白");
            }else if(SpUtil.getInt("sex",1)==2){
                title.setText("魅力套路");
            }
            MobclickAgent.onEvent(LoveDemoActivity.this,"Loveword","Category_KaiChangBai");
        } else if(type==2){
            if(SpUtil.getInt("sex",1)==1){
                title.setText("暧昧邀约");
            }else if(SpUtil.getInt("sex",1)==2){
                title.setText("爱情经营");
            }
            MobclickAgent.onEvent(LoveDemoActivity.this,"Loveword","Category_AiMeiTaoLu");
        }else if(type==3){
            if(SpUtil.getInt("sex",1)==1){
                title.setText("牵手接吻");
            }else if(SpUtil.getInt("sex",1)==2){
                title.setText("自身建设");
            }
            MobclickAgent.onEvent(LoveDemoActivity.this,"Loveword","Category_YaoYueTaoLu");
        }else if(type==4){
            if(SpUtil.getInt("sex",1)==1){
                title.setText("拉近距离");
            }else if(SpUtil.getInt("sex",1)==2){
                title.setText("心理战术");
            }
            MobclickAgent.onEvent(LoveDemoActivity.this,"Loveword","Category_QianShouJieWen");
        }else if(type==5){
            title.setText("确立关系");
            MobclickAgent.onEvent(LoveDemoActivity.this,"Loveword","Category_HuaJieDiKeng");
        }else if(type==7){
            title.setText("暧昧套路");
            MobclickAgent.onEvent(LoveDemoActivity.this,"Loveword","Category_QueLiGuanXi");
        }
        // A "title" extra, when given, overrides whatever title the type produced.
        if(titleText!=null){
            title.setText(titleText);
        }

    }
private void loadData() {
    // When offline no request is made, but finishLoading still runs so the spinner stops and a
    // load-more page number is rolled back.
    if (NetworkUtil.isOffline(LoveDemoActivity.this)) {
        finishLoading();
        return;
    }
    // The request carries the current pageNo, the category type and the sex preference, so the
    // server result depends on all three being set first.
    ApiClient
            .create(SpUtil.getString("real_host", ""))
            .getSpecialList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), pageNo, type, SpUtil.getInt("sex", 1))
            .compose(bindToLifecycle())
            .map(bean -> {
                return bean.getData();
            })
            .unsubscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                loadingView.setVisibility(View.GONE);
                // Only code 1 updates the list. Any other code just hides the loading view and
                // leaves itemList unchanged.
                if (response.getCode() == 1) {
                    dataList = response.getData();
                    // Called directly here to merge dataList into itemList and update the paging
                    // state.
                    onActivityPaused();
                }
            }, error -> {
                loadingView.setVisibility(View.GONE);
                // On a failed request, load-more paging rolls back: pageNo 3 becomes 2, so the
                // next pull asks for page 3 again.
                finishLoading();
            });
}

    private void finishLoading() {
        // On page 1 the refresh indicator closes after a 1000 ms delay. On later pages the page
        // number is decremented and the load-more footer is closed.
        if (pageNo == 1) {
            srf.finishRefresh(1000);
        } else {
            pageNo--;
            srf.finishLoadmore();
        }
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter is built over itemList, so later clear/addAll calls on that list are what
        // change the rows shown.
        adapter=new LoveDemoAdapter2(recyclerView,itemList );
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // A refresh re-enables load-more, drops the old rows and copies in the new page. The
        // adapter is then set again instead of notified.
        if (pageNo == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            itemList.clear();
            if (dataList != null) {
                itemList.addAll(dataList);
            }
            recyclerView.setAdapter(adapter);
        } else {
            if (dataList != null) {
                itemList.addAll(dataList);
            }
            // Later pages are appended after the existing rows, so a page of 10 after a page of 10
            // gives 20 rows.
            adapter.notifyDataSetChanged();
        }
        // 不足一页（10条）时视为没有更多数据
        if (dataList == null || dataList.size() == 0) {
            // A null or empty page also ends paging; on page 1 this leaves the list empty with
            // load-more disabled.
            srf.finishLoadmoreWithNoMoreData();
        }else {
            if(dataList.size()<10){
                srf.finishLoadmoreWithNoMoreData();
            }else{
                srf.finishLoadmore();
            }
        }
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onActivityPaused replace the list instead of appending to it, and
        // makes finishLoading leave pageNo alone on failure.
        pageNo = 1;
        loadData();
    }

    /**
     * pageNo advances before the request and is rolled back if the request is skipped or
     * fails.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // For example, moving from page 2 to 3 while offline goes straight back to 2 through
        // finishLoading.
        pageNo++;
        loadData();
    }

}

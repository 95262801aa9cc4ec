/*
 * Lists the items of one category, chosen by the "id" extra, with pull-to-refresh, load-more and a
 * sort toggle. loadData sends the category, sort order, page and stored "sex" value. A successful
 * response sets sortOrder and the sort icon from the server's sort field, and onActivityPaused
 * then merges that page's joke list into items. page is reset to 1 by refresh and by a sort
 * change, incremented by load-more, and rolled back by finishLoad when a request fails. Tapping an
 * item opens H5Activity when its lock type is 2, and otherwise the login or VIP screen.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ActualAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.ActualBean;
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

/**
 * 聊天教学/恋爱解析
 */
public class LiaotianLianaiActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener {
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
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.img_paixv)
    ImageView imgPaixv;
    private int page = 1;
    private List<ActualBean.DataBeanX.DataBean.JokeListBean> items = new ArrayList<>();
    /**
     * The last successful response body. onActivityPaused reads it without a null check, so it
     * must be set first, as loadData does.
     */
    private ActualBean.DataBeanX.DataBean dataBean;
    private ActualAdapter adapter;
    /**
     * The category from the "id" extra. 100 and 101 pick the title, and the value goes into every
     * request, into the adapter, and to H5Activity as "type".
     */
    private int id;
    /**
     * Empty until the first response sets it, and while it is empty the sort button does nothing.
     */
    private String sortOrder = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_liaotian_lianai;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initData(Bundle bundle) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // A missing extra gives -1, which sets no title but is still sent as the category.
        id = getIntent().getIntExtra("id", -1);
        onActivityIdle();
        loadData();
    }


    @Override
    public void initViews() {
        // For any id other than 100 or 101 the title is left as the layout set it.
        if (id == 101) {
            title.setText("聊天教学");
        }else if(id==100){
            title.setText("恋爱解析");
        }
    }

    private void loadData() {
        // When offline, no request is made; finishLoad closes the indicator and rolls back page.
        if (NetworkUtil.isDisconnected(this)) {
            finishLoad();
            return;
        }
        // The stored sex falls back to 1 when nothing was saved. Results arrive on the main thread
        // and stop with the activity's lifecycle.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getHandAndJokeList("", "GOODS_ID", SpUtil.getString("userToken", ""),
                        2, id, sortOrder, page, SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x->{
                    if (x.getCode() == 1) {
                        dataBean = x.getData();
                        // The server's sort overrides the local choice. Any value other than "ASC"
                        // or "DESC" leaves sortOrder and the icon unchanged.
                        if("ASC".equals(dataBean.getSort())){
                            sortOrder = "ASC";
                            imgPaixv.setImageResource(R.drawable.sc_sort_asc_icon);
                        }else if("DESC".equals(dataBean.getSort())){
                            sortOrder = "DESC";
                            imgPaixv.setImageResource(R.drawable.sc_sort_desc_icon);
                        }
                        // Only code 1 updates the list; other codes leave items and the refresh
                        // indicators as they were.
                        onActivityPaused();
                    }
                    // The loading view is hidden after any response, whether the code is 1 or not.
                    // The error handler hides it too.
                    loadingView.setVisibility(View.GONE);
                },e->{
                    loadingView.setVisibility(View.GONE);
                    finishLoad();
                });
    }

    /**
     * Rolls back a failed load-more. For example, if page 2 fails, page returns to 1, so the next
     * pull-up requests 2 again. On page 1, only the refresh animation is closed after 1000 ms.
     */
    private void finishLoad() {
        if (page == 1) {
            srf.finishRefresh(1000);
        } else {
            page--;
            srf.finishLoadmore();
        }
    }


    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Page 1 replaces the rows and re-sets the adapter so every row rebinds; later pages are
        // appended and announced with notifyDataSetChanged.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            items.clear();
            if (dataBean.getJokeList() != null)
                items.addAll(dataBean.getJokeList());
            recyclerView.setAdapter(adapter);
        } else {
            if (dataBean.getJokeList() != null)
                items.addAll(dataBean.getJokeList());
            adapter.notifyDataSetChanged();
        }
        // Fewer than 10 rows ends paging. For example, 9 rows turns load-more off, while 10 keeps
        // it on.
        if (dataBean.getJokeList() == null || dataBean.getJokeList().size() == 0 ||dataBean.getJokeList().size()<10 ) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter is built over items itself, so later changes to that list only need a notify
        // or a re-set.
        adapter = new ActualAdapter(recyclerView, items,id);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // position indexes items directly. Lock type 2 opens the content with its id, name
                // and collect id. Any other value sends a logged-out user to login and a logged-in
                // one to the VIP screen.
                if (items.get(position).getMemberLockType() == 2) {
                    startActivity(new Intent(LiaotianLianaiActivity.this, H5Activity.class)
                            .putExtra("id", items.get(position).getId())
                            .putExtra("type", id)
                            .putExtra("name", items.get(position).getJoke_name())
                            .putExtra("collectId",items.get(position).getCollectId()));

                } else {
                    if (!SpUtil.isLogin()) {
                        startActivity(new Intent(LiaotianLianaiActivity.this, LoginActivity2.class));
                    } else {
                        startActivity(new Intent(LiaotianLianaiActivity.this, VipActivity.class));
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields through LiaotianLianaiActivity_ViewBinding once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_btn, R.id.img_paixv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_paixv:
                // Switches between the two orders and reloads from page 1. The icon changes before
                // the request, and the response may set it again from the server's sort.
                if ("ASC".equals(sortOrder)) {
                    sortOrder = "DESC";
                    imgPaixv.setImageResource(R.drawable.sc_sort_desc_icon);
                    page = 1;
                    loadData();
                } else if ("DESC".equals(sortOrder)) {
                    imgPaixv.setImageResource(R.drawable.sc_sort_asc_icon);
                    sortOrder = "ASC";
                    page = 1;
                    loadData();
                }
                break;
        }
    }


}

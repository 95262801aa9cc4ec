/*
 * Shows the user's favorites from the server in a swipeable list with pull-to-refresh and
 * load-more. initData sets up the refresh layout and adapter and calls loadData. onRefresh resets
 * page to 1 and onLoadmore increments it, each before calling loadData. A reply with code 1 stores
 * its list in fetchedList and calls onActivityPaused, which replaces or appends rows, sets the
 * load-more state and shows or hides the empty view. A failed request or missing network goes to
 * finishFailedLoad, which steps back a page that was advanced for it. Swiping a row asks the
 * server to remove that favorite through cancelCollect.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.MessageAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CollectBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.StatusBarUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the user's collected items, with pull-to-refresh and paged loading. a(RefreshLayout) restarts at
 * page 1, and b(RefreshLayout) moves to the next page.
 */
public class CollectActivity extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener {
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
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    /**
     * Page number sent with the request, starting at 1; onLoadmore raises it before the request is
     * sent, and finishFailedLoad lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * Holds the latest page returned with code 1; onActivityPaused reads it to decide between
     * replacing and appending and to detect the last page.
     */
    private List<CollectBean.DataBeanX.DataBean> fetchedList;
    /**
     * Backing list shared with the adapter; it is cleared and refilled for page 1 and appended to
     * for later pages, and item clicks and cancelCollect index into it by position.
     */
    private List<CollectBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, Color.parseColor("#FFFF5959"));
        // With auto load-more off, a further page is requested only by an explicit pull-up, which
        // reaches onLoadmore.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // The adapter and list are set up before the first request so the response handler always
        // finds them.
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        // With no network nothing is requested and the loading view is left as it is, while the
        // pending refresh or load-more is finished and a page advanced for it is stepped back.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            finishFailedLoad();
            return;
        }
        // The host and user token come from saved preferences, with empty strings as defaults.
        String real_host = SpUtil.get("real_host", "");
        // The request is bound to the activity lifecycle and runs on the io scheduler; its result
        // is delivered on the main thread, where the views are changed.
        ApiClient.getService(real_host)
                .getFavorites("", "9iwoq0q0siw", SpUtil.get("userToken", ""), "1", page, SpUtil.get("sex", 1))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadingView.setVisibility(View.GONE);
                    Log.d("CollectActivity", "getData: ---0---");
                    // Only code 1 counts as success; any other code hides the loading view and
                    // leaves fetchedList and the refresh state as they were.
                    if (result.getCode() == 1) {
                        fetchedList = result.getData();
                        onActivityPaused();
                    }
                }, throwable -> {
                    loadingView.setVisibility(View.GONE);
                    finishFailedLoad();
                });
    }

    /**
     * Ends whichever gesture started the failed load. For example, if load-more for page 2 fails,
     * page returns to 1 and load-more is finished, so the next pull-up asks for page 2 again. A
     * failure on page 1 finishes the refresh after a 1000 ms delay.
     */
    private void finishFailedLoad() {
        if (page > 1) {
            page--;
            srf.finishLoadmore();
        } else {
            srf.finishRefresh(1000);
        }
    }

    private void initRecyclerView() {
        adapter = new MessageAdapter(this, dataList);
        // The touch helper attached to the RecyclerView turns swipes into adapter callbacks, and
        // enableSwipeItem with swipeListener makes a finished swipe reach cancelCollect.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(swipeListener);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the row's title, its link decrypted with AesCipher,
                // and its ids and content type. Any exception, including a failed decryption, is
                // logged and no screen opens.
                try {
                    startActivity(new Intent(CollectActivity.this, ArticlesDetailActivity.class)
                            .putExtra("name", dataList.get(position).getTitle())
                            .putExtra("url", AesCipher.decryptAes(dataList.get(position).getUrllink(), SecurityConstants.AES_IV))
                            .putExtra("id", dataList.get(position).getHandpickId())
                            .putExtra("collectId", dataList.get(position).getCollectId())
                            .putExtra("contentType", dataList.get(position).getPickType()));
                } catch (Exception e) {
                    LogUtil.printError(e);
                }
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Applies fetchedList to the list. On page 1 it clears the no-more-data flag, finishes the
     * refresh after 1 s and replaces all rows, then sets the adapter again so the list redraws. On
     * later pages it appends rows and notifies the adapter.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            dataList.clear();
            if (fetchedList != null) {
                dataList.addAll(fetchedList);
            }
            recyclerView.setAdapter(adapter);
        } else {

            if (fetchedList != null) {
                dataList.addAll(fetchedList);
                adapter.notifyDataSetChanged();
            }
        }
        // A page with fewer than 10 items is treated as the last one. For example, 7 items mark
        // the list as having no more data, while 10 items end load-more normally so another
        // pull-up is allowed. The null and empty checks are also covered by the size test.
        if (fetchedList == null || fetchedList.size() == 0 || fetchedList.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
        // The empty placeholder depends on the whole list, not on the latest page, so an empty
        // later page does not show it.
        if (dataList == null || dataList.size() == 0) {
            Log.d("CollectActivity", "finishTask: ----here---");
            rlNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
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

    /**
     * Registered with the adapter in initRecyclerView, so its position refers to the same dataList
     * index that cancelCollect reads.
     */
    OnItemSwipeListener swipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int position) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int position) {

        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position) {
            // Of this listener only onItemSwiped does anything: it asks the server to cancel the
            // collection at that position.
            cancelCollect(position);
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    /**
     * 取消收藏
     */
    private void cancelCollect(int pos) {
        // With no network it returns quietly: no request is sent and no message is shown.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        // Sends the handpick id of the row at pos, so pos must still index an item in dataList
        // when this runs.
        ApiClient.getService(SpUtil.get("real_host", ""))
                .removeCollect("", "", SpUtil.get("userToken", ""), dataList.get(pos).getHandpickId(), 0)
                .compose(bindToLifecycle())
                .map(bean1 -> bean1.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Both outcomes show the server's own message text; only a failed request
                    // shows the fixed failure message.
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                    } else {
                        ToastUtil.show("" + bean.getContext());
                    }
                }, throwable -> {
                    ToastUtil.show("取消收藏失败");
                });
    }
}

/*
 * Shows one category of the user's collected items in a swipeable list, paged through a
 * pull-to-refresh layout. initData wires the adapter and listeners and then requests the first
 * page. requestData sends a favorites request for the current pageIndex, and on success stores the
 * page in fetchedBeans and calls onEmpty, which merges it into collectBeans and finishes the
 * refresh or load-more gesture. Refresh and load-more only move pageIndex before calling
 * requestData, and finishFailedRequest rolls that move back. Swiping an item calls cancelCollect
 * with its position, which sends a removal request for that entry.
 */
package com.obvevo.kywl.module.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Canvas;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.MessageAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.CollectBean;
import com.obvevo.kywl.module.activity.ArticlesDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

/**
 * Shows the collected items of one category, one page at a time, with pull to refresh and load
 * more. Swiping an item away sends a cancel request for it. The lint check is suppressed because
 * the category comes through a constructor argument; it is kept in the arguments as well.
 */
@SuppressLint("ValidFragment")
public class YouxuanCollectFragment extends RxLazyFragment implements OnRefreshListener, OnLoadmoreListener {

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
    private String category;
    private boolean loadEnabled = true;
    /**
     * Pages count from startPage (1). onRefresh resets to it and onLoadmore moves one page on
     * before requesting.
     */
    private int pageIndex = 1;
    private int startPage = 1;//起始页
    private int itemCount = 0;
    /**
     * Holds only the most recent page delivered by a successful response; it is null until then
     * and may be null if the response carries no data, which onEmpty checks for.
     */
    private List<CollectBean.DataBeanX.DataBean> fetchedBeans;
    private MessageAdapter adapter;
    private String articleUrlPrefix= "http://app.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String logTag = "ActualCatsListFragment";
    /**
     * The adapter is built on this same list instance, so onEmpty clears and appends to it in
     * place rather than replacing it.
     */
    private List<CollectBean.DataBeanX.DataBean> collectBeans = new ArrayList<>();
    /**
     * Only onItemSwiped does any work; the start, move and clear callbacks are left empty.
     */
    OnItemSwipeListener swipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
            // pos is used as an index into collectBeans to pick the entry to cancel.
            cancelCollect(pos);
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    /**
     * Needed by Android to re-create the fragment; in that case category is restored from the
     * arguments in initData.
     */
    public YouxuanCollectFragment() {
    }

    @SuppressLint("ValidFragment")
    public YouxuanCollectFragment(String category) {
        this.category = category;
        Bundle args = new Bundle();
        args.putString("category", category);
        setArguments(args);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reading the category back from the arguments lets a re-created instance query the same
        // category as the one built by the other constructor.
        category = getArguments().getString("category");
        // With auto load-more off, the next page is only requested when the user pulls up.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);//设置上拉加载事件监听器
        srf.setOnRefreshListener(this);


        // The adapter must exist before requestData, because onEmpty uses both adapter and
        // collectBeans.
        initAdapter();
        requestData();
        // Hidden again when a response or an error is delivered. With no network it stays
        // visible.
        loadingView.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        adapter = new MessageAdapter(getContext(), collectBeans);
        // The swipe callback drives the adapter through ItemTouchHelper; enableSwipeItem and the
        // listener then route a finished swipe to cancelCollect.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(swipeListener);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        //条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The stored link is AES-decrypted with the shared IV before being passed on;
                    // if decryption or any lookup throws, the exception is logged and no activity
                    // is started.
                    startActivity(new Intent(getContext(), ArticlesDetailActivity.class)
                            .putExtra("name", collectBeans.get(position).getTitle())
                            .putExtra("url", AesCipher.decryptAes(collectBeans.get(position).getUrllink(),
                                    SecurityConstants.aesIv))
                            .putExtra("id", collectBeans.get(position).getHandpickId())
                            .putExtra("collectId", collectBeans.get(position).getCollectId())
                            .putExtra("contentType", collectBeans.get(position).getPickType()));

                } catch (Exception e) {
                    LogUtil.logException(e);
                }
            }
        });

    }


    /**
     * With no network no request is sent, and the load ends as a failed one. Sends the current
     * pageIndex with the stored host, token and sex, where sex defaults to 1.
     */
    private void requestData() {
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            finishFailedRequest();
            return;
        }
        // bindToLifecycle ties the request to the fragment's lifecycle; the map unwraps the
        // response body, the work runs on the io scheduler, and the callbacks run on the main
        // thread so they can change views.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getFavorites("", "9iwoq0q0siw",
                        SpUtil.getString("userToken", ""),
                        category, pageIndex, SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .map(collectBean -> collectBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    loadingView.setVisibility(View.GONE);
                    Log.d("StageCatsListFragment", "getData: ---0---");
                    // Any other code hides the spinner but skips onEmpty, so fetchedBeans and the
                    // list stay unchanged.
                    if (dataBean.getCode() == 1) {
                        fetchedBeans = dataBean.getData();
                        onEmpty();

                    }
                }, throwable -> {
                    finishFailedRequest();
                });
    }

    /**
     * A failed or unsent request hides the spinner, ends the pull and takes back the page that
     * load-more advanced.
     */
    private void finishFailedRequest() {
        loadingView.setVisibility(View.GONE);
        // Example: a load-more from page 2 moved pageIndex to 3; on failure it returns to 2 and
        // ends the load-more gesture. On the first page it ends the refresh instead.
        if (pageIndex > startPage) {
            pageIndex--;
            srf.finishLoadmore();
        } else {
            // The argument is a delay in milliseconds before the refresh header closes.
            srf.finishRefresh(1000);
        }
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();

        // The first page replaces the whole list and resets the adapter; later pages are appended
        // and only notify a data change.
        if (pageIndex == startPage) {
            // Clears any earlier no-more-data state so a fresh refresh can load further pages
            // again.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            collectBeans.clear();
            if (fetchedBeans != null) {
                collectBeans.addAll(fetchedBeans);
                recyclerView.setAdapter(adapter);
            }
        } else {
            if (fetchedBeans != null) {
                collectBeans.addAll(fetchedBeans);
                adapter.notifyDataSetChanged();
            }
        }
        // A page of fewer than 10 items counts as the last page, and so do a null page or an empty
        // one. For example, 7 items take the srf.finishLoadmoreWithNoMoreData() branch, while exactly 10 take srf.finishLoadmore().
        if (fetchedBeans == null || fetchedBeans.size()==0|| fetchedBeans.size()<10){
            srf.finishLoadmoreWithNoMoreData();
        }else {
            srf.finishLoadmore();
        }

        // The empty-state view depends on the merged list, not on the last page, so an empty later
        // page keeps earlier items visible.
        if (collectBeans == null || collectBeans.size() == 0) {
            Log.d("StageCatsListFragment", "finishTask: ----here---");
            rlNoMessage.setVisibility(View.VISIBLE);

        } else {
            rlNoMessage.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page, whatever page was reached before.
        pageIndex = startPage;
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; finishFailedRequest undoes this if the request
        // fails or is not sent.
        pageIndex++;
        requestData();
    }

    private void cancelCollect(int position) {
        // Without a network the swipe sends nothing and shows no message.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        // Sends the entry's handpick id with a fixed type value of 1; the same server message is
        // toasted whether the code is 1 or not, and only a transport error shows the fixed failure
        // text.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .removeCollect("", "", SpUtil.getString("userToken", ""),
                        collectBeans.get(position).getHandpickId(),
                        1)
                .compose(bindToLifecycle())
                .map(resultBean -> resultBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1) {

                        ToastUtil.show("" + result.getContext());

                    } else {
                        ToastUtil.show("" + result.getContext());
                    }
                }, throwable -> {
                    ToastUtil.show("取消收藏失败");
                });
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout whose views are bound to the fields above.
        return R.layout.fragment_youxuan_collect;
    }

}

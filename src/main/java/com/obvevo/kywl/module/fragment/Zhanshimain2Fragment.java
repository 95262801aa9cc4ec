/*
 * Shows one paged list of items for a category inside a pull-to-refresh layout. initData wires the
 * refresh listeners, builds the adapter through onRetry and requests the first page. onRefresh
 * resets pageIndex to 1 and onLoadmore advances it, and both then call loadData17. A successful
 * response is stored in pageData, and onEmpty merges it into adapterData, the list the adapter was
 * built with. A skipped or failed request goes through finishFailedLoad to stop the spinner. The
 * arguments written by newInstance must be present, because onRetry and loadData17 read them back
 * from getArguments().
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ZhanshimianAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.ActualBean;
import com.obvevo.kywl.bean.love.ZhanshimianListBean;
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

public class Zhanshimain2Fragment extends RxLazyFragment implements OnRefreshListener, OnLoadmoreListener{

    private boolean loadEnabled = true;
    private int pageIndex = 1;
    private int initialPage = 1;
    private String text = "";
    private String articleUrlPrefix = "http://api.example/index.php/AppApi/Index/article_info_html?article_id=";

    private int catIdType;//一级id
    private int totalNum;
    private int updateNum;

    private List<ActualBean.DataBeanX.DataBean.JokeListBean> jokeList = new ArrayList<>();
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

    private String logTag = "ActualCatsListFragment";
    /**
     * The adapter was built with this list, so it is cleared or appended in place rather than
     * replaced.
     */
    private List<ZhanshimianListBean.DataBeanX.DataBean> adapterData = new ArrayList<>();
    /**
     * Items of the latest code-1 response; onEmpty tests it for null before copying.
     */
    private List<ZhanshimianListBean.DataBeanX.DataBean> pageData;
    private ZhanshimianAdapter adapter;

    private Animation rotateAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zhanshimian2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // Must run before the first load, because onEmpty uses the adapter and layout manager that
        // onRetry sets up.
        onRetry();

        loadData17();

        // Shown once the request has been started; the subscriber hides it when the response or
        // error arrives on the main thread.
        loadingView.setVisibility(View.VISIBLE);

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);

    }

    /**
     * Stores the four values under the keys that onRetry and loadData17 read back; catid is the
     * value sent with the request, while catId, num1 and num2 go to the adapter.
     */
    public static Zhanshimain2Fragment newInstance(int catid, int catId, int num1, int num2) {
        Zhanshimain2Fragment fragment = new Zhanshimain2Fragment();
        Bundle args = new Bundle();
        args.putInt("cat_id", catid);
        args.putInt("cat_idType", catId);
        args.putInt("totalNum", num1);
        args.putInt("updateNum", num2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        catIdType = getArguments().getInt("cat_idType");
        totalNum = getArguments().getInt("totalNum");
        updateNum = getArguments().getInt("updateNum");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets adapterData itself, so later clear and addAll calls on that list appear
        // after setAdapter or notifyDataSetChanged.
        adapter = new ZhanshimianAdapter(recyclerView, adapterData, catIdType, totalNum, updateNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int p, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
            }
        });
    }

    private void loadData17() {
        // With no network no request is made, and finishFailedLoad undoes any page advance made by
        // onLoadmore.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            finishFailedLoad();
            return;
        }
        catIdType = getArguments().getInt("cat_id");
        // Host and token come from stored preferences. The call runs on the io scheduler, its
        // result is delivered on the main thread, and the subscription is tied to the fragment
        // lifecycle.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getShowFaces("", "GOODS_ID", SpUtil.getString("userToken", ""), catIdType, pageIndex)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only code 1 stores the page and runs onEmpty; loadingView is hidden for any
                    // code.
                    if (x.getCode() == 1) {
                        Log.d("StageCatsListFragment", "getActualData: -----------------");
                        pageData = x.getData();
                        onEmpty();

                    }
                    loadingView.setVisibility(View.GONE);
                }, e -> {
                    // Errors hide loadingView, finish the spinner and restore pageIndex.
                    Log.d("StageCatsListFragment", "getActualData: -----------------" + e.getMessage());
                    loadingView.setVisibility(View.GONE);
                    finishFailedLoad();
                });

    }

    /**
     * Undoes a failed load-more, for example pageIndex 3 back to 2 so the next pull asks for page
     * 3 again; on page 1 it only ends the refresh animation after 1000 ms.
     */
    private void finishFailedLoad() {
        if (pageIndex > 1) {
            pageIndex--;
            srf.finishLoadmore();
        } else {
            srf.finishRefresh(1000);
        }
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
        // Page 1 replaces the list, and clearing the load-more-finished state lets load-more work
        // again after an earlier end of data.
        if (pageIndex == 1) {         //首次加载
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            adapterData.clear();
            if (pageData != null) adapterData.addAll(pageData);
            // Setting the same adapter again makes the RecyclerView rebuild all rows after the
            // clear.
            recyclerView.setAdapter(adapter);

        } else {
            if (pageData != null) adapterData.addAll(pageData);
            adapter.notifyDataSetChanged();
        }
        // Ten or more items count as a full page, so more may follow; a page of 7 marks the end
        // and disables further load-more.
        if (pageData != null && pageData.size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always restarts at page 1, which onEmpty treats as a replace rather than an
        // append.
        pageIndex = 1;
        loadData17();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advanced before the request. A skipped or failed load moves the index back.
        pageIndex++;
        loadData17();

    }




}

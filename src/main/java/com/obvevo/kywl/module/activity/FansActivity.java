/*
 * Lists, one page at a time, the fans or the followed users of either the current user or another
 * user. initData turns the intent extras into listType (2 for fans, 1 for focus) and userId (0
 * when fromWay is mine), builds the list in onActivityIdle and requests page 1. loadFans passes
 * each successful page to onActivityPaused, which replaces or extends items depending on page,
 * ends paging on a short page and shows the empty view when the list is empty. Pull to refresh
 * resets page to 1, load-more increments it and a failed load-more steps it back.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.FansAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.FansBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FansActivity extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener {

    /**
     * The user whose list is requested: the attentionUserId extra, or 0 when fromWay is mine.
     */
    private int userId;
    private String relationType;
    private String source;
    /**
     * Stays 0 when the type extra is neither fans nor focus.
     */
    private int listType;
    private int page = 1;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Everything shown so far; the adapter holds this list, so it is changed in place.
     */
    private List<FansBean.DataBeanX.DataBean> items=new ArrayList<>();
    private FansAdapter adapter;
    /**
     * The most recent page received; null until the first successful response.
     */
    private List<FansBean.DataBeanX.DataBean> fetchedItems;
    @BindView(R.id.ll_none_comments)
    LinearLayout llNoneComments;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        source = getIntent().getStringExtra("fromWay");
        relationType = getIntent().getStringExtra("type");
        userId = getIntent().getIntExtra("attentionUserId", -1);

        if("fans".equals(relationType)){
            listType=2;
        }else if ("focus".equals(relationType)){
            listType=1;

        }

        if("mine".equals(source)){
            userId=0;
        }else {
            if ("other".equals(source)) {

            }
        }

        // The adapter must exist before loadFans runs, because the response handler fills its
        // list.
        onActivityIdle();
        loadFans();

    }

    @Override
    public void initViews() {
        // The title depends on fromWay and type together; any other combination leaves the title
        // as it is.
        if("mine".equals(source)){
            if("fans".equals(relationType)){
                title.setText("个人粉丝");
            }else if ("focus".equals(relationType)){
                title.setText("个人关注");
            }
        }else {
            if ("other".equals(source)) {
                if("fans".equals(relationType)){
                    title.setText("他人粉丝");
                }else if ("focus".equals(relationType)){
                    title.setText("他人关注");
                }
            }
        }

    }



    /**
     * Requests page number page for listType and userId. Code 1 stores the page and calls
     * onActivityPaused; any other code shows the response text as a toast.
     */
    private void loadFans() {
        if(NetworkUtil.isProxyEnabled(this)){
            // While a proxy is reported, a hint toast is shown instead of the request, and the
            // refresh layout is left unchanged.
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            return;
        }

        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getAttentions(SpUtil.getString("userToken", ""),"YOUR_APP_KEY","",listType,userId,page)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<FansBean>(){
                    @Override
                    public void onNext(FansBean fansBean) {
                        onResult(fansBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                        // A failed load-more steps page back so the next attempt asks for the same
                        // page. For example, if loading page 3 fails, page becomes 2 and the next
                        // pull requests 3 again.
                        if (page > 1) {
                            page--;
                            srf.finishLoadmore();
                        } else {
                            srf.finishRefresh(1000);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void onResult(FansBean fansBean) {
                        if(fansBean.getData().getCode()==1){
                            fetchedItems = fansBean.getData().getData();
                            FansActivity.this.onActivityPaused();

                        }else {
                            ToastUtil.show(""+fansBean.getContext());
                        }
                    }



                });
            
    }
    /**
     * Builds the vertical list with an adapter over items, passing source and relationType to the
     * adapter.
     */
    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new FansAdapter(recyclerView, items,source,relationType);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Page 1 replaces items and re-enables load-more, while later pages append and notify the
     * adapter. Fewer than 10 entries (for example 7), or no data, ends paging; exactly 10 keeps
     * load-more on. The empty view shows only when items is empty.
     */
    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            items.clear();
            if(fetchedItems!=null){
                items.addAll(fetchedItems);
            }
            recyclerView.setAdapter(adapter);
        } else {
            if(fetchedItems!=null){
                items.addAll(fetchedItems);
            }
            adapter.notifyDataSetChanged();
        }
        if (fetchedItems == null
                || fetchedItems.size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
        if (items == null
                || items.size() == 0) {

            llNoneComments.setVisibility(View.VISIBLE);
        } else {
            llNoneComments.setVisibility(View.GONE);

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        loadFans();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadFans();
    }

    /**
     * Binds the annotated fields and the back-button click to this activity after super.onCreate
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
            finish();


    }
}

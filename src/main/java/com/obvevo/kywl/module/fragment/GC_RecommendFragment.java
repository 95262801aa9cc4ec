/*
 * Lists the dynamics of one topic page by page. newInstance stores the topic id and category in
 * the arguments, onViewReady requests the current page, and onEmpty then replaces or extends
 * dynamicList and updates the refresh layout and the empty view. page is the shared cursor:
 * onRefresh sets it to 1, onLoadmore raises it before requesting, and a proxy or a failed request
 * steps it back when it is above 1. initData builds the adapter before the first request.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.faxian.RelevantDynamicAdapter;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.DynamicBean;
import com.obvevo.kywl.module.activity.GC_DynamicDetailsActivity;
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

/**
 * 话题详情-推荐
 */

public class GC_RecommendFragment extends RxLazyFragment implements OnLoadmoreListener, OnRefreshListener {

    /**
     * Page sent with the request; 1 means the response replaces the list, any higher value means
     * it is appended.
     */
    private int page = 1;
    private RelevantDynamicAdapter adapter;
    /**
     * The same list the adapter and the item click handler read; onEmpty changes it in place.
     */
    private List<DynamicBean.DataBeanX.DataBean.DynamicListBean> dynamicList = new ArrayList<>();   //动态
    private DynamicBean.DataBeanX.DataBean dynamicData;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_none_comments)
    LinearLayout tvNoneComments;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Auto load-more is off, so the next page is requested only by the pull-up gesture through
        // onLoadmore.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);

        initRecyclerView();
        onViewReady();
    }

    /**
     * type is stored under topicId and isForetell under cat_id; putInt unboxes both, so a null
     * argument throws NullPointerException.
     */
    public static GC_RecommendFragment newInstance(Integer isForetell, Integer type) {
        GC_RecommendFragment fragment = new GC_RecommendFragment();
        Bundle args = new Bundle();
        args.putInt("topicId", type);  //话题id
        args.putInt("cat_id", isForetell);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // With a proxy detected, the toast is shown, a raised page is stepped back and no request
        // is made.
        boolean isconnect = NetworkUtil.isProxyEnabled(getContext());
        if (isconnect) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            if (page > 1) {
                page -= 1;
            }
            return;
        } else {
            // The topic id and category come from the bundle set by newInstance; a fragment
            // created another way has null arguments and fails here.
            ApiClient.getApi(SpUtil.getString("real_host", ""))
                    .getDynamics("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), 4, getArguments().getInt("topicId"), getArguments().getInt("cat_id"), 0L, page)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((DynamicBean) o);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Undoes a failed page: at page 1 only the refresh ends, while a
                            // failed load-more from page 3 returns page to 2 and ends the
                            // load-more animation.
                            ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                            if (page == 1) {
                                srf.finishRefresh(1000);
                            } else {
                                page -= 1;
                                srf.finishLoadmore();
                            }
                        }

                        public void handleResponse(DynamicBean response) {
                            // Only code 1 stores the inner data and calls onEmpty; any other code
                            // shows the server text as a toast.
                            if (response.getData().getCode()==1) {
                                dynamicData = response.getData().getData();
                                onEmpty();
                            } else {
                                ToastUtil.show(response.getContext() + "");
                            }

                        }

                    });
        }

    }

    private void initRecyclerView() {

        // Vertical list with fixed size; the adapter is built over dynamicList with the value 2 as
        // its third argument.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RelevantDynamicAdapter(recyclerView, dynamicList, 2);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener()

        {
            @Override
            public void onItemClick2(int postion, AbsRecyclerViewAdapter.ClickableViewHolder vh) {
                // postion indexes dynamicList, the list the adapter shows, and that entry's id
                // goes to GC_DynamicDetailsActivity under the key id.
                startActivity(new Intent(getContext(), GC_DynamicDetailsActivity.class)
                        .putExtra("id", dynamicList.get(postion).getId()));
            }
        });
    }

    @Override
    public void onEmpty() {
        super.onEmpty();

        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            dynamicList.clear();
            if (dynamicData.getDynamicList() != null) {
                dynamicList.addAll(dynamicData.getDynamicList());
            }
            recyclerView.setAdapter(adapter);
        } else {
            if (dynamicData.getDynamicList() != null) {
                dynamicList.addAll(dynamicData.getDynamicList());
            }
            adapter.notifyDataSetChanged();
        }
        // Fewer than 10 entries take the same path as none: 9 lead to finishLoadmoreWithNoMoreData(), 10 to finishLoadmore().
        if (dynamicData.getDynamicList() == null || dynamicData.getDynamicList().size() == 0) {
            srf.finishLoadmoreWithNoMoreData();
        } else if (dynamicData.getDynamicList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }

        // Follows the whole list, not the last page: page 1 with no entries shows the empty view,
        // while an empty page 2 after 10 entries on page 1 keeps it hidden.
        if (dynamicList == null || dynamicList.isEmpty()) {
            tvNoneComments.setVisibility(View.VISIBLE);
        } else {
            tvNoneComments.setVisibility(View.GONE);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_recommend;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the cursor so onEmpty replaces the list instead of appending.
        page =1;
        onViewReady();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Raises page before the request; a proxy or an error lowers it again.
        page += 1;
        onViewReady();
    }


}

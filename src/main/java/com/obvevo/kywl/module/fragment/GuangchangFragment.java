/*
 * Shows a paged feed of posts with pull-to-refresh and load-more, in one of two modes chosen by
 * tabType. The "gc" tab also loads a horizontal strip of hot topics and requests its posts at
 * once, while the "gz" tab requests posts on each resume, and only when the user is logged in.
 * Requests go through ApiClient with the stored host and token, run on the io scheduler, deliver
 * on the main thread and are bound to the fragment lifecycle. Each successful posts response is
 * stored in pageData and handed to onEmpty, which replaces the list for page 1 or appends for
 * later pages. The shared page counter is raised before a load-more request and stepped back when
 * that request is skipped or fails.
 */
package com.obvevo.kywl.module.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.faxian.RelevantDynamicAdapter;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.GuangchangTopicAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.DynamicBean;
import com.obvevo.kywl.bean.love.HotTopicBean;
import com.obvevo.kywl.module.activity.GC_DynamicDetailsActivity;
import com.obvevo.kywl.module.activity.HotTopicActivity;
import com.obvevo.kywl.module.activity.TopicDetailsActivity;
import com.obvevo.kywl.module.activity.X5WebViewActivity;
import com.obvevo.kywl.widget.autoscrolllayout.ScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("ValidFragment")
public class GuangchangFragment extends RxLazyFragment implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Replaced as a whole by each successful hot topic response; the topic click listener indexes
     * into it, so it must be set before any topic click.
     */
    private List<HotTopicBean.DataBeanX.DataBean> topics;
    /**
     * One list instance, handed to the adapter at setup; onEmpty clears and appends in place so
     * the adapter always reads this same list.
     */
    private List<DynamicBean.DataBeanX.DataBean.DynamicListBean> dynamics = new ArrayList<>();

    private GuangchangTopicAdapter topicAdapter;
    private RelevantDynamicAdapter dynamicAdapter;
    /**
     * Page number sent with the posts request, starting at 1; onEmpty and the error handler read
     * it to tell a refresh from a load-more.
     */
    private int page = 1;
    /**
     * Payload of the last successful posts response, read by onEmpty and by the notice click; it
     * stays null until the first success.
     */
    private DynamicBean.DataBeanX.DataBean pageData;
    /**
     * startId is always 0 here and is passed unchanged with every posts request.
     */
    private int startId;
    /**
     * Sent as the list type: 1 for the "gc" tab, 2 for the "gz" tab.
     */
    private int listType;
    private String tabType;

    /** tabType "gc" is the plaza list, "gz" the list of followed users' posts. */
    public static GuangchangFragment newInstance(String tabType) {
        // The tab type is stored both in the field and in the arguments, so onCreateView can
        // restore it when the system recreates the fragment from its arguments.
        GuangchangFragment fragment = new GuangchangFragment();
        fragment.tabType = tabType;
        Bundle args = new Bundle();
        args.putString("tabType", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.hsv_recyclerView)
    RecyclerView hsvRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_hot_topic)
    LinearLayout llHotTopic;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.ll_none_comments)
    LinearLayout llNoneComments;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.tv_content)
    ScrollTextView tvContent;


    @Override
    public void initData(Bundle savedInstanceState) {
        // With auto load-more off, a new page is requested only when the user pulls up.
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);

        // The posts adapter must exist before any request, because onEmpty calls it when a
        // response arrives.
        setupRecyclerView();
        // tabType must be non-null at this point; onCreateView restores it from the arguments.
        if (tabType.equals("gc")) {
            loadHotTopics();

            listType = 1;
            startId = 0;
            loadDynamics(listType, startId);
            view.setVisibility(View.GONE);
        } else if (tabType.equals("gz")) {
            // The "gz" tab makes no request here; onResume loads its first page.
            listType = 2;
            startId = 0;

            llView.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_close, R.id.tv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                // Opens the notice URL in a web view only when the last response supplied a
                // non-empty one; any exception from starting the screen is only logged.
                if (pageData.getNoticeUrl() != null && !pageData.getNoticeUrl().isEmpty()) {
                    try {
                        X5WebViewActivity.start(getContext(), pageData.getNoticeUrl(), "郑重声明", false, "", "", "", 1);
                    } catch (Exception e) {
                        LogUtil.error(e);
                    }
                }

                break;
            case R.id.img_close:
                // Hides the notice banner until a later response with a notice shows it again.
                rlTips.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume, the "gz" tab reloads from page 1 with the saved type and start id; when
        // logged out it shows the empty placeholder and makes no request.
        if ("gz".equals(tabType)) {
            if (SpUtil.isLoggedIn()) {
                llNoneComments.setVisibility(View.GONE);
                page = 1;
                loadDynamics(listType, startId);
            } else {
                llNoneComments.setVisibility(View.VISIBLE);
            }
        }
    }


    private void loadHotTopics() {
        // When a proxy is enabled, it shows a hint and skips the request entirely.
        if (NetworkUtil.isProxyEnabled(getContext())) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            return;
        }

        ApiClient.create(SpUtil.getString("real_host", ""))
                .getTopicList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleHotTopics((HotTopicBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                    }

                    public void handleHotTopics(HotTopicBean hotTopicBean) {
                        // Only code 1 counts as success; any other code is ignored and the topic
                        // strip stays as it was.
                        if (hotTopicBean.getData().getCode() == 1) {
                            topics = hotTopicBean.getData().getData();
                            // Builds a new adapter for the topic strip on each successful load.
                            setupTopicList();
                        }
                    }
                });
    }

    private void loadDynamics(int type, int startId) {
        if (NetworkUtil.isProxyEnabled(getContext())) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            // Undoes the increment from onLoadmore, so the next pull asks for the same page again;
            // page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getDynamics("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), type
                        , 0, startId, 0L, page)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleDynamics((DynamicBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The loading overlay is hidden when the stream completes.
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                        // A page above 1 means this was a load-more, so the page is rolled back
                        // and the footer is stopped; otherwise the header refresh is ended after a
                        // 1000 ms delay.
                        if (page > 1) {
                            page--;
                            srf.finishLoadmore();
                        } else {
                            srf.finishRefresh(1000);
                        }
                    }

                    public void handleDynamics(DynamicBean dynamicBean) {

                        // Only code 1 is handled; for other codes pageData keeps its previous
                        // value and onEmpty is not called.
                        if (dynamicBean.getData().getCode() == 1) {

                            pageData = dynamicBean.getData().getData();

                            // The banner shows the notice text when there is any, and is hidden
                            // otherwise.
                            if (!pageData.getNotice().isEmpty()) {
                                rlTips.setVisibility(View.VISIBLE);
                                tvContent.setText(pageData.getNotice());
                            } else {
                                rlTips.setVisibility(View.GONE);
                            }

                            // A non-zero informSum sends an app-wide broadcast with this fixed
                            // action to any registered receiver.
                            if (pageData.getInformSum() != 0) {
                                Intent intentBroadcast = new Intent("com.loveyou.ky.module.fragment.GuangchangFragment:aa");
                                getContext().sendBroadcast(intentBroadcast);
                            }
                            // Merges the new page into the list and updates the refresh state.
                            onEmpty();
                        }
                    }
                });
    }

    private void setupTopicList() {
        hsvRecyclerView.setHasFixedSize(true);
        // Topics scroll horizontally; the vertical feed below is a separate RecyclerView.
        hsvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topicAdapter = new GuangchangTopicAdapter(hsvRecyclerView, topics);
        hsvRecyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Position 3 opens the full hot topic list
                if (position == 3) {
                    startActivity(new Intent(getContext(), HotTopicActivity.class)
                            .putExtra("data", (Serializable) topics));
                } else {
                    // Any other position opens that topic's detail screen with its image, id, name
                    // and two counts.
                    startActivity(new Intent(getContext(), TopicDetailsActivity.class)
                            .putExtra("imgBg", topics.get(position).getBigImage())
                            .putExtra("topicId", topics.get(position).getId())
                            .putExtra("title", topics.get(position).getTopicName())
                            .putExtra("focusNum", topics.get(position).getTopicAttentionCount())
                            .putExtra("fansNum", topics.get(position).getTopicDynameicCount()));
                }
            }
        });
    }

    private void setupRecyclerView() {
        // Nested scrolling is disabled so the list scrolls together with its enclosing layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dynamicAdapter = new RelevantDynamicAdapter(recyclerView, dynamics, 2);
        recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Checks connectivity before opening a post's details, passing the post id and a
                // scene transition built from the fragment's root view.
                if (!NetworkUtil.isConnected(getContext())) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                } else {
                    startActivity(new Intent(getContext(), GC_DynamicDetailsActivity.class)
                                    .putExtra("id" , dynamics.get(position).getId()),
                            ActivityOptions.makeSceneTransitionAnimation(getActivity(), getView(),
                                    "").toBundle());
                }
            }
        });
    }

    @Override
    public void onEmpty() {
        super.onEmpty();
        // On page 1 it clears the no-more-data flag, ends the refresh after 1 s and replaces the
        // list contents; setting the adapter again forces a full rebind.
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);

            dynamics.clear();
            if (pageData.getDynamicList() != null) {
                dynamics.addAll(pageData.getDynamicList());
            }
            recyclerView.setAdapter(dynamicAdapter);

        } else {
            // Later pages append to the existing list; a null list leaves it unchanged.
            if (pageData.getDynamicList() != null) {
                dynamics.addAll(pageData.getDynamicList());
            }
            dynamicAdapter.notifyDataSetChanged();
        }
        //判断是否能上拉加载更多
        if (pageData.getDynamicList() != null && pageData.getDynamicList().size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }

        if (tabType.equals("gc")) {

            if (dynamics == null || dynamics.size() == 0) {
                llNoneComments.setVisibility(View.GONE);
            } else {
                llNoneComments.setVisibility(View.GONE);
            }
        } else if (tabType.equals("gz")) {

            // On the "gz" tab the placeholder appears when the merged list is empty.
            if (dynamics == null || dynamics.size() == 0) {
                llNoneComments.setVisibility(View.VISIBLE);
            } else {
                llNoneComments.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh resets to page 1 and also reloads the hot topics on either tab.
        page = 1;
        loadDynamics(listType, startId);
        loadHotTopics();

    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // page is incremented before the request and is stepped back if the request fails or is
        // skipped.
        page++;
        // For example, from page 2 a pull sets page 3; if that request errors, onError returns it
        // to 2, so the next pull asks for page 3 again.
        loadDynamics(listType, startId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_faxian;
    }

    /**
     * Handle from ButterKnife.bind, kept so the view fields can be released in onDestroyView.
     */
    Unbinder unbinder4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Restores the tab type from the arguments and falls back to the current field when
            // the key is absent.
            tabType = getArguments().getString("tabType", tabType);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the superclass; initData reads them
        // afterwards.
        unbinder4 = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields after the view is destroyed.
        unbinder4.unbind();
    }
}

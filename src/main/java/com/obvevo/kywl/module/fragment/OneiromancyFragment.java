/*
 * Builds a dream-reading home screen from three separate network loads: a category grid, a
 * hot-dream grid and a paged topic list. Each section fills its own RecyclerView once the server
 * reply carries code 1. initData wires the pull-to-refresh layout, attaches the topic adapter to
 * the shared handList and then fires all three requests. Later reloads come from pull gestures,
 * from the two refresh rows, or from onResume when a stored flag is set. Topic replies are stored
 * in actualData and handed to onEmpty, which refills handList and settles the refresh layout's
 * state.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ActualYouXuansAdapter;
import com.obvevo.kywl.adapters.love.OneiromancyAdapter;
import com.obvevo.kywl.adapters.love.TheBestHotDreamAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.ActualBean;
import com.obvevo.kywl.bean.love.OneiromancyBean;
import com.obvevo.kywl.bean.love.TheBestHotBean;
import com.obvevo.kywl.module.activity.ArticlesDetailActivity;
import com.obvevo.kywl.module.activity.OneiromacnyVipActivity;
import com.obvevo.kywl.module.activity.OneiromancyDetailsActivity;
import com.obvevo.kywl.module.activity.OneiromancySearchActivity;
import com.obvevo.kywl.module.activity.OneiromancySearchResultActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import unnamed.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen with three sections: dream categories, hot dreams and hot topics. It registers itself
 * with srf twice, once as OnLoadmoreListener and once as OnRefreshListener, and those callbacks arrive as a and b below.
 */
public class OneiromancyFragment extends RxLazyFragment implements OnLoadmoreListener, OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.rv_hot_dream)
    RecyclerView rvHotDream;
    @BindView(R.id.ll_refresh1)
    LinearLayout llRefresh1;
    @BindView(R.id.rv_hot_topic)
    RecyclerView rvHotTopic;
    @BindView(R.id.edt_search)
    TextView edtSearch;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.img_refresh1)
    ImageView imgRefresh1;
    @BindView(R.id.img_refresh2)
    ImageView imgRefresh2;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;

    //分类icon
    int[] iconResIds = new int[]{R.drawable.icon_dream_body,R.drawable.icon_guishen, R.drawable.icon_qinggan
            , R.drawable.icon_jianzu,R.drawable.icon_zhiwu
            ,R.drawable.icon_dongwu,R.drawable.icon_wupin
            ,R.drawable.icon_ziran,R.drawable.icon_shenghuo_lei,R.drawable.icon_renwu};
    String[] categoryNames = new String[]{"身体类","鬼神类", "情感类", "建筑类"
            , "植物类", "动物类","物品类", "自然类"
            ,"生活类", "人物类"};
    /**
     * Category list from the last successful loadCategories reply; the click handler indexes it by
     * adapter position, so it must remain the list the current adapter was built with.
     */
    private List<OneiromancyBean.DataBeanX.DataBean> oneiromancyItems;
    /**
     * Hot-dream payload; its getOneiromancyVIP value decides whether a click opens the detail
     * screen (value 2) or the VIP screen.
     */
    private TheBestHotBean.DataBeanX.DataBean theBestHotData;

    /**
     * Latest topic reply, written just before onEmpty runs, which reads its hand list.
     */
    private ActualBean.DataBeanX.DataBean actualData;
    /**
     * One rotation animation loaded in initData and shared by both refresh icons; it is null until
     * initData has run.
     */
    private Animation rotateAnimation;
    private ActualYouXuansAdapter actualAdapter;
    /**
     * Page number sent with each topic request; every assignment in this class sets it to 1, and
     * onEmpty uses it to choose between replacing and appending handList.
     */
    private int page = 1;
    /**
     * Backing list shared with actualAdapter; it is changed in place so that the adapter built in
     * showHotTopics keeps seeing the same instance.
     */
    private List<ActualBean.DataBeanX.DataBean.HandListBean> handList = new ArrayList<>();
    private String sortOrder = "ASC";

    @Override
    public void initData(Bundle savedInstanceState) {
        // More topics load only on an explicit pull-up, not automatically when the list reaches
        // its end.
        srf.setEnableAutoLoadmore(false);
        // Both pull gestures come back to this fragment: onRefresh reloads hot dreams and topics,
        // and onLoadmore reloads topics only.
        srf.setOnRefreshListener((OnRefreshListener)this);
        srf.setOnLoadmoreListener((OnLoadmoreListener)this);
        // The topic adapter is attached before any request is made, so onEmpty always has
        // actualAdapter to re-set when data arrives.
        showHotTopics();

        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        //加载分类
        loadCategories();
        //加载热门梦境
        loadTheBestHot();
        //加载热门话题
        loadOneiromancyList();


    }

    /**
     * Requests the topic list with the fixed arguments 3 and 15 plus sortOrder, page and the
     * stored sex value (1 when unset). On code 1 it stores the data and calls onEmpty; offline it
     * only closes the refresh header, and on error it closes the header and shows a toast.
     */
    private void loadOneiromancyList() {
        //无网络
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            // Closes a pull-to-refresh that may have led here, so that the header does not keep
            // spinning while offline.
            srf.finishRefresh(1000);
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", "")).getHandAndJokeList("",
                "GOODS_ID", SpUtil.getString("userToken", ""), 3, 15,
                sortOrder, page, SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle()).map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only code 1 counts as success; any other code is ignored and leaves the
                    // refresh header as it is.
                    if (x.getCode() == 1) {
                        actualData = x.getData();
                        onEmpty();
                    }

                },e -> {
                    // srf is nulled by the view binding's unbind in onDestroyView, so the check
                    // keeps a late error from touching a released view.
                    if (srf != null) {
                        srf.finishRefresh(1000);
                    }
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    /**
     * Fetches hot-dream data and rebuilds the grid on code 1; offline it returns at once, and
     * errors are swallowed, so the grid keeps its previous content.
     */
    private void loadTheBestHot() {
        //无网络
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", "")).getRandomClasses("",
                "9iwoq0q0siw", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle()).map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    if (x.getCode() == 1) {
                        theBestHotData = x.getData();
                        showHotDreams();
                    }

                },e -> {});
    }

    /**
     * Fetches categories. The loading overlay is hidden on any reply that arrives, even one with a
     * code other than 1, but it stays visible when offline or on error.
     */
    private void loadCategories() {
        //无网络
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", "")).getOneiromancyClasses("",
                "9iwoq0q0siw", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle()).map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    loadingView.setVisibility(View.GONE);
                    if (x.getCode() == 1) {
                        oneiromancyItems = x.getData();
                        showCategories();
                    }

                },e -> {});
    }

    /**
     * Creates a new five-column adapter and click listener on every call, so each reload replaces
     * the previous adapter instead of updating it.
     */
    private void showCategories() {
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so that the grid moves with its scrolling parent instead of
        // scrolling by itself; the other two lists do the same.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));
        final OneiromancyAdapter adapter = new OneiromancyAdapter(recyclerView,iconResIds,oneiromancyItems);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener(){
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                MobclickAgent.onEvent(getContext(),"Find","Dream_");
                // The extras carry the tapped category's name and id, both read from
                // oneiromancyItems at the adapter position.
                startActivity(new Intent(getContext(),OneiromancySearchActivity.class)
                        .putExtra("title", oneiromancyItems.get(position).getOFirstClassName())
                        .putExtra("catId", oneiromancyItems.get(position).getId()));

            }
        });
    }

    private void showHotDreams() {
        rvHotDream.setHasFixedSize(true);
        rvHotDream.setNestedScrollingEnabled(false);
        rvHotDream.setLayoutManager(new GridLayoutManager(getContext(),3));
        final TheBestHotDreamAdapter adapter = new TheBestHotDreamAdapter(rvHotDream,theBestHotData);
        rvHotDream.setAdapter(adapter);

        // The VIP flag is read once for the whole payload, not per item. Value 2 opens details
        // with the tapped second-level entry's first-level id and its own id; any other value
        // opens the VIP screen.
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener(){
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                //是否已购买
                if (theBestHotData.getOneiromancyVIP() == 2) {
                    MobclickAgent.onEvent(getContext(),"Find","Dream_HotDream");
                    //已购买跳转详情
                    startActivity(new Intent(getContext(), OneiromancyDetailsActivity.class)
                            .putExtra("firstLevelId",
                                    theBestHotData.getSencondClassList().get(position).getOFirstClassId())
                            .putExtra("secondLevelId",
                                    theBestHotData.getSencondClassList().get(position).getId()));
                } else {
                    //未购买跳转VIP
                    startActivity(new Intent(getContext(), OneiromacnyVipActivity.class));
                }
            }
        });
    }

    /**
     * Binds actualAdapter to handList once; later data changes go through onEmpty, which changes
     * handList and re-sets this same adapter.
     */
    private void showHotTopics() {
        rvHotTopic.setHasFixedSize(true);
        rvHotTopic.setNestedScrollingEnabled(false);

        rvHotTopic.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        actualAdapter = new ActualYouXuansAdapter(rvHotTopic,handList);
        rvHotTopic.setAdapter(actualAdapter);
        actualAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // The article url is decrypted with AesCipher and SecurityConstants.AES_KEY at
                // click time; any exception there or while building the intent is logged, and the
                // click then opens nothing.
                try {
                    startActivity(new Intent(getContext(), ArticlesDetailActivity.class)
                            .putExtra("name", handList.get(position).getTitle())
                            .putExtra("url", AesCipher.decryptAes(handList.get(position).getUrllink(), SecurityConstants.AES_KEY))
                            .putExtra("id", handList.get(position).getId())
                            .putExtra("collectId", handList.get(position).getCollectId())
                            .putExtra("contentType", handList.get(position).getPickType())
                    );
                } catch (Exception e) {
                    LogUtil.logException(e);
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and ButterKnife then fills every @BindView field from
        // it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the async callbacks and the delayed
        // runnables check srf and the refresh icons for null.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oneriromancy;
    }

    /**
     * Each refresh row spins its icon for a fixed 1000 ms, however long the reload takes, and
     * reloads only its own section: hot dreams for ll_refresh, topics for ll_refresh1.
     */
    @OnClick({R.id.ll_refresh, R.id.ll_search, R.id.ll_refresh1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh:
                imgRefresh1.startAnimation(rotateAnimation);
                // 创建Handler
                Handler handler = new Handler();
                // A new Handler is created on the calling thread for every click, so rapid taps
                // queue several stop calls; each one only clears the animation.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 一秒后停止旋转动画
                        if (imgRefresh1 != null) {
                            imgRefresh1.clearAnimation();
                        }
                    }
                }, 1000);
                //加载热门梦境
                loadTheBestHot();
                break;
            case R.id.ll_search:
                //搜索
                startActivity(new Intent(getContext(), OneiromancySearchResultActivity.class));
                break;
            case R.id.ll_refresh1:
                imgRefresh2.startAnimation(rotateAnimation);
                // 创建Handler
                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 一秒后停止旋转动画
                        if (imgRefresh2 != null) {
                            imgRefresh2.clearAnimation();
                        }
                    }
                }, 1000);

                // Because page is always 1 here, this fetches the first page again, and onEmpty
                // replaces the list instead of extending it.
                loadOneiromancyList();
                break;
        }
    }

    @Override
    public void onResume() {
     // While the stored flag is true, categories and hot dreams are reloaded once and the flag is
     // reset, so later resumes skip the reload. Topics are not reloaded here.
     if (SpUtil.getBoolean("oneiromancy_has_buy_articles", false)) {
        //加载分类
        loadCategories();
        //加载热门梦境
        loadTheBestHot();
        SpUtil.putBoolean("oneiromancy_has_buy_articles", false);
     }
     super.onResume();
 }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh header is closed later by onEmpty, or by the offline and error paths of
        // loadOneiromancyList.
        page = 1;
        loadTheBestHot();
        loadOneiromancyList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // This also requests page 1, so onEmpty takes its replace branch and the topic list is
        // rebuilt rather than extended.
        page = 1;
        loadOneiromancyList();
    }

    @Override
    protected void onEmpty() {
        // Called from loadOneiromancyList right after actualData is set. For example, a 15-item
        // reply on page 1 replaces handList with those 15 items, and because 15 is under 20 the
        // footer then reports no more data.
        super.onEmpty();
        if (page == 1) {
            // Clears an earlier no-more-data state so that load-more works again after a fresh
            // first page.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            handList.clear();
            handList.addAll(actualData.getHandList());
            // Setting the same adapter again makes the RecyclerView lay out every row from the new
            // handList contents.
            rvHotTopic.setAdapter(actualAdapter);
        } else {
            handList.addAll(actualData.getHandList());
        }

        // A page of 20 or more items takes srf.finishLoadmore(). A shorter page, including an empty one, takes
        // srf.finishLoadmoreWithNoMoreData().
        if (actualData != null && actualData.getHandList().size() != 0 && actualData.getHandList().size() >= 20)
            srf.finishLoadmore();
        else
            srf.finishLoadmoreWithNoMoreData();

    }
}

/*
 * Shows a paged list of articles for one category. Tapping an item opens the article, a login
 * screen or a membership screen, depending on the item's lock type. initData prepares the adapter
 * through onRetry and loads page 1. Refresh and load-more change page and call loadData18, which
 * stores the response in listData, and onEmpty then merges that response into loveList. A response
 * whose memberClass differs from the current value rebuilds the adapter before the merge. onResume
 * reloads page 1 once whenever the has_buy_articles flag is set. onResume and onPause report the
 * start and end of the page to the analytics agent.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.ZPArticlesAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.ArticlesListBean;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.VipZhaNanTipsActivity;
import com.obvevo.kywl.module.activity.VipZnTipsActivity;
import com.obvevo.kywl.module.activity.ZhaAndPaoArticlesDetailActivity;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhanvCatsListFragment extends RxLazyFragment implements OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener{

    private boolean loadEnabled = true;
    private int page = 1;
    private int offset = 0;
    private String articleUrlPrefix = "http://api.example/index.php/AppApi/Index/article_info_html?article_id=";
    private int catId;
    /**
     * Body of the last code-1 response; onItemClick2 reads its price, balance and money id when a
     * locked item is tapped.
     */
    private ArticlesListBean.DataBeanX.DataBean listData;
    /**
     * Shared with the adapter; onEmpty clears or extends it in place.
     */
    private List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> loveList = new ArrayList<>();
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
    private ZPArticlesAdapter adapter;


    /**
     * Starts at 1. The adapter receives the value current when onRetry builds it, and a response
     * that carries another value runs onRetry again.
     */
    private int memberClass = 1;
    /**
     * Name reported in the analytics start and end calls.
     */
    private String pageName = "ZhanvCatsListFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_cats_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // Must run before loadData18 so that onEmpty finds an adapter.
        onRetry();
        loadData18();

    }

    /**
     * Only cat_id is stored, and loadData18 reads it again on every request.
     */
    public static ZhanvCatsListFragment newInstance(int catid) {
        ZhanvCatsListFragment fragment = new ZhanvCatsListFragment();
        Bundle args = new Bundle();
        args.putInt("cat_id", catid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRetry() {
        super.onRetry();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ZPArticlesAdapter(recyclerView, loveList,memberClass);
        recyclerView.setAdapter(adapter);
        // Item taps are handled by this fragment in onItemClick2.
        adapter.setOnItemClickListener(this);
    }

    private void loadData18() {

        // With no network no request is made; the page advance is rolled back and the spinner
        // stopped.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            onLoadFailed();
            return;
        }
        catId = getArguments().getInt("cat_id");


        // Requests 10 items per page for catId at the current page, passing the stored sex
        // preference (default 1) as the last argument.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .getArticles("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), 10, catId, page, SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only code 1 updates the list. The loading view is hidden either way, and on
                    // an error too.
                    if (x.getCode() == 1) {

                        // The rebuild happens before onEmpty, so the merged items reach the new
                        // adapter; loveList itself is kept.
                        if (memberClass != x.getData().getMemberClass()) {
                            memberClass = x.getData().getMemberClass();
                            onRetry();
                        }
                        listData = x.getData();
                        onEmpty();
                    } else {
                        onLoadFailed();
                    }
                    loadingView.setVisibility(View.GONE);
                }, e -> {
                    loadingView.setVisibility(View.GONE);
                    onLoadFailed();
                    // Only the error path shows a toast; a code other than 1 ends the load without
                    // a message.
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });


    }

    /**
     * Example: a load-more that moved page from 2 to 3 and then failed sets it back to 2; on page
     * 1 it only ends the refresh animation after 1000 ms.
     */
    private void onLoadFailed() {
        if (page > 1) {
            page--;
            srf.finishLoadmore();
        } else {
            srf.finishRefresh(1000);
        }
    }

    @Override
    protected void onEmpty() {

        super.onEmpty();
        if (page == 1) {         //首次加载
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            loveList.clear();
            // onEmpty is called only after listData has been set from a code-1 response.
            if (listData.getLoveList() != null)
                loveList.addAll(listData.getLoveList());
            recyclerView.setAdapter(adapter);

        } else {
            if (listData.getLoveList() != null)
                loveList.addAll(listData.getLoveList());
            adapter.notifyDataSetChanged();
        }

        // Ten or more items count as a full page, so more may follow; a page of 4 ends load-more.
        if (listData != null && listData.getLoveList() != null && listData.getLoveList().size() != 0 && listData.getLoveList().size() >= 10) {
            srf.finishLoadmore();
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Page 1 makes onEmpty replace the list instead of appending to it.
        page = 1;

        loadData18();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advanced before the request. A skipped or failed load takes it back.
        page++;

        loadData18();

    }

    @Override
    public void onItemClick2(int p, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

        // Lock type 2 opens the article, with the url extra decrypted from the item's content
        // using SecurityConstants.aesIv; a decrypt failure is logged and nothing opens. Other lock
        // types apart from 1 do nothing.
        if(loveList.get(p).getMemberLockType()==2){
            try{
            startActivity(new Intent(getContext(), ZhaAndPaoArticlesDetailActivity.class)
                    .putExtra("title", loveList.get(p).getTitle())
                    .putExtra("url", AesCipher.decryptAes(loveList.get(p).getArticleContent(), SecurityConstants.aesIv))
                    .putExtra("id", loveList.get(p).getId())
                    .putExtra("collectId", loveList.get(p).getCollectId())
                    .putExtra("img", loveList.get(p).getImage())
                    .putExtra("contentType", loveList.get(p).getArticleType())
                    .putExtra("type", "zha"));
        } catch (Exception e) {
            LogUtil.printException(e);
        }

        }else if(loveList.get(p).getMemberLockType()==1){

            // A locked article needs a login first; without one, only the login screen opens.
            if(!SpUtil.isLoggedIn()){
                startActivity(new Intent(getContext(), LoginActivity2.class));
                return;
            }

            // The sex preference picks the tips screen: 1 or unset opens VipZnTipsActivity, 2
            // opens VipZhaNanTipsActivity, and any other value opens nothing. Both screens get the
            // same extras.
            if(SpUtil.getInt("sex",1)==1){
                startActivity(new Intent(getContext(), VipZnTipsActivity.class)
                        .putExtra("type","isArticle")
                        .putExtra("moneyId",listData.getMoneyId())
                        .putExtra("yuer",listData.getDiamondMoney())
                        .putExtra("vipMoney",listData.getMemberPrice())
                        .putExtra("articleId",loveList.get(p).getId())
                        .putExtra("name",loveList.get(p).getTitle())
                );
            }else if(SpUtil.getInt("sex",1)==2){
                startActivity(new Intent(getContext(), VipZhaNanTipsActivity.class)
                        .putExtra("type","isArticle")
                        .putExtra("moneyId",listData.getMoneyId())
                        .putExtra("yuer",listData.getDiamondMoney())
                        .putExtra("vipMoney",listData.getMemberPrice())
                        .putExtra("articleId",loveList.get(p).getId())
                        .putExtra("name",loveList.get(p).getTitle())
                );
            }

        }

    }


    @Override
    public void onResume() {
        Log.d("ZhanvCatsListFragment", "onResume: ------");
        // The flag causes one reload from page 1 and is then cleared; this reload starts before
        // super.onResume runs.
        if(SpUtil.getBoolean("has_buy_articles",false)){
            Log.d("ZhanvCatsListFragment", "onResume: ---进来了---");
            page = 1;
            loadData18();
            SpUtil.putBoolean("has_buy_articles", false);
        }

        super.onResume();
        // Paired with onPageEnd in onPause so the analytics agent can time this page.
        MobclickAgent.onPageStart(pageName);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }
}

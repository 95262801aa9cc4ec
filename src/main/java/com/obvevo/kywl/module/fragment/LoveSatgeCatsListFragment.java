/*
 * Lists the entries of one category in a paged RecyclerView with pull-to-refresh and load-more,
 * and routes each tap by the entry's lock type. newInstance stores cat_id and isVip in the
 * arguments; initData wires the refresh layout, builds the adapter through onRetry and shows the
 * loading view, while fetching is started by setUserVisibleHint, onRefresh, onLoadmore and
 * onResume. loadData11 requests the current page, onEmpty replaces or appends the items, and
 * onLoadFailed steps the page back. Lock type 2 opens details directly; type 1 asks for login and
 * then shows a pay dialog, and its article choice sets a flag that makes onResume reload page 1.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.LoveStageCatsDetailsAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.BaikeOrStageBean;
import com.obvevo.kywl.module.activity.BaikeDetailsActivity;
import com.obvevo.kywl.module.activity.JieSuanActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.VipActivity;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/**
 * The fragment is its own item click listener; onRetry registers it with the adapter.
 */
public class LoveSatgeCatsListFragment extends RxLazyFragment implements OnLoadmoreListener,OnRefreshListener,AbsRecyclerViewAdapter.ItemClickListener{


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

    private int catId;
    private boolean isFirst = true;
    private int page=1,offset=0;
    private LoveStageCatsDetailsAdapter adapter;
    /**
     * The last successful response data; onEmpty reads the list from it and the pay dialog reads
     * prices and the money id from it, so the dialog uses whichever page loaded last.
     */
    private BaikeOrStageBean.DataBeanX.DataBean bean;
    private String articleUrl = "http://api.example/index.php/AppApi/Index/article_info_html?article_id=";
    private String tag = LoveSatgeCatsListFragment.class.getSimpleName();

    /**
     * The list the adapter reads directly; onEmpty changes it and then redraws or notifies.
     */
    private List<BaikeOrStageBean.DataBeanX.DataBean.LoveEcpectListBean> datas = new ArrayList<>();
    private boolean isVip = false;
    private ArticlePayTipsDialog payDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        isVip = getArguments().getBoolean("isVip");
        // The adapter is built here, but no request starts; the loading view stays visible until a
        // response or error hides it.
        onRetry();
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores cat_id and isVip in the arguments, where onRetry, loadData11 and initData read them.
     */
    public static LoveSatgeCatsListFragment newInstance(int cat_id,boolean isVip) {
        LoveSatgeCatsListFragment fragment = new LoveSatgeCatsListFragment();
        Bundle args = new Bundle();
        args.putInt("cat_id",cat_id);
        args.putBoolean("isVip",isVip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        catId = getArguments().getInt("cat_id");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter = new LoveStageCatsDetailsAdapter(recyclerView, datas, catId);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }



    /**
     * Each time the page becomes visible it loads the first page again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Page 1 so the response replaces whatever the list held.
            page = 1;
            loadData11();
        }
    }

    private void loadData11() {
        if (NetworkUtil.isNetworkUnavailable(getContext())){
            onLoadFailed();
            return;
        }
        // Read again here because a visibility hint can trigger a load before onRetry has set
        // catId.
        catId = getArguments().getInt("cat_id");
        // Sends catId, the page, a fixed 1 and sex (default 1) with the host and token from
        // SpUtil, and delivers the result on the main thread while bound to the fragment's
        // lifecycle.
        ApiClient.getApi(SpUtil.getString("real_host",""))
                .getLoveList("","9iwoq0q0siw",SpUtil.getString("userToken",""),catId,page,1,SpUtil.getInt("sex",1))
                .compose(bindToLifecycle())
                .map(bg_data -> bg_data.getData())
                .unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Any code other than 1 counts as a failure and steps the page back.
                    if (x.getCode()==1){
                        bean = x.getData();
                            onEmpty();
                    }else {
                        onLoadFailed();
                    }
                    // The loading view is hidden after either outcome.
                    loadingView.setVisibility(View.GONE);
                },e->{
                    loadingView.setVisibility(View.GONE);
                    onLoadFailed();
                });
    }

    /**
     * Ends the refresh or load-more and takes back a page that did not load. A visibility hint
     * can run it before the views exist.
     */
    private void onLoadFailed() {
        // Example: a failed page 3 sets page to 2, so the next load-more asks for 3 again; page 1
        // stays at 1.
        if (page > 1){
            page--;
        }
        if (srf != null){
            // Both finishes are called because the failed load may have come from either a refresh
            // or a load-more.
            srf.finishRefresh(1000);
            srf.finishLoadmore();
        }
    }

    @Override
    protected void onEmpty(){
        super.onEmpty();

        // Page 1 clears and refills the list and resets load-more; later pages append and notify
        // the adapter.
        if (page == 1){
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            datas.clear();
            // A null list from the server adds nothing instead of failing.
            if (bean.getLoveEcpectList() != null) datas.addAll(bean.getLoveEcpectList());
            recyclerView.setAdapter(adapter);
        }else {
            if (bean.getLoveEcpectList() != null) datas.addAll(bean.getLoveEcpectList());
            adapter.notifyDataSetChanged();
        }

        // Same rule as a full page of 10: for example 10 items keep load-more open, while 7 items
        // end it.
        if (bean.getLoveEcpectList() != null && bean.getLoveEcpectList().size()!=0 && bean.getLoveEcpectList().size()>=10){
            srf.finishLoadmore();
        }else {
            srf.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData11();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advanced before the request; onLoadFailed takes it back on failure.
        page++;
        loadData11();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_cats_list;
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Lock type 2 opens the details screen with the entry's id and class name; type 1 goes
        // through login and payment; other types do nothing.
        if (datas.get(position).getMemberLockType() == 2){
            startActivity(new Intent(getContext(), BaikeDetailsActivity.class)
                    .putExtra("id",datas.get(position).getId())
                    .putExtra("title",datas.get(position).getLoveClassName()));
        }else {
            //付费VIP免单查看
            if (datas.get(position).getMemberLockType()==1){
                //查看付费内容
                if (!SpUtil.isLoggedIn()){
                    // Without a login the user goes to the login screen and no dialog is shown.
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                    return;
                }else {
                    // The dialog shows the member price from the last loaded response, and its
                    // callback branches on the option string.
                    payDialog = new ArticlePayTipsDialog(getContext(),
                            "付费内容",
                            "加入VIP免费查看,也可以使用",
                            "个蜜钻单独购买",
                            bean.getMemberPrice(),
                            new ArticlePayTipsDialog.OnPayOptionListener() {
                                @Override
                                public void onPayOptionClicked(View view, String payOptionValue) {
                                    switch (payOptionValue){
                                        case "vip":
                                            // The "vip" option opens VipActivity without
                                            // dismissing the dialog; "video" does nothing.
                                            startActivity(new Intent(getContext(), VipActivity.class));
                                            break;
                                        case "video":
                                            break;
                                        case "article":
                                            // Setting the flag before checkout opens makes
                                            // onResume reload page 1 on return, so the list can
                                            // reflect the purchase.
                                            SpUtil.putBoolean("bk_has_buy",true);
                                            // Checkout receives the money id, diamond balance and
                                            // member price from bean, plus the tapped entry's id
                                            // and title.
                                            startActivity(new Intent(getContext(), JieSuanActivity.class)
                                                    .putExtra("type","isArticle")
                                                    .putExtra("content1","付费内容")
                                                    .putExtra("moneyId",bean.getMoneyId())
                                                    .putExtra("yuer",bean.getDiamondMoney())
                                                    .putExtra("vipMoney",bean.getMemberPrice())
                                                    .putExtra("articleId",datas.get(position).getId())
                                                    .putExtra("name",datas.get(position).getTitle())
                                            );
                                            payDialog.dismiss();
                                            break;
                                    }
                                }
                            });
                    payDialog.show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after the reload, so it triggers only one refresh per
        // purchase.
        if (SpUtil.getBoolean("bk_has_buy",Boolean.valueOf(false))){
            page = 1;
            loadData11();
            SpUtil.putBoolean("bk_has_buy",false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}

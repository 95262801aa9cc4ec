/*
 * Shows a paged, pull-to-refresh list of articles filtered by the loveStatus and slagId intent
 * extras. loadData() requests page pageNo on an I/O thread. On the main thread, a response with
 * code 1 is stored in dataBean and passed to onActivityPaused(), which replaces the list on page 1
 * or appends to it on later pages, then tells srf whether more pages exist. A refresh, a load-more
 * and a resume after a purchase each set pageNo and call loadData(). Tapping an item opens its
 * detail, a purchase screen or login, depending on its lock type.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.LiaoHanAdapter2;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.ArticlesListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaohouActivity_lh extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {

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
    private int loveStatus;
    private int slagId;
    private LiaoHanAdapter2 adapter;
    /**
     * One-based page number sent by loadData(). onLoadmore raises it before the request, and a
     * failed later page lowers it again. onRefresh, and onResume after a purchase, reset it to 1.
     */
    private int pageNo = 1;
    /**
     * Rows shown by the adapter. Only onActivityPaused() changes them, and item clicks index into
     * them by adapter position.
     */
    private List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> articleList = new ArrayList<>();
    private int memberClass = 1;
    /**
     * Payload of the last successful page. onItemClick2 reads the price and balance extras from
     * it, so those values come from the latest page loaded.
     */
    private ArticlesListBean.DataBeanX.DataBean dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pao_hou;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When an extra is missing, -1 is used and sent to the API unchanged.
        loveStatus = getIntent().getIntExtra("loveStatus", -1);
        slagId = getIntent().getIntExtra("slagId", -1);

        srf.setEnableAutoLoadmore(false);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);

        // The adapter is built before the first request so that the response handler can fill
        // articleList and refresh it.
        onActivityIdle();
        loadData();

    }

    private void loadData() {
        // When offline, no request is made and neither loadingView nor srf is changed. onLoadmore
        // checks this same condition itself and ends the load-more first.
        if (NetworkUtil.isNetworkUnavailable(this))
            return;
        // The request carries the saved host, the user token and the sex (1 when unset) along with
        // the filters and pageNo. map keeps only the body's data part. The call runs on an I/O
        // thread, and the callbacks run on the main thread.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getArticles("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), loveStatus, slagId, pageNo, SpUtil.getInt("sex", 1))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Any other code leaves articleList and dataBean unchanged and only hides the
                    // loading view.
                    if (x.getCode() == 1) {
                        memberClass = x.getData().getMemberClass();
                        dataBean = x.getData();
                        onActivityPaused();
                    }
                    loadingView.setVisibility(View.GONE);
                }, e -> {
                    loadingView.setVisibility(View.GONE);
                    // Example: a pull-up raised pageNo from 2 to 3 and the call failed. pageNo
                    // returns to 2, so the next pull-up asks for page 3 again. A failed page 1
                    // only ends the refresh animation after 1000 ms.
                    if (pageNo > 1) {
                        pageNo--;
                        srf.finishLoadmore();
                    } else {
                        srf.finishRefresh(1000);
                    }
                });
    }

    @Override
    public void initViews() {
        title.setText("撩汉有方");
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LiaoHanAdapter2(recyclerView, articleList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.back_btn})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();

        // Page 1 replaces the rows and sets the adapter again so the list redraws from the top.
        // setLoadmoreFinished(false) clears any no-more-data state left by an earlier last page.
        if (pageNo == 1) {
            Log.d("PaohouActivity", "finishTask: ------1-----");
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            articleList.clear();
            if (dataBean.getLoveList() != null)
                articleList.addAll(dataBean.getLoveList());
            recyclerView.setAdapter(adapter);
        } else {
            Log.d("PaohouActivity", "finishTask: -----------" + pageNo);
            if (dataBean.getLoveList() != null)
                articleList.addAll(dataBean.getLoveList());
            adapter.notifyDataSetChanged();
        }

        // The page size checked is 10. A page of 7 items takes the srf.finishLoadmoreWithNoMoreData() branch; a page of 10 or
        // more takes srf.finishLoadmore().
        if (dataBean == null || dataBean.getLoveList() == null || dataBean.getLoveList().size() == 0 || dataBean.getLoveList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout srf) {
        // A pull-down always restarts from page 1, and that response replaces the whole list.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoadmore(RefreshLayout srf) {
        // When offline, the load-more animation ends at once and pageNo stays unchanged, because
        // loadData() would return without calling back.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            this.srf.finishLoadmore();
            return;
        }
        pageNo++;
        loadData();
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Lock type 2 opens the detail screen with the article's AES-decrypted content as the url
        // extra; any exception there is logged and nothing opens. Lock type 1 leads to the
        // purchase tips screen when the user is logged in, and to login otherwise. Other lock
        // types do nothing.
        if (articleList.get(position).getMemberLockType() == 2) {
            try {
                startActivity(new Intent(this, ZhaAndPaoArticlesDetailActivity.class)
                        .putExtra("title", articleList.get(position).getTitle())
                        .putExtra("url", AesCipher.decryptAes(articleList.get(position).getArticleContent(), SecurityConstants.aesIv)).putExtra("id", articleList.get(position).getId())
                        .putExtra("img", articleList.get(position).getImage()).putExtra("collectId", articleList.get(position).getCollectId())
                        .putExtra("contentType", articleList.get(position).getArticleType()).putExtra("type", "pao")
                );

            } catch (Exception e) {
                LogUtil.logException(e);
            }
        } else if (articleList.get(position).getMemberLockType() == 1) {
            if (SpUtil.isLogin()) {  //判断是否登录
                startActivity(new Intent(this, VipLhTipsActivity.class)
                        .putExtra("type", "isArticle").putExtra("moneyId", dataBean.getMoneyId())
                        .putExtra("yuer", dataBean.getDiamondMoney())
                        .putExtra("vipMoney", dataBean.getMemberPrice())
                        .putExtra("articleId", articleList.get(position).getId())
                        .putExtra("name", articleList.get(position).getTitle())
                );
            } else {
                startActivity(new Intent(this, LoginActivity2.class));
            }
        }
    }

    @Override
    protected void onResume() {
        // The has_buy_articles flag triggers a single reload from page 1 and is then cleared, so
        // later resumes skip the reload.
        if (SpUtil.getBoolean("has_buy_articles", false)) {
            pageNo = 1;
            loadData();
            SpUtil.putBoolean("has_buy_articles", false);
        }
        super.onResume();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

/*
 * Shows a paged, pull-to-refresh list of articles for one category, chosen by the "loveStatus" and
 * "slagId" intent extras. initData wires the refresh layout, builds the adapter through
 * onActivityIdle and requests page one. loadArticles fetches a page off the main thread and, on
 * the main thread, stores the payload in articleData and calls onActivityPaused. That method
 * replaces loveList for page one and appends to it for later pages. pageNum is shared state:
 * onRefresh resets it, onLoadmore raises it before the request, and finishLoading lowers it again
 * after a failed later page. Item clicks open a detail screen whose content is decrypted first,
 * gated by login state and memberClass.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.NormalArticlesAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.ArticlesListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import unnamed.StatusBarUtil2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//我是光棍     复用
//疯狂泡妞
//甜蜜热恋
//我被甩了
//渣女图鉴
//炮后天团
public class LoveCatsActivity extends RxBaseActivity implements OnRefreshListener, OnLoadmoreListener, AbsRecyclerViewAdapter.ItemClickListener {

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
    /**
     * The page number is 1-based, and during a load-more request it already holds the page being
     * fetched.
     */
    private int pageNum = 1;
    private NormalArticlesAdapter adapter;
    /**
     * Holds the payload of the last successful response; onActivityPaused reads its list to fill
     * loveList.
     */
    private ArticlesListBean.DataBeanX.DataBean articleData;
    /**
     * This one list instance is handed to every adapter that gets built, so clear() and addAll()
     * here change what the adapter shows; the list is never reassigned.
     */
    private List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> loveList = new ArrayList<>();
    private int slagId;
    private int loveStatus;
    /**
     * In onItemClick2, a memberClass of 2 opens every item, and any other value limits logged-in
     * users to the first five.
     */
    private int memberClass = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil2.setColor(this, Color.parseColor("#FFFF5959"));
        // Both extras default to -1 when they are absent; with -1, initViews matches no case and
        // the title keeps its layout value.
        loveStatus = getIntent().getIntExtra("loveStatus", -1);
        slagId = getIntent().getIntExtra("slagId", -1);
        // With auto load-more off, the next page is requested only when the user pulls up.
        srf.setEnableAutoLoadmore(Boolean.FALSE);
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        // This runs before the first response, so the adapter is built with memberClass still at
        // 1; a response with another value builds it again.
        onActivityIdle();
        loadArticles();

    }

    private void loadArticles() {
        // When offline, no request is made; finishLoading still stops the indicator and rolls back
        // pageNum for a later page.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            finishLoading();
            return;
        }
        // The host, token and sex are read from preferences on every call, so a login made since
        // the last page affects the next request; sex defaults to 1. The map step unwraps the
        // outer bean to the object that carries the code and data.
        ApiClient.getApi(SpUtil.getString("real_host", "")).getArticles("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), loveStatus, slagId, pageNum, SpUtil.getInt("sex", 1)).compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            // Only a code of 1 updates memberClass and the list; any other code just hides the
            // loading view.
            if (x.getCode() == 1) {
                // The adapter receives memberClass only in its constructor, so a change forces a
                // rebuild. For example, if the first response reports 2, the adapter is rebuilt
                // with 2 before the list is filled.
                if (memberClass != x.getData().getMemberClass()) {
                    memberClass = x.getData().getMemberClass();
                    onActivityIdle();
                }
                articleData = x.getData();
                onActivityPaused();
            }
            loadingView.setVisibility(View.GONE);
        }, e -> {
            LogUtil.logError(e);
            loadingView.setVisibility(View.GONE);
            finishLoading();
        });
    }

    private void finishLoading() {
        // Page one only ends the refresh animation, after a 1000 ms delay. A later page steps
        // back, so a failed page 3 leaves pageNum at 2 and the next pull-up asks for page 3 again.
        if (pageNum == 1) {
            srf.finishRefresh(1000);
        } else {
            pageNum--;
            srf.finishLoadmore();
        }
    }

    @Override
    public void initViews() {
        // Each known loveStatus sets its category title; any other value leaves the title
        // unchanged.
        switch (loveStatus) {
            case 10:
                title.setText("渣女图鉴");
                break;
            case 11:
                title.setText("炮后天团");
                break;
            case 2:
                title.setText("疯狂泡妞");
                break;
            case 1:
                //我是光棍     复用
                title.setText("我是光棍");
                break;
            case 4:
                title.setText("我被甩了");
                break;
            case 3:
                title.setText("甜蜜热恋");
                break;
        }
    }

    /**
     * Each call creates a new adapter over the same loveList with the current memberClass,
     * attaches it and registers this activity for item clicks again. It runs once from initData
     * and again whenever a response changes memberClass.
     */
    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new NormalArticlesAdapter(recyclerView, loveList, memberClass);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_love_cats;
    }


    /**
     * The binding class also routes back-button clicks here, and the method just closes the
     * screen.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // A refresh clears the no-more-data flag so pulling up works again, replaces the whole
        // list and re-attaches the adapter to redraw from scratch.
        if (pageNum == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            loveList.clear();
            if (articleData.getLoveList() != null)
                loveList.addAll(articleData.getLoveList());
            recyclerView.setAdapter(adapter);
        } else {
            // A later page appends its items and notifies the existing adapter.
            if (articleData.getLoveList() != null)
                loveList.addAll(articleData.getLoveList());
            adapter.notifyDataSetChanged();
        }
        // A missing or empty list, or fewer than 10 items, is treated as the last page. For
        // example, 7 items block further pull-ups, while exactly 10 allow another page.
        if (articleData == null || articleData.getLoveList() == null || articleData.getLoveList().size() == 0) {
            srf.finishLoadmoreWithNoMoreData();
        } else if (articleData.getLoveList().size() < 10) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            srf.finishLoadmore();
        }
    }

    /**
     * A refresh always restarts from page one, whichever page was loaded last.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        loadArticles();
    }

    /**
     * The counter rises before the request; finishLoading undoes the rise if the request fails.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        pageNum++;
        loadArticles();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Logged-in users with memberClass 2 can open any position. Other logged-in users can open
        // positions 0 to 4 and are sent to VipActivity beyond that. Logged-out users can open
        // positions 0 to 4 and otherwise get a toast and the login screen; for example, position 5
        // is the sixth item and is gated.
        if (SpUtil.isLoggedIn()) {

            if (memberClass == 2) {
                try {
                    // The article content is decrypted with the shared IV and passed as the "url"
                    // extra. Any crypto or encoding exception is only logged, so the tap then
                    // opens nothing.
                    startActivity(new Intent(LoveCatsActivity.this, NormalArticlesDetailActivity.class)
                            .putExtra("title", loveList.get(position).getTitle())
                            .putExtra("url", AesCipher.decryptAes(loveList.get(position).getArticleContent(), SecurityConstants.aesIv))
                            .putExtra("id", loveList.get(position).getId())
                            .putExtra("img", loveList.get(position).getImage())
                            .putExtra("contentType", loveList.get(position).getArticleType()));
                } catch (NoSuchAlgorithmException e) {
                    LogUtil.logError(e);
                } catch (NoSuchPaddingException e) {
                    LogUtil.logError(e);
                } catch (InvalidKeyException e) {
                    LogUtil.logError(e);
                } catch (InvalidAlgorithmParameterException e) {
                    LogUtil.logError(e);
                } catch (UnsupportedEncodingException e) {
                    LogUtil.logError(e);
                } catch (IllegalBlockSizeException e) {
                    LogUtil.logError(e);
                } catch (BadPaddingException e) {
                    LogUtil.logError(e);
                }
            } else {
                // Users who are logged in but are not class 2 get the same first-five rule as
                // guests, except that the overflow goes to VipActivity.
                if (position < 5) {
                    try {
                        startActivity(new Intent(LoveCatsActivity.this, NormalArticlesDetailActivity.class)
                                .putExtra("title", loveList.get(position).getTitle())
                                .putExtra("url", AesCipher.decryptAes(loveList.get(position).getArticleContent(), SecurityConstants.aesIv))
                                .putExtra("id", loveList.get(position).getId())
                                .putExtra("img", loveList.get(position).getImage())
                                .putExtra("contentType", loveList.get(position).getArticleType()));
                    } catch (NoSuchAlgorithmException e) {
                        LogUtil.logError(e);
                    } catch (NoSuchPaddingException e) {
                        LogUtil.logError(e);
                    } catch (InvalidKeyException e) {
                        LogUtil.logError(e);
                    } catch (InvalidAlgorithmParameterException e) {
                        LogUtil.logError(e);
                    } catch (UnsupportedEncodingException e) {
                        LogUtil.logError(e);
                    } catch (IllegalBlockSizeException e) {
                        LogUtil.logError(e);
                    } catch (BadPaddingException e) {
                        LogUtil.logError(e);
                    }
                } else {
                    startActivity(new Intent(this, VipActivity.class));
                }
            }
        } else {
            // Guests can open the first five items without logging in.
            if (position < 5) {
                try {
                    startActivity(new Intent(LoveCatsActivity.this, NormalArticlesDetailActivity.class)
                            .putExtra("title", loveList.get(position).getTitle())
                            .putExtra("url", AesCipher.decryptAes(loveList.get(position).getArticleContent(), SecurityConstants.aesIv))
                            .putExtra("id", loveList.get(position).getId())
                            .putExtra("img", loveList.get(position).getImage())
                            .putExtra("contentType", loveList.get(position).getArticleType()));
                } catch (NoSuchAlgorithmException e) {
                    LogUtil.logError(e);
                } catch (NoSuchPaddingException e) {
                    LogUtil.logError(e);
                } catch (InvalidKeyException e) {
                    LogUtil.logError(e);
                } catch (InvalidAlgorithmParameterException e) {
                    LogUtil.logError(e);
                } catch (UnsupportedEncodingException e) {
                    LogUtil.logError(e);
                } catch (IllegalBlockSizeException e) {
                    LogUtil.logError(e);
                } catch (BadPaddingException e) {
                    LogUtil.logError(e);
                }
            } else {
                // Beyond the free items, a guest sees a toast and is sent to LoginActivity2 rather
                // than to the VIP screen.
                ToastUtil.show("小主,请先登录哦");
                startActivity(new Intent(this, LoginActivity2.class));
            }
        }

    }
}

/*
 * Shows a paged list of articles for one status code and one id taken from the starting intent,
 * with pull-to-refresh, pull-up load-more and a colored status bar. loadData fetches the page in
 * pageIndex. On success, onActivityIdle rebuilds the adapter if the member class changed, and the
 * page's list is handed to onActivityPaused. No network, an error code or a failed request all go
 * to finishLoading. A tap opens the article for member class 2 or for the first row; any other row
 * leads to the membership screen, or to login when the user is not logged in.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.obvevo.kywl.adapters.love.ZPArticlesAdapter;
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
import unnamed.StatusBarUtil2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 携带条件查询列表页 1：单身期 2：追求期 3：热恋期 4：失恋期
 */

public class PaohouActivity2 extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener, AbsRecyclerViewAdapter.ItemClickListener {

  /**
   * Rebuilt around loveList by each onActivityIdle call.
   */
  private ZPArticlesAdapter adapter;
  private int loveStatus;
  private int slagId;


  @OnClick(R.id.back_btn)
  public void onViewClicked() {
    finish();
  }


  @BindView(R.id.back_btn)
  ImageView backBtn;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.tool_bar)
  RelativeLayout toolBar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.loadingView)
  RelativeLayout loadingView;
  @BindView(R.id.pb)
  ProgressBar pb;
  @BindView(R.id.tv_coming)
  TextView tvComing;
  @BindView(R.id.srf)
  SmartRefreshLayout srf;
  /**
   * A value of 1 means the next result replaces the list, and higher values append.
   */
  private int pageIndex = 1;
  private List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> loveList = new ArrayList<>();
  /**
   * Passed to the adapter at creation, where it is still 1. A server value that differs builds
   * the adapter again.
   */
  private int memberClass = 1;
  /**
   * Only the article list of the latest successful reply is kept, and null is allowed;
   * onActivityPaused checks for it.
   */
  private List<ArticlesListBean.DataBeanX.DataBean.LoveListBean>  articles;

  @Override
  public void initData(Bundle savedInstanceState) {
    StatusBarUtil2.setColor(this, Color.parseColor("#FFFF5959"));
    // Both extras default to -1 when absent and are sent with every request.
    loveStatus = getIntent().getIntExtra("loveStatus", -1);
    slagId = getIntent().getIntExtra("slagId", -1);
    // Load-more runs only when the user pulls up, not on reaching the bottom.
    srf.setEnableAutoLoadmore(false);
    srf.setOnRefreshListener(this);
    srf.setOnLoadmoreListener(this);
    // The adapter exists before any reply arrives, because onActivityPaused needs it.
    onActivityIdle();
    loadData();
  }

  private void loadData() {
    // Without a network no request is made, but the indicators still close and a page step is
    // undone.
    if (NetworkUtil.isNetworkUnavailable(this)) {
      finishLoading();
      return;
    }
    ApiClient.getApi(SpUtil.getString("real_host", ""))
      .getArticles("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), loveStatus, slagId, pageIndex, SpUtil.getInt("sex", 1))
      .compose(this.bindToLifecycle())
      .map(bean -> {
        return bean.getData();
      })
      .unsubscribeOn(Schedulers.io())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {
        // Code 1 means success; any other code is handled like a failure, closing the indicators
        // and undoing a page step.
        if (response.getCode() == 1) {
          if (memberClass != response.getData().getMemberClass()) {
            memberClass = response.getData().getMemberClass();
            onActivityIdle();
          }
          articles = response.getData().getLoveList();
          onActivityPaused();

        } else {
          finishLoading();
        }
        // The loading overlay is hidden after any reply, whatever its code.
        loadingView.setVisibility(View.GONE);
      }, throwable -> {
        loadingView.setVisibility(View.GONE);
        finishLoading();
      });
  }

  /**
   * Undoes the page step of a failed load-more, so pageIndex 3 goes back to 2. Both the refresh
   * and load-more indicators are then closed, whichever one was active, and the refresh indicator
   * closes after 1000 ms.
   */
  private void finishLoading() {
    if (pageIndex > 1)
      pageIndex--;
    srf.finishRefresh(1000);
    srf.finishLoadmore();
  }

  @Override
  public void initViews() {

    // Each listed status sets a fixed title; other codes keep the layout's own title.
    switch (loveStatus) {
      case 1:
        title.setText("单身期");
        break;
      case 2:
        title.setText("追求期");
        break;
      case 3:
        title.setText("热恋期");
        break;
      case 4:
        title.setText("失恋期");
        break;
      case 10:
        title.setText("渣女图鉴");
        break;
      case 11:
        title.setText("炮后天团");
        break;
    }

  }

  /**
   * Sets a vertical layout manager, builds a new adapter with the current memberClass and attaches
   * it.
   */
  @Override
  public void onActivityIdle() {
    super.onActivityIdle();
    //处理RecyclerView
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this,
      LinearLayoutManager.VERTICAL, false));

    adapter = new ZPArticlesAdapter(recyclerView, loveList, memberClass);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(this);
  }

  @Override
  public void onActivityPaused() {
    super.onActivityPaused();


    // Page 1 replaces the list, re-enables load-more after an earlier last page and reattaches the
    // adapter; later pages append and notify instead.
    if (pageIndex == 1) {
      srf.setLoadmoreFinished(false);
      srf.finishRefresh(1000);
      loveList.clear();
      if (articles != null)
        loveList.addAll(articles);
      recyclerView.setAdapter(adapter);

    } else {
      if (articles != null)
        loveList.addAll(articles);
      adapter.notifyDataSetChanged();
    }
    // 10 or more items call srf.finishLoadmore(), and fewer call srf.finishLoadmoreWithNoMoreData(). For example, a page of 7 goes to
    // srf.finishLoadmoreWithNoMoreData().
    if (articles != null && articles.size() != 0 && articles.size() >= 10)
      srf.finishLoadmore();
    else
      srf.finishLoadmoreWithNoMoreData();

  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    pageIndex = 1;
    loadData();
  }

  @Override
  public void onLoadmore(RefreshLayout refreshlayout) {
    // Raised before the request and taken back by finishLoading if the load fails.
    pageIndex++;
    loadData();
  }

  @Override
  public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

    // With member class 2, any row opens; otherwise only position 0 opens, and other rows lead to
    // the membership screen or, when the user is not logged in, to login.
    if (memberClass == 2) {
      try {
        // The content is decrypted with a fixed IV for the url extra; if decryption throws, the
        // error is logged and nothing opens.
        startActivity(new Intent(this, ZhaAndPaoArticlesDetailActivity.class)
          .putExtra("title", loveList.get(position).getTitle())
          .putExtra("url", AesCipher.decryptAes(loveList.get(position).getArticleContent(), SecurityConstants.aesIv))
          .putExtra("id", loveList.get(position).getId())
          .putExtra("img", loveList.get(position).getImage())
          .putExtra("contentType", loveList.get(position).getArticleType()));
      } catch (Exception e) {
        LogUtil.printStackTrace(e);
      }
    } else if (position == 0) {
      try {
        startActivity(new Intent(this, ZhaAndPaoArticlesDetailActivity.class)
          .putExtra("title", loveList.get(position).getTitle())
          .putExtra("url", AesCipher.decryptAes(loveList.get(position).getArticleContent(), SecurityConstants.aesIv))
          .putExtra("id", loveList.get(position).getId())
          .putExtra("img", loveList.get(position).getImage())
          .putExtra("contentType", loveList.get(position).getArticleType()));
      } catch (Exception e) {
        LogUtil.printStackTrace(e);
      }
    } else {
      if (SpUtil.isLogin()) {
        // The membership screen is opened with no extras.
        startActivity(new Intent(this, VipPhTipsActivity.class));
      } else {
        startActivity(new Intent(this, LoginActivity2.class));
      }
    }

  }
  @Override
  public int getLayoutId() {
    return R.layout.activity_pao_hou;
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {
  }

}

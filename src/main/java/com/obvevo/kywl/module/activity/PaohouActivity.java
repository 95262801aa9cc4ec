/*
 * Shows a paged list of articles for one status code and one id taken from the starting intent,
 * with pull-to-refresh and pull-up load-more. loadData requests the page in pageIndex. On success,
 * onActivityIdle rebuilds the adapter if the server's member class differs, and then
 * onActivityPaused puts the page into loveList, the list the adapter shows. On failure,
 * onLoadFailed undoes a load-more's page step. Tapping a row opens the article when its lock type
 * is 2; otherwise it leads to login or to a membership screen chosen by the stored sex.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 携带条件查询列表页 1：单身期 2：追求期 3：热恋期 4：失恋期
 */

public class PaohouActivity extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener, AbsRecyclerViewAdapter.ItemClickListener {

  /**
   * Replaced rather than reused each time onActivityIdle runs; it always wraps loveList, so list
   * changes show after a notify or a fresh setAdapter.
   */
  private ZPArticlesAdapter adapter;
  /**
   * loveStatus and slagId are read from the intent, with -1 when the extra is absent, and sent
   * with every request; loveStatus also picks the title.
   */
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
   * A value of 1 means the next result replaces the list, and higher values append. onLoadmore
   * raises it before the request, and a failed load lowers it again.
   */
  private int pageIndex = 1;
  private List<ArticlesListBean.DataBeanX.DataBean.LoveListBean> loveList = new ArrayList<>();
  /**
   * Holds the data of the last successful reply; onActivityPaused reads its list, and taps on
   * locked rows read its price fields.
   */
  private ArticlesListBean.DataBeanX.DataBean articleData;
  /**
   * Starts at 1 and is handed to the adapter when onActivityIdle creates it. A server value that
   * differs runs onActivityIdle again.
   */
  private int memberClass = 1;

  @Override
  public void initData(Bundle savedInstanceState) {
    loveStatus = getIntent().getIntExtra("loveStatus", -1);
    slagId = getIntent().getIntExtra("slagId", -1);
    // With auto load-more off, a new page is requested only when the user pulls up.
    srf.setEnableAutoLoadmore(false);
    srf.setOnRefreshListener(this);
    srf.setOnLoadmoreListener(this);
    // The adapter must exist before the first reply arrives, because onActivityPaused uses it.
    onActivityIdle();
    loadData();
  }

  private void loadData() {
    // Without a network no request is made, but onLoadFailed still closes the pending indicator
    // and undoes a page step.
    if (NetworkUtil.isNetworkUnavailable(this)) {
      onLoadFailed();
      return;
    }
    // The host, token and sex come from stored preferences, with sex defaulting to 1. The request
    // is bound to the activity lifecycle, runs on the io scheduler and delivers its result on the
    // main thread, because the handlers touch views.
    ApiClient.getApi(SpUtil.getString("real_host", ""))
      .getArticles("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), loveStatus, slagId, pageIndex, SpUtil.getInt("sex", 1))
      .compose(this.bindToLifecycle())
      .map(bean -> {
        // Unwraps the outer reply; the code and page data checked below belong to this inner
        // object.
        return bean.getData();
      })
      .unsubscribeOn(Schedulers.io())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {
        if (response.getCode() == 1) {
          // When the member class changes, the adapter is rebuilt before the page is applied. For
          // example, a reply of 2 while the field holds 1 builds a new adapter carrying 2.
          if (memberClass != response.getData().getMemberClass()) {
            memberClass = response.getData().getMemberClass();
            onActivityIdle();
          }
          articleData = response.getData();
          onActivityPaused();

        }
        // The loading overlay is hidden after any reply, whatever its code.
        loadingView.setVisibility(View.GONE);
      }, throwable -> {
        loadingView.setVisibility(View.GONE);
        onLoadFailed();
      });
  }

  /**
   * A pageIndex above 1 means a load-more failed, and stepping it back makes the next pull ask for
   * the same page: a failed request for page 3 leaves pageIndex at 2. Otherwise the refresh
   * indicator closes after a 1000 ms delay.
   */
  private void onLoadFailed() {
    if (pageIndex > 1) {
      pageIndex--;
      srf.finishLoadmore();
    } else {
      srf.finishRefresh(1000);
    }
  }

  @Override
  public void initViews() {

    // Status codes outside this switch keep the layout's own title. For 10 and 11 the title
    // depends on the stored sex, and a sex other than 1 or 2 sets none.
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
        if (SpUtil.getInt("sex", 1) == 1) {
          title.setText("渣女图鉴");
        } else  if (SpUtil.getInt("sex", 1) == 2){
          title.setText("渣男百态");
        }
        break;
      case 11:
        if (SpUtil.getInt("sex", 1) == 1) {
          title.setText("炮后天团");
        } else if (SpUtil.getInt("sex", 1) == 2) {
          title.setText("撩汉有方");
        }
        break;
    }

  }

  /**
   * Sets a vertical layout manager and attaches a fresh adapter that carries the current
   * memberClass. Called once at start and again whenever a reply reports a different member class.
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


    // Page 1 replaces the list and clears any no-more-data state left by an earlier last page;
    // setting the adapter again redraws it from the refreshed list.
    if (pageIndex == 1) {
      Log.d("PaohouActivity", "finishTask: ------1-----");
      srf.setLoadmoreFinished(false);
      srf.finishRefresh(1000);
      loveList.clear();
      // A null list from the server leaves loveList empty after the clear.
      if (articleData.getLoveList() != null)
        loveList.addAll(articleData.getLoveList());
      recyclerView.setAdapter(adapter);

    } else {
      // Later pages append to loveList, so the list grows across load-more calls until the next
      // page-1 result.
      Log.d("PaohouActivity", "finishTask: -----------" + pageIndex);
      if (articleData.getLoveList() != null)
        loveList.addAll(articleData.getLoveList());
      adapter.notifyDataSetChanged();
    }
    // srf.finishLoadmore() runs when the page holds 10 or more items, and srf.finishLoadmoreWithNoMoreData() runs otherwise. A page of 10
    // counts as full, so 9 items take the srf.finishLoadmoreWithNoMoreData() branch.
    if (articleData != null && articleData.getLoveList() != null && articleData.getLoveList().size() != 0 && articleData.getLoveList().size() >= 10)
      srf.finishLoadmore();
    else
      srf.finishLoadmoreWithNoMoreData();

  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // A pull-down always restarts at page 1.
    pageIndex = 1;
    loadData();
  }

  @Override
  public void onLoadmore(RefreshLayout refreshlayout) {
    // Raised before the request; onLoadFailed takes it back if the load fails.
    pageIndex++;
    loadData();
  }

  @Override
  public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {

    // Lock type 2 opens the article, and lock type 1 asks for login or a membership purchase; any
    // other type does nothing.
    if (loveList.get(position).getMemberLockType() == 2) {
      try {
        // The article address is stored encrypted and decrypted here with a fixed IV; if
        // decryption throws, the error is logged and no screen opens.
        startActivity(new Intent(this, ZhaAndPaoArticlesDetailActivity.class)
          .putExtra("title", loveList.get(position).getTitle())
          .putExtra("url", AesCipher.decryptAes(loveList.get(position).getArticleContent(), SecurityConstants.aesIv))
          .putExtra("id", loveList.get(position).getId())
          .putExtra("img", loveList.get(position).getImage())
          .putExtra("collectId", loveList.get(position).getCollectId())
          .putExtra("contentType", loveList.get(position).getArticleType())
          .putExtra("type", "pao"));
      } catch (Exception e) {
        LogUtil.printStackTrace(e);
      }
    } else if (loveList.get(position).getMemberLockType() == 1) {
      // A user who is not logged in goes to login and sees no purchase screen on this tap.
      if (!SpUtil.isLogin()) {
        startActivity(new Intent(this, LoginActivity2.class));
        return;
      }
      // The membership screen is chosen by the stored sex. The price fields come from the latest
      // page's data, and the article id and title come from the tapped row.
      if (SpUtil.getInt("sex", 1) == 1) {
        startActivity(new Intent(this, VipPhTipsActivity.class)
          .putExtra("type", "isArticle")
          .putExtra("moneyId", articleData.getMoneyId())
          .putExtra("yuer", articleData.getDiamondMoney())
          .putExtra("vipMoney", articleData.getMemberPrice())
          .putExtra("articleId", loveList.get(position).getId())
          .putExtra("name", loveList.get(position).getTitle()));
      } else if (SpUtil.getInt("sex", 1) == 2) {
        startActivity(new Intent(this, VipLhTipsActivity.class)
          .putExtra("type", "isArticle")
          .putExtra("moneyId", articleData.getMoneyId())
          .putExtra("yuer", articleData.getDiamondMoney())
          .putExtra("vipMoney", articleData.getMemberPrice())
          .putExtra("articleId", loveList.get(position).getId())
          .putExtra("name", loveList.get(position).getTitle()));
      }
    }

  }

  @Override
  protected void onResume() {
    // When the stored flag is set, page 1 is reloaded and the flag is cleared at once, so the
    // reload happens on only one resume.
    if (SpUtil.getBoolean("has_buy_articles", false)) {
      pageIndex = 1;
      loadData();
      SpUtil.putBoolean("has_buy_articles", false);
    }
    super.onResume();
  }
  @Override
  public int getLayoutId() {
    return R.layout.activity_pao_hou;
  }

  /**
   * Pointer capture changes are ignored.
   */
  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {
  }

}

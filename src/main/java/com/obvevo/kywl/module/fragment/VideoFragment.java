/*
 * Shows one category's videos in a two-column grid, paged from a remote list API, with
 * pull-to-refresh and load-more driven by the SmartRefreshLayout. Each trigger (becoming visible,
 * refresh, load-more, returning from checkout or login) sets page and calls loadVideos. A
 * successful response is kept in data and passed to onEmpty, which writes it into videoList.
 * videoList is the same list the adapter built in onRetry displays. Item clicks read data and
 * videoList to open the decrypted video URL in an external player, send the user to log in, or
 * offer a pay dialog.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.VideoAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.VideoBean;
import com.obvevo.kywl.module.activity.JieSuanActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.VipActivity;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AesCipher;
import unnamed.ApiClient;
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

public class VideoFragment extends RxLazyFragment implements OnLoadmoreListener, OnRefreshListener, AbsRecyclerViewAdapter.ItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private VideoAdapter adapter;
    /**
     * One-based page number sent with each request. Refresh and every reload set it to 1, and
     * onLoadmore raises it before the request.
     */
    private int page = 1;
    /**
     * One list instance is handed to every adapter that onRetry builds. It is only ever cleared
     * and refilled in place, so the adapter's reference never goes stale.
     */
    private List<VideoBean.DataBeanX.DataBean.VedioListBean> videoList = new ArrayList<>();
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    /**
     * Passed by value into the adapter in onRetry. A response that carries another value runs
     * onRetry again.
     */
    private int memberType = 1;

    private String catId;
    /**
     * Last response body with code 1. It stays null until the first such response, and
     * onItemClick2 and onEmpty read membership type, prices and ids from it.
     */
    private VideoBean.DataBeanX.DataBean data;
    private ArticlePayTipsDialog payTipsDialog;

    /**
     * Both arguments are read later. cat_id is read by loadVideos on every request, and isChecking
     * by onRetry each time it builds an adapter.
     */
    public static VideoFragment newInstance(String catId, boolean isChecking) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cat_id", catId);
        bundle.putBoolean("isChecking", isChecking);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        srf.setEnableAutoLoadmore(false);//启用或禁用越拉越弹,当禁用时际接越拉刷新（默认true）
        srf.setOnRefreshListener(this);//设置上拉加载监听
        srf.setOnLoadmoreListener(this);//设置下拉刷新监听
        // Only builds the grid and adapter; no request is sent here, so the first page arrives
        // through setUserVisibleHint or one of the other reload paths.
        onRetry();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads again from page 1 every time the fragment becomes visible.
        if (isVisibleToUser) {
            Log.d("VideoActivity", "setUserVisibleHint: ");
            page = 1;
            loadVideos();
        }
    }

    private void loadVideos() {
        // Re-read on every request. onItemClick2 switches on this field, so it holds a value only
        // once loadVideos has run.
        catId = getArguments().getString("cat_id");
        // With no network it returns without a request, ending any pending refresh or load-more.
        if (NetworkUtil.isNetworkUnavailable(getContext())) {
            finishFailedLoad();
            return;
        }
        // The subscription is bound to the fragment's lifecycle. A failed request ends the
        // pending refresh or load-more.
        ApiClient.getApi(SpUtil.get("real_host", ""))
                .getVideoList("", "9iwoq0q0siw", SpUtil.get("userToken", ""), catId, page, SpUtil.get("sex", 1))
                .compose(this.bindToLifecycle())
                .map(videoBean -> videoBean.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBeanX -> {
                    // Only code 1 replaces data and updates the list. Any other code ends the
                    // pending refresh or load-more and hides the loading view.
                    if (dataBeanX.getCode() == 1) {
                        data = dataBeanX.getData();
                        // onRetry runs before onEmpty, so the adapter rebuilt for the new type is
                        // the one onEmpty then attaches (page 1) or notifies (later pages).
                        if (memberType != data.getMemberType()) {
                            memberType = data.getMemberType();
                            onRetry();
                        }
                        onEmpty();
                    } else {
                        finishFailedLoad();
                    }
                    // Runs after both code branches, but the error callback below leaves
                    // loadingView as it is.
                    loadingView.setVisibility(View.GONE);
                }, throwable -> {
                    finishFailedLoad();
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    /**
     * Undoes a load that never applied. For example, a failed load-more at page 3 sets page back
     * to 2 and ends the load-more, while a failed refresh at page 1 keeps page 1 and ends the
     * refresh after 1000 ms. srf is null once the view binding's unbind has cleared it, so the
     * page is still rolled back but the layout is left alone.
     */
    private void finishFailedLoad() {
        boolean loadingMore = page > 1;
        if (loadingMore) page--;
        if (srf == null) return;
        if (loadingMore) srf.finishLoadmore(); else srf.finishRefresh(1000);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A new VideoAdapter is built on every call, carrying the current memberType and the
        // isChecking argument. It shares videoList, so the items already loaded carry over.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new VideoAdapter(recyclerView, videoList, memberType, getArguments().getBoolean("isChecking", false));
        Log.d("VideoActivity", "initRecyclerView: " + "--");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick2(final int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Records one Umeng event per category id. Ids other than "" and "1" to "10" record
        // nothing, and the click still goes on below.
        switch (catId) {
            case "":
                MobclickAgent.onEvent(getContext(), "JiangHu", "AllVideo");
                break;
            case "1":
                MobclickAgent.onEvent(getContext(), "JiangHu", "QinMiYX");
                break;
            case "2":
                MobclickAgent.onEvent(getContext(), "JiangHu", "TuWeiQH");
                break;
            case "3":
                MobclickAgent.onEvent(getContext(), "JiangHu", "FanKeWZ");
                break;
            case "4":
                MobclickAgent.onEvent(getContext(), "JiangHu", "QiangShiCJ");
                break;
            case "5":
                MobclickAgent.onEvent(getContext(), "JiangHu", "SiChanLD");
                break;
            case "6":
                MobclickAgent.onEvent(getContext(), "JiangHu", "LiaoMeiJX");
                break;
            case "7":
                MobclickAgent.onEvent(getContext(), "JiangHu", "LianAiRM");
                break;
            case "8":
                MobclickAgent.onEvent(getContext(), "JiangHu", "LianAiXZ");
                break;
            case "9":
                MobclickAgent.onEvent(getContext(), "JiangHu", "LiaoTianSW");
                break;
            case "10":
                MobclickAgent.onEvent(getContext(), "JiangHu", "LianAiJJ");
                break;

        }


        // Type 2 in the response plays any item. Otherwise the item's own lock type decides: 1
        // needs login and then payment, 2 plays directly, and any other value does nothing.
        if (data.getMemberType() == 2) {
            try {
                // Stored URLs are AES-encrypted and decrypted with the shared IV. A decryption
                // failure, or no app to play the video, ends up in this catch and is only logged.
                openVideo(AesCipher.decryptAes(videoList.get(position).getVideoUrl(), SecurityConstants.aesIv));
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        } else if (videoList.get(position).getMemberLockType() == 1) {
            if (!SpUtil.isLoggedIn()) {
                // onActivityResult does not check this request code; it reloads page 1 whenever
                // the result code is 2.
                startActivityForResult(new Intent(getContext(), LoginActivity2.class), 1);
                return;
            }
            payTipsDialog = new ArticlePayTipsDialog(getContext(), "付费内容",
                    "加入VIP免费播放,也可以使用",
                    "个蜜钻单独购买", data.getMemberPrice(),
                    new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View itemView, String type) {
                            switch (type) {
                                case "vip":
                                    startActivity(new Intent(getContext(), VipActivity.class));

                                    break;
                                case "article":
                                    // Set before checkout starts, so onResume reloads page 1 once
                                    // the user comes back from JieSuanActivity.
                                    SpUtil.put("has_buy_articles", true);
                                    startActivity(new Intent(getContext(), JieSuanActivity.class)
                                            .putExtra("type", "isArticle")
                                            .putExtra("moneyId", data.getMoneyId())
                                            .putExtra("yuer", data.getDiamondMoney())
                                            .putExtra("vipMoney", data.getMemberPrice())
                                            .putExtra("articleId", videoList.get(position).getId())
                                            .putExtra("name", videoList.get(position).getTitle())
                                    );
                                    payTipsDialog.dismiss();
                                    break;
                                case "video":
                                    break;
                            }
                            payTipsDialog.dismiss();
                        }
                    });
            payTipsDialog.show();
        } else if (videoList.get(position).getMemberLockType() == 2) {
            try {
                openVideo(AesCipher.decryptAes(videoList.get(position).getVideoUrl(), SecurityConstants.aesIv));
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        }
    }

    private void openVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = Uri.parse(path);
        intent.setDataAndType(uri, "video/*");
        getActivity().startActivity(intent);
    }

    @Override
    public void onEmpty() {
        super.onEmpty();
        Log.d("VideoActivity", "finishTask: " + "--------------");
        if (page == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            videoList.clear();
            videoList.addAll(data.getVedioList());
            recyclerView.setAdapter(adapter);
            Log.d("VideoActivity", "finishTask: " + "--" + videoList.size());
        } else {
            videoList.addAll(data.getVedioList());
            adapter.notifyDataSetChanged();
        }
        // A page of at least 10 items counts as maybe having more. For example, a page of 7 marks
        // no more data, and load-more stays off until a page-1 load calls
        // setLoadmoreFinished(false).
        if (data != null && data.getVedioList().size() != 0 && data.getVedioList().size() >= 10) {
            srf.finishLoadmore();//完成加载
        } else {
            srf.finishLoadmoreWithNoMoreData();//完成加载并标记没有更多数据
        }
    }

    @Override
    public void onResume() {
        // The flag is set by the pay dialog's article option. The reload runs once, and clearing
        // the flag keeps later resumes from reloading.
        if (SpUtil.get("has_buy_articles", false)) {
            page = 1;
            loadVideos();
            SpUtil.put("has_buy_articles", false);
        }
        super.onResume();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadVideos();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request and rolled back if the request fails or is skipped.
        page++;
        loadVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1.
        if (resultCode == 2) {
            page = 1;
            loadVideos();
        }
    }
}

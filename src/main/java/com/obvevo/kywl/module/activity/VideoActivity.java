/*
 * Shows a two-column grid of videos fetched page by page from the API and decides what tapping one
 * does. initData sets up the refresh layout and the adapter, then calls loadVideos. loadVideos
 * stores a successful page in videoInfo and hands it to onActivityPaused, which merges it into
 * videoList, the list the adapter shows. Pull-to-refresh resets pageNum to 1, and pull-up
 * load-more advances it. A tap either plays the decrypted URL in an external viewer, offers a pay
 * dialog, or sends a logged-out user to login. onResume reloads page 1 when the pay flow has set
 * the has_buy_articles flag.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.VideoAdapter2;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.JieTouBean;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog;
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

public class VideoActivity extends RxBaseActivity implements OnLoadmoreListener, OnRefreshListener, AbsRecyclerViewAdapter.ItemClickListener{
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
     * One-based page number sent with the next request. onRefresh and onResume set it to 1,
     * onLoadmore increments it, and a failed load-more decrements it again.
     */
    private int pageNum = 1;
    /**
     * The same list instance is handed to the adapter, so it is only ever changed in place
     * (clear/addAll) and never reassigned.
     */
    private List<JieTouBean.DataBeanX.DataBean.VedioListBean> videoList = new ArrayList<>();
    private VideoAdapter2 adapter;
    /**
     * Taken from each successful response. The adapter is built in onActivityIdle before the first
     * response arrives, so it receives the default 1.
     */
    private int memberType=1;
    /**
     * Payload of the last successful page. It stays null until a request succeeds with code 1, yet
     * onItemClick2 reads it on every tap.
     */
    private JieTouBean.DataBeanX.DataBean videoInfo;
    /**
     * Kept in a field so the dialog's own option listener can dismiss it.
     */
    private ArticlePayTipsDialog payDialog;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    private String channelId;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_jietou;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With auto load-more off, the next page is requested only when the user actually pulls
        // up, not when the list merely scrolls to the end.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // The adapter must exist before loadVideos, because the success path in onActivityPaused
        // reattaches or notifies it.
        onActivityIdle();
        loadVideos();
        switch ("red"){
            case "red":
                channelId = "923073192";
                break;
            case "love":
                channelId = "922616887";
                break;
        }
    }

    /**
     * Requests page pageNum using the stored host, token and sex preference. A response with code
     * 1 updates videoInfo and memberType and is merged by onActivityPaused. Any other code only
     * hides the loading view. The error path hides the loading view and closes whichever gesture
     * started the request.
     */
    private void loadVideos() {
        // Without a network it returns at once, leaving the refresh or load-more indicator as it
        // is.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host","")).getVideoPage("", "9iwoq0q0siw",SpUtil.getString("userToken",""),pageNum,SpUtil.getInt("sex",1))
                .compose(bindToLifecycle())
                .map(response ->response.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode()==1){
                        videoInfo = response.getData();
                        memberType = videoInfo.getMemberType();
                        onActivityPaused();
                    }
                    loadingView.setVisibility(View.GONE);
                }, throwable -> {
                    loadingView.setVisibility(View.GONE);
                    if (pageNum == 1) {
                        srf.finishRefresh(1000);
                    } else {
                        // Rolls the page back so a retry asks for the same page. For example, a
                        // failed request for page 3 leaves pageNum at 2, and the next pull-up
                        // requests 3 again.
                        pageNum--;
                        srf.finishLoadmore();
                    }
                });
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new VideoAdapter2(recyclerView,videoList,memberType);
        Log.d("VideoActivity", "initRecyclerView: --");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        if (SpUtil.isLogin()){
            //判断会员状态
            if (videoInfo.getMemberType()==2){
                //播放视频
                try {
                    // The stored URL is AES-encrypted with a fixed IV. If decryption or launching
                    // fails, the exception is only logged and nothing opens.
                    openVideo(AesCipher.decryptAes(videoList.get(position).getVideoUrl(),SecurityConstants.aesIv));
                } catch (Exception e) {
                    LogUtil.error(e);
                }
            }else {
                //vip单笔收费状态
                if (videoList.get(position).getMemberLockType()==1) {
                    payDialog = new ArticlePayTipsDialog(VideoActivity.this, "付费视频", "加入VIP免费播放,也可以使用", "个蜜钻单独购买", videoInfo.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                        @Override
                        public void onPayOptionClicked(View payView, String payType) {
                            switch (payType) {
                                //单笔支付
                                case "article":
                                    // onResume sees this flag when the user comes back from
                                    // checkout and reloads page 1, so the purchased video's state
                                    // is refreshed.
                                    SpUtil.putBoolean("has_buy_articles",true);
                                    startActivity(new Intent(VideoActivity.this, JieSuanActivity.class).putExtra("type", "isArticle").putExtra("moneyId", videoInfo.getMoneyId()).putExtra("yuer", videoInfo.getDiamondMoney()).putExtra("vipMoney", videoInfo.getMemberPrice()).putExtra("articleId", videoList.get(position).getId()).putExtra("name", videoList.get(position).getTitle()));
                                    payDialog.dismiss();
                                    break;
                                //加入会员
                                case "vip":
                                    startActivity(new Intent(VideoActivity.this, VipActivity.class));
                                    break;
                                default:
                                    break;
                            }
                            payDialog.dismiss();
                        }
                    });
                    payDialog.show();
                }else if (videoList.get(position).getMemberLockType()==2) {
                    //播放视频
                    try {
                        openVideo(AesCipher.decryptAes(videoList.get(position).getVideoUrl(),SecurityConstants.aesIv));
                    } catch (Exception e) {
                        LogUtil.error(e);
                    }
                }
            }
        }else {
            startActivity(new Intent(this,LoginActivity2.class));
        }
    }
    /**
     * Lets another app play the URL, with the MIME type guessed from its extension. For example, a
     * URL ending in ".mp4" gives extension "mp4" and type "video/mp4". For an unknown extension,
     * the type is null and the intent carries only the URI.
     */
    private void openVideo(String url) {
        String extension=MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType=MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url),mimeType);
        startActivity(intent);
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        Log.d("VideoActivity", "finishTask: --------------");
        if (pageNum == 1) {
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            this.videoList.clear();
            this.videoList.addAll(videoInfo.getVedioList());
            recyclerView.setAdapter(adapter);
            Log.d("VideoActivity", "finishTask: --" + videoList.size());
        } else {
            this.videoList.addAll(videoInfo.getVedioList());
            adapter.notifyDataSetChanged();
        }
        // A page with fewer than 10 items is treated as the last one. For example, 7 items end
        // load-more with "no more data", while exactly 10 leave pulling up enabled.
        if (videoInfo == null || videoInfo.getVedioList().size() == 0) {
            srf.finishLoadmoreWithNoMoreData();
        } else {
            if (videoInfo.getVedioList().size()<10) {
                srf.finishLoadmoreWithNoMoreData();
            }else {
                srf.finishLoadmore();
            }
        }
    }

    @Override
    protected void onResume() {
        //本地记录标识符，这个标识符的目的在于跳过vip支付页面直接购买后返回列表刷新
        if (SpUtil.getBoolean("has_buy_articles",false)) {
            pageNum = 1;
            loadVideos();
            // The flag is cleared right after the reload is started, so later resumes do not
            // reload again.
            SpUtil.putBoolean("has_buy_articles",false);
        }
        super.onResume();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down always restarts from page 1, which makes onActivityPaused replace the list
        // instead of appending.
        pageNum = 1;
        loadVideos();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. loadVideos' error handler undoes this if the
        // request fails.
        pageNum++;
        loadVideos();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}

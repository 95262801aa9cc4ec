/*
 * Shows the collected videos for one dataId in a two-column grid, with pull-to-refresh and paged
 * load-more. initData wires the refresh layout, builds the adapter through onRetry and then calls
 * loadData15. loadData15 fetches page pageNumber and stores a successful result in videoData, and
 * onEmpty turns that field into list contents, load-more state and the empty view. Tapping an item
 * checks login and the item's lock type, then either opens the decrypted video URL in an outside
 * viewer or offers a pay dialog. Choosing to buy in that dialog sets a preference flag, and
 * onResume uses it to reload from page 1.
 */
package com.obvevo.kywl.module.fragment;

import android.annotation.SuppressLint;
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

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.VideoCollectAdapter;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.love.VideoCollectBean;
import com.obvevo.kywl.module.activity.JieSuanActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.VipActivity;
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

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class VideoCollectFragment extends RxLazyFragment implements
        OnLoadmoreListener, OnRefreshListener, AbsRecyclerViewAdapter.ItemClickListener {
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
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.rl_no_message)
    RelativeLayout rlNoMessage;
    /**
     * One-based page number sent to the server: onRefresh resets it to 1, onLoadmore raises it
     * before the request, and the error handler of loadData15 lowers it again.
     */
    private int pageNumber = 1;
    private VideoCollectAdapter videoAdapter;
    /**
     * The adapter is built on this same list instance in onRetry, so onEmpty clears and fills it
     * in place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<VideoCollectBean.DataBeanX.DataBean.VedioListBean> videoList = new ArrayList<>();
    private String dataId;
    /**
     * Last page payload that came back with code 1; it stays null until then, and onEmpty and the
     * pay dialog both read it.
     */
    private VideoCollectBean.DataBeanX.DataBean videoData;
    /**
     * Passed to the VideoCollectAdapter constructor and not changed anywhere in this class.
     */
    private int pageSize = 1;
    private ArticlePayTipsDialog payTipsDialog;

    public VideoCollectFragment() {
    }

    /**
     * This is a non-default constructor, so the ValidFragment lint check is suppressed. dataId is
     * also kept in the arguments bundle, so a fragment the system re-creates gets it back.
     */
    @SuppressLint("ValidFragment")
    public VideoCollectFragment(String dataId) {
        this.dataId = dataId;
        Bundle args = new Bundle();
        args.putString("dataId", dataId);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_collect;
    }

    @Override
    public void initData(Bundle bundle) {
        dataId = getArguments().getString("dataId");
        // This fragment is registered as both the OnLoadmoreListener and the OnRefreshListener listener on srf.
        srf.setEnableAutoLoadmore(false);
        srf.setOnRefreshListener(this);
        srf.setOnLoadmoreListener(this);
        // onRetry must run before loadData15 so that videoAdapter exists by the time onEmpty calls
        // setAdapter or notifyDataSetChanged.
        onRetry();
        loadData15();
    }

    private void loadData15() {
        // With no network the method returns without a request, and the loading view and refresh
        // state are left as they are.
        if (!NetworkUtil.isNoNetwork(getContext())) {
            // The host, token and sex come from shared preferences, with sex defaulting to 1.
            // bindToLifecycle ties the subscription to the fragment's lifecycle, the request runs
            // on the io scheduler, and the callbacks run on the main thread because they touch
            // views.
            ApiClient.create(SpUtil.getString("real_host", "")).getVideoCollect(
                    "",
                    "9iwoq0q0siw",
                    SpUtil.getString("userToken", ""),
                    dataId,
                    pageNumber,
                    SpUtil.getInt("sex", 1)
            )
                    .compose(bindToLifecycle())
                    .map(bean -> bean.getData())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(x -> {
                        loadingView.setVisibility(View.GONE);
                        // Only code 1 replaces videoData and refills the list. Any other code
                        // just leaves the list as it was.
                        if (x.getCode() == 1) {
                            videoData = x.getData();
                            onEmpty();

                        }
                    }, error -> {
                        // A failed request hides the spinner, ends the pull and takes back the page
                        // that load-more advanced.
                        loadingView.setVisibility(View.GONE);
                        // Example: load-more moved pageNumber from 2 to 3 and the request failed,
                        // so it goes back to 2 and the next load-more asks for page 3 again.
                        if (pageNumber > 1) {
                            pageNumber--;
                            srf.finishLoadmore();
                        } else {
                            srf.finishRefresh(1000);
                        }
                    });
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        videoAdapter = new VideoCollectAdapter(recyclerView, videoList,pageSize);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder itemViewHolder) {
        if (SpUtil.isLoggedIn()) {
            // Lock type 2 opens the video straight away and lock type 1 shows the pay dialog; any
            // other value does nothing.
            if (videoList.get(position).getMemberLockType()==2) {
                try {
                    // The stored URL is AES-encrypted. If decryption throws, the error is only
                    // logged and nothing opens.
                    openFile(AesCipher.decryptAes(videoList.get(position).getVideoUrl(), SecurityConstants.aesIv));
                } catch (Exception e) {
                    LogUtil.logError(e);
                }
            } else if (videoList.get(position).getMemberLockType() ==1){
                // The price and purchase extras come from videoData, which reflects the most
                // recently loaded page.
                payTipsDialog = new ArticlePayTipsDialog(getContext(),"付费视频","加入VIP免费播放,也可以使用","个蜜钻单独购买",videoData.getMemberPrice(), new ArticlePayTipsDialog.OnPayOptionListener() {
                    @Override
                    public void onPayOptionClicked(View v, String option) {
                        switch (option) {
                            case "article":
                                // Set before leaving for the checkout screen so that onResume
                                // reloads from page 1 when the user comes back and picks up the
                                // newly bought item.
                                SpUtil.putBoolean("has_buy_articles",true);
                                startActivity(new Intent(getContext(), JieSuanActivity.class)
                                        .putExtra("type", "isArticle").putExtra("moneyId", videoData.getMoneyId()).putExtra("yuer", videoData.getDiamondMoney())
                                        .putExtra("vipMoney", videoData.getMemberPrice())
                                        .putExtra("articleId", videoList.get(position).getId())
                                        .putExtra("name", videoList.get(position).getTitle()));
                                payTipsDialog.dismiss();
                                break;
                            case "vip":
                                startActivity(new Intent(getContext(), VipActivity.class));
                                break;
                            case "video":
                                break;
                            default:
                                break;
                        }
                        payTipsDialog.dismiss();
                    }
                });
                payTipsDialog.show();

            }else if (videoList.get(position).getMemberLockType()==2) {
                try {
                    openFile(AesCipher.decryptAes(videoList.get(position).getVideoUrl(), SecurityConstants.aesIv));
                } catch (Exception e) {
                    LogUtil.logError(e);
                }
            }
        } else {
            startActivity(new Intent(getContext(), LoginActivity2.class));
        }
    }

    private void openFile(String url) {
        // The MIME type is worked out from the URL's extension; for example, a URL ending in .mp4
        // gives "video/mp4". An unknown or missing extension gives a null type, and the intent is
        // then matched on the URI alone.
        String mimeType = MimeTypeMap.getFileExtensionFromUrl(url);
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimeType);
        startActivity(intent);
    }

    @Override
    public void onEmpty() {
        super.onEmpty();
        Log.d("VideoActivity", "finishTask: --------------");
        // Page 1 replaces the list and later pages append to it, which lets pull-to-refresh and
        // the first load share this path.
        if (pageNumber == 1) {
            // Re-enables load-more in case an earlier page had switched it off with
            // finishLoadmoreWithNoMoreData.
            srf.setLoadmoreFinished(false);
            srf.finishRefresh(1000);
            videoList.clear();
            if (videoData!=null ) {
                videoList.addAll(videoData.getVedioList());

            }
            // Setting the adapter again, rather than notifying it, rebinds the grid to the cleared
            // and refilled list and starts it over from the top.
            recyclerView.setAdapter(videoAdapter);
            Log.d("VideoActivity", "finishTask: --" + videoList.size());
        } else {
            if (videoData != null) {
                // Appending keeps every earlier page in videoList. Example: two full pages of 10
                // leave 20 items, and a third page of 4 makes 24.
                videoList.addAll(videoData.getVedioList());
            }
            videoAdapter.notifyDataSetChanged();

        }
        // With a page size of 10, a page of 7 items tells the layout there is nothing more to
        // load, while a full page of 10 leaves load-more enabled.
        if (videoData != null) {
            // A page of fewer than 10 items, or no data, takes the srf.finishLoadmoreWithNoMoreData() path. A page of 10 or
            // more takes srf.finishLoadmore().
            if (videoData.getVedioList().size() == 0) {
                srf.finishLoadmoreWithNoMoreData();
            } else if (videoData.getVedioList().size() < 10) {
                srf.finishLoadmoreWithNoMoreData();
            } else {
                srf.finishLoadmore();
            }
        } else {
            srf.finishLoadmoreWithNoMoreData();
        }
        // The empty view depends on the whole accumulated list, not on the last page. So a
        // load-more page with no items does not show it while earlier items remain.
        if (videoList != null) {
            if (videoList.size() == 0) {
                Log.d("VideoActivity", "finishTask: ----here---");
                rlNoMessage.setVisibility(View.VISIBLE);
            } else {
                rlNoMessage.setVisibility(View.GONE);
            }
        } else {
            Log.d("VideoActivity", "finishTask: ----here---");
            rlNoMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // The flag is used once: it triggers a reload from page 1 and is then reset so that later
        // resumes don't fetch again.
        if (SpUtil.getBoolean("has_buy_articles",false)) {
            pageNumber = 1;
            loadData15();
            SpUtil.putBoolean("has_buy_articles",false);
        }
        super.onResume();
    }

    // Pull to refresh: reload from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        loadData15();
    }

    // Load more: fetch the next page
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        pageNumber++;
        loadData15();

    }
}

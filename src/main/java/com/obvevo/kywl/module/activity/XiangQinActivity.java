/*
 * Shows a detail screen built from one network response. loadData fetches it off the main thread,
 * and bindData keeps the payload in dataBean and fills six RecyclerViews, each with its own
 * adapter and click listener. Every item click checks connectivity and login first; most sections
 * then open content only when memberClass is 2 and otherwise send the user to VipActivity. The
 * "more" buttons and item clicks all read the shared dataBean, so they do nothing useful until a
 * load succeeds. A login screen started for result triggers a fresh load when it returns result
 * code 2.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.xiangqin.ArticlesAdapter_xq;
import com.obvevo.kywl.adapters.xiangqin.BaikeAdapter_xq;
import com.obvevo.kywl.adapters.xiangqin.HotHuashudapter_xq;
import com.obvevo.kywl.adapters.xiangqin.VideoAdapter_xq;
import com.obvevo.kywl.adapters.xiangqin.XiangqingTestAdapter_xq;
import com.obvevo.kywl.adapters.xiangqin.XuetangMusicAdapter_xq;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.XiangQingBean;

import java.io.Serializable;

import unnamed.AesCipher;
import unnamed.ApiClient;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.WindowStyleUtil;

public class XiangQinActivity extends RxBaseActivity {

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;

    @BindView(R.id.rv_xiangqing_huashu)
    RecyclerView rvXiangqingHuashu;
    @BindView(R.id.rv_xuetang_yinpin)
    RecyclerView rvXuetangYinpin;
    @BindView(R.id.rv_xiangqing_wenzhang)
    RecyclerView rvXiangqingWenzhang;
    @BindView(R.id.rv_xiangqin_test)
    RecyclerView rvXiangqinTest;
    @BindView(R.id.rv_xiangqin_video)
    RecyclerView rvXiangqinVideo;
    @BindView(R.id.rv_xiangqing_baike)
    RecyclerView rvXiangqingBaike;

    @BindView(R.id.tv_huashu_more)
    LinearLayout tvHuashuMore;
    @BindView(R.id.tv_wenzhang_more)
    LinearLayout tvWenzhangMore;
    @BindView(R.id.tv_baike_more)
    LinearLayout tvBaikeMore;
    @BindView(R.id.back_btn)
    ImageView backBtn;

    /**
     * Payload of the last response whose code was 1. It stays null until then, which onViewClicked
     * checks before using it. Listeners read this field at click time, so after a reload they see
     * the newest payload.
     */
    private XiangQingBean.DataBeanX.DataBean dataBean;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;


    /**
     * Kept as a field, unlike the other five adapters, which live only as locals inside their
     * setup methods.
     */
    private XuetangMusicAdapter_xq xuetangMusicAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        WindowStyleUtil.applyStyle(this, true);
        // Loads once per creation; any later reload comes only from onActivityResult.
        loadData();
    }

    private void loadData() {
        // When a proxy is detected the request is never sent: a toast is shown and the loading
        // view stays visible.
        if (NetworkUtil.isProxyEnabled(this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            return;
        }
        // Host and user token come from stored strings with empty-string defaults. The call is
        // bound to the activity lifecycle, runs on the io scheduler and delivers results on the
        // main thread, so the callbacks below may touch views directly.
        ApiClient.getApiService(SpUtil.getString("real_host", ""))
                .getBlindDetails("", "9iwoq0q0siw", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber hands back Object, so this cast assumes the service
                        // emits a XiangQingBean.
                        bindData((XiangQingBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the loading overlay after the stream ends normally, whatever code
                        // the response carried.
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the loading view is left in place and
                        // dataBean keeps its previous value.
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                    }

                    private void bindData(XiangQingBean qingBean) {
                        // Only a response code of 1 populates the screen. For any other code
                        // dataBean keeps its previous value (null on the first load) and no list
                        // is built.
                        if (qingBean.getData().getCode() == 1) {
                            dataBean = qingBean.getData().getData();
                            // Each setup call builds a new adapter from a list inside dataBean, so
                            // dataBean must be assigned before these calls run.
                            setupHuashuList();
                            setupMusicList();
                            setupArticleList();
                            setupTestList();
                            setupVideoList();
                            setupBaikeList();
                        }
                    }
                });
    }

    private void setupBaikeList() {
        rvXiangqingBaike.setNestedScrollingEnabled(false);
        rvXiangqingBaike.setHasFixedSize(true);
        rvXiangqingBaike.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        BaikeAdapter_xq adapter_xq = new BaikeAdapter_xq(rvXiangqingBaike, dataBean.getLoveEcpectList().getLoveEcpects());
        rvXiangqingBaike.setAdapter(adapter_xq);
        adapter_xq.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Click handling shared by all six lists: no network means a toast and stop; not
                // logged in opens the login screen for result with request 1; logged in but
                // memberClass other than 2 opens VipActivity; otherwise the item opens.
                if (!NetworkUtil.isNetworkAvailable(XiangQinActivity.this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (SpUtil.isLoggedIn()) {
                    if (dataBean.getMemberClass() == 2) {
                        try {
                            // Passes the clicked item's id and title. The try block logs any
                            // exception raised while reading the item or starting the activity
                            // instead of letting it crash the click.
                            startActivity(new Intent(XiangQinActivity.this, BaikeDetailsActivity.class)
                                    .putExtra("id", dataBean.getLoveEcpectList().getLoveEcpects().get(position).getId())
                                    .putExtra("title", dataBean.getLoveEcpectList().getLoveEcpects().get(position).getTitle())
                            );


                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }
                    } else {
                        startActivity(new Intent(XiangQinActivity.this, VipActivity.class));
                    }
                } else {
                    // Request code 1 is not inspected by onActivityResult; only the returned
                    // result code decides whether the page reloads.
                    startActivityForResult(new Intent(XiangQinActivity.this, LoginActivity2.class), 1);
                }
            }
        });
    }

    private void setupVideoList() {
        rvXiangqinVideo.setNestedScrollingEnabled(false);
        rvXiangqinVideo.setHasFixedSize(true);
        // Horizontal strip, unlike the vertical Baike and article lists.
        rvXiangqinVideo.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        VideoAdapter_xq adapter_xq = new VideoAdapter_xq(rvXiangqinVideo, dataBean.getVideoList().getVideos());
        rvXiangqinVideo.setAdapter(adapter_xq);
        adapter_xq.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isNetworkAvailable(XiangQinActivity.this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (SpUtil.isLoggedIn()) {
                    if (dataBean.getMemberClass() == 2) {
                        try {
                            // The stored video URL is decrypted with the shared IV before playing.
                            // If decryption throws, the exception is logged and the click shows
                            // nothing.
                            playVideo(AesCipher.decryptAes(dataBean.getVideoList().getVideos().get(position).getVideoUrl(), SecurityConstants.aesIv));
                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }
                    } else {
                        startActivity(new Intent(XiangQinActivity.this, VipActivity.class));
                    }
                } else {
                    startActivityForResult(new Intent(XiangQinActivity.this, LoginActivity2.class), 1);

                }
            }
        });
    }


    private void setupTestList() {
        rvXiangqinTest.setNestedScrollingEnabled(false);
        rvXiangqinTest.setHasFixedSize(true);
        rvXiangqinTest.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        XiangqingTestAdapter_xq adapter_xq = new XiangqingTestAdapter_xq(rvXiangqinTest, dataBean.getTitleList());
        rvXiangqinTest.setAdapter(adapter_xq);
        adapter_xq.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isNetworkAvailable(XiangQinActivity.this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (SpUtil.isLoggedIn()) {
                    // Both flags are cleared on every logged-in click, before the branch below, so
                    // they are reset even when no screen ends up opening.
                    SpUtil.putBoolean("hasTest", false);
                    SpUtil.putBoolean("reset", false);
                    // isTest 1 opens the question screen for that test without any membership
                    // check. Any other value shows the stored result, and only for memberClass 2.
                    // Example: isTest 0 with memberClass 1 starts nothing.
                    if (dataBean.getTitleList().get(position).getIsTest() == 1) {
                        if (SpUtil.isLoggedIn()) {
                            // recentlyTest records which path was taken: true when questions are
                            // opened, false when a result is shown.
                            SpUtil.putBoolean("recentlyTest", true);

                            startActivity(new Intent(XiangQinActivity.this, TestQuestionActivity.class)
                                    .putExtra("id", dataBean.getTitleList().get(position).getTestTitleId())
                                    .putExtra("title", dataBean.getTitleList().get(position).getTitle()));
                        } else {
                            startActivity(new Intent(XiangQinActivity.this, LoginActivity2.class));
                        }
                    } else {
                        if (dataBean.getMemberClass() == 2) {
                            if (SpUtil.isLoggedIn()) {
                                SpUtil.putBoolean("recentlyTest", false);
                                // Sends hasResult true along with the item's title, test id and
                                // answer value.
                                startActivity(new Intent(XiangQinActivity.this, TestResultActivity.class)
                                        .putExtra("hasResult", true)
                                        .putExtra("title", dataBean.getTitleList().get(position).getTitle())
                                        .putExtra("testId", dataBean.getTitleList().get(position).getTestTitleId())
                                        .putExtra("answerId", dataBean.getTitleList().get(position).getAnswer()));
                            } else {
                                startActivity(new Intent(XiangQinActivity.this, LoginActivity2.class));
                            }
                        }
                    }
                } else {
                    startActivityForResult(new Intent(XiangQinActivity.this, LoginActivity2.class), 1);
                }
            }
        });
    }

    /*文章*/
    private void setupArticleList() {
        rvXiangqingWenzhang.setNestedScrollingEnabled(false);
        rvXiangqingWenzhang.setHasFixedSize(true);
        rvXiangqingWenzhang.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Backed by the handpick list; the same list is passed to the "more" screen in
        // onViewClicked.
        ArticlesAdapter_xq adapter_xq = new ArticlesAdapter_xq(rvXiangqingWenzhang, dataBean.getHandpickList());
        rvXiangqingWenzhang.setAdapter(adapter_xq);
        adapter_xq.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isNetworkAvailable(XiangQinActivity.this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (SpUtil.isLoggedIn()) {
                    if (dataBean.getMemberClass() == 2) {
                        try {

                            startActivity(new Intent(XiangQinActivity.this, ArticlesDetailActivity.class)
                                    .putExtra("name", dataBean.getHandpickList().get(position).getTitle())
                                    .putExtra("url", (AesCipher.decryptAes(dataBean.getHandpickList().get(position).getUrllink(), SecurityConstants.aesIv)))
                                    .putExtra("id", dataBean.getHandpickList().get(position).getId())
                                    .putExtra("collectId", dataBean.getHandpickList().get(position).getCollectId())
                                    .putExtra("contentType", dataBean.getHandpickList().get(position).getPickType()));


                        } catch (Exception e) {
                            LogUtil.logException(e);
                        }
                    } else {
                        startActivity(new Intent(XiangQinActivity.this, VipActivity.class));
                    }
                } else {
                    startActivityForResult(new Intent(XiangQinActivity.this, LoginActivity2.class), 1);
                }

            }
        });
    }

    /*话术*/
    private void setupHuashuList() {
        rvXiangqingHuashu.setNestedScrollingEnabled(false);
        rvXiangqingHuashu.setHasFixedSize(true);
        // Four-column grid, the only non-linear list on the screen.
        rvXiangqingHuashu.setLayoutManager(new GridLayoutManager(this, 4));
        HotHuashudapter_xq huashudapter_xq = new HotHuashudapter_xq(rvXiangqingHuashu, dataBean.getDirecList());
        rvXiangqingHuashu.setAdapter(huashudapter_xq);
        huashudapter_xq.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isNetworkAvailable(XiangQinActivity.this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (SpUtil.isLoggedIn()) {
                    if (dataBean.getMemberClass() == 2) {
                        // Passes direc_name as the title and classId as the type.
                        startActivity(new Intent(XiangQinActivity.this, LoveDemoActivity.class)
                                .putExtra("title", dataBean.getDirecList().get(position).getDirec_name())
                                .putExtra("type", dataBean.getDirecList().get(position).getClassId()));
                    } else {
                        startActivity(new Intent(XiangQinActivity.this, VipActivity.class));
                    }
                } else {
                    startActivityForResult(new Intent(XiangQinActivity.this, LoginActivity2.class), 1);

                }
            }
        });
    }

    /*课程*/
    private void setupMusicList() {
        rvXuetangYinpin.setNestedScrollingEnabled(false);
        rvXuetangYinpin.setHasFixedSize(true);
        rvXuetangYinpin.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        xuetangMusicAdapter = new XuetangMusicAdapter_xq(rvXuetangYinpin, dataBean.getCurriculumList());
        rvXuetangYinpin.setAdapter(xuetangMusicAdapter);
        xuetangMusicAdapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isNetworkAvailable(XiangQinActivity.this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (SpUtil.isLoggedIn()) {
                    if (dataBean.getMemberClass() == 2) {
                        startActivity(new Intent(XiangQinActivity.this, KeChengInfoActivity.class)
                                .putExtra("type", dataBean.getCurriculumList().get(position).getId() + "")
                                .putExtra("id", dataBean.getCurriculumList().get(position).getId()));
                    } else {
                        startActivity(new Intent(XiangQinActivity.this, VipActivity.class));
                    }
                } else {
                    startActivityForResult(new Intent(XiangQinActivity.this, LoginActivity2.class), 1);
                }
            }
        });
    }

    /**
     * Left empty; view binding happens in onCreate.
     */
    @Override
    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null until this runs. The response callbacks,
        // delivered later on the main thread, depend on these fields.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_huashu_more, R.id.tv_wenzhang_more, R.id.tv_baike_more, R.id.back_btn})
    public void onViewClicked(View view) {
        // Before the first successful load dataBean is null, so every button except back is
        // ignored; back always finishes the activity.
        if (dataBean == null && view.getId() != R.id.back_btn) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_huashu_more:
                // Each "more" button hands the full list for its section to the next screen as a
                // Serializable extra. The cast requires the list's runtime type to be
                // Serializable.
                startActivity(new Intent(XiangQinActivity.this, XiangainHuashuActivity.class)
                        .putExtra("data", (Serializable) dataBean.getDirecList()));
                break;
            case R.id.tv_wenzhang_more:
                startActivity(new Intent(XiangQinActivity.this, XiangainWenzhangActivity.class)
                        .putExtra("data", (Serializable) dataBean.getHandpickList()));
                break;
            case R.id.tv_baike_more:
                startActivity(new Intent(XiangQinActivity.this, XiangqinBaikeActivity.class).putExtra("data", (Serializable) dataBean.getLoveEcpectList().getLoveEcpects()));
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }


    private void playVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        // Uri.parse does not validate the string; a malformed path only fails when a handler tries
        // to use it.
        Uri uri = Uri.parse(path);
        intent.setDataAndType(uri, "video/*");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 triggers a reload, whatever the request code. Other results, such as
        // a cancel (0) or RESULT_OK (-1), leave the screen as it is.
        if (resultCode==2){
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain every view id looked up in XiangQinActivity_ViewBinding.
        return R.layout.activity_xiangqin;
    }
}

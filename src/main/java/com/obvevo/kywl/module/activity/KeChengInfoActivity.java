/*
 * Shows one course's detail page and handles buying it. initData reads the course id, type and
 * payment extras from the Intent, then loadCourseInfo fills the header and builds two tabs (a
 * description page and a lesson list), while loadDiamondMoney fetches the balance that checkout is
 * given. Unbought courses open a pay-option dialog. Promotional purchases create an order through
 * appPay and hand it to the Alipay SDK on a worker thread, whose result comes back through
 * payHandler. A player broadcast and the static PlayerManagerReceiver.status drive the "now
 * playing" icon and play bar, and the shared flag has_buy_kecheng triggers a reload in onResume
 * after a purchase.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.pager.GoodsCatsPagerAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.music.KeChengInfoBean;
import com.obvevo.kywl.module.dialog.ArticlePayTipsKeChengDialog;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.obvevo.kywl.module.fragment.CourseDescriptionFragment;
import com.obvevo.kywl.module.fragment.LearnMusicListFragment;
import com.obvevo.kywl.reciever.PlayerManagerReceiver;
import com.obvevo.kywl.widget.NoAnimationViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.StatusBarUtil;
import unnamed.WindowStyleUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import unnamed.PayResult2;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extends RxBaseActivity, whose getLayoutId/initData hooks this class fills in and whose
 * bindToLifecycle ties each request to the activity's lifecycle.
 */
public class KeChengInfoActivity extends RxBaseActivity {

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_go_play)
    ImageView imgGoPlay;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.viewpager)
    NoAnimationViewPager mViewPager;
    @BindView(R.id.img_go_play_pause)
    ImageView imgGoPlayPause;
    @BindView(R.id.fragment_playbar)
    FrameLayout fragmentPlaybar;
    @BindView(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.pb)
    ProgressBar pb;

    /**
     * Adapter, fragments and titles are all rebuilt by initTabs on every successful course load.
     */
    private GoodsCatsPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Null until loadCourseInfo succeeds; the dialog's "article" option reads it, and that dialog
     * is only shown after it is set.
     */
    private KeChengInfoBean.DataBeanX.DataBean courseData;
    /**
     * Decides whether the lesson list unlocks and whether the play bar may appear; it keeps the
     * default 0 until the first successful load.
     */
    private int buyState; //未购买=1，已购买=2

    private int cType;

    private String moneyId;
    private String skipId;
    private ArticlePayTipsKeChengDialog payTipsDialog;
    /**
     * Becomes true once any lesson ("knob") of type 2 is found during a load.
     */
    private boolean hasVideoKnob = false;
    private boolean playFlag;
    /**
     * Order string returned by appPay and passed unchanged to PayTask.payV2.
     */
    private String payInfo;
    /**
     * Balance passed to checkout as "yuer"; it stays null if loadDiamondMoney fails or gets a code
     * other than 1.
     */
    private String diamondMoney;
    private CustomProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_kecheng_info;
    }

    @Override
    public void initViews() {

    }

    private String courseType;
    private int courseId;
    private boolean isPromotion = false;
    private String memberPrice;

    /**
     * Reads the launch extras, sets up the translucent status bar, shows the playing icon if the
     * player is active, then starts both network loads in parallel.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        //透明栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.setTransparent(this);
        WindowStyleUtil.setStyle(this, true);

        // A missing "id" extra gives -1, which is still sent to getKnobList as is.
        courseId = getIntent().getIntExtra("id", -1);
        courseType = getIntent().getStringExtra("type");
        cType = SpUtil.getInt("cType", -1);
        isPromotion = getIntent().getBooleanExtra("huodong", false);
        memberPrice = getIntent().getStringExtra("memberPrice");
        // moneyId arrives encrypted; buyCourse later parses the decrypted text with
        // Integer.parseInt.
        moneyId = getIntent().getStringExtra("moneyId");
        // If decrypt throws, the assignment never happens and moneyId keeps the raw extra; if only
        // the logging decrypt throws, moneyId is already replaced.
        try {
            moneyId = AesCipher.decrypt(moneyId, SecurityConstants.aesIv);
            Log.d("KeChengInfoActivity", "initViews: --1-" + AesCipher.decrypt(moneyId, SecurityConstants.aesIv));
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        Log.d("KeChengInfoActivity", "initViews: --2-" + moneyId);
        skipId = getIntent().getStringExtra("skipId");

        progressDialog = new CustomProgressDialog(this, "请稍等...");

        // Statuses 1, 2 and 3 all count as active here and in the receiver, while onResume only
        // checks 1 and 2.
        if (PlayerManagerReceiver.status == 1 || PlayerManagerReceiver.status == 3 || PlayerManagerReceiver.status == 2) {
            imgGoPlay.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.icon_gray_playing).into(imgGoPlay);
        } else {
            imgGoPlay.setVisibility(View.GONE);
        }

        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // activity.
        registerPlayerReceiver();
        loadCourseInfo();
        loadDiamondMoney();
    }

    /**
     * Builds a fresh dialog on each call. Every option ends with a dismiss, except the
     * not-logged-in path, which returns early and leaves the dialog open over the login screen.
     */
    private void showPayTipsDialog() {

        payTipsDialog = new ArticlePayTipsKeChengDialog(this, new ArticlePayTipsKeChengDialog.OnPayOptionListener() {
            @Override
            public void onPayOptionClicked(View view, String payOption) {
                switch (payOption) {
                    case "article"://购买课程，未登录先跳登录
                        if (!SpUtil.isLogin()) {
                            startActivity(new Intent(KeChengInfoActivity.this, LoginActivity2.class));
                            return;
                        }

                        // Same checkout extras as the buy button's non-promotion path, so
                        // JieSuanActivity2 receives one shape of data from either entry.
                        startActivity(new Intent(KeChengInfoActivity.this, JieSuanActivity2.class)
                                .putExtra("type", "isArticle")
                                .putExtra("yuer", diamondMoney)
                                .putExtra("imgurl", courseData.getCurriculumModel().getCurriculumImageSeven())
                                .putExtra("vipMoney", courseData.getCurriculumModel().getCurriculumPrice())
                                .putExtra("articleId", courseData.getCurriculumModel().getId())
                                .putExtra("name", courseData.getCurriculumModel().getCurriculumName())
                        );
                        payTipsDialog.dismiss();
                        break;
                    case "vip":
                        //会员页面
                        startActivity(new Intent(KeChengInfoActivity.this, VipActivity.class));
                        payTipsDialog.dismiss();
                        break;
                    case "video":
                        payTipsDialog.dismiss();
                        break;
                }
                // Runs after every case and for any unknown option, so the dismisses inside the
                // cases are repeats.
                payTipsDialog.dismiss();
            }
        });
        payTipsDialog.show();
    }

    /**
     * Returns silently with no network, which leaves the loading view showing. On an error the
     * loading view is hidden and a toast is shown.
     */
    private void loadCourseInfo() {
        // With no network it returns without touching the UI, so the loading view stays visible.
        if (NetworkUtil.isNoNetwork(this)) return;
        // Request runs on the io scheduler and the result is handled on the main thread, where the
        // views may be touched; the map step unwraps the outer response before the code check.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getKnobList("", "", SpUtil.getString("userToken", ""), courseId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    // Hidden before the code check so that both success and a server-side error
                    // clear the loading view.
                    loadingView.setVisibility(View.GONE);
                    if (dataBean.getCode() == 1) {

                        courseData = dataBean.getData();

                        RequestOptions options = new RequestOptions().centerCrop()
                                .priority(Priority.LOW);
                        Glide.with(KeChengInfoActivity.this)
                                .load("" + courseData.getCurriculumModel().getCurriculumImageSeven())
                                .apply(options)
                                .into(imgBg);

                        tvAuthor.setText("" + courseData.getCurriculumModel().getCurriculumAuthor());

                        tvTitle.setText("" + courseData.getCurriculumModel().getCurriculumName());

                        // Promotions show memberPrice in yuan (e.g. "9.9" gives "9.9元"), otherwise
                        // the catalogue price in diamonds (e.g. 30 gives "30蜜钻").
                        if (isPromotion) {
                            tvMoney.setText(memberPrice + "元");
                        } else {
                            tvMoney.setText(courseData.getCurriculumModel().getCurriculumPrice() + "蜜钻");
                        }

                        // Any isbuy value other than 2 is treated as unbought, so the buy bar and
                        // pay dialog appear again on every reload of an unbought course.
                        int isbuy = courseData.getCurriculumModel().getIsbuy();
                        if (isbuy == 2) {
                            rlBuy.setVisibility(View.GONE);
                            buyState = 2;
                        } else {
                            rlBuy.setVisibility(View.VISIBLE);
                            buyState = 1;
                            //弹出购买框框，目前只有已购买和未购买
                            showPayTipsDialog();
                        }

                        // Stops at the first type-2 lesson; for types [1, 1, 2, 2] the flag is set
                        // at index 2 and the loop ends.
                        for (int i = 0; i < courseData.getKnobList().size(); i++) {
                            if (courseData.getKnobList().get(i).getKnobType() == 2) {
                                hasVideoKnob = true;
                                break;
                            }
                        }

                        // Rebuilding the tabs here hands the lesson list the buyState just
                        // computed, which is how a purchase unlocks it after a reload.
                        initTabs();

                    } else {
                        ToastUtil.show("" + dataBean.getContext());
                    }
                }, throwable -> {
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //付费标志要重新刷新咯
        if (SpUtil.getBoolean("has_buy_kecheng", false)) {
            // The flag is cleared right after the reload starts, so one purchase causes one
            // refresh even if onResume runs again.
            loadCourseInfo();
            SpUtil.putBoolean("has_buy_kecheng", false);
        }
        //正在播放且已购买时显示播放条
        if (PlayerManagerReceiver.status == 1 || PlayerManagerReceiver.status == 2) {
            // Before the first load buyState is 0, so the play bar stays hidden until the course
            // is known to be bought.
            if (buyState == 2) {
                showPlayBar();
                fragmentPlaybar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the whole adapter instead of updating it, which discards the previous fragments and
     * resets the pager to the first tab.
     */
    private void initTabs() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        fragments.clear();
        titles.clear();

        fragments.add(new CourseDescriptionFragment(courseData.getCurriculumModel()));
        // The lesson list receives the knob list, playFlag, buyState, courseType and the sixth
        // course image at construction time, so later changes reach it only through another
        // initTabs.
        fragments.add(new LearnMusicListFragment(courseData.getKnobList(), playFlag, buyState, courseType,
                courseData.getCurriculumModel().getCurriculumImageSix()));

        titles.add("课程介绍");
        titles.add("进入学习");

        pagerAdapter = new GoodsCatsPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mSlidingTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A single handler for the back arrow, the playing icon and the buy button, dispatched by view
     * id.
     */
    @OnClick({R.id.img_back, R.id.img_go_play, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_go_play:
                if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // Playing needs a login; otherwise LoginActivity2 is started for a result, and
                // onActivityResult reloads when it returns code 2.
                if (SpUtil.isLogin()) {
                    startActivity(new Intent(KeChengInfoActivity.this, PlayActivity.class)
                            .putExtra("imgurl", SpUtil.getString("bar_img", "")));
                } else {
                    startActivityForResult(new Intent(this, LoginActivity2.class), 1);
                }
                break;
            case R.id.btn_buy:
                if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (SpUtil.isLogin()) {
                    // Promotions pay the member price directly through Alipay; regular purchases
                    // go to the checkout screen with the diamond balance.
                    if (isPromotion) {
                        //先调创建订单接口，再调起支付宝支付
                        buyCourse();
                    } else {
                        startActivity(new Intent(KeChengInfoActivity.this, JieSuanActivity2.class)
                                .putExtra("type", "isArticle")
                                .putExtra("yuer", diamondMoney)
                                .putExtra("imgurl", courseData.getCurriculumModel().getCurriculumImageSeven())
                                .putExtra("vipMoney", courseData.getCurriculumModel().getCurriculumPrice())
                                .putExtra("articleId", courseData.getCurriculumModel().getId())
                                .putExtra("name", courseData.getCurriculumModel().getCurriculumName())
                        );
                    }
                } else {
                    startActivityForResult(new Intent(this, LoginActivity2.class), 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 2 triggers a reload, whatever the requestCode; both course data and
        // balance are fetched again because the login state may have changed.
        if (resultCode == 2) {
            loadCourseInfo();
            loadDiamondMoney();
        }
    }

    /**
     * Fetches the member record and keeps only its diamond balance; errors are swallowed, leaving
     * the previous value.
     */
    private void loadDiamondMoney() {
        if (NetworkUtil.isNoNetwork(this)) return;
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getMemberTime("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    if (userInfo.getCode() == 1) {
                        diamondMoney = userInfo.getExtend().getDiamondMoney();
                    }
                }, throwable -> {
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterPlayerReceiver();
    }

    private UiUpdateReceiver uiReceiver;

    /**
     * Any earlier receiver is unregistered first, so at most one instance of this class is
     * registered at a time; registration errors are logged rather than thrown.
     */
    private void registerPlayerReceiver() {
        try {
            if (uiReceiver != null) {
                unregisterPlayerReceiver();
            }
            uiReceiver = new UiUpdateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // Must match the action string the player side broadcasts, or onReceive never runs.
            intentFilter.addAction("com.loveyou.ky.reciever.PlayerManagerReceiver:action_update_ui_adapter_broad_cast");
            registerReceiver(uiReceiver, intentFilter);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
     * that case is logged instead.
     */
    private void unregisterPlayerReceiver() {
        try {
            if (uiReceiver != null) {
                unregisterReceiver(uiReceiver);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    //播放器状态改变时通过广播接收者更新ui
    class UiUpdateReceiver extends BroadcastReceiver {
        /**
         * Private constructor; registerPlayerReceiver creates the instance.
         */
        private UiUpdateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("KeChengInfoActivity", "onReceive: -------到这里了--------" + PlayerManagerReceiver.status);
            // For a bought course the play bar shows unless the user closed it ("bar_has_colse");
            // in every case the playing icon follows the player status alone.
            if ((PlayerManagerReceiver.status == 1 || PlayerManagerReceiver.status == 3 || PlayerManagerReceiver.status == 2)
                    && buyState == 2) {
                //播放条未被关闭时显示
                if (!SpUtil.getBoolean("bar_has_colse", false)) {
                    showPlayBar();
                    fragmentPlaybar.setVisibility(View.VISIBLE);
                }
                imgGoPlay.setVisibility(View.VISIBLE);
                Glide.with(KeChengInfoActivity.this).load(R.drawable.icon_gray_playing).into(imgGoPlay);
            } else {
                // Unbought courses still get the playing icon, but never the play bar.
                if (PlayerManagerReceiver.status == 1 || PlayerManagerReceiver.status == 3 || PlayerManagerReceiver.status == 2) {
                    Log.d("KeChengInfoActivity", "onReceive: ----------");
                    Glide.with(KeChengInfoActivity.this).load(R.drawable.icon_gray_playing).into(imgGoPlay);
                    imgGoPlay.setVisibility(View.VISIBLE);
                } else {
                    imgGoPlay.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Creates a payment order for the promotion and, on success, starts Alipay; the progress
     * dialog is dismissed on success, server error and failure alike.
     */
    private void buyCourse() {
        if (NetworkUtil.isNoNetwork(this)) return;
        // Integer.parseInt(moneyId) and Long.parseLong(skipId) throw NumberFormatException on
        // non-numeric text, and that happens on the main thread before any request is made.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .appPay("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""),
                        Integer.parseInt(moneyId), Long.parseLong(skipId))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderBean -> {
                    // The order string must be stored in payInfo before payByAlipay, which reads
                    // that field.
                    if (orderBean.getCode() == 1) {
                        //拿到支付宝订单信息后调起支付
                        payInfo = orderBean.getData();
                        payByAlipay();
                    } else {
                        ToastUtil.show("" + orderBean.getContext());
                    }
                    progressDialog.dismiss();
                }, throwable -> {
                    progressDialog.dismiss();
                });
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages are handled on the main looper and toasts and prefs are safe to touch here.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the Map returned by PayTask.payV2, posted by payByAlipay with
                    // what = 1.
                    PayResult2 payResult = new PayResult2((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        ToastUtil.show("支付成功,已购课程在个人中心订单页查看");
                        // Sets the flag that onResume checks, so the course reloads with its new
                        // bought state when this screen resumes.
                        SpUtil.putBoolean("has_buy_kecheng", true);

                    } else {
                        // 其他值判断为支付失败，包括用户主动取消支付
                        ToastUtil.show("支付取消！");
                    }
                    break;
                }
            }
        }
    };


    /**
     * PayTask.payV2 blocks until the payment UI finishes, so it runs on a new thread instead of
     * the main thread.
     */
    private void payByAlipay() {
        // The order string is copied to a final local so the worker uses the value at start even
        // if payInfo changes later.
        final String orderInfo = payInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(KeChengInfoActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Hands the result back to the main thread; handleMessage matches on what = 1.
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void showPlayBar() {

    }
}

/*
 * Shows the membership purchase screen. On start it may show an invite dialog, sets a text line
 * and a banner from the stored sex value, and fetches prices from the server. A price response
 * with code 1 is stored in vipPriceData and pushed into the list, the sales count and the
 * customer-service label through onActivityPaused, which rebuilds the adapter via onActivityIdle.
 * Tapping a row's buy button sends a logged-in user to JieSuanActivity with that row's details.
 * The copy button puts the customer-service id on the clipboard and launches another app, and
 * onResume consumes two stored flags to refetch prices or fetch coupons.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.obvevo.kywl.adapters.love.VipItemAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CouponListRemindBean;
import com.obvevo.kywl.bean.love.VipPriceBean;
import com.obvevo.kywl.module.dialog.InvteTipsDialog;
import com.obvevo.kywl.module.dialog.NewerGifBagDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.PayResult;
import unnamed.NumberFormatter;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会员充值页面
 */
public class VipActivity_always extends RxBaseActivity implements VipItemAdapter.ItemClickListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.ll_view3)
    LinearLayout llView3;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.img_copy)
    ImageView imgCopy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.tv_taolu)
    TextView tvTaolu;
    @BindView(R.id.ll_miaozhao)
    LinearLayout llMiaozhao;
    /**
     * Last value written to the "tanNum" counter; only checkInviteTips sets it.
     */
    private int tipShowCount;

    private String payType = "zfb"; //支付类型
    /**
     * Coupons from the latest successful coupon response; requestCoupons scans it in order for the
     * first entry with discount state 1.
     */
    private List<CouponListRemindBean.DataBeanX.DataBean> couponList;
    /**
     * Null until the first price response with code 1. onActivityPaused, the copy button and
     * onItemClick all read it.
     */
    private VipPriceBean.DataBeanX.DataBean vipPriceData; //会员金额
    private VipItemAdapter vipAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to the layout; those fields
        // stay null until this has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_pay;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // updateSexView shows the loading overlay before loadData starts the request whose reply
        // hides it, so this order keeps the overlay from being hidden and then shown again.
        checkInviteTips();
        updateSexView();

        loadData();

        //友盟
        MobclickAgent.onEvent(this, "ChongZhiJM", "KaiTongVIP");

    }

    /**
     * Shows the invite dialog on at most the first two visits: at 0 the dialog shows and 1 is
     * stored, at 1 it shows and 2 is stored, and from 2 on nothing happens.
     */
    private void checkInviteTips() {
        if (SpUtil.getInt("tanNum", 0) < 2) {
            new InvteTipsDialog(this).show();
            tipShowCount = SpUtil.getInt("tanNum", 0);
            tipShowCount++;
            SpUtil.putInt("tanNum", tipShowCount);
        }
    }

    private void updateSexView() {
        // The loading overlay is shown here and hidden when a price response arrives,
        // whatever its code, or when the request fails. When offline it stays visible.
        loadingView.setVisibility(View.VISIBLE);
        // Sex 1, which is also the default when nothing is stored, gets one text and shows the
        // tips row; 2 gets the other text and hides it; any other value leaves both as laid out.
        if (SpUtil.getInt("sex", 1) == 1) {
            tvTaolu.setText("「恋爱现场」智能训练你的实战聊天技巧");
            llMiaozhao.setVisibility(View.VISIBLE);
        } else if (SpUtil.getInt("sex", 1) == 2) {
            tvTaolu.setText("「撩汉有方」所有恋爱问题都有答案");
            llMiaozhao.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        requestVipPrice();
    }

    private void requestVipPrice() {

        // Offline, no request is made and no toast is shown, so vipPriceData keeps whatever it
        // held before.
        if (NetworkUtil.isNotConnected(this)) {
            return;
        }
        // bindToLifecycle ends the subscription with the activity's lifecycle. The call runs on
        // the io scheduler and results arrive on the main thread, where views may be touched. The
        // outer response is unwrapped to its data object, whose own code decides success.
        ApiClient.create(SpUtil.getString("real_host", "")).getVipPrice
                ("", "9iwoq0q0siw", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    loadingView.setVisibility(View.GONE);
                    if (x.getCode() == 1) {
                        vipPriceData = x.getData();
                        // Refreshes the list and labels from the new data; any other code leaves
                        // the old data and views in place.
                        onActivityPaused();
                    }
                }, e -> {
                    loadingView.setVisibility(View.GONE);
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });

    }


    @Override
    protected void onResume() {

        // Both flags are one-shot: each is reset to false right after the request it triggers, so
        // a later resume does nothing until the flag is set again.
        if(SpUtil.getBoolean("popupCpupon", false)) {
            requestCoupons();
            SpUtil.putBoolean("popupCpupon", false);
        }

        //如果已经购买会员回来重新刷新价格
        if(SpUtil.getBoolean("has_buy_vip", false)) {
            requestVipPrice();
            SpUtil.putBoolean("has_buy_vip", false);
        }

        // Uses the same sex values as updateSexView and is re-read on every resume, so a change
        // made while away shows on return.
        if (SpUtil.getInt("sex", 1) == 1) {
            imgView.setBackgroundResource(R.drawable.icon_vip);
        } else if (SpUtil.getInt("sex", 1) == 2) {
            imgView.setBackgroundResource(R.drawable.icon_vip_female);
        }

        super.onResume();
    }

    @OnClick({R.id.back_btn, R.id.img_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.img_copy:
                // Before the first successful price response there is no customer id to copy, so
                // the tap does nothing.
                if (vipPriceData == null) {
                    break;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", vipPriceData.getCustomer()));
                ToastUtil.show("微信号已复制成功！");

                // The other app is opened only after the copy, so the id is already on the
                // clipboard when it appears.
                openWeChat();

                break;
        }
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the list moves with its enclosing layout instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Rebuilt on each onActivityPaused, so the adapter holds the newest vipPriceData.
        vipAdapter = new VipItemAdapter(recyclerView, vipPriceData);
        recyclerView.setAdapter(vipAdapter);
        vipAdapter.setMyOnItemClickListener(this);
    }


    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // The adapter is rebuilt first, then the sales count and the customer label are set. All
        // three read vipPriceData, so this method expects that field to be set already.
        onActivityIdle();

        tvSales.setText(NumberFormatter.formatThousands(String.valueOf(vipPriceData.getPeopleSum())));
        tvKefu.setText("客服微信号：" + vipPriceData.getCustomer());

    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("恭喜您成功开通会员！");
                    } else {
                        // Any other status, including a missing one, shows the cancel toast;
                        // TextUtils.equals accepts null.
                        ToastUtil.show("支付取消！");
                    }
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    public void onItemClick(View v, VipItemAdapter.ClickType type, int position) {
        //友盟
        MobclickAgent.onEvent(this, "ChongZhiJM", "KaiTongVIP_btn_buy");
        // The analytics event is logged before the login check, so taps from logged-out users are
        // counted too; those users are sent to login and nothing else happens.
        if (!SpUtil.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity2.class));
            return;
        }
        switch (v.getId()) {
            // Only the buy button inside a row starts checkout. position indexes vipPriceData's
            // price list, so it must match the list the adapter was built from.
            case R.id.btn_vip3:
                // "isVip" marks a membership purchase. The other extras are the chosen item's id,
                // the diamond balance under "yuer", and the item's member price and name.
                startActivity(new Intent(this, JieSuanActivity.class)
                        .putExtra("type", "isVip")
                        .putExtra("moneyId", vipPriceData.getPrice().get(position).getId())
                        .putExtra("yuer", vipPriceData.getDiamondMoney())
                        .putExtra("vipMoney", vipPriceData.getPrice().get(position).getMemberPrice())
                        .putExtra("name", vipPriceData.getPrice().get(position).getMemberName()));
                break;

            default:
                break;
        }
    }
    /**
     * Launches the launcher activity of the package com.tencent.mm by explicit component; NEW_TASK
     * starts it in its own task. If that package is absent, startActivity throws
     * ActivityNotFoundException and a toast asks the user to install it.
     */
    private void openWeChat() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("检查到您手机没有安装微信，请安装后使用该功能");
        }

    }

    /**
     * Fetches coupon reminders with the same threading and lifecycle binding as requestVipPrice;
     * offline, nothing happens.
     */
    private void requestCoupons() {

        if (NetworkUtil.isNotConnected(this)) {
            return;
        }
        ApiClient.create(SpUtil.getString("real_host", "")).getRemindCoupons
                ("", "9iwoq0q0siw", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Non-1 codes and request errors are dropped without any message.
                    if (x.getCode() == 1) {
                        couponList = x.getData();
                        // Shows the dialog only for the first coupon with discount state 1 and
                        // then returns, so at most one dialog appears; an empty list or no match
                        // shows none.
                        for (int i = 0; i < couponList.size(); i++) {
                            if (couponList.get(i).getDiscountState() == 1) {
                                new NewerGifBagDialog2(this, couponList.get(i)).show();
                                return;
                            }
                        }

                    }
                }, e -> {
                });
    }

}

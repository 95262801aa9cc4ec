/*
 * Shows the membership purchase screen and drives it from one server response. initData starts
 * loadVipInfo, registers the WeChat API object and sets the shared "oneiromancy_has_buy_articles"
 * flag. A code-1 price response is stored in vipInfo and rendered through onActivityPaused.
 * onViewClicked then uses vipInfo for the copy and buy buttons: copy puts the customer id on the
 * clipboard and opens WeChat, and buy either sends a logged-out user to login or posts the first
 * price entry through purchaseVip. payHandler turns a what-1 message carrying a result map into a
 * success or cancel toast.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.VipPrice2Bean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import unnamed.ApiClient;
import unnamed.PayResult;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OneiromacnyVipActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_vip1)
    TextView tvVip1;
    @BindView(R.id.btn_vip)
    Button btnVip;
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
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String payType = "wx";
    /**
     * Null until the price request returns code 1, and the copy and buy clicks do nothing while it
     * is null.
     */
    private VipPrice2Bean.DataBeanX.DataBean vipInfo;
    private IWXAPI wxApi;

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The request is asynchronous, so vipInfo is still null when the rest of this method runs.
        loadVipInfo();
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // 各版本使用同一个微信 AppId
        switch ("red") {
            case "love":
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                break;
            case "red":
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                break;
        }
        // OneiromancySearchActivity.onResume reads this flag, reloads its first page once and
        // clears it, so returning from this screen refreshes that list.
        SpUtil.putBoolean("oneiromancy_has_buy_articles", true);
    }

    private void loadVipInfo() {
        // When offline it returns without a message, and vipInfo stays null, leaving both buttons
        // inert.
        if (NetworkUtil.isNotConnected(this)) {
            return;
        }

        // The outer response is unwrapped to its data layer, and bindToLifecycle ends the
        // subscription with the activity. The call runs on the io scheduler and the result is
        // delivered on the main thread because it updates views.
        ApiClient.create(SpUtil.getString("real_host", "")).getOneiromancyPrice("", "YOUR_APP_KEY", SpUtil.getString("userToken", "")).compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            // Only code 1 is used; other codes and request errors are silently dropped.
            if (x.getCode() == 1) {
                vipInfo = x.getData();
                // onActivityPaused is used here as the step that renders vipInfo into the text
                // views.
                onActivityPaused();
            }
        }, e -> {
        });
    }

    @OnClick({R.id.back_btn, R.id.img_copy, R.id.btn_vip})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.img_copy:
                if (vipInfo == null) {
                    break;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", vipInfo.getCustomer()));
                ToastUtil.show("微信号已复制成功！");
                // WeChat is opened right after copying so the user can paste the copied account.
                openWeChat();
                break;
            case R.id.btn_vip:
                // A logged-out user goes to login even when vipInfo is loaded, and a logged-in
                // user can buy only once vipInfo has arrived.
                if (!SpUtil.isLogin()) {
                    startActivity(new Intent(this, LoginActivity2.class));
                } else if (vipInfo != null) {
                    purchaseVip();
                }
                break;
        }
    }

    /**
     * Buys the first entry of vipInfo's price list, so that list must not be empty.
     */
    private void purchaseVip() {
        if (NetworkUtil.isNotConnected(this)) {
            return;
        }

        ApiClient.create(SpUtil.getString("real_host", ""))
                .buyMember("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""), vipInfo.getPrice().get(0).getId(), null, 0).compose(bindToLifecycle()).map(bean -> {
            return bean.getData();
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            // Code 0 means failure, code 1 means success and closes the screen, code 5 shows the
            // server's own message, and code 6 reports an unknown price id. Any other code and any
            // request error show nothing.
            switch (x.getCode()) {
                case 0:
                    ToastUtil.show("购买失败!");
                    break;
                case 1:
                    ToastUtil.show("购买成功!");
                    finish();
                    break;
                case 5:
                    ToastUtil.show(String.valueOf(x.getContext()));
                    break;
                case 6:
                    ToastUtil.show("moneyId不存在");
                    break;
            }
        }, e -> {
        });
    }

    @Override
    public void onActivityPaused() {
        // Runs the base hook and then onActivityIdle before filling the text, and it needs vipInfo
        // to be non-null.
        super.onActivityPaused();
        onActivityIdle();
        tvKefu.setText("客服微信号：" + vipInfo.getCustomer());
        // Shows only the first price entry's member price with a currency suffix; the same entry's
        // id is what purchaseVip sends.
        tvVip1.setText(vipInfo.getPrice().get(0).getMemberPrice() + "蜜钻");
    }

    /**
     * 打开微信
     */
    private void openWeChat() {
        try {
            // An explicit component targets WeChat's launcher activity, and NEW_TASK starts it in
            // its own task. If WeChat is not installed, startActivity throws the exception caught
            // below.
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

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show("恭喜您成功开通会员！");
                    } else {
                        ToastUtil.show("支付取消！");
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through the generated binding class. Views
        // are looked up in the activity's content, so this comes after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // Layout that supplies every view id bound in OneiromacnyVipActivity_ViewBinding.
        return R.layout.activity_vip_pay2;
    }
}

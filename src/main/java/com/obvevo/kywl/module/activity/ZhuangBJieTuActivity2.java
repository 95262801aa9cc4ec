/*
 * Uses the same menu layout and login checks as ZhuangBJieTuActivity, but routes users below level
 * 2 through a server check instead of straight to VipActivity. Each gated entry sets payFlag to
 * "1" and a numeric payType, then requestPayInfo queries the server. A response with code 1 stores
 * its data in orderStatus and calls onActivityPaused directly. That method opens the editor
 * matching payType, or shows a tips dialog when orderStatus is "0". payType and orderStatus are
 * fields shared across these steps and keep their last values between clicks.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.ArticlePayTipsDialog3;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;

/**
 * 仿截图界面
 */
public class ZhuangBJieTuActivity2 extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.ll_zhangdan)
    LinearLayout llZhangdan;
    @BindView(R.id.ll_lingqian)
    LinearLayout llLingqian;
    @BindView(R.id.ll_yuer)
    LinearLayout llYuer;
    @BindView(R.id.ll_zhuanzhang)
    LinearLayout llZhuanzhang;
    @BindView(R.id.ll_qianbao)
    LinearLayout llQianbao;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.ll_tixian)
    LinearLayout llTixian;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.tv_view)
    TextView tvView;
    private int vipLevel;
    /**
     * Entry code set by the click handler and read by onActivityPaused: 2 transfer input, 3
     * withdraw input, 4 wallet editor, 5 balance editor, 6 bill input. 1 maps to the change
     * editor, and 0 (the initial value) opens nothing.
     */
    private int payType;
    private String appId;
    private String payFlag;
    private ArticlePayTipsDialog3 payTipsDialog;
    
    /**
     * null until a request succeeds. Only the exact string "0" opens the tips dialog; any other
     * value, including null, opens the editor.
     */
    private String orderStatus = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jietu;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        vipLevel = intent.getIntExtra("vip", -1);
        // the build flavor is fixed to "red"
        switch ("red") {
            case "love":
                appId = "YOUR_LOVE_APP_ID";
                break;
            case "red":
                appId = "YOUR_RED_APP_ID";
                break;
        }
    }

    @OnClick({R.id.back_btn, R.id.ll_zhangdan, R.id.ll_lingqian, R.id.ll_zhuanzhang, R.id.ll_qianbao, R.id.ll_yuer, R.id.ll_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_zhangdan:
                if (SpUtil.isLoggedIn()) {
                    if (vipLevel == 2) {
                        startActivity(new Intent(this, AlipayBillInputActivity.class));
                    } else {
                        // The flag and type are written before the request, because requestPayInfo
                        // reads both fields when it builds the call.
                        payFlag = "1";
                        payType = 6;
                        requestPayInfo();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.ll_lingqian:
                if (SpUtil.isLoggedIn()) {
                    // As in the other activity, this entry skips the level check, so it never goes
                    // through the server request.
                    startActivity(new Intent(this, WechatEditLinqianActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.ll_yuer:
                if (SpUtil.isLoggedIn()) {
                    if (vipLevel == 2) {
                        startActivity(new Intent(this, AlipayEditActivity.class));
                    } else {
                        payFlag = "1";
                        payType = 5;
                        requestPayInfo();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.ll_zhuanzhang:
                if (SpUtil.isLoggedIn()) {
                    if (vipLevel == 2) {
                        startActivity(new Intent(this, WxZhuanZhangInputActivity.class));
                    } else {
                        payFlag = "1";
                        payType = 2;
                        requestPayInfo();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.ll_qianbao:
                if (SpUtil.isLoggedIn()) {
                    if (vipLevel == 2) {
                        startActivity(new Intent(this, WechatEditWalletActivity.class));
                    } else {
                        payFlag = "1";
                        payType = 4;
                        requestPayInfo();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.ll_tixian:
                if (SpUtil.isLoggedIn()) {
                    if (vipLevel == 2) {
                        startActivity(new Intent(this, WechatWithdrawInputActivity.class));
                    } else {
                        payFlag = "1";
                        payType = 3;
                        requestPayInfo();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
        }
    }
    private void requestPayInfo() {
        // With no network the method returns silently, so the tap has no visible effect.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        // The host and token come from saved preferences and fall back to empty strings when
        // missing. payFlag and payType are sent as they were set by the click that led here.
        ApiClient.getService(SpUtil.getString("real_host", "")).getAdTime("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), payFlag, payType)
                .compose(bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            // Responses with any other code are dropped, leaving orderStatus at
                            // its previous value.
                            if (bean.getCode() == 1) {
                                orderStatus = bean.getData();
                                // Called directly to route the user once the status is known, as
                                // well as by whatever lifecycle path the base class uses.
                                onActivityPaused();
                            }
                        },
                        e -> {
                            // request errors are ignored
                        });
    }


    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // Example: the balance entry sets payType 5. If the server returns "0", the tips dialog
        // shows; if it returns "1", AlipayEditActivity opens.
        switch (payType) {
            case 1:
                if (orderStatus != null && "0".equals(orderStatus)) {
                    showPayTipsDialog();
                } else {
                    startActivity(new Intent(this, WechatEditLinqianActivity.class));
                }
                break;
            case 2:
                if (orderStatus != null && "0".equals(orderStatus)) {
                    showPayTipsDialog();
                } else {
                    startActivity(new Intent(this, WxZhuanZhangInputActivity.class));
                }
                break;
            case 3:
                if (orderStatus != null && "0".equals(orderStatus)) {
                    showPayTipsDialog();
                } else {
                    startActivity(new Intent(this, WechatWithdrawInputActivity.class));
                }
                break;
            case 4:
                if (orderStatus != null && "0".equals(orderStatus)) {
                    showPayTipsDialog();
                } else {
                    startActivity(new Intent(this, WechatEditWalletActivity.class));
                }
                break;
            case 5:
                if (orderStatus != null && "0".equals(orderStatus)) {
                    showPayTipsDialog();
                } else {
                    startActivity(new Intent(this, AlipayEditActivity.class));
                }
                break;
            case 6:
                if (orderStatus != null && "0".equals(orderStatus)) {
                    showPayTipsDialog();
                } else {
                    startActivity(new Intent(this, AlipayBillInputActivity.class));
                }
                break;
            default:
                break;
        }
    }

    private void showPayTipsDialog() {
        // The lambda reads the payTipsDialog field when the callback fires, after the assignment
        // here has finished, so dismiss() acts on this dialog.
        payTipsDialog = new ArticlePayTipsDialog3(this, "", "", "", "",
                (view, type) -> {
                    // "vip" opens VipActivity, and "video" or any other type does nothing more.
                    // The dialog is dismissed in every case.
                    switch (type) {
                        case "video":
                            break;
                        case "vip":
                            startActivity(new Intent(this, VipActivity.class));
                            break;
                    }
                    payTipsDialog.dismiss();
                });
        payTipsDialog.show();
    }

}

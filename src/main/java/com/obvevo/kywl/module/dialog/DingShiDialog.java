/*
 * Bottom sheet for choosing between two payment rows and confirming, showing the price passed in.
 * onCreate binds the views and runs setupPayment, which sizes the window and preselects a row.
 * Each tap on a row or on rl_sure reports payWay to the OnPayWayClickListener. Row taps also flip
 * the two check boxes so they stay opposite. The dialog never dismisses itself, so the listener
 * decides what happens next.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;

/**
 * @功能: 支付方式
 */

public class DingShiDialog extends Dialog {

    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.cb_zfb)
    CheckBox cbZfb;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_sure)
    RelativeLayout rlSure;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    /**
     * Required, because onViewClicked calls it without a null check.
     */
    OnPayWayClickListener payWayListener;
    private String price;
    /**
     * Set only in setupPayment; when true, the rl_wechat row is hidden and cbZfb is checked.
     */
    private boolean alipayOnly;
    private String payWay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_way);
        ButterKnife.bind(this);
        setupPayment();
    }

    private void setupPayment() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Applied after setContentView so the full-width, content-height layout takes effect with
        // bottom gravity.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // With type fixed to "red", the switch sets alipayOnly to false, so the else branch below
        // runs.
        String type = "red";
        switch (type) {
            case "love":
            case "red":
                alipayOnly = false;
                break;
        }

        if (alipayOnly) {
            rlWechat.setVisibility(View.GONE);
            cbZfb.setChecked(true);
            rlAlipay.setBackgroundColor(Color.parseColor(""));
            // Java string concatenation turns a null price into the text null.
            tvPrice.setText("" + price + "");
        } else {
            rlWechat.setVisibility(View.VISIBLE);
            rlWechat.setBackgroundColor(Color.parseColor(""));
            rlAlipay.setBackgroundColor(Color.parseColor(""));
            cbWx.setChecked(true);
            tvPrice.setText("" + price + "");
        }
    }

    @OnClick({R.id.rl_wechat, R.id.rl_alipay, R.id.rl_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_wechat://微信
                payWay = "";
                // The listener is told before the boxes change, so if it reads them it sees the
                // old checked state.
                payWayListener.onPayWayClick(view, payWay);
                rlWechat.setBackgroundColor(Color.parseColor(""));
                rlAlipay.setBackgroundColor(Color.parseColor(""));
                cbWx.setChecked(true);
                cbZfb.setChecked(false);
                break;
            case R.id.rl_alipay://支付宝
                payWay = "";
                payWayListener.onPayWayClick(view, payWay);
                rlAlipay.setBackgroundColor(Color.parseColor(""));
                rlWechat.setBackgroundColor(Color.parseColor(""));
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                break;
            // Confirm only reports; the check boxes are left as they are.
            case R.id.rl_sure://确定
                payWay = "";
                payWayListener.onPayWayClick(view, payWay);
                break;
        }
    }

    /**
     * The context is passed only to the superclass, together with the ActionSheetDialogStyle
     * theme.
     */
    public DingShiDialog(Context context, String price, OnPayWayClickListener payWayListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.price = price;
        this.payWayListener = payWayListener;
    }

    public interface OnPayWayClickListener {
        void onPayWayClick(View view,String payWay);
    }

}

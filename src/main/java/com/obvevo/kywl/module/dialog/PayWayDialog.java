/*
 * Presents a bottom sheet where the user picks WeChat or Alipay and confirms the price shown. The
 * constructor stores the price, an initial payType and the listener. onCreate binds the views, and
 * setupView docks the window and marks the starting choice. Each click on a method row updates
 * payType, tells the listener at once, then restyles the rows so one checkbox is checked. The
 * confirm row only sends "sure", so the listener gets "wx" or "zfb" on each change and must keep
 * the last one itself.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;

public class PayWayDialog extends Dialog {
    OnPayWayListener listener;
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

    public interface OnPayWayListener {
        void onPayWaySelected(View v, String payType);
    }
    /**
     * Set from the constructor but not read by setupView; each click replaces it with "wx", "zfb"
     * or "sure".
     */
    private String payType;
    private String price;
    private Context context;
    private boolean defaultAlipay;

    public PayWayDialog(Context context, String price, String payType, OnPayWayListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.price = price;
        this.payType = payType;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_way);
        ButterKnife.bind(this);
        setupView();
    }

    private void setupView() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet as tall as its
        // content, pinned to the bottom edge.
        window.setLayout(-1, -2);

        // App flavor; both flavors default to WeChat pay
        switch ("red") {
            case "love":
            case "red":
                defaultAlipay = false;
                break;

            default:
                break;
        }
        // defaultAlipay is false on every path here, so the else branch runs: the WeChat row is
        // shown, tinted and checked, and the Alipay row is white.
        if (defaultAlipay) {
            rlWechat.setVisibility(View.GONE);
            cbZfb.setChecked(true);
            rlAlipay.setBackgroundColor(Color.parseColor("#FFF0F0"));
            // Both branches show the constructor's price unchanged.
            tvPrice.setText("" + price + "");
        } else {
            rlWechat.setVisibility(View.VISIBLE);
            rlWechat.setBackgroundColor(Color.parseColor("#FFF0F0"));
            rlAlipay.setBackgroundColor(Color.parseColor("#FFFFFF"));
            cbWx.setChecked(true);
            tvPrice.setText("" + price + "");
        }
    }

    @OnClick({R.id.rl_wechat, R.id.rl_alipay, R.id.rl_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                payType = "wx";
                // The listener is called before the rows are restyled, so it runs while the
                // previous checkbox is still checked.
                listener.onPayWaySelected(view, payType);
                rlWechat.setBackgroundColor(Color.parseColor("#FFF0F0"));
                rlAlipay.setBackgroundColor(Color.parseColor("#FFFFFF"));
                cbWx.setChecked(true);
                // The checkboxes are set by hand here, and nothing else keeps the two mutually
                // exclusive.
                cbZfb.setChecked(false);
                break;
            case R.id.rl_alipay:
                payType = "zfb";
                listener.onPayWaySelected(view, payType);
                rlAlipay.setBackgroundColor(Color.parseColor("#FFF0F0"));
                rlWechat.setBackgroundColor(Color.parseColor("#FFFFFF"));
                cbWx.setChecked(false);
                cbZfb.setChecked(true);
                break;
            case R.id.rl_sure:
                // Confirm sends a fixed marker rather than the chosen method.
                payType = "sure";
                listener.onPayWaySelected(view, payType);
                break;

            default:
                break;
        }

    }


}

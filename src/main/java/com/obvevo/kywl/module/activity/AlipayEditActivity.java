/*
 * Switches between two panels in one screen. btn_yulan copies the entered amount, formatted by
 * WechatLinqianActivity.formatMoney, into tv_money and hides the input panel. Back, whether from
 * back_btn or the system key, first returns to input while the preview is shown, and only then
 * leaves.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import unnamed.ToastUtil;

/**
 * 装B截图：支付宝余额。先输入金额，“预览”后本页变成余额页的效果图；返回键回到输入。
 */
public class AlipayEditActivity extends RxBaseActivity implements View.OnClickListener {

    private View llInput;
    private View llPreview;
    private EditText edtMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alipay_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        llInput = findViewById(R.id.ll_input);
        llPreview = findViewById(R.id.ll_preview);
        edtMoney = (EditText) findViewById(R.id.edt_money);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.btn_yulan).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // Routed through onBackPressed so that the on-screen button follows the same
                // preview-first rule as the system back key.
                onBackPressed();
                break;
            case R.id.btn_yulan:
                // Trimmed, so an entry of only spaces counts as empty. It shows the toast and
                // stays on the input panel.
                String money = edtMoney.getText().toString().trim();
                if (money.isEmpty()) {
                    ToastUtil.show("请输入金额！");
                    return;
                }
                ((TextView) findViewById(R.id.tv_money)).setText(WechatLinqianActivity.formatMoney(money));
                llInput.setVisibility(View.GONE);
                llPreview.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the preview is shown, back only returns to input. The entered amount stays in
        // edtMoney.
        if (llPreview.getVisibility() == View.VISIBLE) {
            llPreview.setVisibility(View.GONE);
            llInput.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}

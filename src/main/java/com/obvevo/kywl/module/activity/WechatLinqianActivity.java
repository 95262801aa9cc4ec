/*
 * Shows a change-page mock-up whose amount is the "money" extra run through formatMoney, which
 * WechatEditWalletActivity also calls.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import java.text.DecimalFormat;

/**
 * 装B截图：微信零钱页的效果图，金额来自 "money"。
 */
public class WechatLinqianActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_lingqian;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_money)).setText("¥" + formatMoney(getIntent().getStringExtra("money")));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Two decimals with thousands separators, e.g. "12345.6" → "12,345.60"; other text is shown as typed. */
    static String formatMoney(String money) {
        // A missing extra shows as ¥0.00.
        if (money == null) {
            return "0.00";
        }
        try {
            // The pattern groups by thousands and keeps exactly two decimals, rounding half-even:
            // "0.125" gives "0.12", and "1e3" gives "1,000.00".
            return new DecimalFormat("#,##0.00").format(Double.parseDouble(money));
        } catch (NumberFormatException e) {
            // Anything parseDouble rejects, such as "5元", is returned untouched.
            return money;
        }
    }
}

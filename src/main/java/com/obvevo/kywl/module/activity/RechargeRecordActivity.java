/*
 * Hosts a single record list whose kind comes from the launching intent. The same type value picks
 * both the title and the fragment's mode.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.fragment.RechargeRecordFragment;

/**
 * 充值记录（我的账户进入）：一个 RechargeRecordFragment，"type" 1 为充值（元），2 为蜜钻消费。
 */
public class RechargeRecordActivity extends RxBaseActivity {

    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_record_host;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 1, which shows 充值记录. Only exactly 2 switches the title to 消费记录,
        // and the fragment receives the same value.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText(type == 2 ? "消费记录" : "充值记录");
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // replace rather than add, so fl_container ends up holding only this one record fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new RechargeRecordFragment(type))
                .commit();
    }
}

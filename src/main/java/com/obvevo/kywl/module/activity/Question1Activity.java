/*
 * Shows one help question about opening a VIP membership, with its answer; only the back button
 * responds.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

/**
 * 帮助中心常见问题1：一问一答的静态页，只有返回按钮可点。
 */
public class Question1Activity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        // Question1Activity, Question2Activity and Question3Activity all use activity_question,
        // and each writes its own text into tv_question and tv_answer. Both ids must exist in that
        // layout, or the lookup returns null and setText throws.
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_question)).setText("如何开通VIP会员？");
        ((TextView) findViewById(R.id.tv_answer)).setText("在“我的”页点“开通VIP”，选择会员套餐后用蜜钻支付即可开通。会员期内可以查看会员专属内容。");
    }
}

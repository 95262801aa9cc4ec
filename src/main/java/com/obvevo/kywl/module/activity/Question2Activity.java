/*
 * Shows one help question about what to do when the 蜜钻 balance runs short, with its answer; only
 * the back button responds.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

/**
 * 帮助中心常见问题2：一问一答的静态页，只有返回按钮可点。
 */
public class Question2Activity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        // The layout is the shared activity_question, so this page's question and answer are set
        // here. A missing tv_question or tv_answer id makes the lookup return null and the setText
        // call throw.
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_question)).setText("蜜钻不够怎么办？");
        ((TextView) findViewById(R.id.tv_answer)).setText("在“我的账户”里选择充值金额，用微信或支付宝支付，到账后蜜钻余额会增加。");
    }
}

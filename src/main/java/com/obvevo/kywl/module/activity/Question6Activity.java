/*
 * Shows a fixed question and answer about closing the account, using the shared question layout;
 * the back button is the only action.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

/**
 * 帮助中心常见问题6：一问一答的静态页，只有返回按钮可点。
 */
public class Question6Activity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        // This is the shared question layout: each numbered screen only swaps the strings written
        // into tv_question and tv_answer.
        return R.layout.activity_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_question)).setText("如何注销账号？");
        ((TextView) findViewById(R.id.tv_answer)).setText("在“设置”里点“注销账号”，按提示获取并填写验证码后即可注销。注销后账号信息无法恢复。");
    }
}

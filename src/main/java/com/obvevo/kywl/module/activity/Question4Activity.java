/*
 * Shows one fixed help-center question and its answer in the shared question layout; no data is
 * loaded, and the back button closes the screen.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

/**
 * 帮助中心常见问题4：一问一答的静态页，只有返回按钮可点。
 */
public class Question4Activity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        // The same activity_question layout serves the other numbered question screens, and only
        // the two texts set in initViews differ between them.
        return R.layout.activity_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_question)).setText("为什么话术搜索要开通VIP？");
        ((TextView) findViewById(R.id.tv_answer)).setText("非VIP用户可以免费体验一次话术搜索，之后需要开通VIP才能继续搜索。");
    }
}

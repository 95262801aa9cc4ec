/*
 * Shows one help question about buying a single paid item on its own, with its answer; only the
 * back button responds.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

/**
 * 帮助中心常见问题3：一问一答的静态页，只有返回按钮可点。
 */
public class Question3Activity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        // The back button simply finishes the page. The two texts are written into the shared
        // activity_question layout, which must contain tv_question and tv_answer for these calls
        // to succeed.
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_question)).setText("付费内容可以单独购买吗？");
        ((TextView) findViewById(R.id.tv_answer)).setText("可以。打开付费内容时选择单独购买，用蜜钻支付后即可查看这一条内容。");
    }
}

/*
 * Shows a fixed user agreement page from activity_protocol; its only action is closing itself
 * through the back button.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.view.View;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

/**
 * 用户协议：静态说明页，只有返回按钮。
 */
public class ProtocolActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        // back_btn must exist in activity_protocol, or findViewById returns null and setting the
        // listener throws NullPointerException.
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

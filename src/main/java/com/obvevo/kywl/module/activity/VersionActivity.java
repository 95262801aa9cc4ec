/*
 * Shows the app's version name and two buttons, and both buttons close this screen. Only tv_enter
 * opens MainActivity before closing.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.common.MainActivity;

import unnamed.VersionUtil;

/**
 * 注册资料填完后的欢迎页：显示当前版本，“进入美好恋爱”打开首页。
 */
public class VersionActivity extends RxBaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_version)).setText("版本：" + VersionUtil.getVersionName(this));
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.tv_enter).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click finishes this screen, including back_btn. tv_enter also starts MainActivity
        // first, so MainActivity opens in its place.
        if (v.getId() == R.id.tv_enter) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}

/*
 * Shows a fixed about screen. initViews writes the version name into tv_version, and back_btn
 * finishes the activity. Nothing is loaded from the Intent.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import unnamed.VersionUtil;

/**
 * 关于我们：应用名称、当前版本和简介。
 */
public class AboutActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        // Same wording as the version row in SettingActivity.
        ((TextView) findViewById(R.id.tv_version)).setText("版本：" + VersionUtil.getVersionName(this));
        // Back only finishes; no result is set for the caller.
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

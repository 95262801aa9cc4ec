/*
 * An activity shell whose setup hooks do nothing and whose getLayoutId returns 0.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;

import com.obvevo.kywl.base.RxBaseActivity;

/**
 * 保存求助卡
 */
public class SaveQiuzhukaActivity extends RxBaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


}

/*
 * Displays the activity_pay_way layout and nothing else: initViews and initData are empty, so no
 * views are set up and no data is loaded.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

public class PayWayActivity extends RxBaseActivity {
    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_way;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}

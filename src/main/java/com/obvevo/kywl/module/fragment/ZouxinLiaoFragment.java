/*
 * A fragment that only inflates its layout; initData is empty, so it loads no data.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;

public class ZouxinLiaoFragment extends RxLazyFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zouxinliao;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }


}

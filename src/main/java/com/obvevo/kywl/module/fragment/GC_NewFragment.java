/*
 * Declares layout id 0 and leaves initData empty, so it requests no data and sets up no views.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;

import com.obvevo.kywl.base.RxLazyFragment;

public class GC_NewFragment extends RxLazyFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}

/*
 * Fragment whose layout id is 0 and whose data hook is empty, so it adds no behaviour to
 * RxLazyFragment.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;

import com.obvevo.kywl.base.RxLazyFragment;

public class LoveViewFragment extends RxLazyFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
    }

}

/*
 * Inflates the same layout as EmotionSeekHelpFragment, but binds only its recyclerView and loads
 * nothing in initData.
 */
package com.obvevo.kywl.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;

public class EmotionSeekLabelHelpFragment extends RxLazyFragment{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_emotion_seek_help;
    }

    @Override
    public void initData(Bundle bundle) {

    }
}

/*
 * Shows five image tiles with captions and opens a screen for each tap, passing a numeric type or
 * id extra; the generated binding sets the view fields and sends every tile click to
 * onViewClicked.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.module.activity.LiaotianLianaiActivity;
import com.obvevo.kywl.module.activity.LoveDemoActivity;

/**
 * 恋爱
 */
public class LoveView2Fragment extends RxLazyFragment {
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.tv_name5)
    TextView tvName5;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_view2;
    }

    /**
     * Nothing is changed here, so the tiles show the images and captions the layout itself
     * supplies.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5})
    public void onViewClicked(View view) {
        // Tiles 1–3 open LoveDemoActivity with type 4, 5 and 3 in that order, so tile order and
        // type order differ; tiles 4 and 5 open LiaotianLianaiActivity with id 101 and 100.
        switch (view.getId()) {
            case R.id.img1:
                startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 4));
                break;
            case R.id.img2:
                startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 5));
                break;
            case R.id.img3:
                startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 3));
                break;
            case R.id.img4:
                startActivity(new Intent(getContext(), LiaotianLianaiActivity.class).putExtra("id",101));
                break;
            case R.id.img5:
                startActivity(new Intent(getContext(), LiaotianLianaiActivity.class).putExtra("id",100));
                break;
        }
    }
}

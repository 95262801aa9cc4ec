/*
 * Shows a static layout of five image and name pairs. Each image opens LoveDemoActivity with an
 * int "type" extra chosen by which image was tapped, so the first four images pass types 1 to 4.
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
import com.obvevo.kywl.module.activity.LoveDemoActivity;

public class LoveViewFemale2Fragment extends RxLazyFragment {
    /**
     * Set by LoveViewFemale2Fragment_ViewBinding; nothing in this class writes to these views, and
     * the name TextViews are never read.
     */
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
        return R.layout.fragment_love_view_female2;
    }

    @Override
    public void initData(Bundle bundle) {

    }



    /**
     * The binding class sends every image's click to this one handler, and the clicked view's id
     * picks the extra.
     */
    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img1:
                // The "type" int is the only extra given to LoveDemoActivity; tapping image 1
                // gives type 1.
                startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 1));

                break;
            case R.id.img2:
                startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 2));

                break;
            case R.id.img3:
                startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 3));

                break;
            case R.id.img4:
                startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 4));

                break;
            case R.id.img5:
                startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 4));

                break;
        }
    }
}

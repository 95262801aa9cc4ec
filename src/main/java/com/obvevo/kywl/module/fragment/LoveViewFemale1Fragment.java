/*
 * Shows five image tiles with captions, where a tap opens the help screen, the question screen (or
 * login when not logged in), one of two LoveDemoActivity types, or sends a broadcast. The binding
 * fills the view fields and routes all five tile clicks to onViewClicked; initData changes
 * nothing, so the layout's own captions and images stay.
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
import com.obvevo.kywl.module.activity.AskAndAnswerActivity;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.LoveDemoActivity;
import com.obvevo.kywl.module.activity.NewHelpActivity;
import com.umeng.analytics.MobclickAgent;

import unnamed.SpUtil;

/**
 * 恋爱
 */
public class LoveViewFemale1Fragment extends RxLazyFragment {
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
        return R.layout.fragment_love_view_female1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img1:
                startActivity(new Intent(getContext(), NewHelpActivity.class));
                break;
            case R.id.img2:
                // The analytics event is logged before the login check, so taps are counted even
                // when the user is sent to login.
                MobclickAgent.onEvent(getContext(), "Loveword", "Question");
                // Logged-in users reach the question screen with the stored vip value as an extra;
                // others go to LoginActivity2 and no vip extra is sent.
                if (SpUtil.isLogin()) {
                    startActivity(new Intent(getContext(), AskAndAnswerActivity.class).putExtra("vip",
                            SpUtil.getVip()));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.img3:
                startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 1));
                break;
            case R.id.img4:
                startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 2));
                break;
            case R.id.img5:
                // This tile starts no activity; it only broadcasts the action below, and a
                // receiver registered for that action handles it.
                Intent intent = new Intent();
                intent.setAction("com.loveyou.ky.module.fragment.LoveView1Fragment:bb");
                getContext().sendBroadcast(intent);
                break;
        }
    }
}

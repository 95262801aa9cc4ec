/*
 * Shows five image tiles with captions and turns each tap into an action: opening a screen,
 * logging an analytics event first, or sending a broadcast. The generated binding fills the view
 * fields and routes every tile click to onViewClicked, so initData and the handler can rely on
 * those fields being set. A stored "sex" value picks the captions of the last two tiles and the
 * fifth tile's image.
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
public class LoveView1Fragment extends RxLazyFragment {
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

    /**
     * The returned layout must hold img1–img5 and tv_name1–tv_name5, since the binding looks up
     * every one and throws if any is missing.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_love_view1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When getInt returns 1, the default passed here, the first captions are used; any other
        // stored value gets the second set.
        if (SpUtil.getInt("sex", 1) == 1) {
            img4.setBackgroundResource(R.drawable.icon_prologue);
            img5.setBackgroundResource(R.drawable.icon_aimei);
            tvName4.setText("开场白");
            tvName5.setText("暧昧邀约");
        } else {
            img4.setBackgroundResource(R.drawable.icon_prologue);
            img5.setBackgroundResource(R.drawable.icon_qianshou);
            tvName4.setText("魅力套路");
            tvName5.setText("爱情经营");
        }
    }

    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img1:
                startActivity(new Intent(getContext(), NewHelpActivity.class));
                break;
            case R.id.img2:
                // The event is logged before the login check, so it is recorded even when the
                // question screen does not open.
                MobclickAgent.onEvent(getContext(), "Loveword", "Question");
                // Without a login the user goes to LoginActivity2 instead, and the vip extra is
                // sent only on the logged-in path.
                if (SpUtil.isLogin()) {
                    startActivity(new Intent(getContext(), AskAndAnswerActivity.class).putExtra("vip", SpUtil.getVip()));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity2.class));
                }
                break;
            case R.id.img3:
                Intent intent = new Intent();
                // No activity starts here; the tap goes out only as a broadcast with this action,
                // so whatever receiver is registered for it decides what happens.
                intent.setAction("com.loveyou.ky.module.fragment.LoveView1Fragment:aa");
                getContext().sendBroadcast(intent);
                break;
            case R.id.img4:
                if (SpUtil.getInt("sex", 1) == 1) {
                    startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 1));
                } else {
                    startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 1));
                }
                break;
            case R.id.img5:
                if (SpUtil.getInt("sex", 1) == 1) {
                    startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 2));
                } else {
                    startActivity(new Intent(getContext(), LoveDemoActivity.class).putExtra("type", 2));
                }
                break;
        }
    }
}

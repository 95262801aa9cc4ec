/*
 * Serves as a menu screen whose entries open one editor or input activity each, limited by login
 * state and membership level. The level comes from the starting Intent's "vip" extra, and login
 * state is read from SpUtil at click time. Most entries need both a login and level 2. Without a
 * login they open LoginActivity2, and without level 2 they open VipActivity. The ll_lingqian entry
 * checks only the login.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import unnamed.SpUtil;

public class ZhuangBJieTuActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.ll_zhangdan)
    LinearLayout llZhangdan;
    @BindView(R.id.ll_lingqian)
    LinearLayout llLingqian;
    @BindView(R.id.ll_yuer)
    LinearLayout llYuer;
    @BindView(R.id.ll_zhuanzhang)
    LinearLayout llZhuanzhang;
    @BindView(R.id.ll_qianbao)
    LinearLayout llQianbao;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.ll_tixian)
    LinearLayout llTixian;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.tv_view)
    TextView tvView;
    /**
     * Read once in initData; a missing "vip" extra leaves -1, which fails every level-2 check, as
     * any value other than 2 does.
     */
    private int vipLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jietu;
    }

    /**
     * Nothing to set up here, since all views come from binding and none change after start.
     */
    @Override
    public void initViews() {


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        vipLevel = intent.getIntExtra("vip", -1);
    }

    /**
     * ll_zfb, ll_wx and tv_view are bound but not listed here, so tapping them does nothing.
     */
    @OnClick({R.id.back_btn, R.id.ll_zhangdan, R.id.ll_lingqian, R.id.ll_zhuanzhang, R.id.ll_qianbao, R.id.ll_yuer, R.id.ll_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_zhangdan:
                // The login check comes first, so a logged-out user reaches the login screen even
                // with level 2 recorded.
                if (SpUtil.isLoggedIn()) {
                    if (vipLevel == 2) {
                        startActivity(new Intent(this, AlipayBillInputActivity.class));
                    } else {
                        startActivity(new Intent(this, VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            // The only entry without a level check: any logged-in user goes straight to
            // WechatEditLinqianActivity.
            case R.id.ll_lingqian:
                if (SpUtil.isLoggedIn()) {
                    startActivity(new Intent(this, WechatEditLinqianActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.ll_yuer:
                if (SpUtil.isLoggedIn()) {
                    // Same gate as the other entries: level 2 opens the editor, and any other
                    // level opens VipActivity.
                    if (vipLevel == 2) {
                        startActivity(new Intent(this, AlipayEditActivity.class));
                    } else {
                        startActivity(new Intent(this, VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.ll_zhuanzhang:
                if (SpUtil.isLoggedIn()) {
                    if (vipLevel == 2) {
                        startActivity(new Intent(this, WxZhuanZhangInputActivity.class));
                    } else {
                        startActivity(new Intent(this, VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.ll_qianbao:
                if (SpUtil.isLoggedIn()) {
                    if (vipLevel == 2) {
                        startActivity(new Intent(this, WechatEditWalletActivity.class));
                    } else {
                        startActivity(new Intent(this, VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
            case R.id.ll_tixian:
                if (SpUtil.isLoggedIn()) {
                    if (vipLevel == 2) {
                        startActivity(new Intent(this, WechatWithdrawInputActivity.class));
                    } else {
                        startActivity(new Intent(this, VipActivity.class));
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity2.class));
                }
                break;
        }
    }
}

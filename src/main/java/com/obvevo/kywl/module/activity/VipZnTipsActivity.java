/*
 * Works like VipZhaNanTipsActivity but with its own layout. It reads purchase details from its
 * Intent, then opens VipActivity, closes, or sends those details on to JieSuanActivity, depending
 * on the tapped control. Before reading the extras, initData first sets the status bar through
 * StatusBarUtil. The binding class wires the three views to onViewClicked.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import unnamed.StatusBarUtil;

public class VipZnTipsActivity extends RxBaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_buy_article)
    TextView tvBuyArticle;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    private String payType, balance, vipMoney, itemName;
    private int moneyId, articleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the annotated fields and click handlers; the fields are null before this runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zn_vip_tips;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Sets the status bar style with the false flag and then applies it; neither call depends
        // on the Intent extras read below.
        StatusBarUtil.setStatusBarStyle(this, false);
        StatusBarUtil.applyStatusBar(this);
        payType = getIntent().getStringExtra("type");
        moneyId = getIntent().getIntExtra("moneyId", -1);
        balance = getIntent().getStringExtra("yuer");
        vipMoney = getIntent().getStringExtra("vipMoney");
        itemName = getIntent().getStringExtra("name");
        articleId = getIntent().getIntExtra("articleId", -1);
    }

    @OnClick({R.id.tv_open_vip, R.id.img_close, R.id.tv_buy_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_vip:
                startActivity(new Intent(this, VipActivity.class));
                finish();
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_buy_article:
                // The forwarded type is fixed to isArticle. moneyId and articleId carry -1, and
                // the string extras carry null, when the launching Intent lacked them.
                startActivity(new Intent(this, JieSuanActivity.class)
                        .putExtra("type", "isArticle").putExtra("moneyId", moneyId)
                        .putExtra("yuer", balance).putExtra("vipMoney", vipMoney)
                        .putExtra("articleId", articleId)
                        .putExtra("name", itemName));
                // Finishing removes this tips screen, so returning from checkout does not land
                // here again.
                finish();
                break;
        }
    }
}

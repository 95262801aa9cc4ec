/*
 * Shows a purchase prompt with a translucent status bar that offers either buying one article or
 * opening membership. initData first adjusts the status bar, then copies the product details from
 * the launching intent. The article button passes them on to JieSuanActivity with type
 * "isArticle", and the membership button opens VipActivity. Every button, including close,
 * finishes this screen.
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

/**
 * 会员充值弹窗页面
 */
public class VipPhTipsActivity extends RxBaseActivity {

    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_buy_article)
    TextView tvBuyArticle;

    private String actionType;// 跳转类型
    private int moneyId; // 商品的id
    private String balance;
    private String vipMoney;
    private String productName;
    private int articleId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked to the three buttons; the fields stay
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The content is set not to fit system windows and the status bar is made translucent, so
        // the layout draws behind the bar.
        StatusBarUtil.setFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucent(this);

        actionType = getIntent().getStringExtra("type");
        // Missing int extras read as -1 and missing string extras as null; the values are
        // forwarded exactly as read.
        moneyId = getIntent().getIntExtra("moneyId", -1);
        balance = getIntent().getStringExtra("yuer");
        vipMoney = getIntent().getStringExtra("vipMoney");
        productName = getIntent().getStringExtra("name");
        articleId = getIntent().getIntExtra("articleId", -1);

    }


    @OnClick({R.id.tv_buy_article, R.id.tv_open_vip, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_article:

                // The incoming "type" extra is not forwarded; "isArticle" is sent in its place,
                // and the other extras keep the keys they arrived under.
                startActivity(new Intent(this, JieSuanActivity.class)
                        .putExtra("type", "isArticle")
                        .putExtra("moneyId", moneyId)
                        .putExtra("yuer", balance)
                        .putExtra("vipMoney", vipMoney)
                        .putExtra("articleId", articleId)
                        .putExtra("name", productName));
                // Finishing right after starting checkout takes this prompt off the back stack, so
                // Back from checkout skips it.
                finish();
                break;

            case R.id.tv_open_vip:
                startActivity(new Intent(this, VipActivity.class));
                finish();
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }






    @Override
    public int getLayoutId() {
        return R.layout.activity_ph_vip_tips;
    }

    @Override
    public void initViews() {

    }
}

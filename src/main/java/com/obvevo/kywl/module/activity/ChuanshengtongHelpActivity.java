/*
 * Reuses a question-and-answer layout and fills its title, question and answer with fixed help
 * text set in code. The only behaviour is the back button, which finishes the activity.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

/**
 * 传声筒的使用说明，静态页，只有返回按钮可点。
 */
public class ChuanshengtongHelpActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("传声筒帮助");
        ((TextView) findViewById(R.id.tv_question)).setText("怎样用传声筒把话带给TA？");
        ((TextView) findViewById(R.id.tv_answer)).setText("1. 点发布按钮，写下想说的话，填写对方称呼、对方手机号、送达时间和你的称呼。\n"
                + "2. 确认发布后用蜜钻支付，传声筒会在约定的时间把你的话送达对方。\n"
                + "3. 保存的草稿在“草稿箱”里，收到的语音留言在“留言箱”里收听。");
    }
}

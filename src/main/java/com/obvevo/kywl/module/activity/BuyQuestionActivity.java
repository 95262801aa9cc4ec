/*
 * Shows a fixed page of text listing the app's feature groups, set into tvContent1 in initData,
 * with a back button that closes the activity.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

public class BuyQuestionActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_content1)
    TextView tvContent1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate so the views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The text is constant, is set once and ends with a newline.
        tvContent1.setText("围绕恋爱话术的三大功能“话术搜索”、" +
                "“你问我答”（我的提问）、“恋爱现场”、恋爱场景等，" +
                "围绕恋爱教学的“音频课程”、“视频教学”、“聊天教学”、" +
                "“恋爱解析”，围绕星座情感的“星座蜜恋”、“运势测算”，" +
                "围绕撩妹聊天和形象建设的展示面“头像”、" +
                "“表情”、“朋友圈晒图”、“朋友圈文案”等\n");
    }

    @Override
    public void initViews() {

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_question;
    }
}

/*
 * A static screen with a toolbar whose back button closes it; it loads no data.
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

public class RechargeQuestionActivity extends RxBaseActivity {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_question;
    }

    @Override
    public void initViews(){
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Binds the annotated fields and the back-button click after the base class has created the
     * activity.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Ending the activity is the only action this screen offers.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}

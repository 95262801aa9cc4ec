/*
 * Shows the help center screen and turns taps on its topic rows and question rows into navigation.
 * ButterKnife.bind in onCreate fills the fields through HelpCenterActivity_ViewBinding, which also
 * routes every listed click to onViewClicked. That method switches on the clicked view's id and
 * either starts one target activity or, for the back button, finishes. No data is loaded, and
 * initViews and initData are empty.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCenterActivity extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.ll_acoount)
    LinearLayout llAcoount;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_page)
    LinearLayout llPage;
    @BindView(R.id.ll_account_view)
    LinearLayout llAccountView;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_advice)
    LinearLayout llAdvice;
    @BindView(R.id.ll_bug)
    LinearLayout llBug;
    @BindView(R.id.rl_q1)
    RelativeLayout rlQ1;
    @BindView(R.id.rl_q2)
    RelativeLayout rlQ2;
    @BindView(R.id.rl_q3)
    RelativeLayout rlQ3;
    @BindView(R.id.rl_q4)
    RelativeLayout rlQ4;
    @BindView(R.id.rl_q5)
    RelativeLayout rlQ5;
    @BindView(R.id.rl_q7)
    RelativeLayout rlQ7;
    @BindView(R.id.rl_q6)
    RelativeLayout rlQ6;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound in this class; a missing one makes binding throw
        // IllegalStateException before the screen is usable.
        return R.layout.activity_help_center;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the views it looks up already exist in the window. Binding
        // also attaches the debounced click listeners that call onViewClicked.
        ButterKnife.bind(this);

    }

    /**
     * The ids in this list and the cases below must match. An id listed here without a case is
     * ignored by the switch, and a case whose id is not listed here never fires.
     */
    @OnClick({R.id.back_btn, R.id.ll_acoount, R.id.ll_pay, R.id.ll_page, R.id.ll_buy, R.id.ll_advice, R.id.ll_bug, R.id.rl_q1, R.id.rl_q2, R.id.rl_q3, R.id.rl_q4, R.id.rl_q5, R.id.rl_q7, R.id.rl_q6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // None of these branches calls finish, so each started screen opens on top of this one
            // and back returns here.
            case R.id.ll_acoount:
                startActivity(new Intent(this, AccountQuestionActivity.class));
                break;
            case R.id.ll_pay:
                startActivity(new Intent(this, RechargeQuestionActivity.class));
                break;
            case R.id.ll_page:
                startActivity(new Intent(this, PageQuestionActivity.class));
                break;
            case R.id.ll_buy:
                startActivity(new Intent(this, BuyQuestionActivity.class));
                break;
            case R.id.ll_advice:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            // The two feedback rows open different screens: ll_advice opens FeedBackActivity and
            // ll_bug opens FeedBackActivity2.
            case R.id.ll_bug:
                startActivity(new Intent(this, FeedBackActivity2.class));
                break;
            case R.id.rl_q1:
                startActivity(new Intent(this, Question1Activity.class));
                break;
            case R.id.rl_q2:
                startActivity(new Intent(this, Question2Activity.class));
                break;
            case R.id.rl_q3:
                startActivity(new Intent(this, Question3Activity.class));
                break;
            case R.id.rl_q4:
                startActivity(new Intent(this, Question4Activity.class));
                break;
            case R.id.rl_q5:
                startActivity(new Intent(this, Question5Activity.class));
                break;
            // rl_q7 is the only question row that opens OnlineServiceActivity rather than a
            // QuestionN screen, and it is checked before rl_q6.
            case R.id.rl_q7:
                startActivity(new Intent(this, OnlineServiceActivity.class));
                break;
            case R.id.rl_q6:
                startActivity(new Intent(this, Question6Activity.class));
                break;
        }
    }
}

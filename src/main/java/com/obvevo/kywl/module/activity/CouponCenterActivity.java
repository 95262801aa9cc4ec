/*
 * Coupon screen with a code field, an exchange button and a rules link. Clicks go to
 * onViewClicked, which switches on the view's id: back closes the screen and the rules link opens
 * ChangeRulesActivity.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

public class CouponCenterActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.edt_cdkey)
    EditText edtCdkey;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.tv_change_rule)
    TextView tvChangeRule;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_center;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * One handler serves all three views; any id without a case falls to default and does nothing.
     */
    @OnClick({R.id.back_btn, R.id.btn_change, R.id.tv_change_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // The rules screen is opened without extras.
            case R.id.tv_change_rule:
                startActivity(new Intent(this,ChangeRulesActivity.class));
                break;
            default:
                break;
        }
    }
}

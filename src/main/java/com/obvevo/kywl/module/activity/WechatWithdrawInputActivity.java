/*
 * Collects the fields of a withdrawal mock-up and hands them to WechatWitndrawActivity as string
 * extras. initData fills the bank list, and initViews wires the views and pre-fills the arrival
 * time. The bank row opens a TypeDialog over that list, and preview checks two required fields
 * before starting the detail screen. This screen stays underneath, so backing out of the preview
 * returns here with every field as entered.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.TypeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ToastUtil;

/**
 * 装B截图：微信零钱提现的输入页，“预览”打开 WechatWitndrawActivity 的提现详情效果图。
 * An empty service fee is passed as "" so that screen works it out from the amount.
 */
public class WechatWithdrawInputActivity extends RxBaseActivity implements View.OnClickListener {

    private EditText edtMoney;
    private EditText edtServiceMoney;
    private EditText edtNumber;
    private EditText edtTime;
    private TextView tvBank;
    /**
     * Positions in this list are the positions TypeDialog reports, so the order here is the order
     * shown in the picker.
     */
    private final List<String> bankNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_withdraw_input;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The same banks as the Alipay bill form.
        bankNames.add("工商银行");
        bankNames.add("招商银行");
        bankNames.add("交通银行");
        bankNames.add("农业银行");
        bankNames.add("建设银行");
        bankNames.add("华夏银行");
        bankNames.add("广发银行");
    }

    @Override
    public void initViews() {
        edtMoney = (EditText) findViewById(R.id.edt_money);
        edtServiceMoney = (EditText) findViewById(R.id.edt_service_money);
        edtNumber = (EditText) findViewById(R.id.edt_number);
        edtTime = (EditText) findViewById(R.id.edt_time);
        // Until a bank is picked, whatever text the layout gives tv_bank is what gets sent as
        // "bank".
        tvBank = (TextView) findViewById(R.id.tv_bank);
        // Withdrawals arrive about two hours later.
        edtTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + 2 * 60 * 60 * 1000L)));
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.rl_bank).setOnClickListener(this);
        findViewById(R.id.btn_yulan).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_bank:
                new TypeDialog(this, bankNames, new TypeDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelect(View view, int position) {
                        // position indexes bankNames directly, the same list that was given to the
                        // dialog.
                        tvBank.setText(bankNames.get(position));
                    }
                }).show();
                break;
            case R.id.btn_yulan:
                // Only the amount and the card digits are required, and both are only checked for
                // being blank; the service fee and time may go out as empty strings.
                String money = edtMoney.getText().toString().trim();
                if (money.isEmpty()) {
                    ToastUtil.show("请输入金额！");
                    return;
                }
                if (edtNumber.getText().toString().trim().isEmpty()) {
                    ToastUtil.show("请输入后四位银行卡尾数！");
                    return;
                }
                startActivity(new Intent(this, WechatWitndrawActivity.class)
                        .putExtra("time", edtTime.getText().toString().trim())
                        .putExtra("money", money)
                        .putExtra("service_money", edtServiceMoney.getText().toString().trim())
                        .putExtra("bank", tvBank.getText().toString())
                        .putExtra("bank_num", edtNumber.getText().toString().trim()));
                break;
        }
    }
}

package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.TypeDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtil;
import unnamed.PickerStyle;
import unnamed.DateTimePicker;

public class AlipayBillInputActivity extends RxBaseActivity implements TextWatcher {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_zhuanzhang_money)
    TextView tvZhuanzhangMoney;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_chika)
    TextView tvChika;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.swith)
    Switch swith;
    @BindView(R.id.rl_time1)
    RelativeLayout rlTime1;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.rl_time2)
    RelativeLayout rlTime2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.edt_bill_type)
    EditText edtBillType;
    @BindView(R.id.btn_yulan)
    Button btnYulan;
    @BindView(R.id.tv_fuwu)
    TextView tvFuwu;
    @BindView(R.id.edt_fuwu_money)
    EditText edtFuwuMoney;
    @BindView(R.id.rl_fuwufei)
    RelativeLayout rlFuwufei;
    private String status = "已收钱";
    private int bankIndex = 1;
    private int timeTarget;
    private String timeStart = "2019-04-08 11:12";
    private String timeEnd = "2019-04-08 11:15";
    private int typeIndex = 1;
    private List<String> bankNames = new ArrayList<>();
    private String bankName = "工商银行";
    private String billTypeName = "其他";

    @Override
    public int getLayoutId() {
        return R.layout.activity_alipay_withdraw_bill;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        bankNames.add("工商银行");
        bankNames.add("招商银行");
        bankNames.add("交通银行");
        bankNames.add("农业银行");
        bankNames.add("建设银行");
        bankNames.add("华夏银行");
        bankNames.add("广发银行");

        edtMoney.addTextChangedListener(this);
        edtNumber.addTextChangedListener(this);
        edtFuwuMoney.addTextChangedListener(this);
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.back_btn, R.id.rl_bank, R.id.swith, R.id.rl_time1, R.id.rl_time2, R.id.btn_yulan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_bank:
                new TypeDialog(this, bankNames, new TypeDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelect(View view, int position) {
                        tvBank.setText(bankNames.get(position));
                        bankName = bankNames.get(position);
                    }
                }).show();
                break;
            case R.id.swith:
                if (((Switch) view).isChecked()) {
                    rlFuwufei.setVisibility(View.VISIBLE);
                } else
                    rlFuwufei.setVisibility(View.GONE);
                break;
            case R.id.rl_time1:
                timeTarget = 1;
                showDateTimePicker();
                break;
            case R.id.rl_time2:
                showDateTimePicker();
                timeTarget = 2;
                break;
            case R.id.btn_yulan:
                if (edtNumber.getText().toString().trim().length() < 1) {
                    ToastUtil.show("请输入后四位银行卡尾数！");
                    return;
                } else if (edtNickname.getText().toString().trim().length() < 1) {
                    ToastUtil.show("请输入持卡人姓名！");
                    return;
                }
                billTypeName = edtBillType.getText().toString().trim();
                startActivity(new Intent(this, AlipayBillDetailsActivity.class)
                        .putExtra("name", edtNickname.getText().toString().trim())
                        .putExtra("time1", timeStart)
                        .putExtra("time2", timeEnd)
                        .putExtra("bank", bankName)
                        .putExtra("bill_type", billTypeName)
                        .putExtra("money", edtMoney.getText().toString().trim())
                        .putExtra("service_money", edtFuwuMoney.getText().toString().trim())
                        .putExtra("bank_num", edtNumber.getText().toString().trim()));
                break;
        }
    }

    public void showDateTimePicker() {
        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setActionButtonTop(true);
        picker.setDateRangeStart(2014, 1, 1);
        picker.setDateRangeEnd(2025, 11, 11);
        picker.setSelectedItem(2019, 4, 8, 11, 12);
        picker.setTimeRangeStart(9, 0);
        picker.setTimeRangeEnd(20, 30);
        picker.setCanLinkage(false);
        picker.setTitleText("请选择");
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        PickerStyle style = new PickerStyle();

        style.setColor(0xFF0000FF);

        style.setAlpha(120);
        style.setVisible(true);
        picker.setStyle(style);

        picker.setLabel(null, null, null, null, null);

        picker.setOnDateTimePickListener(new DateTimePicker.OnDateTimePickListener() {
            @Override
            public void onDateTimePick(String year, String month, String day,final String hour,final String minute) {
                if (timeTarget == 1) {
                    timeStart = year + "-" + month + "-" + day + "  " + hour + ":" + minute;
                    tvTime1.setText(year + "-" + month + "-" + day + "  " + hour + ":" + minute);
                } else if (timeTarget == 2) {
                    timeEnd = year + "-" + month + "-" + day + "  " + hour + ":" + minute;
                    tvTime2.setText(year + "-" + month + "-" + day + "  " + hour + ":" + minute);
                }
            }
        });
        picker.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (edtMoney.getText().toString().length() > 0 && edtNumber.getText().toString().length() > 0) {
            btnYulan.setBackgroundResource(R.drawable.shape_radiu5_red_bg);
        } else
            btnYulan.setBackgroundResource(R.drawable.shape_radiu5_ddd_bg);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

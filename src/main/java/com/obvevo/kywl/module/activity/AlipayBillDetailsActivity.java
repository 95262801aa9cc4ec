package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import java.text.DecimalFormat;

import unnamed.StatusBarUtil;

public class AlipayBillDetailsActivity extends RxBaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_bank_logo)
    ImageView imgBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.tv_fukuan_date)
    TextView tvFukuanDate;
    @BindView(R.id.tv_chuli_date)
    TextView tvChuliDate;
    @BindView(R.id.tv_daozhang_date)
    TextView tvDaozhangDate;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    private String serviceMoney;
    private String money;
    private String time1;
    private String time2;
    private String bank;
    private String bankNum;
    private String name;
    private String billType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        StatusBarUtil.setStatusBar(this, true);

        serviceMoney = getIntent().getStringExtra("service_money");
        money = getIntent().getStringExtra("money");
        bank = getIntent().getStringExtra("bank");
        bankNum = getIntent().getStringExtra("bank_num");
        time1 = getIntent().getStringExtra("time1");
        time2 = getIntent().getStringExtra("time2");
        name = getIntent().getStringExtra("name");
        billType = getIntent().getStringExtra("bill_type");


        tvBankName.setText(bank + "");
        tvMoney.setText(new DecimalFormat("#0.00").format(Double.parseDouble(money)));
        // Without an explicit fee, show 0.1% of the amount, at least 0.1
        if ("".equals(serviceMoney)) {
            if (Double.parseDouble(money) * 0.001 < 0.1) {
                tvServiceMoney.setText("￥0.1");
            } else
                tvServiceMoney.setText("￥" + new DecimalFormat("#0.00").format(Double.parseDouble(money) * 0.001));
        } else
            tvServiceMoney.setText("￥" + serviceMoney);

        tvFukuanDate.setText(time1.substring(5, time1.length()) + "");
        tvChuliDate.setText(time1.substring(5, time1.length()) + "");
        tvDaozhangDate.setText(time2.substring(5, time2.length()) + "");
        tvDate.setText(time1.substring(5, time1.length()) + "");
        tvBankInfo.setText(bank + "（" + bankNum + "）" + name);
        tvBillType.setText(billType + "");

        switch (bank) {
            case "工商银行":
                imgBankLogo.setBackgroundResource(R.drawable.icon_gongnshang);
                break;
            case "招商银行":
                imgBankLogo.setBackgroundResource(R.drawable.icon_zhaoshang);
                break;
            case "交通银行":
                imgBankLogo.setBackgroundResource(R.drawable.icon_jiaotong);
                break;
            case "农业银行":
                imgBankLogo.setBackgroundResource(R.drawable.icon_nongye);
                break;
            case "建设银行":
                imgBankLogo.setBackgroundResource(R.drawable.icon_jianshe);
                break;
            case "华夏银行":
                imgBankLogo.setBackgroundResource(R.drawable.icon_huaxia);
                break;
            case "广发银行":
                imgBankLogo.setBackgroundResource(R.drawable.icon_guangfa);
                break;
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}

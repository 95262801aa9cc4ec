/*
 * Shows a withdrawal result screen built only from intent extras. initData reads the arrival time,
 * amount, fee, bank name and card tail, formats the amounts and writes everything into views that
 * the companion binding class assigns. Tapping the finish view closes the screen without returning
 * a result.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import java.text.DecimalFormat;

public class WechatWitndrawActivity extends RxBaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_daozhang_time)
    TextView tvDaozhangTime;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.tv_bank_weihao)
    TextView tvBankWeihao;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * Raw string extras kept as read. money must parse as a double, or Double.parseDouble in
     * initData throws: NumberFormatException for text that is not a number, NullPointerException
     * when the extra is absent.
     */
    private String time;
    private String money;
    private String serviceMoney;
    private String bank;
    private String bankNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_withdraw;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        time = getIntent().getStringExtra("time");
        money = getIntent().getStringExtra("money");
        serviceMoney = getIntent().getStringExtra("service_money");
        bank = getIntent().getStringExtra("bank");
        bankNumber = getIntent().getStringExtra("bank_num");
        Log.d("WechatWitndrawActivity","initViews: ----"+serviceMoney);
        tvDaozhangTime.setText("预计"+time+"前到账");
        // The #0.00 pattern keeps at least one integer digit and exactly two decimals, so 5 shows
        // as ￥5.00 and 0.5 as ￥0.50.
        tvWithdrawMoney.setText("￥"+(new DecimalFormat("#0.00")).format(Double.parseDouble(money)));
        // Only an empty fee extra triggers the computed fee of 0.1% with a floor of 0.1. For 50,
        // 50*0.001 = 0.05 < 0.1, so ￥0.1 is shown. For 500 the fee is 0.5, shown as ￥0.50. A null
        // extra fails equals and takes the else branch.
        if("".equals(serviceMoney)){
            if((Double.parseDouble(money)*0.001)<0.1){
                // The floor is appended as a double literal, so it reads with one decimal (￥0.1),
                // unlike the formatted branch.
                tvServiceMoney.setText("￥"+0.1);
            }else {
                tvServiceMoney.setText("￥"+(new DecimalFormat("#0.00")).format(Double.parseDouble(money)*0.001));
            }
        }else {
            tvServiceMoney.setText("￥"+serviceMoney);
        }

        tvBankWeihao.setText(bank+" 尾号"+bankNumber);

    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Checkout screen that pays from the user's balance for either a recorded voice message (type
 * liuyan) or a drafted text letter (type caogao). initData reads the order from the launching
 * Intent, shows the matching panel, and compares balance with price to set the shortfall notice
 * and pay button background. A pay click repeats that check and, when the balance covers the
 * price, payOrder sends moneyId and soundId to the server and closes on success. onActivityResult
 * recalculates price and button state after a coupon result. initData reads bound views, so
 * binding must be done before it runs.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import unnamed.ApiClient;
import unnamed.AesCipher;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JieSuanActivity_cs extends RxBaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.ll_yuyin)
    LinearLayout llYuyin;
    @BindView(R.id.ll_wenzi)
    LinearLayout llWenzi;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.ll_view)
    RelativeLayout llView;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_yuer)
    TextView tvYuer;
    @BindView(R.id.ll_yuer)
    LinearLayout llYuer;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.btn_go_recharge)
    Button btnGoRecharge;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_otherName)
    TextView tvOtherName;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_date0)
    TextView tvDate0;

    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_view1)
    TextView tvView1;
    @BindView(R.id.tv_price0)
    TextView tvPrice0;


    private String type;//类型 liuyan / caogao
    private String yuer;//余额
    private String vipMoney;//价格


    private String otherName;//对方昵称
    private String content;//内容
    private String mineName;//我的昵称
    private String time;//时间
    /**
     * moneyId and soundId default to -1 when the Intent lacks them and are sent to the server as
     * they are.
     */
    private int moneyId;
    private int soundId;
    /**
     * Starts empty and is only replaced by a coupon result in onActivityResult.
     */
    private String discountId = "";//优惠券Id
    private String discountValue;//优惠券值
    private String discountName;//优惠券名称

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        yuer = getIntent().getStringExtra("yuer");
        // An empty balance string becomes "0" so that Double.parseDouble below receives a number.
        if ("".equals(yuer)) yuer = "0";
        vipMoney = getIntent().getStringExtra("vipMoney");
        content = getIntent().getStringExtra("content");
        time = getIntent().getStringExtra("time");
        moneyId = getIntent().getIntExtra("moneyId", -1);
        soundId = getIntent().getIntExtra("soundId", -1);
        otherName = getIntent().getStringExtra("otherName");
        mineName = getIntent().getStringExtra("mineName");
        if ("liuyan".equals(type)) {//语音
            llYuyin.setVisibility(View.VISIBLE);
            llWenzi.setVisibility(View.GONE);
            tvTip.setText("收听录音留言，请支付");
            tvName.setText("" + otherName);
            // Drops the last three characters of time, e.g. "12:30:45" shows as "12:30", so time
            // needs at least three characters.
            tvDate.setText("" + time.substring(0, time.length() - 3));
        } else if ("caogao".equals(type)) {//文字
            Log.d("JieSuanActivity", "initViews: --caogao--");
            llYuyin.setVisibility(View.GONE);
            llWenzi.setVisibility(View.VISIBLE);

            try {
                // The content extra is passed through AesCipher.decryptAes with
                // SecurityConstants.aesIv; if that throws, the exception is logged and the content
                // view is left unchanged.
                tvContent.setText("" + AesCipher.decryptAes(content, SecurityConstants.aesIv));
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            tvOtherName.setText("TO：" + otherName);
            tvMineName.setText("写信人：" + mineName);
            tvDate0.setText("" + time.substring(0, time.length() - 3));
            tvTip.setText("留言信息已填写完毕，请支付");
        }


        // The coupon row is hidden, so the figures below are shown without any discount.
        rlCoupon.setVisibility(View.GONE);
        tvYuer.setText(yuer);

        tvPrice0.setText(vipMoney + "蜜钻");
        tvPrice.setText("" + vipMoney);
        // Example: yuer "30" and vipMoney "50" give 30 < 50, so the shortfall status shows and the
        // button turns grey; equal values count as enough and get the red gradient.
        if (Double.parseDouble(yuer) < Double.parseDouble(vipMoney)) {
            tvStatue.setVisibility(View.VISIBLE);
            btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_gray_bg);
        } else {
            tvStatue.setVisibility(View.GONE);
            btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_red_gradient_bg);
        }
    }

    @Override
    public void initViews() {

    }


    @OnClick({R.id.back_btn, R.id.rl_coupon, R.id.btn_go_recharge, R.id.btn_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_coupon:
                break;
            case R.id.btn_go_recharge:
                startActivity(new Intent(this, MyAccountActivity.class));
                break;
            case R.id.btn_go_pay:

                // Both types run the same full-price check, with no coupon value; any other type
                // does nothing, and type must be non-null for equals.
                if (type.equals("liuyan")) {//语音

                    if (Double.parseDouble(yuer) < Double.parseDouble(vipMoney)) {
                        ToastUtil.show("余额不足，请充值！");
                    } else {
                        payOrder();
                    }

                } else if (type.equals("caogao")) {//文字
                    if (Double.parseDouble(yuer) < Double.parseDouble(vipMoney)) {
                        ToastUtil.show("余额不足，请充值！");
                    } else {
                        payOrder();
                    }
                }

                break;
        }
    }

    private void payOrder() {
        // Returns without sending a request when NetworkUtil reports no network.
        if (NetworkUtil.isNoNetwork(this))
            return;
        // Host and user token come from SpUtil. The request runs on the io scheduler, delivers on
        // the main thread, and is bound to the activity lifecycle through bindToLifecycle.
        ApiClient.createApi(SpUtil.getString("real_host", "")).buySound("", "API_KEY_PLACEHOLDER", SpUtil.getString("userToken", ""), moneyId, soundId).compose(bindToLifecycle()).map(t -> t.getData()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
            // A code of 1 counts as success: the server message is shown, has_buy_kecheng is
            // stored as true and the screen closes; any other code only shows the message.
            if (t.getCode() == 1) {
                ToastUtil.show("" + t.getContext());
                SpUtil.putBoolean("has_buy_kecheng", true);
                finish();
            } else {
                ToastUtil.show("" + t.getContext());
            }
        }, e -> {
            // Request or parsing errors are logged and a retry message is shown, leaving the
            // screen open.
            LogUtil.logException(e);
            ToastUtil.show("支付请求失败，请检查网络后重试");
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("JieSuanActivity", "onActivityResult: ----" + resultCode);
        // Only resultCode 2 with requestCode 1 is handled, and data must be non-null there.
        if (resultCode == 2) {
            Log.d("JieSuanActivity", "onActivityResult: -----111-----");
            switch (requestCode) {
                case 1:
                    Log.d("JieSuanActivity", "onActivityResult: -----222-----");
                    discountId = data.getStringExtra("disccountId");
                    discountValue = data.getStringExtra("disccountValue");
                    discountName = data.getStringExtra("disccountName");
                    // The no-coupon label restores the full price and the plain balance check.
                    if (discountName.equals("不使用优惠券")) {
                        tvCouponNum.setText(discountName);
                        tvPrice.setText("" + Integer.parseInt(vipMoney));
                        if (Double.parseDouble(yuer) < Double.parseDouble(vipMoney)) {
                            tvStatue.setVisibility(View.VISIBLE);
                            btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_gray_bg);
                        } else {
                            tvStatue.setVisibility(View.GONE);
                            btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_red_gradient_bg);
                        }
                    } else {
                        tvCouponNum.setText(discountName + " 已抵购");
                        // Example: vipMoney "50", discountValue "10", yuer "45" shows a price of
                        // 40, and 45 + 10 = 55 is not below 50, so the status hides and the button
                        // turns red; both strings must parse as integers.
                        tvPrice.setText("" + (Integer.parseInt(vipMoney) - Integer.parseInt(discountValue)));
                        if (Double.parseDouble(yuer) + Integer.parseInt(discountValue) < Double.parseDouble(vipMoney)) {
                            tvStatue.setVisibility(View.VISIBLE);
                            btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_gray_bg);
                        } else {
                            tvStatue.setVisibility(View.GONE);
                            btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_red_gradient_bg);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        // Layout whose ids the @BindView fields and @OnClick handler refer to.
        return R.layout.activity_jiesuan_cs;
    }

}

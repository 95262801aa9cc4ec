/*
 * Runs a second checkout screen that spends the user's balance either on a course ("isArticle") or
 * on the buyMarriage request ("isYinyuanCesuan"). initData reads the intent extras, turns an empty
 * balance into "0", loads the header image with Glide, and greys the pay button when the balance
 * is below the price. The pay button repeats that check and calls buyKecheng or yinyuanCesuan. On
 * success the first closes the screen, while the second forwards the server's data and the user's
 * details to YinYuanActivity before closing. onActivityResult applies a returned coupon to the
 * shown price and button state by the same rules as JieSuanActivity.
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
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.YinyuanListBean;

import com.bumptech.glide.Glide;
import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JieSuanActivity2 extends RxBaseActivity {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_vip_type)
    TextView tvVipType;
    @BindView(R.id.tv_yuer)
    TextView tvYuer;
    @BindView(R.id.tv_price0)
    TextView tvPrice0;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.btn_go_recharge)
    Button btnGoRecharge;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_article)
    ImageView imgArticle;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.ll_yuer)
    LinearLayout llYuer;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_view1)
    TextView tvView1;

    /**
     * Holds the data from a successful buyMarriage response, which is sent on as the "data" extra.
     */
    private YinyuanListBean.DataBeanX.DataBean yinyuanData;

    /**
     * Compared with equals in initData and onViewClicked, so the "type" extra must be present.
     */
    private String type;
    private String balance;// 用户剩余余额
    private String couponId = "";                //优惠劵id
    private String couponName;              //优惠劵名称
    private String couponValue;                 //优惠劵面值
    private String imgUrl;
    private String price;                        //价格

    /**
     * Read from the "sex" extra, -1 when absent; sent to the server and forwarded to
     * YinYuanActivity.
     */
    private int sex;
    private String userName;

    /**
     * Read from the "articleId" extra, -1 when absent; it is the only item id that buyCurriculum
     * receives.
     */
    private int articleId;
    private String itemName;
    /**
     * Both date strings pass unchanged to the server and to the next screen.
     */
    private String gregorianDate;//公历日期
    private String lunarDate;//农历日期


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

                // With any type other than the two below, the pay button does nothing.
                if (type.equals("isArticle")) {
                    if (Double.parseDouble(balance) < Double.parseDouble(price)) {
                        ToastUtil.show("余额不足，请充值！");
                    } else {
                        buyKecheng();
                    }
                } else if (type.equals("isYinyuanCesuan")) {
                    if (Double.parseDouble(balance) < Double.parseDouble(price)) {
                        ToastUtil.show("余额不足，请充值！");
                    } else {
                        yinyuanCesuan();
                    }
                }


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jiesuan2;
    }

    @Override
    public void initViews() {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        balance = getIntent().getStringExtra("yuer");
        // An empty balance becomes "0" because Double.parseDouble throws on an empty string.
        if ("".equals(balance)) {
            balance = "0";
        }
        price = getIntent().getStringExtra("vipMoney");
        itemName = getIntent().getStringExtra("name");
        imgUrl = getIntent().getStringExtra("imgurl");
        articleId = getIntent().getIntExtra("articleId", -1);
        userName = getIntent().getStringExtra("userName");
        sex = getIntent().getIntExtra("sex", -1);
        gregorianDate = getIntent().getStringExtra("mGregorianStr");
        lunarDate = getIntent().getStringExtra("mLunarStr");
        // Both types show the article image and hide the coupon row, so only the image source
        // differs.
        rlCoupon.setVisibility(View.GONE);
        imgVip.setVisibility(View.GONE);
        imgArticle.setVisibility(View.VISIBLE);
        if (type.equals("isArticle")) {
            // A course shows the image found at the "imgurl" extra.
            Glide.with(this)
                    .load(imgUrl)
                    .into(imgArticle);

        } else if (type.equals("isYinyuanCesuan")) {
            // The buyMarriage flow shows a bundled drawable, which is passed to Glide by its
            // resource id.
            Glide.with(this)
                    .load(Integer.valueOf(R.drawable.yy_top))
                    .into(imgArticle);
        }

        tvYuer.setText(balance);
        tvPrice0.setText("" + price);
        tvPrice.setText("" + price);
        tvVipType.setText("" + itemName);
        // Uses the same colouring as the first checkout. For example, balance "0" (from an empty
        // extra) against price "9.9" gives the gray button and the visible status text.
        if (Double.parseDouble(balance) < Double.parseDouble(price)) {
            tvStatue.setVisibility(View.VISIBLE);
            btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_gray_bg);

        } else {
            tvStatue.setVisibility(View.GONE);
            btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_red_gradient_bg);
        }

    }

    /**
     * Skips the request when offline; otherwise buys the course by articleId and shows the
     * server's text for any code.
     */
    private void buyKecheng() {

        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        String key = SpUtil.getString("real_host", "");
        String shortHead = "";
        String date = "9iwoq0q0siw";
        String userId = SpUtil.getString("userToken", "");
        ApiClient.getService(key)
                .buyCurriculum(shortHead, date, userId, articleId)
                .compose(bindToLifecycle())
                .map(ResultBean::getData)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (response.getCode() == 1) {
                        ToastUtil.show("" + response.getContext());
                        // Success is recorded under "has_buy_kecheng" before the screen closes.
                        SpUtil.putBoolean("has_buy_kecheng", true);
                        finish();

                    } else {
                        ToastUtil.show("" + response.getContext());
                    }

                }, e -> {
                });

    }

    /**
     * Sends sex, both dates, the name and the stored "phoneNumber" (empty if unset) along with the
     * fixed arguments. On code 1 it moves to YinYuanActivity with the result.
     */
    private void yinyuanCesuan() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        String key = SpUtil.getString("real_host", "");
        String shortHead = "";
        String date = "9iwoq0q0siw";
        String userId = SpUtil.getString("userToken", "");
        ApiClient.getService(key)
                .buyMarriage(shortHead, date, userId, 21, sex, gregorianDate, lunarDate, userName, SpUtil.getString("phoneNumber", ""))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (response.getCode() == 1) {
                        ToastUtil.show("" + response.getContext());
                        // Saved to the field before the Intent is built; the new screen receives
                        // the same name, sex and dates that this one received.
                        yinyuanData = response.getData();
                        startActivity(new Intent(this, YinYuanActivity.class)
                                .putExtra("data", yinyuanData)
                                .putExtra("name", userName)
                                .putExtra("sex", sex)
                                .putExtra("mGregorianStr", gregorianDate)
                                .putExtra("mLunarStr", lunarDate));
                        // Finishing right after startActivity removes this checkout from the back
                        // stack, so leaving YinYuanActivity does not return here.
                        finish();
                    } else {
                        ToastUtil.show("" + response.getContext());
                    }

                }, e -> {
                });
    }


    /**
     * Accepts only result code 2 for request code 1, and then needs data carrying the three
     * disccount extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("JieSuanActivity", "onActivityResult: ----" + resultCode);
        if (resultCode == 2) {
            Log.d("JieSuanActivity", "onActivityResult: -----111-----");
            if (requestCode == 1) {
                Log.d("JieSuanActivity", "onActivityResult: -----222-----");

                couponId = data.getStringExtra("disccountId");
                couponValue = data.getStringExtra("disccountValue");
                couponName = data.getStringExtra("disccountName");
                // The no-coupon label shows the whole price again; price must be a whole-number
                // string for Integer.parseInt.
                if (couponName.equals("不使用优惠券")) {

                    tvCouponNum.setText(couponName);

                    tvPrice.setText("" + Integer.parseInt(price));

                    if (Double.parseDouble(balance) < Double.parseDouble(price)) {
                        tvStatue.setVisibility(View.VISIBLE);
                        btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_gray_bg);

                    } else {
                        tvStatue.setVisibility(View.GONE);
                        btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_red_gradient_bg);
                    }


                } else {
                    tvCouponNum.setText(couponName + " 已抵购");
                    // Price 50 with coupon 20 displays 30, while the button check compares balance
                    // plus coupon with the full price.
                    tvPrice.setText("" + (Integer.parseInt(price) - Integer.parseInt(couponValue)));

                    if ((Double.parseDouble(balance) + Integer.parseInt(couponValue)) < Double.parseDouble(price)) {
                        tvStatue.setVisibility(View.VISIBLE);
                        btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_gray_bg);

                    } else {
                        tvStatue.setVisibility(View.GONE);
                        btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_red_gradient_bg);
                    }
                }

            }
        }


    }
}

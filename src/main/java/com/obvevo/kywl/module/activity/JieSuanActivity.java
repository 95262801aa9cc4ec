/*
 * Runs a checkout screen that compares the user's balance with a price passed in by the caller and
 * spends that balance on a VIP membership, an article or an item of type "isMiJi". initData reads
 * the intent extras, chooses which images and whether the coupon row appear, colours the pay
 * button by whether the balance covers the price, and asks the server for coupons usable with
 * moneyId. Tapping the coupon row opens SelectDisccountCouponActivity with request code 1. Its
 * answer, with result code 2, updates the shown price and the button state. The pay button repeats
 * the balance check and then calls buyMiji for "isMiJi" or buyGoods otherwise. A successful
 * purchase records flags through SpUtil and usually closes the screen.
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
import com.obvevo.kywl.bean.love.CouponListBean;

import java.io.Serializable;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JieSuanActivity extends RxBaseActivity {

    /**
     * Read from the "moneyId" extra with -1 as default; sent to the coupon query, the coupon
     * picker and buyMember.
     */
    private int moneyId;
    /**
     * Holds "isVip", "isArticle" or "isMiJi" in the branches below; the extra must be present,
     * since initData calls equals on it directly.
     */
    private String type;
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
     * Kept as text from the "yuer" extra and parsed with Double.parseDouble at every comparison,
     * so it must be a decimal number string.
     */
    private String balance;// 用户剩余余额
    /**
     * Empty until a coupon is picked, so buyMember sends an empty id when none was chosen.
     */
    private String couponId = "";                //优惠劵id
    private String couponName;              //优惠劵名称
    private String couponValue;                 //优惠劵面值
    private String price;                        //价格
    /**
     * Null until loadCoupons succeeds; handed to the coupon picker as it is.
     */
    private List<CouponListBean.DataBeanX.DataBean> coupons;          //优惠券
    private int couponCount;
    /**
     * 0 for a VIP purchase, otherwise the "articleId" extra (default -1); sent as the item in
     * buyGoods and buyMiji.
     */
    private int itemId;
    private String itemName;
    /**
     * Compared with "情感百科" after a successful article purchase to decide whether to open the
     * detail page.
     */
    private String content;


    /**
     * ButterKnife routes all four ids here, and the view id picks the action.
     */
    @OnClick({R.id.back_btn, R.id.rl_coupon, R.id.btn_go_recharge, R.id.btn_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_coupon:
                // Request code 1 is what onActivityResult checks before it accepts the picker's
                // answer.
                Intent intent = new Intent(this, SelectDisccountCouponActivity.class).putExtra("moneyId", moneyId);

                intent.putExtra("bean", (Serializable) coupons);
                startActivityForResult(intent, 1);

                break;
            case R.id.btn_go_recharge:
                startActivity(new Intent(this, MyAccountActivity.class));
                break;
            case R.id.btn_go_pay:

                // Articles and isMiJi items take no coupon, so only the balance is checked against
                // the price.
                if (type.equals("isArticle")) {
                    if (Double.parseDouble(balance) < Double.parseDouble(price)) {
                        ToastUtil.show("余额不足，请充值！");
                    } else {
                        buyGoods();
                    }
                } else if ("isMiJi".equals(type)) {
                    if (Double.parseDouble(balance) < Double.parseDouble(price)) {
                        ToastUtil.show("余额不足，请充值！");
                    } else {
                        buyMiji();
                    }
                } else {
                    // couponName stays null until the picker returns, so a non-null value means a
                    // choice was made.
                    if (couponName != null) {
                        if ("不使用优惠券".equals(couponName))

                        {
                            if (Double.parseDouble(balance) < Double.parseDouble(price)) {
                                ToastUtil.show("余额不足，请充值！");
                            } else {
                                buyGoods();
                            }

                        } else {
                            // The coupon value is added to the balance before comparing. With
                            // balance 30, coupon 20 and price 50 the sum is 50, which is not below
                            // 50, so buyGoods runs. couponValue must be a whole-number string for
                            // Integer.parseInt.
                            if ((Double.parseDouble(balance) + Integer.parseInt(couponValue)) < Double.parseDouble(price)) {
                                ToastUtil.show("余额不足，请充值！");
                            } else {
                                buyGoods();
                            }

                        }

                    } else {
                        // No coupon has been picked yet, so the plain balance is compared with the
                        // price.
                        if (Double.parseDouble(balance) < Double.parseDouble(price)) {
                            ToastUtil.show("余额不足，请充值！");
                        } else {
                            buyGoods();
                        }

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
        return R.layout.activity_jiesuan;
    }

    @Override
    public void initViews() {

    }


    /**
     * Reads all extras first and then sets up the views; type decides which image shows and
     * whether the coupon row is offered.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");
        moneyId = getIntent().getIntExtra("moneyId", -1);
        balance = getIntent().getStringExtra("yuer");
        price = getIntent().getStringExtra("vipMoney");
        itemName = getIntent().getStringExtra("name");
        if (type.equals("isVip")) {
            imgVip.setVisibility(View.VISIBLE);
            imgArticle.setVisibility(View.GONE);
            rlCoupon.setVisibility(View.VISIBLE);
            // A VIP purchase names no single item, so 0 is sent as the item id.
            itemId = 0;

        } else if (type.equals("isArticle")) {
            rlCoupon.setVisibility(View.GONE);
            imgVip.setVisibility(View.GONE);
            imgArticle.setVisibility(View.VISIBLE);
            itemId = getIntent().getIntExtra("articleId", -1);

        } else if ("isMiJi".equals(type)) {
            rlCoupon.setVisibility(View.GONE);
            imgVip.setVisibility(View.GONE);
            imgArticle.setVisibility(View.VISIBLE);
            itemId = getIntent().getIntExtra("articleId", -1);
        }
        tvYuer.setText(balance);
        tvPrice0.setText("" + price);
        tvPrice.setText("" + price);
        tvVipType.setText("" + itemName);
        // A balance below the price, for example "12.5" against "20", shows the status text and a
        // gray button; otherwise the button gets the red gradient. The button is not disabled, and
        // onViewClicked repeats the check.
        if (Double.parseDouble(balance) < Double.parseDouble(price)) {
            tvStatue.setVisibility(View.VISIBLE);
            btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_gray_bg);

        } else {
            tvStatue.setVisibility(View.GONE);
            btnGoPay.setBackgroundResource(R.drawable.shape_radiu5_red_gradient_bg);
        }
        // Runs for every type, although the coupon row is visible only for VIP.
        loadCoupons();


    }

    /**
     * Does nothing when the network is unavailable. The host stored under "real_host" selects the
     * service and the stored user token goes with the request. bindToLifecycle ties the
     * subscription to this activity, and results are delivered on the main thread.
     */
    private void loadCoupons() {

        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        String key = SpUtil.getString("real_host", "");
        String shortHead = "";
        String date = "9iwoq0q0siw";
        String userId = SpUtil.getString("userToken", "");
        ApiClient.getService(key)
                .getDiscountByMoney(shortHead, date, userId, moneyId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // Only code 1 fills coupons and the count label; any other code, or a failed
                    // request, leaves both as they were.
                    if (response.getCode() == 1) {
                        coupons = response.getData();
                        couponCount = coupons.size();
                        tvCouponNum.setText(couponCount + "张可用");
                    }

                }, e -> {
                });

    }

    /**
     * Buys the isMiJi item through buyXbox with itemId and shows the server's message whatever the
     * code.
     */
    private void buyMiji() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        String key = SpUtil.getString("real_host", "");
        String shortHead = "";
        String date = "9iwoq0q0siw";
        String userId = SpUtil.getString("userToken", "");
        ApiClient.getService(key)
                .buyXbox(shortHead, date, userId, itemId)
                .compose(bindToLifecycle())
                .map(ResultBean::getData)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (response.getCode() == 1) {
                        // Success is recorded under "has_buy_miji" before the screen closes.
                        SpUtil.putBoolean("has_buy_miji", true);
                        ToastUtil.show("" + response.getContext());

                        finish();


                    } else {
                        ToastUtil.show("" + response.getContext());
                    }

                }, e -> {
                });
    }

    /**
     * Pays through buyMember with moneyId, the chosen couponId and itemId, then acts on the
     * response code.
     */
    private void buyGoods() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        String key = SpUtil.getString("real_host", "");
        String shortHead = "";
        String date = "9iwoq0q0siw";
        String userId = SpUtil.getString("userToken", "");
        ApiClient.getService(key)
                .buyMember(shortHead, date, userId, moneyId, couponId, itemId)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    int code = response.getCode();
                    switch (code) {
                        case 0:
                            ToastUtil.show("购买失败!");
                            break;
                        case 1:
                            // All three flags are set on any success, whatever the type.
                            SpUtil.putBoolean("has_buy_articles", true);
                            SpUtil.putBoolean("has_buy_vip", true);
                            SpUtil.putBoolean("has_buy_vip_zhanshi", true);
                            ToastUtil.show("购买成功!");
                            Log.d("JieSuanActivity", "buyVip: ---------------------");
                            // A VIP purchase also sets "popupCpupon" and closes. An article
                            // purchase opens BaikeDetailsActivity with the item id and name when
                            // content is "情感百科", then closes in either case. Any other type stays
                            // open.
                            if (type.equals("isVip")) {
                                SpUtil.putBoolean("popupCpupon", true);
                                finish();
                            } else if (type.equals("isArticle")) {
                                if ("情感百科".equals(content)) {

                                    startActivity(new Intent(this, BaikeDetailsActivity.class)
                                            .putExtra("id", itemId)
                                            .putExtra("title", itemName));
                                    finish();
                                } else {
                                    finish();

                                }

                            }
                            break;


                        // Code 5 shows the server's text and code 6 a fixed text; any other code
                        // shows nothing.
                        case 5:
                            ToastUtil.show("" + response.getContext());
                            break;
                        case 6:
                            ToastUtil.show("moneyId不存在");
                            break;

                        default:
                            break;

                    }

                }, e -> {
                });

    }


    /**
     * Handles the coupon picker's answer. Only result code 2 for request code 1 is used, and data
     * must then be non-null and carry the three disccount extras.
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
                // The no-coupon label restores the full price; Integer.parseInt means price must
                // be a whole-number string here.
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
                    // The shown price is price minus coupon, so price 50 with coupon 20 displays
                    // 30. The button check adds the coupon to the balance instead, so a balance of
                    // 30 enables it because 30 + 20 is not below 50.
                    tvCouponNum.setText(couponName + " 已抵购");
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

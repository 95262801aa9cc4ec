/*
 * A form screen for posting a paid request. The user enters a question, a description, an amount
 * within a configured range and a duration of 3 to 48 hours, then picks one category from a grid
 * and can pick a coupon. initData reads the range and balance from SpUtil, installs the input
 * filter and text watchers, and starts the coupon and category requests. A coupon picked in
 * another screen comes back through onActivityResult and changes couponId and couponName, which
 * the amount watcher and the pay validation read. The pay button validates the form, shows a
 * progress dialog and calls publish(), and the dialog is dismissed on the response, on an error or
 * when there is no network.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.SeekHelpFangxianglAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CouponListBean;
import com.obvevo.kywl.bean.love.QiuzhuInfoBean;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.hz.android.easyadapter.EasyAdapter;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.DialogUtils;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

///
/// 发布走心聊界面
///

public class PublishZouxingliaoActivity extends RxBaseActivity implements TextWatcher, TencentLocationListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_yuer)
    TextView tvYuer;
    @BindView(R.id.ll_yuer)
    LinearLayout llYuer;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.edt_time)
    EditText edtTime;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.img_gps_close)
    ImageView imgGpsClose;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.btn_go_recharge)
    Button btnGoRecharge;
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    @BindView(R.id.btn_go_pay2)
    Button btnGoPay2;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_view1)
    TextView tvView1;
    @BindView(R.id.tv_view2)
    TextView tvView2;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.ll_view1)
    LinearLayout llView1;
    @BindView(R.id.ll_view2)
    LinearLayout llView2;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.edt_question)
    EditText edtQuestion;
    @BindView(R.id.edt_dec)
    EditText edtDec;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_gps)
    RelativeLayout rlGps;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;

    /**
     * Stays null until loadHelpList gets a code-1 response. The adapter and its selection listener
     * index into this list, and the pay validation rejects a null or empty list.
     */
    private List<QiuzhuInfoBean.DataBeanX.DataBean> helpList;
    private SeekHelpFangxianglAdapter helpAdapter;
    private List<CouponListBean.DataBeanX.DataBean> coupons;
    private int couponCount;
    /**
     * Zero means no coupon. Only in that case does validation require an amount. The value is sent
     * as-is with the publish request.
     */
    private int couponId = 0;   // 优惠卷的id
    /**
     * Compared with the literal "不使用优惠券" in the amount watcher and in onActivityResult to decide
     * whether the typed amount applies.
     */
    private String couponName = "不使用优惠券";
    private String couponValue;
    /**
     * Copied from the time field only for edits that start at position 0 or 1. The focus-lost
     * check parses it.
     */
    private String durationText = "48"; // 编辑框文本(默认)
    /**
     * Holds the amount text for edits that start at position 0 or 1, and becomes "1" when a coupon
     * is chosen. loadCoupons parses it to compare against the balance.
     */
    private String requiredDiamond = "0";  // 所需蜜钻数
    private String city = ""; // 用户地址
    private int maxMoney; // 最高蜜钻
    private int minMoney; // 最低蜜钻
    private boolean timeFocused;
    private boolean moneyFocused;
    /**
     * Defaults to the first category's id once the list loads and is replaced on each grid
     * selection, so publish always sends the latest pick.
     */
    private int categoryId;
    private CustomProgressDialog progressDialog;
    private double diamondBalance;

    //定位相关
    private TencentLocationManager locationManager;
    private boolean isLocating = false;
    private ArrayList<Boolean> checkedStates = new ArrayList<>();
    private String categoryName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_zouxinliao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and @OnClick handler. The views must already be in the
        // content view here, or the lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取配置的蜜钻区间
        minMoney = SpUtil.getInt("min", -1);
        // Both limits fall back to -1 when not stored, and -1 is the value that turns off clamping
        // in the amount watchers. With min 10 and max 500, the hint reads "请输入10~500蜜钻".
        maxMoney = SpUtil.getInt("max", -1);
        // The balance is stored as a string, and the "0" default parses to 0.0.
        diamondBalance = Double.parseDouble(SpUtil.getString("loveDiamondMoney", "0"));
        edtMoney.setHint("请输入" + minMoney + "~" + maxMoney + "蜜钻");
        edtTime.setHint("请输入3~48小时");
        // Must run after min and max are read, because the amount watcher copies them into its own
        // fields when it is created and never sees later changes.
        bindListeners();
        //小数点后只能有一位
        InputFilter mInputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // A leading "." typed into an empty field becomes "0.", so the value always starts
                // with a digit.
                if (dest.length() == 0 && source.equals(".")) {
                    return "0.";
                }
                String[] str = dest.toString().split("\\.");
                // Rejects input after the dot once one decimal digit exists. With "12.5", typing
                // "3" at position 4 (after the dot at index 2) returns "" and is dropped. Typing
                // before the dot is still allowed.
                if (str.length > 1 && str[1].length() == 1 && dstart > dest.toString().indexOf('.')) {
                    return "";
                }
                // Null keeps the typed characters unchanged.
                return null;
            }
        };

        //为输入框设置过滤器
        edtMoney.setFilters(new InputFilter[]{mInputFilter});
        // The two requests run independently, so their responses can arrive in either order.
        loadCoupons();
        loadHelpList();

        /**
         * 腾讯定位
         */
        locationManager = TencentLocationManager.getInstance(this);
        locationManager.setCoordinateType(1);
        locationManager.triggerCodeGuarder(true);

    }

    /***
     * 加载求助方向列表
     */
    private void loadHelpList() {
        // When offline this returns silently, so the grid is never built and the pay button later
        // reports a missing category.
        if (NetworkUtil.isNetworkUnavailable(PublishZouxingliaoActivity.this)) {
            return;
        }
        // Host and token are read fresh on each call. bindToLifecycle ties the subscription to the
        // activity's lifecycle, and the result is observed on the main thread so the callback can
        // update views.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getSeekClasses("", "YOUR_API_KEY", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(bean -> {
                    // Unwraps the outer bean. The inner object carries the result code and the
                    // item list.
                    return bean.getData();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 1 counts as success. Any other code leaves the list untouched and
                    // shows nothing.
                    if (response.getCode() == 1) {
                        helpList = response.getData();
                        if (helpList != null && !helpList.isEmpty()) {
                            // Preselects the first category's id, so publishing works without a
                            // tap. categoryName stays null until the user selects an item.
                            categoryId = helpList.get(0).getId();
                        }
                        // Builds the grid now that data exists. Each successful load creates a
                        // fresh adapter.
                        onActivityIdle();
                    }
                }, error -> {
                    // Only a transport or parsing error reaches this toast. A non-1 code does not.
                    ToastUtil.show("求助方向加载失败");
                });
    }

    //绑定事件监听器
    private void bindListeners() {
        //1. 监听编辑框输入事件
        edtDec.addTextChangedListener(this);

        //2. 编辑框1（金额）的焦点监听
        edtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //3. 编辑框3（时间）的焦点监听
        edtTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Recorded so the time watcher can tell user typing from programmatic changes.
                timeFocused = hasFocus;
                //编辑框失去焦点时，如果数值小于最小值，置为最小值
                if (!hasFocus && !durationText.isEmpty()) {
                    // On leaving the field, a stored duration below 3 is raised to 3. For example,
                    // typing "2" and moving away shows "3".
                    if (Integer.parseInt(durationText) < 3) {
                        edtTime.setText("3");
                        durationText = "3";
                    }
                }
            }
        });

        //4. 编辑框3（时间）的文本监听
        edtTime.addTextChangedListener(new TextWatcher() {
            int MIN_MARK = 3;
            // Hour bounds for the duration. Because these are constants, the -1 checks below
            // always pass.
            int MAX_MARK = 48;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.d("JieSuanActivity", "onTextChanged:---start--- " + start);
                // start > 1 means the edit begins at the third character or later. Typing "100"
                // reaches here at start 2 and is cut to "48". The setText call re-enters this
                // watcher at start 0, which stores "48" in durationText.
                if (start > 1 && MIN_MARK != -1 && MAX_MARK != -1) {
                    //String 转 int
                    int num = Integer.parseInt(s.toString());
                    if (num > MAX_MARK) {
                        Log.d("JieSuanActivity", "onTextChanged: ---1--");
                        String text2 = String.valueOf(MAX_MARK);
                        edtTime.setText(text2);
                    } else if (num < MIN_MARK) {

                        Log.d("JieSuanActivity", "onTextChanged: ---num < MIN_MARK-" + num);
                    }
                    Log.d("JieSuanActivity", "onTextChanged: --isFoucs2--" + timeFocused);
                    // A change of three or more characters made while the field has no focus is
                    // reset to the minimum, "3".
                    if (!timeFocused) {
                        String text1 = String.valueOf(MIN_MARK);
                        edtTime.setText(text1);
                    }
                } else {
                    // Short edits only record the text, and clamping is left to afterTextChanged
                    // and the focus listener.
                    durationText = String.valueOf(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("JieSuanActivity", "afterTextChanged: ");
                //如果没有输入数值，就不进入条件了
                if (s == null || s.equals("")) {
                    return;
                }
                // Empty or non-numeric text leaves num at -1, which neither branch below acts on.
                int num = -1;
                if (MIN_MARK != -1 && MAX_MARK != -1) {
                    try {
                        num = Integer.parseInt(s.toString());
                    } catch (NumberFormatException numberFormatException) {
                    }

                    if (num > MAX_MARK) {
                        // Above 48 is corrected immediately while the user is typing, with a
                        // toast.
                        if (timeFocused) {
                            Log.d("JieSuanActivity", "onTextChanged: ---2--");
                            ToastUtil.show("请输入" + MIN_MARK + "到" + MAX_MARK + "范围的数值");
                            edtTime.setText(String.valueOf(MAX_MARK));
                        }
                    } else if (num != -1 && num < MIN_MARK) {
                        // Below 3 is corrected only when the field is unfocused, so typing "1" and
                        // then "12" is not interrupted.
                        if (!timeFocused) {
                            ToastUtil.show("请输入" + MIN_MARK + "到" + MAX_MARK + "范围的数值");
                            edtTime.setText(String.valueOf(MIN_MARK));
                        }
                    }
                }
            }
        });

        //5. 编辑框2（蜜钻）的焦点监听
        edtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Read by the amount watcher to decide when clamping applies.
                moneyFocused = hasFocus;
            }
        });

        //6. 编辑框2（蜜钻）的文本监听
        edtMoney.addTextChangedListener(new TextWatcher() {
            double MIN_MARK = minMoney;
            // Snapshot of the limits taken when bindListeners runs. -1 in either one disables
            // every check below.
            double MAX_MARK = maxMoney;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (start > 1 && MIN_MARK != -1 && MAX_MARK != -1) {
                    double num = Double.parseDouble(s.toString());
                    // Uses String.valueOf on a double, so a max of 500 is written back as "500.0".
                    if (num > MAX_MARK) {
                        if (!moneyFocused) {
                            //超过最大值
                            String text2 = String.valueOf(MAX_MARK);
                            edtMoney.setText(text2);
                        }
                    } else if (num < MIN_MARK) {
                        if (!moneyFocused) {
                            String text1 = String.valueOf(MIN_MARK);
                        }
                    }
                } else {
                    // Short edits store the raw text as the required amount.
                    requiredDiamond = String.valueOf(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //如果没有输入数值，就不进入条件了
                if (s == null || s.equals("")) {
                    return;
                }
                double num = -1;
                if (MIN_MARK != -1 && MAX_MARK != -1) {
                    try {
                        num = Double.parseDouble(s.toString());
                    } catch (NumberFormatException numberFormatException) {
                    }

                    // While focused, out-of-range values are reset with a toast. With limits 10
                    // and 500, typing "600" becomes "500.0". The re-entered call sees 500.0, which
                    // is not above max, so it does not loop.
                    if (num > MAX_MARK) {
                        if (moneyFocused) {
                            ToastUtil.show("请输入" + minMoney + "到" + maxMoney + "范围的数值");
                            edtMoney.setText(String.valueOf(MAX_MARK));
                        }
                    } else if (num != -1 && num < MIN_MARK) {
                        if (moneyFocused) {
                            ToastUtil.show("请输入" + minMoney + "到" + maxMoney + "范围的数值");
                            edtMoney.setText(String.valueOf(MIN_MARK));
                        }
                    }
                    // The payable figure shows the typed amount only when no coupon is chosen.
                    // With a coupon it shows "0.00". This update is skipped when either limit is
                    // -1.
                    if ("不使用优惠券".equals(couponName)) {
                        if (edtMoney.getText().toString().equals("")) {
                            tvPrice2.setText("0.00");
                        } else {
                            tvPrice2.setText(edtMoney.getText().toString());
                        }
                    } else {
                        tvPrice2.setText("0.00");
                    }
                }
            }
        });

    }


    //---------------初始化求助方向适配器---------------------------------------------------------------------------
    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        // Wraps the current helpList, so this must run after the list has loaded.
        helpAdapter = new SeekHelpFangxianglAdapter(this, helpList);
        helpAdapter.setSelectMode(EasyAdapter.SelectMode.SINGLE_SELECT);    //设置为单选模式
        //使用4列网格布局
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(helpAdapter);
        helpAdapter.setOnItemSingleSelectListener(new EasyAdapter.OnItemSingleSelectListener() {

            @Override
            public void onSelected(int position, boolean isSelected) {
                Log.d("JieSuanActivity", "onSelected: ---" + helpAdapter.getSingleSelectedPosition());
                // Reads the adapter's current single selection rather than the callback's position
                // argument, and stores that item's name and id.
                categoryName = helpList.get(helpAdapter.getSingleSelectedPosition()).getThreeClassName();
                categoryId = helpList.get(helpAdapter.getSingleSelectedPosition()).getId();
            }
        });

    }

    @OnClick({R.id.back_btn, R.id.btn_go_recharge, R.id.btn_go_pay2, R.id.rl_coupon, R.id.tv_publish, R.id.tv_coupon_num, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:  //关闭
                finish();
                break;
            case R.id.rl_coupon:
                // Passes the coupon list as a Serializable extra. Request code 1 is the value
                // onActivityResult matches.
                startActivityForResult(new Intent(PublishZouxingliaoActivity.this, AnswerDisccountCouponActivity.class)
                        .putExtra("bean", (Serializable) coupons), 1);
                break;
            case R.id.btn_go_recharge:
                startActivity(new Intent(PublishZouxingliaoActivity.this, MyAccountActivity.class));
                break;
            case R.id.btn_go_pay2:
                // Checks run in order, and the first failure shows a tip and stops. The amount is
                // required only when couponId is 0. The category check tests only that the list
                // loaded, relying on the preselection in loadHelpList.
                if (edtQuestion.getText().toString().trim().isEmpty()) {
                    DialogUtils.showTip(PublishZouxingliaoActivity.this, "请输入问题！");
                    return;
                } else if (edtDec.getText().toString().trim().isEmpty()) {
                    DialogUtils.showTip(PublishZouxingliaoActivity.this, "请输入描述！");
                    return;
                } else if (couponId == 0 && edtMoney.getText().toString().trim().isEmpty()) {
                    DialogUtils.showTip(PublishZouxingliaoActivity.this, "请输入金额！");
                    return;
                } else if (helpList == null || helpList.isEmpty()) {
                    DialogUtils.showTip(PublishZouxingliaoActivity.this, "请选择求助方向！");
                    return;
                } else if (edtTime.getText().toString().trim().isEmpty()) {
                    DialogUtils.showTip(PublishZouxingliaoActivity.this, "请输入结束时间！");
                    return;
                } else if (Integer.parseInt(edtTime.getText().toString()) < 3 || Integer.parseInt(edtTime.getText().toString()) > 48) {
                    DialogUtils.showTip(PublishZouxingliaoActivity.this, "请输入指定范围的时间！");
                    return;
                }
                // The dialog is created before publish(), so progressDialog is already assigned
                // when a result or an early return dismisses it.
                progressDialog = new CustomProgressDialog(this, "发布中...");
                progressDialog.show();
                publish();
                break;
            default:
                break;
        }
    }

    private void publish() {
        // With no network, the dialog opened by the click handler is closed and the request is
        // skipped without a message.
        if (NetworkUtil.isNetworkUnavailable(PublishZouxingliaoActivity.this)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            return;
        }

        Log.d("JieSuanActivity", "publish: ----" + requiredDiamond + "/" + durationText);
        // Sends token, two fixed strings, the trimmed question, description, amount and hours,
        // then couponId and categoryId.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .postRewardIssue(SpUtil.getString("userToken", ""), "", ",", edtQuestion.getText().toString().trim(), edtDec.getText().toString().trim(),
                        edtMoney.getText().toString().trim(), edtTime.getText().toString().trim(), couponId, categoryId)
                .compose(bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The dialog closes before the code is checked, so it closes on success and on
                    // failure.
                    progressDialog.dismiss();
                    // Only code 1 closes the screen. Other codes show the server text and keep the
                    // form.
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                        finish();
                    } else {
                        ToastUtil.show("" + bean.getContext());
                    }
                }, error -> {
                    // Errors close the dialog without a message.
                    progressDialog.dismiss();
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The limit check uses the trimmed length, but the counter shows the raw length including
        // spaces. At 100 trimmed characters, the display reads "100/100" and every further change
        // repeats the tip. Input itself is not blocked.
        if (edtDec.getText().toString().trim().length() < 100) {

            tvWordNum.setText(s.length() + "/100");
        } else {
            tvWordNum.setText(s.length() + "/100");
            DialogUtils.showTip(PublishZouxingliaoActivity.this, "已到达文字上限");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void loadCoupons() {
        // When offline this returns silently, so coupons stays null and the count label keeps its
        // layout text.
        if (NetworkUtil.isNetworkUnavailable(PublishZouxingliaoActivity.this)) {
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getAnswersDiscounts("", "YOUR_API_KEY", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 1) {
                        coupons = response.getData();
                        // The label shows the size of the returned list, for example "3张可用".
                        couponCount = coupons.size();
                        tvCouponNum.setText(couponCount + "张可用");
                        // Prints the double as-is, so a balance of 12 shows "12.0".
                        tvYuer.setText(diamondBalance + "");
                        // The warning is shown when the balance is below requiredDiamond. That
                        // field is still "0" unless an amount was typed before the response
                        // arrived.
                        if (diamondBalance < Double.parseDouble(requiredDiamond)) {
                            tvStatue.setVisibility(View.VISIBLE);
                        } else {
                            tvStatue.setVisibility(View.GONE);
                        }
                    }
                }, error -> {
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2 for request 1 is handled. Any other return, such as backing out, keeps the
        // current coupon state.
        if (resultCode == 2 && requestCode == 1) {
            // Falls back to 0 (no coupon) when the extra is missing.
            couponId = data.getIntExtra("disccountId", 0);
            couponValue = data.getStringExtra("disccountValue");
            couponName = data.getStringExtra("disccountName");
            // Choosing no coupon makes the amount field editable again and moves focus to it.
            if (couponName.equals("不使用优惠券")) {
                tvCouponNum.setText("" + couponName);
                edtMoney.setFocusable(true);
                edtMoney.setFocusableInTouchMode(true);
                edtMoney.requestFocus();    //获取焦点
            } else {
                tvCouponNum.setText("" + couponName);
                Log.d("JieSuanActivity", "onActivityResult: -----" + requiredDiamond);
                // Clearing the field triggers the amount watcher, which writes "" into
                // requiredDiamond. Setting "1" afterwards overrides that, so the order matters.
                edtMoney.setText("");
                edtMoney.setFocusable(false);
                requiredDiamond = 1 + "";
            }

        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String reason) {
        // On success, stores the city and swaps the first location row for the second, then shows
        // the close icon. Both paths dismiss the progress dialog if one exists.
        if (errorCode == TencentLocation.ERROR_OK) {
            // 定位成功
            StringBuilder sb = new StringBuilder();
            city = tencentLocation.getCity();
            llView1.setVisibility(View.GONE);
            llView2.setVisibility(View.VISIBLE);
            imgGpsClose.setVisibility(View.VISIBLE);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else {
            String msg = "定位失败: " + reason;
            Log.d("JieSuanActivity", "onLocationChanged: ---" + msg);
            // Failure shows a fixed hint. The reason from the listener is only logged.
            ToastUtil.show("定位失败,请检查是否已经打开GPS定位");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        // Runs on both paths, after the success or failure handling.
        Log.d("JieSuanActivity", "onLocationChanged: ----" + tencentLocation.getCity());
    }

    @Override
    public void initViews() {

    }

    /**
     * Required by the location listener interface. Status updates are ignored here.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}

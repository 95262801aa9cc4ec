/*
 * Shows the ask-a-question form and posts it as a paid question. initData reads the amount bounds
 * and balance from SpUtil, wires the text and focus listeners, then starts two requests. The
 * coupon request fills the coupon count and balance status; the category request, on success,
 * calls onActivityPaused to build the single-select category grid. The time and amount watchers
 * clamp input to 3–48 and min–max, and record the latest text in inputMoney and inputYuer. Picking
 * a coupon returns through onActivityResult and sets id, which publish sends together with the
 * form text and the selected category.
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
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.SeekHelpFangxianglAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CouponListBean;
import com.obvevo.kywl.bean.love.QiuzhuInfoBean;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.hz.android.easyadapter.EasyAdapter;

import java.io.Serializable;
import java.util.List;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.DialogUtils;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：我要提问界面
 */
public class AskQuestionActivity extends RxBaseActivity implements TextWatcher {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.edt_question)
    EditText edtQuestion;
    @BindView(R.id.edt_dec)
    EditText edtDec;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_yuer)
    TextView tvYuer;
    @BindView(R.id.ll_yuer)
    LinearLayout llYuer;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.btn_go_recharge)
    Button btnGoRecharge;
    @BindView(R.id.tv_view1)
    TextView tvView1;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.edt_time)
    EditText edtTime;
    @BindView(R.id.tv_view2)
    TextView tvView2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.btn_go_pay2)
    Button btnGoPay2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Bounds for the amount field, read from SpUtil in initData. -1 means the key was absent, and
     * the amount watcher then skips all clamping.
     */
    private int min, max;
    /**
     * Account balance parsed from the stored "loveDiamondMoney" string (default "0"); loadCoupons
     * shows it in tvYuer and compares it with inputYuer.
     */
    private double money;
    /**
     * Id of the coupon chosen on the coupon screen, with 0 meaning none. Only while it is 0 does
     * the pay2 check demand an amount, and it is sent to postRewardIssue.
     */
    private int id = 0;
    private String value;
    /**
     * Name of the chosen coupon. While it equals the no-coupon label, the amount watcher mirrors
     * the amount into tvPrice2; otherwise tvPrice2 shows 0.00.
     */
    private String discountName = "不使用优惠券";
    /**
     * Coupons from loadCoupons, passed as a Serializable extra to the coupon screen; it stays null
     * until that request succeeds with code 1.
     */
    private List<CouponListBean.DataBeanX.DataBean> list;
    private int countNum = 0;
    /**
     * Last text seen by the time field's onTextChanged else-branch, which covers changes starting
     * before index 2. The time focus listener parses it on blur. Starts as "48".
     */
    private String inputMoney = "48";
    /**
     * Current focus state of the time field, set by its focus listener and read by its watcher to
     * decide whether to clamp.
     */
    private boolean isFoucs2;
    /**
     * Current focus state of the amount field, read by the amount watcher: over-max and under-min
     * values are clamped with a toast only while it is true.
     */
    private boolean isFoucs;
    /**
     * Last amount text from the amount watcher's else-branch, or "1" once a coupon is picked;
     * loadCoupons shows tvStatue when the balance is below it.
     */
    private String inputYuer= "0";
    /**
     * Created in onViewClicked right before publish, which dismisses it when there is no network,
     * on a response and on an error.
     */
    private CustomProgressDialog progressDialog;
    private SeekHelpFangxianglAdapter adapter;
    private List<QiuzhuInfoBean.DataBeanX.DataBean> mData;
    private String type;
    /**
     * Category id sent with the question. It defaults to the first loaded entry's id and then
     * follows the grid selection; it is 0 if categories never load.
     */
    private int category;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Both bounds must be read before initListeners runs, because the amount watcher copies
        // min and max into its own fields when it is constructed; read later, the watcher would
        // hold 0 and 0.
        min = SpUtil.getInt("min", -1);
        max = SpUtil.getInt("max", -1);
        money = Double.parseDouble(SpUtil.getString("loveDiamondMoney", "0"));
        edtMoney.setHint("请输入" + min + "~" + max + "蜜钻");
        edtTime.setHint("请输入3~48小时");

        initListeners();
        // Limits the amount to one decimal place. Returning null keeps the typed text, while
        // returning a string replaces it. A lone "." in an empty field becomes "0.". Once the text
        // already has exactly one digit after the point, e.g. "12.5" splits to ["12","5"], any
        // further insertion is replaced by nothing.
        InputFilter lengthfilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dest.length() == 0 && source.equals(".")) {
                    return "0.";
                }
                String[] str = dest.toString().split("\\.");
                if (str.length > 1 && str[1].length() == 1) {//只允许输入一位小数
                    return "";
                }

                return null;
            }
        };
        // setFilters replaces the field's whole filter array with this single filter.
        edtMoney.setFilters(new InputFilter[]{lengthfilter});
        // Both requests run on the io scheduler and may finish in either order; they write
        // different fields, so neither depends on the other.
        loadCoupons();
        loadCategories();
    }

    private void loadCategories() {
        // Without network the grid is never built and category keeps its default of 0.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        // bindToLifecycle ties the subscription to the activity's lifecycle. map unwraps the
        // response to its data object, in which code 1 marks success; errors are ignored.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getSeekClasses("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    if (x.getCode() == 1) {
                        mData = x.getData();
                        if (mData != null && !mData.isEmpty()) {
                            // The first entry's id becomes the default category, so a question
                            // published without touching the grid still carries one.
                            category = mData.get(0).getId();
                        }
                        // Builds the grid now that mData is loaded; the adapter is handed mData
                        // itself.
                        onActivityPaused();
                    }
                }, e -> {

                });
    }

    /**
     * edaltext 监听
     */
    private void initListeners() {
        // The activity itself watches edtDec to update the word counter.
        edtDec.addTextChangedListener(this);
        edtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
        edtTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // On losing focus, raises a time below 3 to 3, e.g. "2" becomes "3". It parses
            // inputMoney, which tracks the time field's text.
            @Override
            public void onFocusChange(View view, boolean b) {
                isFoucs2 = b;
                if (!b) {
                    if (!inputMoney.isEmpty() && Integer.parseInt(inputMoney)< 3) {
                        edtTime.setText("3");
                        inputMoney = "3";
                    }

                }
            }
        });
        // Keeps the hour count within 3 to 48. Each setText here re-enters this watcher, and the
        // recursion stops because the new value is in range: typing "480" yields "48", and 48 is
        // not above MAX_MARK.
        edtTime.addTextChangedListener(new TextWatcher() {


            int MIN_MARK = 3;
            int MAX_MARK = 48;

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                Log.d("JieSuanActivity", "onTextChanged:---start--- " + start);
                // start > 1 means the change began at index 2 or later, so the text already has at
                // least two characters and is parsed as a whole. Earlier edits only record the
                // text in inputMoney.
                if (start > 1 && MIN_MARK != -1 && MAX_MARK != -1) {
                    int num = Integer.parseInt(charSequence.toString());

                    if (num > MAX_MARK) {
                        Log.d("JieSuanActivity", "onTextChanged: ---1--");

                        charSequence = String.valueOf(MAX_MARK);
                        edtTime.setText(charSequence);
                    } else if (num < MIN_MARK) {
                        Log.d("JieSuanActivity", "onTextChanged: ---num < MIN_MARK-" + num);

                    }
                    Log.d("JieSuanActivity", "onTextChanged: --isFoucs2--" + isFoucs2);
                    // When the field is not focused, any change at index 2 or later resets the
                    // text to MIN_MARK, whatever the parsed value was.
                    if (!isFoucs2) {
                        charSequence = String.valueOf(MIN_MARK);
                        edtTime.setText(charSequence);
                    }

                } else {
                    inputMoney = String.valueOf(charSequence);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("JieSuanActivity", "afterTextChanged: ");
                // Text that does not parse leaves num at -1, which neither branch acts on. Above
                // 48 is clamped only while focused and below 3 only while unfocused, so a focused
                // field can hold "2" until the focus listener raises it on blur.
                if (s != null && !s.equals("")) {
                    if (MIN_MARK == -1 || MAX_MARK == -1) {
                        return;
                    }
                    int num = -1;
                    try {
                        num = Integer.parseInt(s.toString());

                    } catch (NumberFormatException e) {
                    } finally {
                        if (num > MAX_MARK) {
                            if (isFoucs2) {
                                Log.d("JieSuanActivity", "onTextChanged: ---2--");
                                ToastUtil.show("请输入" + MIN_MARK + "到" + MAX_MARK + "范围的数值");

                                edtTime.setText(String.valueOf(MAX_MARK));
                            }

                        } else if ((num != -1) && (num < MIN_MARK)) {
                            if (!isFoucs2) {
                                ToastUtil.show("请输入" + MIN_MARK + "到" + MAX_MARK + "范围的数值");

                                edtTime.setText(String.valueOf(MIN_MARK));
                            }

                        }
                    }
                }
            }
        });
        // Records the amount field's focus in isFoucs for the watcher below.
        edtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                isFoucs = b;
            }
        });
        edtMoney.addTextChangedListener(new TextWatcher() {


            // The bounds are copied once here, so they hold min and max as read in initData before
            // initListeners ran.
            double MIN_MARK = min;
            double MAX_MARK = max;

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Same start > 1 rule as the time watcher. An over-max value is replaced only
                // while unfocused, and String.valueOf of a double gives "500.0" for a max of 500.
                if (start > 1 && MIN_MARK != -1 && MAX_MARK != -1) {
                    double num = Double.parseDouble(charSequence.toString());
                    if (num > MAX_MARK) {
                        if (!isFoucs) {
                            charSequence = String.valueOf(MAX_MARK);
                            edtMoney.setText(charSequence);
                        }
                    } else if (num < MIN_MARK) {
                        if (!isFoucs) {
                            charSequence = String.valueOf(MIN_MARK);
                        }
                    }
                } else {
                    inputYuer = String.valueOf(charSequence);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While focused, an out-of-range amount gets a toast and is replaced with the
                // bound, e.g. 600 with max 500 becomes "500.0". That replacement re-enters this
                // watcher and passes, because 500.0 is in range. With no stored bounds the method
                // returns before tvPrice2 is updated.
                if (s != null && !s.equals("")) {
                    if (MIN_MARK == -1 || MAX_MARK == -1) {
                        return;
                    }
                    double num = -1;
                    try {
                        num = Double.parseDouble(s.toString());

                    } catch (NumberFormatException e) {
                    } finally {
                        if (num > MAX_MARK) {
                            if (isFoucs) {
                                ToastUtil.show("请输入" + min + "到" + max + "范围的数值");

                                edtMoney.setText(String.valueOf(MAX_MARK));
                            }

                        } else if ((num != -1) && (num < MIN_MARK)) {
                            if (isFoucs) {
                                ToastUtil.show("请输入" + min + "到" + max + "范围的数值");

                                edtMoney.setText(String.valueOf(MIN_MARK));
                            }
                        }
                    }
                    // tvPrice2 shows the typed amount only when no coupon is chosen; with a coupon
                    // the price shown is 0.00.
                    if ("不使用优惠券".equals(discountName)) {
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

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
        // A new adapter is built on each call, so any earlier selection is lost; selection indexes
        // straight into mData.
        adapter = new SeekHelpFangxianglAdapter(this, mData);
        adapter.setSelectMode(EasyAdapter.SelectMode.SINGLE_SELECT);//设置单选
        // Four category cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemSingleSelectListener(new EasyAdapter.OnItemSingleSelectListener() {
            @Override
            public void onSelected(int position, boolean selected) {
                Log.d("JieSuanActivity", "onSelected: ---" + adapter.getSingleSelectedPosition());
                // type and category are both taken from the mData entry at adapter.getSingleSelectedPosition().
                type = mData.get(adapter.getSingleSelectedPosition()).getThreeClassName();
                category = mData.get(adapter.getSingleSelectedPosition()).getId();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_question;
    }

    @Override
    public void initViews() {

    }

    /**
     * Handles the bound clicks. rl_money, rl_time and tv_publish reach the switch but match no
     * case.
     */
    @OnClick({R.id.back_btn, R.id.tv_publish, R.id.rl_money, R.id.rl_time, R.id.rl_coupon, R.id.btn_go_recharge, R.id.btn_go_pay2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_coupon:
                // Uses request code 1; onActivityResult acts only when the coupon screen replies
                // with result code 2.
                startActivityForResult(new Intent(this, AnswerDisccountCouponActivity.class).putExtra("bean", (Serializable) list), 1);
                break;
            case R.id.btn_go_recharge:
                startActivity(new Intent(this, MyAccountActivity.class));
                break;
            case R.id.btn_go_pay2:
                // Checks run in order and stop at the first failure, each showing a dialog.
                if (edtQuestion.getText().toString().trim().isEmpty()) {
                    DialogUtils.showMessage(this, "请输入问题！");
                    return;
                }
                if (edtDec.getText().toString().trim().isEmpty()) {
                    DialogUtils.showMessage(this, "请输入描述！");
                    return;
                }

                // A chosen coupon (id not 0) lets the amount be empty, since onActivityResult
                // clears and locks the amount field in that case.
                if (id == 0 && (edtMoney.getText().toString().trim().isEmpty())) {
                    DialogUtils.showMessage(this, "请输入金额！");
                    return;
                }
                if (edtTime.getText().toString().trim().isEmpty()) {
                    DialogUtils.showMessage(this, "请输入结束时间！");
                    return;
                }
                // Accepts 3 to 48 inclusive, so "2" or "49" shows the range dialog. The progress
                // dialog is shown before publish because publish dismisses it.
                if(Integer.parseInt(edtTime.getText().toString())>=3&&Integer.parseInt(edtTime.getText().toString())<=48){
                    progressDialog = new CustomProgressDialog(this, "发布中...");
                    progressDialog.show();
                    publish();
                }else{
                    DialogUtils.showMessage(this, "请输入指定范围的时间！");
                    return;
                }
                break;
        }
    }

    private void publish() {
        // Dismisses the dialog from onViewClicked so it does not stay up when nothing is sent.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            progressDialog.dismiss();
            return;
        }
        Log.d("JieSuanActivity", "publish: ----" + inputYuer + "/" + inputMoney);
        // Sends the token, two fixed strings, the trimmed question, description, amount and hours,
        // the coupon id and the category id. Code 1 shows the server message and closes the
        // screen; any other code shows the message and keeps the form; a failed request shows a
        // generic retry toast.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .postRewardIssue(SpUtil.getString("userToken", ""), "", ",", edtQuestion.getText().toString().trim(), edtDec.getText().toString().trim(), edtMoney.getText().toString().trim()
                        , edtTime.getText().toString().trim(), id, category)
                .compose(bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    progressDialog.dismiss();
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                        finish();
                    } else {
                        ToastUtil.show("" + bean.getContext());
                    }
                }, error -> {
                    progressDialog.dismiss();
                    ToastUtil.show("发布失败，请稍后重试");
                });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The counter shows the raw length, but the limit dialog tests the trimmed length, so
        // surrounding spaces raise only the counter. From 100 trimmed characters on, the dialog
        // opens again on every change.
        if (edtDec.getText().toString().trim().length() < 100) {
            tvWordNum.setText(charSequence.length() + "/100");
        } else {
            tvWordNum.setText(charSequence.length() + "/100");
            DialogUtils.showMessage(this, "已到达文字上限");
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * On code 1, stores the coupons for the picker and shows their count, the stored balance, and
     * tvStatue when the balance is below the last amount text. Errors and missing network leave
     * the defaults in place.
     */
    private void loadCoupons() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            return;
        }
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getAnswersDiscounts("", "YOUR_APP_KEY", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    if (x.getCode() == 1) {
                        list = x.getData();
                        countNum = list.size();
                        tvCouponNum.setText(countNum + "张可用");
                        tvYuer.setText("" + money);
                        // With balance 10.0 and inputYuer "20", tvStatue is shown; with the
                        // initial "0" it is hidden.
                        if (!inputYuer.isEmpty() && money < Double.parseDouble(inputYuer)) {
                            tvStatue.setVisibility(View.VISIBLE);
                        } else {
                            tvStatue.setVisibility(View.GONE);
                        }
                    }
                }, e -> {

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a reply from the coupon screen (request 1, result 2). data and its name
        // extra are read without null checks, so that screen has to send both.
        if (resultCode == 2 && requestCode == 1) {
            id = data.getIntExtra("disccountId", 0);
            value = data.getStringExtra("disccountValue");
            discountName = data.getStringExtra("disccountName");
            // Picking the no-coupon entry makes the amount editable and focused again. Any other
            // coupon clears and locks the amount and sets inputYuer to "1". Because discountName
            // is set first, the amount watcher triggered by setText("") sees a coupon and shows
            // 0.00 when bounds exist.
            if (discountName.equals("不使用优惠券")) {
                tvCouponNum.setText("" + discountName);
                edtMoney.setFocusable(true);
                edtMoney.setFocusableInTouchMode(true);
                edtMoney.requestFocus();
            } else {
                tvCouponNum.setText("" + discountName);
                Log.d("JieSuanActivity", "onActivityResult: -----" + inputYuer);
                edtMoney.setText("");
                edtMoney.setFocusable(false);
                inputYuer = "1";
            }
        }
    }

}

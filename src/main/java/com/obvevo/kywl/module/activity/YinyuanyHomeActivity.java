/*
 * Collects a name, a gender and a solar or lunar birthday, then submits them through
 * checkMarriageResult. It also shows a comment list taken from the profile request and links to
 * the history list. initData starts two independent requests: loadUserInfo fills userData and
 * builds the comment adapter, and loadDiamondMoney stores the balance used at checkout. Form
 * choices live in static fields, and the solar/lunar choice is also saved under the SpUtil key
 * "isYinYang", which onResume and the date dialog callback read back. On success, submitTest opens
 * either the checkout screen or the result screen, depending on isBuy.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.love.YinyuanCommentAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.YinyuanData;
import com.obvevo.kywl.module.dialog.DialogGLC;

import java.util.Calendar;

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 姻缘测算主页面，用户填写姓名、性别、生日后提交测试。
 */
public class YinyuanyHomeActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.cb_male)
    ImageView cbMale;
    @BindView(R.id.cb_female)
    ImageView cbFemale;
    @BindView(R.id.cb_birthday_yang)
    ImageView cbBirthdayYang;
    @BindView(R.id.cb_birthday_yin)
    ImageView cbBirthdayYin;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.btn_test)
    Button btnTest;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.tv_lab1)
    TextView tvLab1;
    @BindView(R.id.tv_lab2)
    TextView tvLab2;
    @BindView(R.id.tv_lab3)
    TextView tvLab3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_history_order)
    TextView tvHistoryOrder;
    /**
     * gender is 1 for male, 2 for female and -1 for none; birthdayType is 0 for solar and 1 for
     * lunar. Both are static, so their values carry over from earlier instances of this screen.
     */
    public static int gender = -1, birthdayType = -1;

    /**
     * Set to true when a choice is tapped. Only maleChosen and femaleChosen are reset, in
     * initData, and only those two are checked before submitting.
     */
    public static boolean maleChosen, femaleChosen, yangChosen, yinChosen;
    private DialogGLC calendarDialog;
    private Calendar calendar;
    /**
     * The dialog callback sets both dates together. diamondMoney stays null until loadDiamondMoney
     * succeeds.
     */
    private String solarBirthdate, lunarBirthdate, diamondMoney;
    private YinyuanData.DataBeanX.DataBean userData;
    private YinyuanCommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yinyuan_home;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle extras) {
        calendar = new GregorianLunarCalendarView(this).getCalendarData().getCalendar();
        loadUserInfo();
        loadDiamondMoney();
        // The static gender state is reset here because it would otherwise keep the previous
        // visit's selection.
        gender = -1;
        maleChosen = femaleChosen = false;
        // Saving solar as the default makes onResume highlight the solar option on first display.
        SpUtil.putInt("isYinYang", 0);
    }

    private void loadUserInfo() {
        // With no network the request is skipped and userData stays null; submitTest checks for
        // that before going to checkout.
        if (NetworkUtil.isNetworkUnavailable(this))
            return;
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .getMarriageData("", "9iwoq0q0siw", unnamed.SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle()).map(o -> o.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 1) {
                        userData = data.getData();
                        // onActivityIdle reads userData's comment list, so it may only run after
                        // userData is assigned.
                        onActivityIdle();
                        onActivityPaused();
                    }
                }, thr -> {
                });
    }

    /**
     * 更新生日为阴历还是阳历
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reads the saved solar/lunar choice and applies its highlight. If the key is missing, the
        // default of -1 matches neither branch and nothing changes.
        if (SpUtil.getInt("isYinYang", -1) == 0) {
            birthdayType = 0;
            yangChosen = true;
            cbBirthdayYang.setBackgroundResource(R.drawable.icon_choose_yy);
            cbBirthdayYin.setBackgroundResource(R.drawable.icon_unchoose_yy);
        } else if (SpUtil.getInt("isYinYang", -1) == 1) {
            yinChosen = true;
            birthdayType = 1;
            cbBirthdayYin.setBackgroundResource(R.drawable.icon_choose_yy);
            cbBirthdayYang.setBackgroundResource(R.drawable.icon_unchoose_yy);
        }
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built from the comment list of the loaded profile, and a new adapter
        // replaces the old one each time the profile loads.
        commentAdapter = new YinyuanCommentAdapter(recyclerView, userData.getCommentList());
        recyclerView.setAdapter(commentAdapter);
    }

    @OnClick({R.id.back_btn, R.id.cb_male, R.id.cb_female,
            R.id.cb_birthday_yang, R.id.cb_birthday_yin, R.id.tv_birthday,
            R.id.btn_test, R.id.tv_history_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_history_order:
                startActivity(new Intent(this, YinyuanOrderActivity.class));
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.cb_male:
                gender = 1;
                maleChosen = true;
                cbMale.setBackgroundResource(R.drawable.icon_choose_yy);
                cbFemale.setBackgroundResource(R.drawable.icon_unchoose_yy);
                break;
            case R.id.cb_female:
                gender = 2;
                femaleChosen = true;
                cbFemale.setBackgroundResource(R.drawable.icon_choose_yy);
                cbMale.setBackgroundResource(R.drawable.icon_unchoose_yy);
                break;

            case R.id.cb_birthday_yang:
                ToastUtil.show("yang");
                // The choice is saved so that the date dialog callback and onResume use the same
                // setting.
                SpUtil.putInt("isYinYang", 0);
                birthdayType = 0;
                yangChosen = true;
                cbBirthdayYang.setBackgroundResource(R.drawable.icon_choose_yy);
                cbBirthdayYin.setBackgroundResource(R.drawable.icon_unchoose_yy);
                break;
            case R.id.cb_birthday_yin:
                ToastUtil.show("yin");
                SpUtil.putInt("isYinYang", 1);
                yinChosen = true;
                birthdayType = 1;
                cbBirthdayYin.setBackgroundResource(R.drawable.icon_choose_yy);
                cbBirthdayYang.setBackgroundResource(R.drawable.icon_unchoose_yy);
                break;
            case R.id.tv_birthday:
                // The dialog is built with the birthdayType in effect on the first tap; later taps
                // reuse that same dialog.
                showBirthdayDialog(birthdayType);
                break;
            case R.id.btn_test:
                // Checks run in this order: name, then gender, then birthday. The first one that
                // fails shows a toast and stops the submit.
                if (edtName.getText().toString().trim().length() == 0) {
                    ToastUtil.show("姓名不能为空");
                    return;
                }
                if (!maleChosen && !femaleChosen) {
                    ToastUtil.show("请先选择性别");
                    return;
                }
                // Both dates are null only before any date is picked, because the dialog callback
                // always sets both.
                if (solarBirthdate == null && lunarBirthdate == null) {
                    ToastUtil.show("出生日期不能为空");
                    return;
                }
                submitTest();

                break;
        }
    }

    private void submitTest() {
        if (NetworkUtil.isNetworkUnavailable(this))
            return;
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .checkMarriageResult("", "9iwoq0q0siw", unnamed.SpUtil.getString("userToken", ""), gender, solarBirthdate, lunarBirthdate, edtName.getText().toString().trim(), unnamed.SpUtil.getString("phoneNumber", ""))
                .compose(bindToLifecycle()).map(o -> o.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 1) {
                        // The server's message is shown on success as well as on error.
                        ToastUtil.show(data.getContext() + "");
                        // When isBuy is 0, the user goes to checkout with the balance, the member
                        // price and the form values, and this screen finishes. Any other value
                        // opens the existing result by the returned id.
                        if (data.getData().getIsBuy() == 0) {
                            // Checkout needs the member price, which a failed profile request
                            // left unset.
                            if (userData == null) {
                                ToastUtil.show("加载失败，请稍后重试");
                                return;
                            }
                            startActivity(new Intent(this, JieSuanActivity2.class).putExtra("type", "isYinyuanCesuan")
                                    .putExtra("yuer", diamondMoney)
                                    .putExtra("vipMoney", userData.getMemberPrice())
                                    .putExtra("name", "姻缘测算")
                                    .putExtra("userName", edtName.getText().toString())
                                    .putExtra("sex", gender)
                                    .putExtra("mGregorianStr", solarBirthdate)
                                    .putExtra("mLunarStr", lunarBirthdate));
                            finish();
                        } else {
                            startActivity(new Intent(this, YinYuanActivity.class)
                                    .putExtra("wayFrom", "order")
                                    .putExtra("id", data.getData().getRestulId())
                                    .putExtra("name", edtName.getText().toString())
                                    .putExtra("sex", gender)
                                    .putExtra("mGregorianStr", solarBirthdate)
                                    .putExtra("mLunarStr", lunarBirthdate));
                        }

                    } else {
                        ToastUtil.show(data.getContext() + "");
                    }
                }, thr -> {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }

    @Override
    public void onActivityPaused() {
        super.onActivityPaused();
    }

    private void loadDiamondMoney() {
        if (NetworkUtil.isNetworkUnavailable(this))
            return;
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .getMemberTime("", "9iwoq0q0siw", unnamed.SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle()).map(o -> o.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 1) {
                        diamondMoney = data.getExtend().getDiamondMoney();
                    }
                }, thr -> {
                });
    }

    /**
     * Tapping while the dialog is showing closes it; otherwise it opens and can be dismissed by
     * touching outside.
     */
    private void showBirthdayDialog(final int yangOrYin) {
        if (calendarDialog == null) {

            calendarDialog = new DialogGLC(this, yangOrYin, new DialogGLC.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String solarBirthday, String lunarBirthday) {
                    solarBirthdate = solarBirthday;
                    lunarBirthdate = lunarBirthday;
                    // Which date is displayed depends on the saved choice at the moment of
                    // picking, not on yangOrYin. If the key is neither 0 nor 1, the dates are
                    // still stored but the label stays unchanged and the dialog remains open.
                    if (SpUtil.getInt("isYinYang", -1) == 0) {
                        tvBirthday.setText(solarBirthday);
                        calendarDialog.cancel();
                    } else if (SpUtil.getInt("isYinYang", -1) == 1) {

                        tvBirthday.setText(lunarBirthday);
                        calendarDialog.cancel();
                    }

                }
            });
        }
        if (calendarDialog.isShowing())
            calendarDialog.dismiss();
        else {
            calendarDialog.setCancelable(true);
            calendarDialog.setCanceledOnTouchOutside(true);
            calendarDialog.show();
        }
    }

}

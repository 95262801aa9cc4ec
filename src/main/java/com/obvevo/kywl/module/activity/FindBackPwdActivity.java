/*
 * Resets a forgotten password in two network steps: the code button checks the phone and asks the
 * server to text a reset code, then the confirm button checks phone, code and new password and
 * submits all three. Both steps read the phone field at click time, so a number edited between the
 * steps is the one sent. A successful code request locks the code button behind a countdown held
 * in countdownSubscription, which onDestroy cancels. A successful reset closes the screen.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import rx.Subscriber;
import rx.Subscription;
import unnamed.ApiClient;
import unnamed.CountdownUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.PhoneValidator;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 找回密码：手机号收短信验证码，验证码和新密码一起提交，成功后回到登录页重新登录。
 */
public class FindBackPwdActivity extends RxBaseActivity implements View.OnClickListener {

    /** sendMessage type for the reset code (1 is the login code, 2 the account-deletion code). */
    private static final int CODE_TYPE_RESET = 3;

    private EditText edtPhoneNumber;
    private EditText edtCode;
    private EditText edtPassword;
    private TextView tvGetCode;
    /**
     * Held only so onDestroy can cancel a countdown that is still running; the two network calls
     * are tied to the lifecycle through bindToLifecycle instead.
     */
    private Subscription countdownSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_back_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        edtPhoneNumber = (EditText) findViewById(R.id.edt_phone_number);
        edtCode = (EditText) findViewById(R.id.edt_code);
        edtPassword = (EditText) findViewById(R.id.edt_password);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        findViewById(R.id.back_btn).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read before the switch so the code and confirm branches check the same trimmed number;
        // the back branch ignores it.
        String phone = edtPhoneNumber.getText().toString().trim();
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_get_code:
                // Checks run in order and stop at the first failure, so an empty field shows the
                // empty-field toast rather than the format one.
                if (phone.isEmpty()) {
                    ToastUtil.show("手机号不能为空");
                } else if (!PhoneValidator.isValidPhone(phone)) {
                    ToastUtil.show("请输入正确的手机号码");
                } else if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                } else {
                    sendCode(phone);
                }
                break;
            case R.id.tv_sure:
                String code = edtCode.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtil.show("手机号不能为空");
                } else if (!PhoneValidator.isValidPhone(phone)) {
                    ToastUtil.show("请输入正确的手机号码");
                } else if (code.isEmpty()) {
                    ToastUtil.show("验证码不能为空");
                } else if (password.length() < 6 || password.length() > 24) {
                    ToastUtil.show("请输入6~24位密码");
                } else if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                } else {
                    resetPassword(phone, code, password);
                }
                break;
        }
    }

    /**
     * Requests a reset-type code for the phone. After the map, the result carries code, where 1
     * means sent, and context, the server's message, which is toasted on any other code. A
     * transport error only toasts and leaves the button clickable for a retry.
     */
    private void sendCode(String phone) {
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .sendMessage(phone, "", "", CODE_TYPE_RESET)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        ToastUtil.show("验证码获取成功");
                        startCountdown();
                    } else {
                        ToastUtil.show("" + result.getContext());
                    }
                }, e -> ToastUtil.show("验证码获取失败"));
    }

    /** 60 seconds during which the button can't send again. */
    private void startCountdown() {
        // Disabled first so a second tap can't request another code while the countdown runs;
        // completion and error both restore the label and clickability, so the button is not left
        // locked.
        tvGetCode.setClickable(false);
        countdownSubscription = CountdownUtils.countdown(60).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                tvGetCode.setClickable(true);
                tvGetCode.setText("获取验证码");
            }

            @Override
            public void onError(Throwable e) {
                tvGetCode.setClickable(true);
                tvGetCode.setText("获取验证码");
            }

            @Override
            public void onNext(Integer seconds) {
                // Each emitted value replaces the label, e.g. 42 shows as "42秒".
                tvGetCode.setText(seconds + "秒");
            }
        });
    }

    /**
     * Sends phone, code and new password together. The server's message is toasted whatever the
     * code, and only code 1 closes the screen; any other result, or a transport error, leaves the
     * form filled in for another try.
     */
    private void resetPassword(String phone, String code, String password) {
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .resetPassword("", "", phone, code, password)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ToastUtil.show("" + result.getContext());
                    if (result.getCode() == 1) {
                        finish();
                    }
                }, e -> ToastUtil.show("网络连接失败，请检查网络再试"));
    }

    @Override
    public void onDestroy() {
        // The countdown is not bound to the lifecycle, so without this it would keep setting text
        // on tvGetCode after the activity is gone; the null check covers a screen closed before
        // any code was sent.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}

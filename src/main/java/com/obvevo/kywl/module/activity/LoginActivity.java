/*
 * Signs a user in with a phone number and an SMS code. Text watchers switch the get-code and next
 * buttons between red and grey drawables as input changes. The get-code button validates the
 * number, requests a code and runs a 60-second countdown on its label, while the next button
 * validates both fields and calls login. A successful login stores the token and profile fields
 * through SpUtil, opens MainActivity and finishes. The shared progress dialog is shown before each
 * request and dismissed on every outcome, including the proxy early exit.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.love.LoginBean;
import com.obvevo.kywl.module.common.MainActivity;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;

import unnamed.ApiClient;
import unnamed.PhoneUtils;
import unnamed.CountdownUtils;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.StatusBarUtil2;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.Subscription;

public class LoginActivity extends RxBaseActivity {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_code)
    RelativeLayout llCode;

    @BindView(R.id.rl_number2)
    RelativeLayout rlNumber2;
    /**
     * Static and looked up by hand in initData rather than bound; onDestroy nulls it so the static
     * does not keep the finished activity's view.
     */
    public static EditText edtCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_register)
    RelativeLayout rlRegister;
    /**
     * Countdown for the get-code button, unsubscribed in onDestroy if it is still running.
     */
    private Subscription subscription;
    private CustomProgressDialog progressDialog;
    /**
     * Created on the main thread, so its messages run there. A message with what 1 puts its String
     * obj into the code field, and other messages are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String code = (String) msg.obj;
                edtCode.setText(code);
            }
        }
    };


    @Override
    @TargetApi(23)
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil2.setColor(this, Color.parseColor("#FFFF5959"));
        // Must run before addTextWatchers, which attaches a watcher to edtCode.
        edtCode = findViewById(R.id.edt_code);
        addTextWatchers();
        // 创建自定义dialog
        progressDialog = new CustomProgressDialog(this, "加载中...");
    }

    private void addTextWatchers() {
        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the background changes, and only at exactly 11 characters; the button stays
                // clickable at any length and the click handler does its own checks.
                if (s.length() == 11) {
                    tvGetCode.setBackgroundResource(R.drawable.shape_radius23_ff1d42_bg);
                } else {
                    tvGetCode.setBackgroundResource(R.drawable.shape_radius23_ccc_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The next button turns red when the phone field holds 11 characters and the code
                // at least 5. This check runs only when the code field changes, so later edits to
                // the phone leave the colour as it was.
                if (edtPhoneNumber.getText().toString().length() == 11 && s.length() > 4) {
                    tvNext.setBackgroundResource(R.drawable.shape_radius23_ff1d42_bg);
                } else {
                    tvNext.setBackgroundResource(R.drawable.shape_radius23_ccc_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @OnClick({R.id.back_btn, R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_get_code:
                // Empty is checked before format so that an empty field gets its own message.
                if (edtPhoneNumber.getText().toString().isEmpty()) {
                    ToastUtil.show("手机号不能为空");
                } else if (!PhoneUtils.isMobileNumber(edtPhoneNumber.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                } else {
                    // The request and the countdown start together, so the button locks for the
                    // countdown even when the request fails or is skipped because of a proxy.
                    progressDialog.show();
                    sendVerifyCode();
                    subscription = CountdownUtils.countdown(60).doOnSubscribe(new Action0() {
                        @Override
                        public void call() {

                        }
                    }).subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            // Completion unlocks the button and restores its label.
                            tvGetCode.setClickable(true);
                            tvGetCode.setText("获取验证码");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {
                            // Each emitted integer is shown as that many seconds and keeps the
                            // button unclickable.
                            showCountdown((Integer) o);
                        }

                        private void showCountdown(Integer integer) {
                            tvGetCode.setClickable(false);
                            tvGetCode.setText(TextUtils.concat(integer + "秒"));
                        }
                    });
                }
                break;
            case R.id.tv_next:
                // Checks run in the order phone empty, phone format, code empty, so the message
                // shown is for the first problem found.
                if (edtPhoneNumber.getText().toString().isEmpty()) {
                    ToastUtil.show("手机号不能为空");
                } else if (!PhoneUtils.isMobileNumber(edtPhoneNumber.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                } else if (edtCode.getText().toString().isEmpty()) {
                    ToastUtil.show("验证码不能为空");
                } else {
                    progressDialog.show();
                    login();
                }
                break;
        }

    }

    private void login() {
        // Behind a proxy the dialog is dismissed and the method returns without a request or a
        // message.
        if (NetworkUtil.isUsingProxy(LoginActivity.this)) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }

        // Sends the trimmed phone number, the stored CLIENT_ID and the trimmed code, and maps the
        // response to its data part before the code check.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .login("", "", edtPhoneNumber.getText().toString().trim(),SpUtil.getString("CLIENT_ID",""), edtCode.getText().toString().trim(),"")
                .compose(bindToLifecycle())
                .map(LoginBean::getData)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Code 1 stores the login state and profile fields, then replaces this screen
                    // with MainActivity; any other code only shows the server's message text.
                    if (x.getCode() == 1) {
                        SpUtil.setLogin(true);
                        SpUtil.put("userToken", x.getData().getToken());
                        SpUtil.put("nickName", x.getData().getUserName());
                        // Masks the middle four digits of an eleven-digit number, so 12345678901
                        // is stored as 123****8901.
                        SpUtil.put("phoneNumber", x.getData().getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        SpUtil.put("id", x.getData().getId());
                        SpUtil.put("userPhoto", x.getData().getUserImg());
                        ToastUtil.show(""+x.getContext());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(""+x.getContext());
                    }

                }, e -> {
                    // A failed request only closes the dialog and shows no message.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                });
    }


    private void sendVerifyCode() {

        // Behind a proxy only the dialog closes and no code is requested, while the countdown
        // started by the caller keeps running.
        if (NetworkUtil.isUsingProxy(LoginActivity.this)) {
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        } else {
            ApiClient.getApi(SpUtil.getString("real_host", ""))
                    .sendMessage(edtPhoneNumber.getText().toString().trim(),"","",1)
                    .compose(bindToLifecycle())
                    .map(ResultBean::getData)
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultBean -> {
                        if (progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // Only code 1 is reported as success and any other code shows the failure
                        // toast; a failed request only closes the dialog.
                        if (resultBean.getCode() == 1) {
                            ToastUtil.show("验证码获取成功");
                        }else {
                            ToastUtil.show("验证码获取失败");
                        }
                    }, e -> {
                        if (progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 0, an empty result array, which Android returns when the request is
        // interrupted, is only logged. A denied first permission tells the user to type the code
        // in by hand.
        if (requestCode == 0) {
            if (grantResults.length == 0) {
                Log.e("TAG", "获取权限");
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "您阻止了app读取您的短信，您可以自己手动输入验证码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it no longer writes to the button and removes pending
        // handler messages so none reaches the code field, then clears the static.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        handler.removeCallbacksAndMessages(null);
        edtCode = null;
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initViews() {

    }
}

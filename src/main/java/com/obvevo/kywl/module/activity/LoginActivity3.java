/*
 * A variant of the phone login screen that uses the same layout. The number watcher moves focus to
 * the password box at 11 characters, and the password watcher switches the next button between red
 * and gray backgrounds. The next button checks the number locally, shows the progress dialog and
 * calls doLogin. doLogin sends the credentials with a literal empty string in place of an install
 * identity. On success it stores the token and profile, sets result code 2 and finishes. Unlike
 * LoginActivity2, no network and request errors only close the dialog, and leaving for password
 * recovery or registration finishes this screen.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;

import unnamed.ApiClient;
import unnamed.PhoneUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录界面3
 */
public class LoginActivity3 extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.img_is_hidden)
    ImageView imgIsHidden;
    @BindView(R.id.rl_number2)
    RelativeLayout rlNumber2;
    @BindView(R.id.img_view2)
    ImageView imgView2;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.rl_register)
    RelativeLayout rlRegister;
    /**
     * Created in initData. The next button shows it and doLogin dismisses it, so initData must
     * have run first.
     */
    private CustomProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void initData(Bundle savedInstanceState) {
        addListeners();
        progressDialog = new CustomProgressDialog(this, "加载中...");
    }


    private void addListeners() {
        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 手机号输满11位后自动跳到密码框
                if (edtPhoneNumber.getText().toString().trim().length()==11) {
                    edtPassword.setFocusable(true);
                    edtPassword.setFocusableInTouchMode(true);
                    edtPassword.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Red needs more than five password characters and an 11-character trimmed number.
                // For example, six characters with 13812345678 gives red, and five gives gray.
                // This check runs only on password edits, so changing the number alone keeps the
                // current color.
                if (s.length() > 5&&edtPhoneNumber.getText().toString().trim().length()==11) {
                    tvNext.setBackgroundResource(R.drawable.shape_radiu23_red_gradient_bg);
                } else {
                    tvNext.setBackgroundResource(R.drawable.shape_radiu23_gray_gradient_bg);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Expects the dialog to be visible already. Each path out of this method dismisses it.
     */
    private void doLogin() {
        // When offline it closes the dialog and returns quietly, with no request and no message.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }
        // Network work runs on an IO thread and the callbacks run on the main thread. map unwraps
        // the response to an object that carries a code, message text and nested user data.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .login("", "",
                        edtPhoneNumber.getText().toString().trim(),
                        SpUtil.getString("CLIENT_ID", ""),
                        edtPassword.getText().toString().trim(),
                        "")
                .compose(bindToLifecycle())
                .map(x -> x.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Code 1 means success. Any other code shows the server message and keeps the
                    // user here.
                    if (x.getCode() == 1) {
                        SpUtil.setLogin(true);
                        SpUtil.put("userToken", x.getData().getToken());
                        SpUtil.put("nickName", x.getData().getUserName());
                        // 手机号中间四位打码后保存
                        SpUtil.put("phoneNumber", x.getData().getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        SpUtil.put("id", x.getData().getId());
                        SpUtil.put("userPhoto", x.getData().getUserImg());
                        // Here the sex value is stored as the raw string under sex. Only 0 opens
                        // SelectSexActivity with onlySex, and the screen finishes either way.
                        SpUtil.put("sex", x.getData().getUserSex());
                        ToastUtil.show(x.getContext() + "");
                        if (x.getData().getUserSex().equals("0")) {
                            startActivity(new Intent(this, SelectSexActivity.class).putExtra("onlySex", true));
                        }
                        // Result code 2 goes back to whichever activity started this one for a
                        // result.
                        setResult(2);
                        finish();

                    } else {
                        ToastUtil.show(x.getContext() + "");
                    }
                }, e -> {
                    // A failed request only closes the dialog. The user gets no message and stays
                    // on this screen.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                });
    }


    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks up onViewClicked for the five ids listed below.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_btn, R.id.tv_next, R.id.tv_forget_pwd, R.id.img_is_hidden, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();

                break;
            case R.id.tv_next:
                if( edtPhoneNumber.getText().toString().isEmpty()){
                    ToastUtil.show("手机号不能为空");

                }else if( !PhoneUtil.isMobileNumber(edtPhoneNumber.getText().toString())){
                    ToastUtil.show("请输入正确的手机号码");

                }else{
                    // Shown here so doLogin can dismiss it on every outcome.
                    progressDialog.show();
                    doLogin();
                }

                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, FindBackPwdActivity.class));
                // Finishing right after starting recovery takes this screen off the back stack, so
                // going back from there does not return here. Registration is handled the same
                // way.
                finish();
                break;
            case R.id.img_is_hidden:

                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                finish();
                break;
        }
    }
}

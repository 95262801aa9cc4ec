/*
 * Phone-and-password login screen: the number watcher moves focus to the password box once 11
 * characters are typed, and the next button checks the number locally before calling doLogin.
 * doLogin checks connectivity and sends the number, the stored CLIENT_ID, the password and a
 * per-install identity to the host saved under real_host. On the main thread it stores the
 * returned token and profile through SpUtil. The click handler shows the progress dialog, and
 * doLogin dismisses it on each of its exits: no network, a server reply, or a request error. A
 * successful login sets result code 2, closes RegisterActivity and finishes this screen.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;

import java.util.UUID;

import unnamed.AppManager;
import unnamed.PhoneUtil;
import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.StatusBarUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录界面2
 */
public class LoginActivity2 extends RxBaseActivity {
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
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Created in initData. onViewClicked and doLogin both call it without a null check, so
     * initData must have run before the next button can be pressed.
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
        StatusBarUtil.setStatusBarMode(this, true);
        addListeners();
        progressDialog = new CustomProgressDialog(this, "加载中...");
    }


    private void addListeners() {
        // This runs on every edit, so focus jumps to the password box each time an edit leaves
        // exactly 11 trimmed characters. That happens on typing the 11th digit, and again on
        // replacing one digit of a full number.
        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 手机号输满11位后自动跳到密码框
                if (edtPhoneNumber.getText().toString().trim().length() == 11) {
                    // Making the field focusable in both modes first means requestFocus can take
                    // effect even if the layout marked the field non-focusable.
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
                if (s.length() > 5 && edtPhoneNumber.getText().toString().trim().length() == 11) {
                    tvNext.setBackgroundResource(R.drawable.icon_copy_lianjie);
                } else {
                    tvNext.setBackgroundResource(R.drawable.icon_copy_lianjie);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Expects the progress dialog to be showing already. Each path out of this method dismisses it
     * if it is still visible.
     */
    private void doLogin() {
        // When offline it stops before any request, closes the dialog and tells the user to check
        // the network.
        if (NetworkUtil.isNetworkUnavailable(this)) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        // Arguments are positional: two literal empty strings, the trimmed phone, the stored
        // CLIENT_ID, the trimmed password and the identity from getIdentity. The call runs on an
        // IO thread and delivers on the main thread, so the dialog, toast and startActivity calls
        // below run on the UI thread. map unwraps the response once; the unwrapped value still
        // carries a code, message text and a nested data object.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .login("", "",
                        edtPhoneNumber.getText().toString().trim(),
                        SpUtil.getString("CLIENT_ID", ""),
                        edtPassword.getText().toString().trim(),
                        getIdentity())
                .compose(bindToLifecycle())
                .map(x -> x.getData())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Code 1 means success. Any other code only shows the server message and
                    // leaves the user on this screen with the fields as typed.
                    if (x.getCode() == 1) {
                        SpUtil.setLogin(true);
                        // Token, name, masked phone, id, photo and the raw sex string are saved
                        // before any navigation. The mask keeps the first three and last four
                        // digits of an 11-digit run, so 13812345678 is stored as 138****5678. A
                        // value with no such run is stored unchanged.
                        SpUtil.put("userToken", x.getData().getToken());
                        SpUtil.put("nickName", x.getData().getUserName());
                        // 手机号中间四位打码后保存
                        SpUtil.put("phoneNumber", x.getData().getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        SpUtil.put("id", x.getData().getId());
                        SpUtil.put("userPhoto", x.getData().getUserImg());
                        SpUtil.put("sexStr", x.getData().getUserSex());
                        x.getData().getUserSex();
                        ToastUtil.show(x.getContext() + "");
                        // Sex 0 opens SelectSexActivity with onlySex set and leaves the int key
                        // sex untouched. Sex 1 or 2 is also stored as that int. In every case the
                        // code below still finishes this screen.
                        if (x.getData().getUserSex().equals("0")) {
                            startActivity(new Intent(this, SelectSexActivity.class).putExtra("onlySex", true));
                        } else if (x.getData().getUserSex().equals("1")) {
                            SpUtil.put("sex", 1);
                        } else if (x.getData().getUserSex().equals("2")) {
                            SpUtil.put("sex", 2);
                        }
                        // Result code 2 goes to whichever activity started this one for a result.
                        // RegisterActivity is closed through AppManager, so backing out does not
                        // land on registration.
                        setResult(2);
                        //销毁注册界面
                        AppManager.getInstance().finishActivity(RegisterActivity.class);
                        finish();

                    } else {
                        ToastUtil.show(x.getContext() + "");
                    }
                }, e -> {
                    // On a request error the dialog is closed and a failure message is shown.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtil.show("登录失败，请稍后重试");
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
        // Fills the @BindView fields and hooks up onViewClicked. The watchers, the login request
        // and the click checks all read these fields.
        ButterKnife.bind(this);
    }


    /**
     * The empty check reads the raw text, while the request sends trimmed text. The
     * forgot-password, register and agreement buttons open new screens and keep this one on the
     * back stack.
     */
    @OnClick({R.id.back_btn, R.id.tv_next, R.id.tv_forget_pwd, R.id.img_is_hidden, R.id.tv_register, R.id.tv_yh, R.id.tv_ys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();

                break;
            case R.id.tv_next:
                if (edtPhoneNumber.getText().toString().isEmpty()) {
                    ToastUtil.show("手机号不能为空");

                } else if (!PhoneUtil.isMobileNumber(edtPhoneNumber.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");

                } else {
                    // Shown here rather than in doLogin, which only ever dismisses it.
                    progressDialog.show();
                    doLogin();
                    Log.d("LoginActivity", "onViewClicked: ----" + getIdentity());
                }

                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, FindBackPwdActivity.class));
                break;
            case R.id.img_is_hidden:
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;

            case R.id.tv_yh:
                startActivity(new Intent(this, ProtocolActivity.class));

                break;
            case R.id.tv_ys:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));

                break;
        }
    }

    /**
     * 取出本机标识，没有则生成一个并保存
     */
    public String getIdentity() {
        // A missing key yields null, which the (String) cast routes to the String overload of
        // getString. A new random 36-character UUID is then created and saved, and every later
        // call returns that same string until storage is cleared.
        String identity = SpUtil.getString("identity", (String) null);
        if (identity==null){
            identity = UUID.randomUUID().toString();
            SpUtil.put("identity",identity);
        }
        return identity;
    }
}

/*
 * Drives the phone-number sign-up screen. It validates the phone, password, verification code and
 * agreement checkbox, requests a verification code, registers the account and stores the returned
 * profile through SpUtil. initData wires the text watchers that restyle the buttons, loads package
 * meta-data into appInfo and creates the shared progressDialog, so it must run before any click
 * reaches onViewClicked. The code button either calls sendVerifyCode and starts a 60-step
 * countdown, or, once a code has been sent before, opens AwakenRewardDialog, whose answer returns
 * through onActivityResult under request code 2. Both network calls run on the io scheduler, are
 * bound to the activity lifecycle and dismiss progressDialog on each of their exit paths.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.AwakenRewardDialog;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActivityStack;
import unnamed.ApiClient;
import unnamed.AppInfoUtil;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import unnamed.CountdownUtils;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.PhoneValidator;
import unnamed.SpUtil;
import rx.Subscription;
import unnamed.ToastUtil;

public class RegisterActivity extends RxBaseActivity {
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
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.img_pdw_view)
    ImageView imgPdwView;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.img_clear_number)
    ImageView imgClearNumber;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.img_view2)
    ImageView imgView2;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.img_is_hidden)
    ImageView imgIsHidden;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * True while edtPassword masks its text; toggled in the img_is_hidden click case and read by
     * the password watcher to pick the eye icon, so both places must change together.
     */
    private boolean passwordHidden = true;
    /**
     * Application info with meta-data, filled by loadAppInfo; sendVerifyCode reads the channel
     * entry from its metaData bundle.
     */
    private PackageItemInfo appInfo;
    /**
     * One dialog shared by both requests: the caller shows it before sendVerifyCode or
     * registerUser, and those methods dismiss it.
     */
    private CustomProgressDialog progressDialog;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Holds the running resend countdown so onDestroy can stop it.
     */
    private Subscription countdownSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    public void initViews() {

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initData(Bundle savedInstanceState) {
        setupTextWatchers();
        loadAppInfo();
        progressDialog = new CustomProgressDialog(RegisterActivity.this, "加载中...");
        // Password input filter: if the inserted text contains any character from regexStr, the
        // whole insertion is rejected, not just the offending character.
        InputFilter inputFilter = new InputFilter() {
            //正则匹配不能输入的特殊字符
            String regexStr = "[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]";

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                Pattern pattern = Pattern.compile(regexStr);
                Matcher matcher = pattern.matcher(charSequence.toString());
                // Returning an empty string discards the inserted chunk and returning null keeps
                // it unchanged; e.g. pasting "ab#12" inserts nothing, while typing "a" goes
                // through.
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // setFilters replaces any filters from the layout, so this is the only input filter on the
        // password field.
        edtPassword.setFilters(new InputFilter[]{inputFilter});
    }

    private void setupTextWatchers() {
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (edtPhoneNumber.getText().toString().length() == 11 && charSequence.length() > 1) {
                    tvRegister.setBackgroundResource(R.drawable.icon_copy_lianjie);
                } else {
                    tvRegister.setBackgroundResource(R.drawable.icon_copy_lianjie);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Exactly 11 characters switches the code button to the red style and any other
                // length restores the grey one; this only restyles, clickability is untouched and
                // onViewClicked does its own validation.
                if (charSequence.length() == 11) {
                    tvGetCode.setBackgroundResource(R.drawable.shape_radius15_ff5959_border);
                    tvGetCode.setTextColor(Color.parseColor("#ff5959"));
                } else {
                    tvGetCode.setTextColor(Color.parseColor("#999999"));
                    tvGetCode.setBackgroundResource(R.drawable.shape_radiu15_adadad_border);
                }

                // The clear icon appears from six characters on (length > 5) and hides at five or
                // fewer.
                if (charSequence.length() > 5) {
                    imgClearNumber.setVisibility(View.VISIBLE);
                } else {
                    imgClearNumber.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The eye toggle appears once the password has six characters; its icon follows
                // passwordHidden so it matches the current masking when it reappears.
                if (charSequence.length() > 5) {
                    imgIsHidden.setVisibility(View.VISIBLE);
                    imgIsHidden.setImageResource(passwordHidden ? R.drawable.icon_visible : R.drawable.icon_gone);
                } else {
                    imgIsHidden.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // verify_close1 is set when AwakenRewardDialog returns result 0; while it is true every
        // resume reopens the dialog with request code 2. Because onActivityResult runs before
        // onResume, a cancel sets the flag and the returning resume reopens the dialog at once;
        // nothing in this activity resets it.
        if (SpUtil.getBoolean("verify_close1", Boolean.valueOf(false))) {
            Intent intent = new Intent(this, AwakenRewardDialog.class);
            startActivityForResult(intent, 2);
        }
    }

    // 发送验证码
    private void sendVerifyCode() {
        // Offline: only dismisses the dialog the caller showed and returns without a message; the
        // countdown the caller starts afterwards still runs.
        if (NetworkUtil.isNotConnected(this)) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }
        // Sends the trimmed phone and password with the stored client id, getDeviceIdentity(), the
        // channel meta-data value and the app version code, so appInfo must already be loaded. The
        // response is unwrapped to its data, fetched on the io scheduler and delivered on the main
        // thread, where the dialog and toasts are touched.
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .recordUser("", SpUtil.getString("9iwoq0q0siw", ""), edtPhoneNumber.getText().toString().trim(), edtPassword.getText().toString().trim(), SpUtil.getString("CLIENT_ID", ""), getDeviceIdentity(), appInfo.metaData.getString("UMENG_CHANNEL"), String.valueOf(AppInfoUtil.getVersionCode(this)))
                .compose(this.bindToLifecycle())
                .map(deResultBean -> deResultBean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Code 1 means the code was sent; registerNum = 1 then routes later get-code
                    // taps through AwakenRewardDialog instead of straight here. Either way the
                    // server's message text is shown.
                    if (bean.getCode() == 1) {
                        ToastUtil.show(bean.getContext() + "");
                        SpUtil.put("registerNum", 1);
                    } else {
                        ToastUtil.show(bean.getContext() + "");
                    }
                }, e -> {
                    // Errors only close the dialog; no toast is shown.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                });
    }


    /**
     * Submits phone, verification code and password to verifyAccount, with the two empty strings
     * filling parameters this screen does not use; on success it records the login locally and
     * closes both this screen and LoginActivity.
     */
    private void registerUser() {
        if (NetworkUtil.isNotConnected(this)) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }
        // Same threading and lifecycle binding as sendVerifyCode, so the result handler runs on
        // the main thread and is dropped if the activity is destroyed first.
        ApiClient.getService(SpUtil.getString("real_host", ""))
                .verifyAccount(edtPhoneNumber.getText().toString().trim(), "", "", edtCode.getText().toString().trim(), edtPassword.getText().toString().trim())
                .compose(this.bindToLifecycle())
                .map(deResultBean -> deResultBean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Code 1: persist the login flag and profile fields first, because the check
                    // below reads them back from SpUtil.
                    if (bean.getCode() == 1) {
                        ToastUtil.show(bean.getContext() + "");
                        SpUtil.setLoggedIn(true);
                        SpUtil.put("userToken", bean.getData().getToken());
                        SpUtil.put("nickName", bean.getData().getUserName());
                        // Masks the middle four digits: "13812345678" becomes "138****5678"; text
                        // without 11 consecutive digits is stored unchanged.
                        String usePhone = bean.getData().getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        SpUtil.put("phoneNumber", usePhone);
                        SpUtil.put("id", bean.getData().getId());
                        SpUtil.put("userPhoto", bean.getData().getUserImg());
                        SpUtil.put("sexStr", bean.getData().getUserSex());
                        if (bean.getData().getUserSex() != null) {
                            SpUtil.getString("sexStr", bean.getData().getUserSex());
                        }
                        // An empty stored photo, an empty nickname or sex "0" sends the user to
                        // SelectSexActivity to complete the profile; it is started before this
                        // screen finishes.
                        if (SpUtil.getString("userPhoto", "").equals("") || SpUtil.getString("nickName", "").equals("") || SpUtil.getString("sexStr", "").equals("0")) {
                            startActivity(new Intent(RegisterActivity.this, SelectSexActivity.class));
                        }
                        // Closes LoginActivity through ActivityStack so back navigation after
                        // sign-up does not land on the login screen, then finishes this screen.
                        ActivityStack.getInstance().finishActivity(LoginActivity.class);
                        finish();

                    } else {
                        ToastUtil.show(bean.getContext() + "");
                    }
                }, e -> {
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
        // Stops the resend countdown so its subscriber stops updating tvGetCode once the activity
        // is gone; the network calls are already bound to the lifecycle.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }

    }


    /**
     * Single handler for all eight clickable views; the binding class forwards each click here.
     */
    @OnClick({R.id.back_btn, R.id.tv_get_code, R.id.img_clear_number, R.id.img_is_hidden, R.id.tv_forget_pwd, R.id.tv_register, R.id.tv_yh, R.id.tv_ys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_get_code://发送验证码
                // Get-code checks, in order: non-empty phone, PhoneValidator, non-empty password,
                // password length 6 to 24 inclusive. The first failure shows a toast and returns;
                // e.g. a 5-character password stops at the length check.
                if (edtPhoneNumber.getText().toString().isEmpty()) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (!PhoneValidator.isValidPhone(edtPhoneNumber.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                if (edtPassword.getText().toString().isEmpty()) {
                    ToastUtil.show("密码不能为空");
                    return;
                }
                if (edtPassword.getText().toString().length() < 6 || edtPassword.getText().toString().length() > 24) {
                    ToastUtil.show("请输入6~24位密码");
                    return;
                }
                // After one successful send (registerNum > 0) the code is requested only via
                // AwakenRewardDialog, whose RESULT_OK in onActivityResult runs the same send and
                // countdown as the else branch.
                if (SpUtil.getInt("registerNum", 0) > 0) {
                    Intent intent = new Intent(this, AwakenRewardDialog.class);
                    startActivityForResult(intent, 2);
                } else {
                    progressDialog.show();
                    sendVerifyCode();
                    // Each value from the 60-step countdown disables tvGetCode and shows "N秒后重发"
                    // in grey; completion re-enables it with the red style. onError leaves the
                    // button as it is.
                    countdownSubscription = CountdownUtils.countdown(60)
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {

                                }
                            })
                            .subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                    tvGetCode.setClickable(true);
                                    tvGetCode.setText("获取验证码");
                                    tvGetCode.setBackgroundResource(R.drawable.shape_radius15_ff5959_border);
                                    tvGetCode.setTextColor(Color.parseColor("#FF5959"));
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer countDown) {
                                    updateCountdown(countDown);
                                }

                                public void updateCountdown(Integer countDown) {
                                    tvGetCode.setClickable(false);
                                    tvGetCode.setText(TextUtils.concat(countDown + "秒后重发"));
                                    tvGetCode.setTextColor(Color.parseColor("#999999"));
                                    tvGetCode.setBackgroundResource(R.drawable.shape_radiu15_adadad_border);
                                }
                            });
                }

                break;
            case R.id.img_clear_number:
                // Clearing the text fires the phone watcher, which hides this icon and turns the
                // code button grey again.
                edtPhoneNumber.setText("");
                break;
            case R.id.img_is_hidden:
                // HideReturnsTransformationMethod shows the password as plain text and
                // PasswordTransformationMethod masks it again; the icon and flag change with it so
                // the watcher picks the right icon.
                if (passwordHidden) {
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgIsHidden.setImageResource(R.drawable.icon_gone);
                    passwordHidden = false;
                } else {
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgIsHidden.setImageResource(R.drawable.icon_visible);
                    passwordHidden = true;
                }
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(RegisterActivity.this, FindBackPwdActivity.class));
                break;
            case R.id.tv_register:
                // Register runs the same four checks as get-code, then requires a non-empty code
                // and the ticked agreement checkbox; only when all pass is the dialog shown and
                // registerUser called. The code's content is left to the server.
                if (edtPhoneNumber.getText().toString().isEmpty()) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (!PhoneValidator.isValidPhone(edtPhoneNumber.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                if (edtPassword.getText().toString().isEmpty()) {
                    ToastUtil.show("密码不能为空");
                    return;
                }
                if (edtPassword.getText().toString().length() < 6 || edtPassword.getText().toString().length() > 24) {
                    ToastUtil.show("请输入6~24位密码");
                    return;
                }
                if (edtCode.getText().toString().isEmpty()) {
                    ToastUtil.show("验证码不能为空");
                    return;
                }
                if (!checkbox.isChecked()) {
                    ToastUtil.show("请阅读用户与隐私协议，并勾选");
                    return;
                } else {
                    progressDialog.show();
                    registerUser();
                }
                break;
            case R.id.tv_yh:
                startActivity(new Intent(RegisterActivity.this, ProtocolActivity.class));
                break;
            case R.id.tv_ys:
                startActivity(new Intent(RegisterActivity.this, PrivacyPolicyActivity.class));
                break;
        }
    }

    /**
     * GET_META_DATA is needed for appInfo.metaData to be filled; if the package lookup fails the
     * exception is only logged and appInfo stays null.
     */
    private void loadAppInfo() {
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.log(e);
        }
    }


    /**
     * Handles AwakenRewardDialog (request 2): result 0, the value of RESULT_CANCELED, sets
     * verify_close1 so onResume shows the dialog again; RESULT_OK sends the code and starts the
     * same 60-step countdown as the get-code click. Other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       /*加载验证码的弹框*/
        if (requestCode == 2) {
            switch (resultCode) {
                case 0:
                    SpUtil.putBoolean("verify_close1", true);
                    break;
                case RESULT_OK:

                    progressDialog.show();
                    sendVerifyCode();
                    countdownSubscription = CountdownUtils.countdown(60)
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {

                                }
                            })
                            .subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                    tvGetCode.setClickable(true);
                                    tvGetCode.setText("获取验证码");
                                    tvGetCode.setBackgroundResource(R.drawable.shape_radius15_ff5959_border);
                                    tvGetCode.setTextColor(Color.parseColor("#FF5959"));
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer countDown) {
                                    updateCountdown(countDown);
                                }

                                public void updateCountdown(Integer countDown) {
                                    tvGetCode.setClickable(false);
                                    tvGetCode.setText(TextUtils.concat(countDown + "秒后重发"));
                                    tvGetCode.setTextColor(Color.parseColor("#999999"));
                                    tvGetCode.setBackgroundResource(R.drawable.shape_radiu15_adadad_border);
                                }
                            });

                    break;

            }
        }
    }

    /**
     * The first call stores a random UUID under "identity" and later calls return that stored
     * value, so every code request sends the same id.
     */
    public String getDeviceIdentity() {
        String identity = SpUtil.getString("identity", (String) null);
        if (identity == null) {
            identity = UUID.randomUUID().toString();
            SpUtil.put("identity", identity);
        }
        return identity;
    }

}

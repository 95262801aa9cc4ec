/*
 * Screen for submitting a phone number and password to the logoutAccount API. initData sets up the
 * field watchers, the password input filter and the progress dialog, then shows a ZhuxiaoDialog
 * that cannot be dismissed by back or outside touch. Tapping tv_sure validates the input in a
 * fixed order, shows the progress dialog and calls cancelAccount, which dismisses it on every
 * path. On each resume, a stored flag can open AwakenRewardDialog. A RESULT_OK from it sends an
 * SMS code and starts a 60-step countdown, whose subscription is cancelled in onDestroy.
 */
package com.obvevo.kywl.module.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.obvevo.kywl.module.dialog.AwakenRewardDialog;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;
import com.obvevo.kywl.module.dialog.ZhuxiaoDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApiClient;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import unnamed.CountdownUtils;
import unnamed.NetworkUtil;
import unnamed.PhoneUtil;
import unnamed.SpUtil;
import rx.Subscription;
import unnamed.ToastUtil;

public class ZhuxiaoAccountActivity extends RxBaseActivity{

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_is_hidden)
    ImageView imgIsHidden;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.img_clear_number)
    ImageView imgClearNumber;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.img_view2)
    ImageView imgView2;


    /**
     * Tracks whether the password is masked. It chooses the toggle icon: when masked, the icon is
     * icon_visible, which offers to reveal the password.
     */
    private boolean passwordHidden = true;
    /**
     * Created in initData. cancelAccount, sendVerifyCode and the result handler call it without a
     * null check, so initData must run before any of them.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Set only when a verify code is sent, and unsubscribed in onDestroy.
     */
    private Subscription countDownSubscription;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initData(Bundle savedInstanceState) {
        initTextWatchers();
        progressDialog = new CustomProgressDialog(this, "加载中...");

        // Returning "" drops the whole inserted chunk, and null keeps it unchanged. Pasting
        // "ab#12" inserts nothing because '#' is in the class, while typing "a" passes.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String regexStr = "[`~!@#_$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）— +|{}【】‘；：”“’。，、？]";
                Pattern p = Pattern.compile(regexStr);
                Matcher m = p.matcher(source.toString());
                if(m.find()){
                    return "";
                }
                return null;
            }
        };
        edtPassword.setFilters(new InputFilter[]{filter});
        // Shown on every initData. With both cancel options off, only the dialog's own code can
        // close it.
        ZhuxiaoDialog zhuxiaoDialog=new ZhuxiaoDialog(ZhuxiaoAccountActivity.this);
        zhuxiaoDialog.setCancelable(false);
        zhuxiaoDialog.setCanceledOnTouchOutside(false);
        zhuxiaoDialog.show();
    }

    private void initTextWatchers() {
        //监听手机号文本框
        edtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon appears only when there are 6 or more characters. Five digits
                // keep it hidden.
                if (s.length() > 5) {
                    imgClearNumber.setVisibility(View.VISIBLE);
                } else {
                    imgClearNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听密码文本框
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At 6 or more characters, the button turns red and the show/hide toggle appears.
                // This is cosmetic only: tv_sure stays clickable, and onViewClicked repeats the
                // length check.
                if (s.length() > 5) {
                    imgIsHidden.setVisibility(View.VISIBLE);
                    imgIsHidden.setImageResource(passwordHidden ? R.drawable.icon_visible : R.drawable.icon_gone);
                    tvSure.setBackgroundResource(R.drawable.shape_radiu23_red_gradient_bg);
                } else {
                    imgIsHidden.setVisibility(View.GONE);
                    tvSure.setBackgroundResource(R.drawable.shape_radiu23_gray_gradient_bg);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 提交注销账号请求
     */
    private void cancelAccount() {
        // When there is no connection the request is skipped with a message.
        if (NetworkUtil.isDisconnected(ZhuxiaoAccountActivity.this) == true) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        // Host and token come from SpUtil with "" as the fallback. The phone and password are sent
        // trimmed.
        ApiClient.getApi(SpUtil.getString("real_host", "")).logoutAccount("", "", SpUtil.getString("userToken", ""), edtPhoneNumber.getText().toString().trim(),
                edtPassword.getText().toString().trim()).compose(bindToLifecycle())
                .map(rs -> {return rs.getData();})
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rs -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Only code 1 counts as success. It opens LoginActivity2 and finishes this
                    // screen. Any other code shows the server's text and stays here.
                    if (rs.getCode() == 1) {
                        ToastUtil.show("" + rs.getContext());
                        Intent intent = new Intent(this, LoginActivity2.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show("" + rs.getContext());
                    }
                }, throwable -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    private void sendVerifyCode() {
        // Unlike cancelAccount, an offline device gets no toast here; the dialog just closes.
        if (NetworkUtil.isDisconnected(ZhuxiaoAccountActivity.this) == true) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }

        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .sendMessage(edtPhoneNumber.getText().toString().trim(),"", "",2 )
                .compose(bindToLifecycle())
                .map(rs -> {
                    return rs.getData();
                })
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(rs -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (rs.getCode() == 1) {
                        ToastUtil.show("" + rs.getContext());
                    } else {
                        ToastUtil.show("" + rs.getContext());
                    }
                }, throwable -> {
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
    public int getLayoutId() {
        return R.layout.activity_zhuxiao_account;
    }

    @Override
    public void initViews() {
    }

    @Override
    protected void onDestroy() {
        // This stops the countdown from emitting after the activity is gone. It is skipped when no
        // code was ever sent.
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(ZhuxiaoAccountActivity.this);
    }

    @OnClick({R.id.back_btn, R.id.tv_sure, R.id.img_clear_number, R.id.img_is_hidden})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_sure:
                // The checks run in order and stop at the first failure: empty phone, phone
                // format, empty password, then length.
                if (edtPhoneNumber.getText().toString().isEmpty()) {
                    ToastUtil.show("手机号不能为空");
                    return;
                }
                if (!PhoneUtil.isPhoneNumber(edtPhoneNumber.getText().toString())) {
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                if (edtPassword.getText().toString().isEmpty()) {
                    ToastUtil.show("密码不能为空");
                    return;
                }
                // Length counts the untrimmed text. "abc12" (5 characters) and a 25-character
                // password both fail with the 6~24 message.
                if (edtPassword.getText().toString().length() < 6 || edtPassword.getText().toString().length() > 24) {
                    ToastUtil.show("请输入6~24位密码");
                    return;
                }
                // The dialog is shown before the request, and each exit path in cancelAccount
                // dismisses it.
                progressDialog.show();
                cancelAccount();
                break;
            case R.id.img_clear_number:
                // Clearing the text fires the phone watcher with length 0, which hides this icon
                // again.
                edtPhoneNumber.setText("");
                break;
            case R.id.img_is_hidden:
                // Each tap flips passwordHidden, swapping the transformation method and setting
                // the icon to the opposite action.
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
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // AwakenRewardDialog opens on every resume while "verify_close1" is true.
        if (SpUtil.getBoolean("verify_close1", false)) {
            Intent intent1 = new Intent(ZhuxiaoAccountActivity.this, AwakenRewardDialog.class);
            startActivityForResult(intent1, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the launch in onResume.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                progressDialog.show();

                sendVerifyCode();

                // The countdown result replaces any earlier subscription. The subscriber ignores
                // every tick, the error and the completion.
                countDownSubscription = CountdownUtils.countdown(60)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                            }
                        })
                        .subscribe(new Subscriber<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onCompleted() {
                            }

                        });
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel sets the flag, so later resumes reopen AwakenRewardDialog.
                SpUtil.putBoolean("verify_close1", true);
            }
        }
    }

}

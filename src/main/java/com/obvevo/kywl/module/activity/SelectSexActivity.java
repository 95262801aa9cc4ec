/*
 * Asks the user to pick a gender and saves it on the server at once. Tapping the boy or girl panel
 * highlights it, sets sex to 1 or 2, shows a progress dialog and calls submitSex. On success the
 * value is stored locally. Unless the screen was opened with "onlySex" or "changeSex", the next
 * setup step, SelectChatHeadActivity, is opened. The two flags also decide what the skip button
 * shows and does. The system back key must be pressed twice within two seconds, and the second
 * press logs the user out and closes the app.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;

import unnamed.ApiClient;
import unnamed.AppManager;
import unnamed.DialogUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class SelectSexActivity extends RxBaseActivity {
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.rl_boy)
    RelativeLayout rlBoy;
    @BindView(R.id.rl_girl)
    RelativeLayout rlGirl;
    @BindView(R.id.tv_step)
    TextView tvStep;
    /**
     * 1 after a tap on the boy panel, 2 after a tap on the girl panel; 0 until one of them is
     * tapped.
     */
    private int sex;
    private CustomProgressDialog progressDialog;
    private String avatarUrl;
    private String userName;
    /**
     * True when only the gender is being set: the skip button is hidden and no next step follows a
     * success.
     */
    private boolean onlySex;
    /**
     * True when an existing gender is being changed; this takes precedence over onlySex in every
     * check.
     */
    private boolean changeSex = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both values are passed unchanged to the update request and are null if the extras are
        // missing.
        avatarUrl=getIntent().getStringExtra("img");
        userName=getIntent().getStringExtra("name");

        progressDialog= new CustomProgressDialog(this,"请稍后...");
        onlySex = getIntent().getBooleanExtra("onlySex",false);
         changeSex=getIntent().getBooleanExtra("changeSex",false);
        // In change mode the step label is hidden and the skip button becomes a visible "back"
        // button.
        if (changeSex) {
            tvStep.setVisibility(View.GONE);
            btnSkip.setVisibility(View.VISIBLE);
            btnSkip.setText("返回");
        }

        else {
            if (onlySex){
                btnSkip.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_sex;
    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.rl_boy, R.id.rl_girl, R.id.btn_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_boy:
                // The tapped panel gets the bordered background and the other gets the plain one,
                // so only one looks selected.
                rlBoy.setBackgroundResource(R.drawable.shape_radiu5_fbf6f7_border);
                rlGirl.setBackgroundResource(R.drawable.shape_radiu5_f7f6f9_bg);
                sex=1;
                // The dialog is shown before the request, and submitSex dismisses it on every
                // path.
                progressDialog.show();
                 submitSex();
                break;
            case R.id.rl_girl:
                rlGirl.setBackgroundResource(R.drawable.shape_radiu5_fbf6f7_border);
                rlBoy.setBackgroundResource(R.drawable.shape_radiu5_f7f6f9_bg);
                sex=2;
                progressDialog.show();
                submitSex();
                break;
            // In change mode the button just closes the screen; in onlySex mode it does nothing,
            // since the button is hidden anyway.
            case R.id.btn_skip:
                if (changeSex){
                    finish();
                }else {
                    if (!onlySex){
                        startActivity(new Intent(this, SelectChatHeadActivity.class));
                        finish();
                    }
                }

                break;
        }
    }



    private void submitSex() {
        // Offline: the dialog that the caller showed is closed and no request is sent.
        if (NetworkUtil.isOffline(this)) {
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            return;
        }

        // Sends the stored token with the avatar and name from the extras, plus the sex as a
        // string such as "1".
        ApiClient.get(SpUtil.get("real_host", ""))
                .updateUserSex("","", SpUtil.get("userToken",""),avatarUrl,userName,String.valueOf(sex))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBean -> {
                    if (progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    // Code 1 means success; any other code only shows the server's message and
                    // keeps the screen open.
                    if (loginBean.getCode() == 1) {

                        ToastUtil.show(loginBean.getContext() + "");
                        // Stored twice, as the string "1" or "2" under "sexStr" and as the int
                        // under "sex".
                        SpUtil.put("sexStr",String.valueOf(sex));
                        SpUtil.put("sex",sex);
                        // The next step opens only in the normal setup flow; in both flag modes a
                        // success just finishes.
                        if (!onlySex  && !changeSex){
                            startActivity(new Intent(SelectSexActivity.this, SelectChatHeadActivity.class).putExtra("sex",String.valueOf(sex)));
                        }
                        finish();
                    } else {
                        ToastUtil.show(loginBean.getContext() + "");
                    }
                }, throwable -> {
                    if (progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    ToastUtil.show("请求失败");
                });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so the system back key never simply closes this
        // screen.
        handleBackPress();

    }
    /**
     * Starts at 0, so the first press is always more than 2 seconds after it and shows the hint.
     */
    private long lastBackPressTime;

    private void handleBackPress(){
        // For example, a press at time t shows the hint; a press at t+1500 gives 1500, not over
        // 2000, and exits; a press at t+2500 shows the hint again and resets the time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // 距上次按下回退键超过2秒，则显示提示信息并更新上一次按下回退键的时间

            DialogUtils.show("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        }
        else {
            //强制关闭应用
            SpUtil.setLoggedIn(false);
            // The logged-in flag is cleared before the exit, so the next launch does not count the
            // user as logged in.
            AppManager.getInstance().exitApp();
        }
    }
}

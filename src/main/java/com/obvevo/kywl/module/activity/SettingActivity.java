/*
 * Builds the settings screen. It shows the app version and the cache size, and it shows the logout
 * row only when SpUtil reports a login. Every row tap goes through one click handler. Rows that
 * need an account open their screen for a logged-in user and the login screen otherwise. Logout
 * sends a quit request with the stored host, user id and token, and only a reply code of 1 clears
 * the stored session and returns to login.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.CustomProgressDialog;

import unnamed.ApiClient;
import unnamed.SystemUtils;
import unnamed.CacheUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import unnamed.LogUtil;
import unnamed.AppUtils;
import unnamed.CacheCleaner;
import unnamed.VersionUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rl_change_info)
    RelativeLayout rlChangeInfo;
    @BindView(R.id.swith)
    Switch swith;
    @BindView(R.id.rl_push_setting)
    RelativeLayout rlPushSetting;
    @BindView(R.id.rl_give_a_mark)
    RelativeLayout rlGiveAMark;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_log_out)
    RelativeLayout rlLogOut;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.rl_zhuxiao)
    RelativeLayout rlZhuxiao;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvVersionCode.setText("版本："+ VersionUtil.getVersionName(this));
        // size starts as null. If getCacheSize throws, the catch only logs, and the label below
        // shows the text null, because string concatenation turns a null reference into that word.
        String size=null;
        try {
            size = CacheUtil.getCacheSize(getCacheDir());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        tvCache.setText(""+size);
        //判断是否登录
        if (SpUtil.isLogin()){
            rlLogOut.setVisibility(View.VISIBLE);
        }else {
            rlLogOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base onCreate has returned. Until then the annotated fields are
        // null. ButterKnife.bind fills them through SettingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Each listed id reaches this method through the binding's debounced listeners. An id without
     * a case falls to default and does nothing.
     */
    @OnClick({R.id.back_btn, R.id.rl_change_info, R.id.swith, R.id.rl_push_setting, R.id.rl_give_a_mark,
            R.id.rl_clear_cache, R.id.rl_about, R.id.rl_zhuxiao, R.id.rl_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_change_info:
                // The stored login flag alone chooses between the target screen and
                // LoginActivity2. The account-cancel row below follows the same rule.
                if (SpUtil.isLogin()) {
                    startActivity(new Intent(SettingActivity.this, ChangeInfoActivity.class));
                } else {
                    startActivity(new Intent(SettingActivity.this, LoginActivity2.class));
                }
                break;
            case R.id.rl_give_a_mark:
                SystemUtils.openMarket(this, AppUtils.getPackageName(this ),"");

                break;
            case R.id.rl_clear_cache:
                // The empty test is a text match. Only a label exactly equal to "0.0Byte" counts
                // as empty. Any other text, such as "null" after a failed size read, goes on to
                // clearing.
                if (tvCache.getText().equals("0.0Byte")) {
                    ToastUtil.show("暂无缓存！");
                } else {
                    // The progress dialog is shown after both cleaner calls return. The one-second
                    // delay is a fixed wait and is not tied to any result from them.
                    CacheCleaner.clearCache(this);
                    CacheCleaner.clearData(this);

                    CustomProgressDialog dialog = new CustomProgressDialog(this, "清理中...");
                    dialog.show();
                    // The Handler is created on the main thread, so the Runnable runs there after
                    // 1000 ms and may touch views. The cache label is emptied, not measured again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            tvCache.setText("");
                            ToastUtil.show("缓存清理完毕");
                        }
                    }, 1000);
                }
                break;
            case R.id.rl_about:
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.rl_zhuxiao:
                if (SpUtil.isLogin()) {
                    startActivity(new Intent(SettingActivity.this, ZhuxiaoAccountActivity.class));
                } else {
                    startActivity(new Intent(SettingActivity.this, LoginActivity2.class));
                }
                break;
            case R.id.rl_log_out:
                // This check gives the user a toast. logout repeats the check but returns
                // silently.
                if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                logout();
                break;
            default:
                break;
        }
    }

    private void logout() {
        if (NetworkUtil.isDisconnected(this)) {
            return;
        }
        // SpUtil returns -1 when no id is stored, and the same default is sent in the request
        // below.
        Log.d("SettingActivity", "logout: ------" + SpUtil.getInt("id", -1));
        // The client is created on each call from the stored host. subscribeOn and unsubscribeOn
        // keep the network work on the io scheduler. observeOn moves the reply to the main thread
        // so the toasts and navigation can run.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .quit(SpUtil.getInt("id", -1), "YOUR_APP_KEY", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .map(i -> i.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    // Only code 1 clears the local session, before opening login and finishing.
                    // Any other code keeps the session and shows the server's message. Errors
                    // keep the session and show a failure message.
                    if (x.getCode() == 1) {
                        ToastUtil.show("退出成功！");
                        // These four preference writes happen before LoginActivity2 is started, so
                        // that screen finds a logged-out state. finish then removes settings from
                        // the back stack.
                        SpUtil.putBoolean("exist", true);
                        SpUtil.setLogin(false);
                        SpUtil.putString("userToken", "");
                        SpUtil.setAutoLogin(false);
                        startActivity(new Intent(this, LoginActivity2.class));
                        finish();
                    } else {
                        ToastUtil.show("" + x.getContext());
                    }
                }, e -> {
                    LogUtil.printStackTrace(e);
                    ToastUtil.show("网络连接失败，请检查网络再试");
                });
    }
}

/*
 * Collects feedback text and a contact from two fields and posts both with the stored token after
 * checking that the content is not empty and a network is connected. The server's message is
 * always toasted. The page closes only on code 1, so after a failure the typed text stays for
 * another try.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 意见建议：填写内容和联系方式后提交给服务器，成功后关闭。
 */
public class FeedBackActivity extends RxBaseActivity implements View.OnClickListener {

    private EditText edtContent;
    private EditText edtPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        edtContent = (EditText) findViewById(R.id.edt_content);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_submit:
                // Only the content is required; whitespace-only text counts as empty, and an empty
                // contact is sent as "".
                if (edtContent.getText().toString().trim().isEmpty()) {
                    ToastUtil.show("请输入内容");
                    return;
                }
                if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        // Reads both fields again at send time, trimmed, so the text sent matches what passed the
        // check.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .submitFeedback("", "", SpUtil.getString("userToken", ""),
                        edtContent.getText().toString().trim(), edtPhone.getText().toString().trim())
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Concatenation shows a null server message as "null" instead of passing null
                    // to show.
                    ToastUtil.show("" + result.getContext());
                    if (result.getCode() == 1) {
                        finish();
                    }
                }, e -> ToastUtil.show("网络连接失败，请检查网络再试"));
    }
}

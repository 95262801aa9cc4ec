/*
 * Shows the stored avatar, nickname and sex from SpUtil, and saves a new nickname to the server.
 * The sex label is set in onResume, not in initViews, so it picks up what SelectSexActivity stored
 * when the user returns. Saving runs a length check, a network check and then saveName. Only a
 * reply with code 1 updates the stored nickname and closes the page.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 修改资料：改昵称（2~6位，保存到服务器）；性别一行打开 SelectSexActivity 的修改模式。
 */
public class ChangeInfoActivity extends RxBaseActivity implements View.OnClickListener {

    private EditText edtName;
    private TextView tvSex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        edtName = (EditText) findViewById(R.id.edt_name);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        String photo = SpUtil.getString("userPhoto", "");
        // With no stored photo Glide is not called and the layout's own image stays.
        if (!photo.isEmpty()) {
            Glide.with(this).load(photo).into((ImageView) findViewById(R.id.img_head));
        }
        edtName.setText(SpUtil.getString("nickName", ""));
        // Puts the cursor after the prefilled name so typing continues at the end.
        edtName.setSelection(edtName.getText().length());
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.rl_sex).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SelectSexActivity stores the new sex in SpUtil, so it shows on return.
        switch (SpUtil.getString("sexStr", "")) {
            case "1":
                tvSex.setText("男");
                break;
            case "2":
                tvSex.setText("女");
                break;
            default:
                tvSex.setText("未设置");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_sex:
                // The edit mode of SelectSexActivity sends the avatar and name it is given together
                // with the new sex, so the current ones go along.
                startActivity(new Intent(this, SelectSexActivity.class)
                        .putExtra("changeSex", true)
                        .putExtra("img", SpUtil.getString("userPhoto", ""))
                        .putExtra("name", SpUtil.getString("nickName", "")));
                break;
            case R.id.tv_save:
                // Trimmed before the length check, so "  ab " counts as 2 and passes, while one
                // character or seven are rejected.
                String name = edtName.getText().toString().trim();
                if (name.length() > 6 || name.length() < 2) {
                    ToastUtil.show("请输入2~6位的昵称");
                    return;
                }
                if (!NetworkUtil.isConnected(this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                saveName(name);
                break;
        }
    }

    private void saveName(final String name) {
        // Sends the new name through updateUserSex with the stored photo and a null last argument;
        // the two leading empty strings are passed as they stand.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .updateUserSex("", "", SpUtil.getString("userToken", ""),
                        SpUtil.getString("userPhoto", ""), name, null)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // String concatenation turns a null server message into the text "null" rather
                    // than passing null to show.
                    ToastUtil.show("" + result.getContext());
                    if (result.getCode() == 1) {
                        // The local nickname changes only after the server accepts it, so SpUtil
                        // and the server stay in step.
                        SpUtil.put("nickName", name);
                        finish();
                    }
                }, e -> ToastUtil.show("网络连接失败，请检查网络再试"));
    }
}

/*
 * Shows the user's avatar and lets them choose a nickname, either typed in or fetched at random
 * from the server, then saves it. initData loads the avatar URL from the "img" extra. The change
 * button fills the text field with a name from the server. The confirm button checks that the
 * trimmed text is 2 to 6 characters long, then sends the name with the avatar URL. When the server
 * answers with code 1, the name and photo are stored in SpUtil and the next screen opens. The skip
 * button goes straight to MainActivity.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.common.MainActivity;

import unnamed.ApiClient;
import com.bumptech.glide.Glide;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class SelectNicknameActivity extends RxBaseActivity {
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.img_change)
    ImageView imgChange;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * The last random name returned by the server.
     */
    private String nickname;

    @Override
    public void initData(Bundle savedInstanceState) {
        avatarUrl=getIntent().getStringExtra("img");
        // 如果avatarUrl为null，设置为空字符串
        avatarUrl=avatarUrl==null?"":avatarUrl;

        // The default icon serves as both placeholder and error image, so an empty URL still shows
        // a picture.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_detault)
                .error(R.drawable.icon_detault);
        Glide.with(this).load(
                        "" + avatarUrl)
                .apply(options) // 应用选项
                .into(imgHead); // 将图片加载到imgHead中
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_nickname;
    }

    @Override
    public void initViews() {
    }

    /**
     * Set in initData, never null after that, and used both in the update request and in the
     * stored userPhoto.
     */
    private String avatarUrl;



    @OnClick({R.id.btn_skip, R.id.img_change, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_skip:
                // Skipping opens the main screen and finishes this one, so the user cannot come
                // back here with back.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.img_change:
                fetchRandomNickname();
                break;
            case R.id.btn_sure:
                // The trimmed length must be from 2 to 6. For example, "ab" passes, "abcdefg" (7)
                // fails, and "  a  " trims to 1 and fails.
                if((edtName.getText().toString().trim().length()>6)||(edtName.getText().toString().trim().length()<2) ){
                    ToastUtil.show("请输入2~6位的昵称");
                    return;
                }
                submitNickname();
                break;
        }
    }

    /**
     * 提交设置好的昵称
     */
    private void submitNickname() {
        // When offline, returns without sending a request.
        if (NetworkUtil.isOffline(this)) {
            return;
        }
        // Uses the host saved under "real_host" and the stored user token, sends the avatar URL
        // and the trimmed name, and passes null as the last argument.
        ApiClient.get(SpUtil.get("real_host", ""))
                .updateUserSex("", "", SpUtil.get("userToken", ""),
                        avatarUrl,
                        edtName.getText().toString().trim(),null)
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBean -> {
                    // Code 1 means the update succeeded; only then are the name and photo saved
                    // locally and VersionActivity opened.
                    if (loginBean.getCode() == 1) {

                        ToastUtil.show(loginBean.getContext() + "");
                        SpUtil.put("nickName", edtName.getText().toString().trim());
                        SpUtil.put("userPhoto", avatarUrl);
                        startActivity(new Intent(SelectNicknameActivity.this, VersionActivity.class));
                        finish();
                    } else {
                        ToastUtil.show(loginBean.getContext() + "");
                    }
                }, throwable -> {
                    ToastUtil.show("昵称提交失败，请重试");
                });
    }


    /**
     * 获取一个随机的昵称
     */
    private void fetchRandomNickname() {
        if (NetworkUtil.isOffline(this)) {
            return;
        }
        // Asks the server for a random name; the two empty strings match those sent in the update
        // call.
        ApiClient.get(SpUtil.get("real_host", ""))
                .getUserNameAndImage("", "")
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginBean -> {
                    if (loginBean.getCode() == 1) {

                        // The text is filled in and the cursor moved to its end so the user can
                        // edit the name at once.
                        nickname = loginBean.getData().getUserName();
                        edtName.setText(nickname + "");
                        edtName.setSelection(loginBean.getData().getUserName().length());

                    } else {
                        ToastUtil.show(loginBean.getContext() + "");
                    }
                }, throwable -> {
                    ToastUtil.show("获取昵称失败，请重试");
                });

    }
}

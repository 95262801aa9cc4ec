/*
 * Screen for typing and submitting a question. Text changes restyle the submit button, and the
 * back button closes the screen. Submit sends the trimmed text with the stored host and token. A
 * code-1 reply shows the server's message and closes the screen, any other code only shows the
 * message, and a stream error shows a fixed failure toast.
 */
package com.obvevo.kywl.module.activity;

import android.graphics.Color;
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

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AskActivity extends RxBaseActivity implements TextWatcher {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The activity is its own TextWatcher, and only onTextChanged does anything.
        edtContent.addTextChangedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiwen;
    }

    @Override
    public void initViews() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click methods to this activity's views after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_btn, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.tv_submit:
                submitQuestion();
                break;
        }
    }

    private void submitQuestion() {
        // With no network, submitQuestion returns without any feedback.
        if (NetworkUtil.isUnavailable(AskActivity.this)) {
            return;
        }
        // The text is trimmed before sending, so leading and trailing spaces are dropped.
        ApiClient.create(SpUtil.getString("real_host", ""))
                .addUserIssue("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), edtContent.getText().toString().trim(), 1)
                .compose(this.bindToLifecycle())
                .map(bean -> {
                    return bean.getData();
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        ToastUtil.show("" + bean.getContext());
                        AskActivity.this.finish();
                    } else {
                        ToastUtil.show("" + bean.getContext());
                    }
                }, e -> {
                    ToastUtil.show("提交失败，请稍后重试");
                });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text, even spaces only, shows white text on the active background, while
        // empty text shows gray text on a gray shape. Because submitQuestion trims, spaces-only
        // text is sent as an empty string.
        if (!s.toString().isEmpty()) {
            tvSubmit.setBackgroundResource(R.drawable.icon_copy_lianjie);
            tvSubmit.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvSubmit.setBackgroundResource(R.drawable.shape_radius23_gray_bg);
            tvSubmit.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

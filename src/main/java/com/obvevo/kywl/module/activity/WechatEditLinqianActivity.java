/*
 * Takes an amount typed into an edit field. On preview, it opens WechatLinqianActivity with that
 * text as the money extra, or shows a toast when only whitespace was entered. The activity watches
 * its own edit field as a TextWatcher, so the preview button's background changes as the text
 * turns empty or non-empty. The binding class fills the view fields and routes back and preview
 * clicks to onViewClicked.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

import unnamed.ToastUtil;

/**
 * 输入微信零钱金额并预览
 */
public class WechatEditLinqianActivity extends RxBaseActivity implements TextWatcher {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.edt_lingqian)
    EditText edtLingqian;
    @BindView(R.id.rl_edt)
    RelativeLayout rlEdt;
    @BindView(R.id.brn_yulan)
    Button brnYulan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_edit_lingqian;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers this activity for text changes; of the three callbacks, only onTextChanged
        // acts.
        edtLingqian.addTextChangedListener(this);
    }

    @OnClick({R.id.back_btn, R.id.brn_yulan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.brn_yulan:

                // Trimmed length is checked, so spaces alone reach the toast. The text is
                // forwarded as a string, so typing 12.5 sends "12.5" without numeric parsing. This
                // screen is not finished, so back returns to it.
                if (edtLingqian.getText().toString().trim().length() > 0) {
                    startActivity(new Intent(this, WechatLinqianActivity.class)
                            .putExtra("money", String.valueOf(edtLingqian.getText().toString().trim())));
                } else {
                    ToastUtil.show("请输入金额！");
                }


                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Untrimmed length decides the background, so a single space already shows the red shape
        // even though preview would reject it.
        if (charSequence.toString().length() > 0) {
            brnYulan.setBackgroundResource(R.drawable.shape_radiu5_red_bg);
        } else {
            brnYulan.setBackgroundResource(R.drawable.shape_radiu5_ddd_bg);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}

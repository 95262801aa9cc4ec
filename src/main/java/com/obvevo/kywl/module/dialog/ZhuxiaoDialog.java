/*
 * Shows a two-button notice; both buttons dismiss it, and the cancel button also finishes the host
 * when the dialog was built with an Activity.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obvevo.kywl.R;

/**
 * 进入注销页时的说明。“我已知晓”关闭说明留在注销页；“不注销了”同时关闭注销页。
 */
public class ZhuxiaoDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept because the Dialog's own context is wrapped in the theme, so it would not pass the
     * Activity check below.
     */
    private final Context context;

    public ZhuxiaoDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhuxiao);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_cancel && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}

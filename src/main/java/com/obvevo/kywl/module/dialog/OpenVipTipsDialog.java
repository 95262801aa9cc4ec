/*
 * Two-button prompt: onClick dismisses for either button, and only tv_sure opens VipActivity.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvevo.kywl.R;
import com.obvevo.kywl.module.activity.VipActivity;

/**
 * 免费搜索用完后的开通VIP提示：“开通VIP”打开会员页，“取消”只关闭。
 */
public class OpenVipTipsDialog extends Dialog implements View.OnClickListener {
    private final Context context;

    public OpenVipTipsDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_vip_tips);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_sure) {
            // No new-task flag is set, so the dialog should be built with an activity as its
            // context.
            context.startActivity(new Intent(context, VipActivity.class));
        }
    }
}

/*
 * Two-button prompt: onClick dismisses for either button, and only tv_sure starts
 * InvitePartnersActivity from the context given at construction.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvevo.kywl.R;
import com.obvevo.kywl.module.activity.InvitePartnersActivity;

/**
 * 邀请好友提示：“去邀请”打开邀请页，另一个按钮只关闭。
 */
public class InvteTipsDialog extends Dialog implements View.OnClickListener {
    private final Context context;

    public InvteTipsDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invte_tips);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_sure) {
            // No new-task flag is set, so the context passed to the constructor should be an
            // activity.
            context.startActivity(new Intent(context, InvitePartnersActivity.class));
        }
    }
}

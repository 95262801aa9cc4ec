/*
 * Cancel and confirm share one handler. It dismisses first and then maps the clicked view's id to
 * an action string for the listener.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obvevo.kywl.R;

/**
 * 离开充值页时提醒邀请好友。两个按钮都关闭对话框，并把 "cancel" 或 "sure" 交给调用方。
 */
public class InviteRemindDialog extends Dialog implements View.OnClickListener {
    private final OnActionListener listener;

    public interface OnActionListener {
        void onAction(View view, String action);
    }

    public InviteRemindDialog(Context context, OnActionListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_remind);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            // Any id other than tv_sure reports "cancel", so a new button wired to this handler
            // would also read as cancel.
            listener.onAction(v, v.getId() == R.id.tv_sure ? "sure" : "cancel");
        }
    }
}

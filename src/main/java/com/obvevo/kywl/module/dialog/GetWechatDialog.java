/*
 * Two-button dialog. onClick dismisses for either button and then notifies the listener only for
 * tv_sure, passing the same constant that is shown on screen.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;

/**
 * 显示导师微信号。“复制并打开微信”关闭对话框并把微信号交给调用方，由调用方复制和打开微信。
 */
public class GetWechatDialog extends Dialog implements View.OnClickListener {
    /** The same id the caller puts on the clipboard. */
    private static final String WECHAT_ID = "wechat_example";
    private final OnActionListener listener;

    public interface OnActionListener {
        void onAction(View view, String content);
    }

    public GetWechatDialog(Context context, OnActionListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_wechat);
        ((TextView) findViewById(R.id.tv_wechat)).setText("微信号：" + WECHAT_ID);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // With a null listener, the confirm button still closes the dialog but reports nothing.
        if (v.getId() == R.id.tv_sure && listener != null) {
            listener.onAction(v, WECHAT_ID);
        }
    }
}

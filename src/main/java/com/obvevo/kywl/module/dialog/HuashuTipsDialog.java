/*
 * One-button dialog: the click dismisses it and then passes the clicked view to the listener.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obvevo.kywl.R;

/**
 * 话术搜索的免费体验提示：非会员首次进入搜索时弹出，“立即体验”交给调用方做一次示范搜索并关闭。
 */
public class HuashuTipsDialog extends Dialog implements View.OnClickListener {
    private final OnActionListener listener;

    public HuashuTipsDialog(Context context, OnActionListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_huashu_tips);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The listener must be non-null, because it is called here without a check after dismiss.
        listener.onAction(v);
    }

    public interface OnActionListener {
        void onAction(View view);
    }
}

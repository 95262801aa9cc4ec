/*
 * Dismisses on either button. The confirm button then tries to launch another app's launcher
 * activity, named by an explicit component, and shows a toast if that app is not installed.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvevo.kywl.R;

import unnamed.ToastUtil;

/**
 * 复制话术后的提示：“打开微信”启动微信去粘贴，没装微信时提示安装；“取消”只关闭。
 */
public class OpenAppTipsDialog extends Dialog implements View.OnClickListener {
    private final Context context;

    public OpenAppTipsDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_app_tips);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_sure) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK lets the launch work from any context, including contexts that are not
                // activities, and starts the other app in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Because the package and class are named explicitly, startActivity throws
                // ActivityNotFoundException when that activity is absent. That exception is caught
                // below.
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.show("检查到您手机没有安装微信，请安装后使用该功能");
            }
        }
    }
}

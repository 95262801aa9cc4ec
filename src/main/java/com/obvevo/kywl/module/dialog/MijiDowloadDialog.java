/*
 * Shows a title, a download address and a code. Two buttons copy either value to the clipboard
 * through copy(), and a third closes the dialog. Copying leaves the dialog open, so both values
 * can be copied one after the other.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;

import unnamed.ToastUtil;

/**
 * 恋爱秘籍的下载信息：显示秘籍名、网盘地址和提取码，两者都可以一键复制。
 */
public class MijiDowloadDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private final String title;
    private final String xboxUrl;
    private final String xboxCode;

    public MijiDowloadDialog(Context context, String title, String xboxUrl, String xboxCode) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.xboxUrl = xboxUrl;
        this.xboxCode = xboxCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_miji_download);
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
        ((TextView) findViewById(R.id.tv_url)).setText("下载地址：" + xboxUrl);
        ((TextView) findViewById(R.id.tv_code)).setText("提取码：" + xboxCode);
        // All three buttons route to onClick. The texts set above turn a null value into the word
        // "null".
        findViewById(R.id.tv_copy_url).setOnClickListener(this);
        findViewById(R.id.tv_copy_code).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tv_cancel dismisses; other ids fall through the switch with no effect.
        switch (v.getId()) {
            case R.id.tv_copy_url:
                copy(xboxUrl);
                break;
            case R.id.tv_copy_code:
                copy(xboxCode);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held. "miji" is the clip's label, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("miji", text));
        ToastUtil.show("复制成功！");
    }
}

/*
 * Shows a title and a body given by the caller, with a single button that only dismisses the
 * dialog.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;

/**
 * 规则说明框：显示调用方给出的标题和规则内容，点“我知道了”关闭。
 */
public class InviteRuleDialog extends Dialog {
    private final String title;
    private final String content;

    public InviteRuleDialog(Context context, String title, String content) {
        super(context, R.style.dialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null content gives an empty body, whereas a null title leaves the layout's own title.
        setContentView(R.layout.dialog_invite_rule);
        // A null title keeps the layout's default word.
        if (title != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        ((TextView) findViewById(R.id.tv_content)).setText(content == null ? "" : content);
        // Nothing is reported back to the caller, because this dialog has no listener.
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

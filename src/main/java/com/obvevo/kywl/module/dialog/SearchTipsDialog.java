/*
 * Chooses one of two hint texts by type and dismisses on either button. The example button also
 * opens SearchAndAskTipsActivity, passing the same type as the "type" extra.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.module.activity.SearchAndAskTipsActivity;

/**
 * 搜索框和提问框获得焦点时的使用提示。type 为 "search"（搜话术）或 "ask"（提问）；
 * “查看示例”打开 SearchAndAskTipsActivity 的图示，“知道了”只关闭。
 */
public class SearchTipsDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private final String type;

    public SearchTipsDialog(Context context, String type) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_tips);
        TextView tvTips = (TextView) findViewById(R.id.tv_tips);
        // Only "ask" selects the question hint; "search", null or any other value gets the search
        // hint.
        if ("ask".equals(type)) {
            tvTips.setText("把你的情况和想问的问题写清楚，恋爱导师会给你具体的回复。");
        } else {
            tvTips.setText("输入对方发给你的话，就能搜到合适的回复话术，点一下即可复制。");
        }
        findViewById(R.id.tv_example).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_example) {
            // type is passed on unchanged, null included. No new-task flag is set, so the context
            // should be an activity.
            context.startActivity(new Intent(context, SearchAndAskTipsActivity.class).putExtra("type", type));
        }
    }
}

/*
 * Lists ten help topics as plain text rows and opens HelpDetailsActivity for the tapped one,
 * passing its name as "title" and its row position as "pos". Back closes the screen.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

/**
 * 新手帮助：十个功能的列表，点一项打开 HelpDetailsActivity 的图文说明（"pos" 0~9 对应它的十张图）。
 */
public class NewHelpActivity extends RxBaseActivity {

    /** The ten features BuyQuestionActivity names, in its order. */
    private final String[] titles = {"话术搜索", "你问我答", "恋爱现场", "恋爱场景", "音频课程",
            "视频教学", "聊天教学", "恋爱解析", "星座蜜恋", "运势测算"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_help;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        ListView listView = (ListView) findViewById(R.id.list_view);
        // simple_list_item_1 renders each string of titles as a single text row, in array order.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes titles and is also sent as "pos", so the array order
                // decides which page opens; e.g. the third row sends pos 2 with "恋爱现场".
                startActivity(new Intent(NewHelpActivity.this, HelpDetailsActivity.class)
                        .putExtra("title", titles[position])
                        .putExtra("pos", position));
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

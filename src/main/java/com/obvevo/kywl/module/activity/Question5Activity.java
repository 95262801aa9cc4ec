/*
 * Shows a fixed question and answer about finding saved content, using the shared question layout;
 * the back button is the only action.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

/**
 * 帮助中心常见问题5：一问一答的静态页，只有返回按钮可点。
 */
public class Question5Activity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        // The layout is shared with the other question screens, so tv_question and tv_answer must
        // keep these IDs for all of them.
        return R.layout.activity_question;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_question)).setText("怎样查看我收藏的内容？");
        ((TextView) findViewById(R.id.tv_answer)).setText("在“我的”页点“收藏”，按分类查看收藏过的文章、视频、百科等内容。");
    }
}

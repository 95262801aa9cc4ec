/*
 * Shows a topic header built from intent extras (name, background image, and two counts) above a
 * fragment that lists the topic's posts. The fragment receives the topic id and a fixed topic
 * type.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.fragment.GC_RecommendFragment;

/**
 * 话题详情：话题的背景图、名称、关注数和动态数，下面是该话题下的动态列表（GC_RecommendFragment）。
 */
public class TopicDetailsActivity extends RxBaseActivity {

    /** topicType for the topic's recommended posts, the list GC_RecommendFragment is named for. */
    private static final int TOPIC_TYPE_RECOMMEND = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra("title");
        String imgBg = getIntent().getStringExtra("imgBg");
        // Missing ids and counts default to 0, and the fragment is still created with that id.
        int topicId = getIntent().getIntExtra("topicId", 0);
        int focusNum = getIntent().getIntExtra("focusNum", 0);
        int fansNum = getIntent().getIntExtra("fansNum", 0);

        // With no title passed, both title views keep their layout text.
        if (title != null) {
            ((TextView) findViewById(R.id.title)).setText(title);
            ((TextView) findViewById(R.id.tv_topic_name)).setText("#" + title);
        }
        ((TextView) findViewById(R.id.tv_topic_count)).setText(focusNum + "关注  " + fansNum + "动态");
        // Glide is called only for a non-empty URL. Otherwise img_bg keeps its layout image.
        if (imgBg != null && !imgBg.isEmpty()) {
            Glide.with(this).load(imgBg).into((ImageView) findViewById(R.id.img_bg));
        }
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // replace, so fl_container holds only this one list fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, GC_RecommendFragment.newInstance(TOPIC_TYPE_RECOMMEND, topicId))
                .commit();
    }
}

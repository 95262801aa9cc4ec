/*
 * Shows a list of topics passed in through the launching intent and opens a detail screen for the
 * tapped one. initData reads the list from the "data" extra and then calls onActivityIdle. That
 * method builds a vertical list around the same list object and registers the activity as its item
 * click listener. onItemClick2 later reads the clicked entry from that list by position.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.faxian.HotTopicAdapter;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.HotTopicBean;

import java.util.List;

/**
 * 热门话题列表的activity
 */

public class HotTopicActivity extends RxBaseActivity implements AbsRecyclerViewAdapter.ItemClickListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<HotTopicBean.DataBeanX.DataBean> topics;
    private HotTopicAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The unchecked cast accepts whatever was stored under "data"; it must be a serializable
        // list of topic entries for the adapter and click handler to work.
        topics = (List<HotTopicBean.DataBeanX.DataBean>)getIntent().getSerializableExtra("data");
        onActivityIdle();
    }

    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter is built only after topics is assigned in initData, so it shows the passed
        // entries.
        adapter = new HotTopicAdapter(recyclerView, topics);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_topic;
    }

    @Override
    public void initViews() {

    }


    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
        // Position indexes the same topics list that backs the adapter. Each extra copies one
        // field of that entry (image, id, name and two counts) for the detail screen.
        startActivity(new Intent(HotTopicActivity.this,TopicDetailsActivity.class).putExtra("imgBg",topics.get(position).getBigImage())
        .putExtra("topicId",topics.get(position).getId())
        .putExtra("title",topics.get(position).getTopicName())
        .putExtra("focusNum",topics.get(position).getTopicAttentionCount())
        .putExtra("fansNum",topics.get(position).getTopicDynameicCount()));
    }
}

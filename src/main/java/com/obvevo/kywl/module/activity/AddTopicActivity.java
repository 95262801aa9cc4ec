package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import unnamed.ApiClient;
import unnamed.SpUtil;
import unnamed.StatusBarUtil;
import unnamed.ToastUtil;
import unnamed.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddTopicActivity extends RxBaseActivity implements OnLoadmoreListener {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int page = 1;
    private List<HotTopicBean.DataBeanX.DataBean> topics;
    private HotTopicAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_topic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, true);
        loadTopics();

    }

    @Override
    public void initViews() {
        title.setText("添加话题");

    }


    @Override
    public void onActivityIdle() {
        super.onActivityIdle();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HotTopicAdapter(recyclerView, topics);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                Intent intent = new Intent();
                intent.putExtra("topicId", topics.get(position).getId());
                intent.putExtra("title", topics.get(position).getTopicName());
                AddTopicActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        loadTopics();
    }


    private void loadTopics() {
        if (NetworkUtil.isUsingProxy(this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            return;
        }
        ApiClient.getService(SpUtil.getString("real_host", "")).getTopicList("", "9iwoq0q0siw", SpUtil.getString("userToken", ""))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onTopicsLoaded((HotTopicBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                    }

                    @Override
                    public void onCompleted() {

                    }


                    public void onTopicsLoaded(HotTopicBean bean) {
                        if (bean.getData().getCode() == 1) {
                            topics = bean.getData().getData();
                            onActivityIdle();
                        }
                    }
                });
    }

}

/*
 * Shows a marriage-reading result: the header comes from the name, sex and birthday extras, and
 * the list comes from yinyuanData's marriage list. The data arrives either in the "data" extra or,
 * when wayFrom is "order", from getResultDetails on a background thread. Both paths end in
 * showResult, which refills the adapter's list. Tapping item i opens steps[i] with the whole
 * result, so item order must match step order.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.YingyuanListdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.YinyuanListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 姻缘测算结果：上方是测算人的姓名、性别和生日，下方是六项结果。点一项打开它的详情步骤，
 * 每一步都拿到同一份结果。刚付款测算时结果随 "data" 传入；从已测记录进入（wayFrom 为 "order"）
 * 时按 "id" 向服务器取。
 */
public class YinYuanActivity extends RxBaseActivity implements View.OnClickListener {

    /** 结果的第 i 项由第 i 个页面展示。 */
    private final Class<?>[] steps = {DuixiangXiangmaoActivity.class, CaisuActivity.class, ChushengFangweiActivity.class,
            RenshiQijiActivity.class, JiehunNianlingActivity.class, KidNumActivity.class};

    private TextView tvName;
    private TextView tvSex;
    private TextView tvBirthday;
    private RecyclerView recyclerView;

    /**
     * The whole result, shared by every step screen; on the order path it is replaced by the
     * server copy.
     */
    private YinyuanListBean.DataBeanX.DataBean yinyuanData;
    /**
     * Owned here and handed to the adapter by reference; showResult refills it in place so the
     * adapter sees the change.
     */
    private final List<YinyuanListBean.DataBeanX.DataBean.MarriageListBean> marriages = new ArrayList<>();
    private YingyuanListdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yinyuan;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        yinyuanData = (YinyuanListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        tvName.setText("姓名：" + getIntent().getStringExtra("name"));
        // Sex 2 reads 女; 1, a missing extra, or any other value reads 男.
        tvSex.setText(getIntent().getIntExtra("sex", 1) == 2 ? "性别：女" : "性别：男");
        tvBirthday.setText("阳历：" + getIntent().getStringExtra("mGregorianStr") + "\n农历：" + getIntent().getStringExtra("mLunarStr"));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new YingyuanListdapter(recyclerView, marriages);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Items past the sixth open nothing; with seven results, tapping the last one does
                // nothing.
                if (position < steps.length) {
                    startActivity(new Intent(YinYuanActivity.this, steps[position]).putExtra("data", yinyuanData));
                }
            }
        });

        // The order path fetches first, and the list stays empty until the response arrives, so no
        // tap can happen before yinyuanData is set there.
        if ("order".equals(getIntent().getStringExtra("wayFrom"))) {
            loadResult();
        } else {
            showResult();
        }
    }

    private void loadResult() {
        if (NetworkUtil.isNetworkUnavailable(this)) {
            ToastUtil.show("网络连接失败，请检查网络再试");
            return;
        }
        // Host and token come from SpUtil and the record id from the "id" extra (0 when missing);
        // bindToLifecycle drops the response if the screen goes away first.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .getResultDetails("", "9iwoq0q0siw", SpUtil.getString("userToken", ""), getIntent().getIntExtra("id", 0))
                .compose(bindToLifecycle())
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 1 fills the list; any other code leaves it empty with no message.
                    if (response.getCode() == 1) {
                        yinyuanData = response.getData();
                        showResult();
                    }
                }, e -> {
                    ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                });
    }

    private void showResult() {
        // Clearing first means a second call replaces the rows instead of appending duplicates.
        marriages.clear();
        marriages.addAll(yinyuanData.getMarriageList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only back_btn registers this listener, so any click here closes the screen.
        finish();
    }
}

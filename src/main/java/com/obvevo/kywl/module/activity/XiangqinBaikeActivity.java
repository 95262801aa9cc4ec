/*
 * Lists every love-encyclopedia entry passed in as "data" in a vertical list built with
 * LoveStageCatsDetailsAdapter2, and opens BaikeDetailsActivity for the tapped entry. The same list
 * feeds the adapter and the click handler, so a row position indexes it directly. Taps pass
 * network, login and VIP gates in that order, and only a logged-in VIP reaches the details.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.LoveStageCatsDetailsAdapter2;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.XiangQingBean;

import java.util.List;

import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 相亲百科“更多”：列出相亲页传来的全部情感百科（"data"），点一条打开 BaikeDetailsActivity。
 * 和相亲页一样，先要联网、登录，并且是会员。
 */
public class XiangqinBaikeActivity extends RxBaseActivity {

    private List<XiangQingBean.DataBeanX.DataBean.LoveEcpectListBean.LoveEcpectsBean> loveEcpects;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiangqin_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        // Unchecked cast: the runtime checks only that the extra is a List, not that its items are
        // LoveEcpectsBean.
        loveEcpects = (List<XiangQingBean.DataBeanX.DataBean.LoveEcpectListBean.LoveEcpectsBean>) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("相亲百科");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        LoveStageCatsDetailsAdapter2 adapter = new LoveStageCatsDetailsAdapter2(recyclerView, loveEcpects);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // With no network the tap ends with a toast, and nothing else opens.
                if (!NetworkUtil.isNetworkAvailable(XiangqinBaikeActivity.this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // A logged-out user is sent to log in before VIP is looked at, and a non-VIP user
                // is sent to VipActivity.
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(XiangqinBaikeActivity.this, LoginActivity2.class));
                } else if (!SpUtil.isVip()) {
                    startActivity(new Intent(XiangqinBaikeActivity.this, VipActivity.class));
                } else {
                    // The details screen gets only the entry's id and title.
                    startActivity(new Intent(XiangqinBaikeActivity.this, BaikeDetailsActivity.class)
                            .putExtra("id", loveEcpects.get(position).getId())
                            .putExtra("title", loveEcpects.get(position).getTitle()));
                }
            }
        });
    }
}

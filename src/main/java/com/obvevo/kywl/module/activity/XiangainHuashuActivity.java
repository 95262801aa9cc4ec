/*
 * Shows every conversation-tip scene passed in as a four-column grid and, on a click, opens
 * LoveDemoActivity for that scene. The list arrives whole in the "data" extra and is used by both
 * the adapter and the click handler, so positions map one-to-one. A click passes three gates in
 * order: with no network it only toasts, a logged-out user goes to LoginActivity2, and a non-VIP
 * user goes to VipActivity.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.xiangqin.HotHuashudapter_xq;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.XiangQingBean;

import java.util.List;

import unnamed.NetworkUtil;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 相亲话术“更多”：列出相亲页传来的全部话术场景（"data"），点一个打开该场景的话术（LoveDemoActivity）。
 * 和相亲页一样，先要联网、登录，并且是会员。
 */
public class XiangainHuashuActivity extends RxBaseActivity {

    private List<XiangQingBean.DataBeanX.DataBean.DirecListBean> direcList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiangqin_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        // Only the cast to List is checked at runtime; the element type is not, so the extra must
        // hold DirecListBean items.
        direcList = (List<XiangQingBean.DataBeanX.DataBean.DirecListBean>) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("相亲话术");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        HotHuashudapter_xq adapter = new HotHuashudapter_xq(recyclerView, direcList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Login is checked before VIP, so a logged-out user is sent to log in even if the
                // VIP flag would also fail.
                if (!NetworkUtil.isNetworkAvailable(XiangainHuashuActivity.this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(XiangainHuashuActivity.this, LoginActivity2.class));
                } else if (!SpUtil.isVip()) {
                    startActivity(new Intent(XiangainHuashuActivity.this, VipActivity.class));
                } else {
                    // The scene's name becomes the title and its class id becomes the "type"
                    // extra.
                    startActivity(new Intent(XiangainHuashuActivity.this, LoveDemoActivity.class)
                            .putExtra("title", direcList.get(position).getDirec_name())
                            .putExtra("type", direcList.get(position).getClassId()));
                }
            }
        });
    }
}

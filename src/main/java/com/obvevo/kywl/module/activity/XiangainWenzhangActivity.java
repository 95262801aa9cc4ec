/*
 * Lists every selected article passed in as "data" and opens ArticlesDetailActivity for the one
 * tapped. The adapter gets the same list the click handler reads, and an anonymous subclass makes
 * its row count follow that list. A tap passes network, login and VIP gates in that order, then
 * decrypts the article's link before starting the detail screen.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.xiangqin.ArticlesAdapter_xq;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.XiangQingBean;

import java.util.List;

import unnamed.AesCipher;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.ToastUtil;

/**
 * 相亲文章“更多”：列出相亲页传来的全部精选文章（"data"），点一篇打开 ArticlesDetailActivity。
 * 和相亲页一样，先要联网、登录，并且是会员。
 */
public class XiangainWenzhangActivity extends RxBaseActivity {

    private List<XiangQingBean.DataBeanX.DataBean.HandpickListBean> handpickList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiangqin_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        // Unchecked cast: only List is verified here, not that the items are HandpickListBean.
        handpickList = (List<XiangQingBean.DataBeanX.DataBean.HandpickListBean>) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.title)).setText("相亲文章");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 相亲页的适配器只显示前三篇，这里显示全部。
        ArticlesAdapter_xq adapter = new ArticlesAdapter_xq(recyclerView, handpickList) {
            @Override
            public int getItemCount() {
                // Reads the same list that was passed to the constructor, so ten articles give ten
                // rows.
                return handpickList.size();
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                if (!NetworkUtil.isNetworkAvailable(XiangainWenzhangActivity.this)) {
                    ToastUtil.show("网络连接失败，请检查网络再试");
                    return;
                }
                // Order matters: a logged-out user goes to LoginActivity2 before the VIP check
                // runs.
                if (!SpUtil.isLoggedIn()) {
                    startActivity(new Intent(XiangainWenzhangActivity.this, LoginActivity2.class));
                } else if (!SpUtil.isVip()) {
                    startActivity(new Intent(XiangainWenzhangActivity.this, VipActivity.class));
                } else {
                    // Any exception while decrypting the link or starting the screen is logged,
                    // and the tap then does nothing visible.
                    try {
                        // The stored urllink is decrypted with decryptAes and
                        // SecurityConstants.aesIv; the plain link goes out as "url", with the
                        // title as "name" and the item's id, collect id and pick type.
                        startActivity(new Intent(XiangainWenzhangActivity.this, ArticlesDetailActivity.class)
                                .putExtra("name", handpickList.get(position).getTitle())
                                .putExtra("url", AesCipher.decryptAes(handpickList.get(position).getUrllink(), SecurityConstants.aesIv))
                                .putExtra("id", handpickList.get(position).getId())
                                .putExtra("collectId", handpickList.get(position).getCollectId())
                                .putExtra("contentType", handpickList.get(position).getPickType()));
                    } catch (Exception e) {
                        LogUtil.logException(e);
                    }
                }
            }
        });
    }
}

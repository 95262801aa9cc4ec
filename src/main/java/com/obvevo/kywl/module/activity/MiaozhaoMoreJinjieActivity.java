/*
 * Shows a two-column grid of class entries handed over in the launching Intent's "data" extra.
 * initData reads the extras and then builds the grid, so the list exists before the adapter is
 * created. Tapping an entry opens MiaozhaoListActivity with that entry's id and name for a
 * logged-in user, or LoginActivity2 otherwise, and the back button closes the screen.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.adapters.love.JinjieMiaozhaoAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;

import java.util.List;

import unnamed.SpUtil;

public class MiaozhaoMoreJinjieActivity extends RxBaseActivity {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_coming)
    TextView tvComing;
    @BindView(R.id.loadingView)
    RelativeLayout loadingView;

    /**
     * Unchecked cast of the Intent extra; this one list backs both the adapter and the click
     * handler, so an adapter position indexes it directly.
     */
    private List<MiaoZhaoListBean.DataBeanX.DataBean.AdvanceClassListBean> advanceClassList;
    JinjieMiaozhaoAdapter adapter;

    private int page = 1;
    private int vipLevel;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to 1 when the launching Intent carries no "vipLevel" extra.
        vipLevel = getIntent().getIntExtra("vipLevel", 1);
        advanceClassList = (List<MiaoZhaoListBean.DataBeanX.DataBean.AdvanceClassListBean>) getIntent().getSerializableExtra("data");
        setupRecyclerView();
    }

    @Override
    public void initViews() {

    }

    /**
     * Runs from initData after advanceClassList is set, because the adapter is built from that
     * list.
     */
    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Span count 2 lays the entries out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new JinjieMiaozhaoAdapter(recyclerView, advanceClassList);
        recyclerView.setAdapter(adapter);
        // The click position is used as an index into advanceClassList, which is valid only while
        // the adapter shows that same list unchanged.
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Only logged-in users may open a class; others are sent to the login screen
                if (SpUtil.isLogin())
                    startActivity(new Intent(MiaozhaoMoreJinjieActivity.this, MiaozhaoListActivity.class).putExtra("id", advanceClassList.get(position).getId()).putExtra("title", advanceClassList.get(position).getAccessClassName()));
                else {
                    startActivity(new Intent(MiaozhaoMoreJinjieActivity.this, LoginActivity2.class));
                }
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        // Ends this activity so the previous screen shows again.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_miaozhao_jinjie;
    }
}

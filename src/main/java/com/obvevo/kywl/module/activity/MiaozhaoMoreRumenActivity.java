/*
 * Shows a two-column grid of entry-level classes taken from the DataBean passed in the Intent's
 * "data" extra. initData reads the "vipLevel", "vip" and "data" extras, then builds the grid from
 * dataBean's primer class list. Tapping an entry opens MiaozhaoListActivity with that class's id
 * and name when the user is logged in, or LoginActivity2 otherwise, and the back button finishes
 * the activity.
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
import com.obvevo.kywl.adapters.love.RumenMiaozhaoAdapter;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;

import unnamed.SpUtil;

public class MiaozhaoMoreRumenActivity extends RxBaseActivity {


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
     * Whole payload from the Intent; only its primer class list is shown here.
     */
    private MiaoZhaoListBean.DataBeanX.DataBean dataBean;

    private RumenMiaozhaoAdapter adapter;

    private boolean isVip;

    private int page = 1;
    private int vipLevel;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 1 when the extra is absent.
        vipLevel = getIntent().getIntExtra("vipLevel", 1);
        // Defaults to false when the "vip" extra is absent.
        isVip = getIntent().getBooleanExtra("vip", false);
        // Must be set before setupRecyclerView, which dereferences it to get the class list.
        dataBean = (MiaoZhaoListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("data");
        setupRecyclerView();
    }

    @Override
    public void initViews() {

    }

    /**
     * Calls getPrimerClassList on dataBean both when building the adapter and in the click
     * handler, so the grid and the clicks see the same list as long as the getter returns it
     * unchanged.
     */
    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RumenMiaozhaoAdapter(recyclerView, dataBean.getPrimerClassList());
        recyclerView.setAdapter(adapter);
        // The click position indexes the primer class list to pick the id and title passed on.
        adapter.setOnItemClickListener(new AbsRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(int position, AbsRecyclerViewAdapter.ClickableViewHolder holder) {
                // Only logged-in users may open a class; others are sent to the login screen
                if (SpUtil.isLogin())
                    startActivity(new Intent(MiaozhaoMoreRumenActivity.this, MiaozhaoListActivity.class).putExtra("id", dataBean.getPrimerClassList().get(position).getId()).putExtra("title", dataBean.getPrimerClassList().get(position).getAccessClassName()));
                else {
                    startActivity(new Intent(MiaozhaoMoreRumenActivity.this, LoginActivity2.class));
                }
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        // Closes this screen and returns to the one before it.
        finish();
    }

    @Override
    public int getLayoutId() {
        // Uses its own layout resource rather than the one used by the advanced-class screen.
        return R.layout.activity_miaozhao_rumen;
    }
}
